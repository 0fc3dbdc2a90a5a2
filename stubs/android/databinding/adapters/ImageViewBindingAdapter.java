// Stand-in for android.databinding.adapters.ImageViewBindingAdapter (data binding adapters, not
// served): the android:src binding with a drawable.
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
