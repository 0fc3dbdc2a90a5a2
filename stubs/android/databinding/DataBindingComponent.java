// Stand-in for android.databinding.DataBindingComponent (data binding runtime, not served): the app
// declares no binding adapters on instances, so the component has no members.
package android.databinding;

public interface DataBindingComponent {
}
