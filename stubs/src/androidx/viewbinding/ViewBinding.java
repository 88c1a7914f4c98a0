// Stand-in for AndroidX's view binding interface (androidx.databinding:viewbinding), which no
// registry reached here serves: the one member that generated and hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
