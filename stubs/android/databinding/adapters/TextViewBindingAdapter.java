// Stand-in for android.databinding.adapters.TextViewBindingAdapter (data binding adapters, not
// served): the android:text binding.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it is already shown, so the cursor of an edited text stays put. */
    public static void setText(TextView view, CharSequence text) {
        // Null over empty text is still set, unlike the library.
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}
