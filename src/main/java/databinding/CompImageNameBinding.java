/*
 * Attaches the comp_image_name views into a caller-supplied container and exposes the image and
 * initials text found there; the container itself serves as the binding's root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolin.footytips.R;

/** View binding for layout comp_image_name.xml, written by hand as the build has no binding generator. */
public final class CompImageNameBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final android.widget.ImageView compDisplayImage;

    @NonNull
    public final android.widget.TextView initials;

    private CompImageNameBinding(android.view.View rootView, android.widget.ImageView compDisplayImage, android.widget.TextView initials) {
        this.rootView = rootView;
        this.compDisplayImage = compDisplayImage;
        this.initials = initials;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompImageNameBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches to parent and returns parent, so the lookups in bind
        // run on the container, and getRoot later returns that same container.
        inflater.inflate(R.layout.comp_image_name, parent);
        return bind(parent);
    }

    @NonNull
    public static CompImageNameBinding bind(@NonNull View rootView) {
        // Nothing is cast here, so any view type can serve as the root.
        android.widget.ImageView compDisplayImage = rootView.findViewById(R.id.compDisplayImage);
        android.widget.TextView initials = rootView.findViewById(R.id.initials);
        return new CompImageNameBinding(rootView, compDisplayImage, initials);
    }
}
