package newdesigninjectors;

import com.dorvolin.footytips.presentation.dashboard.view.fragment.newDesign.EditorialNewFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/** Injects EditorialNewFragment from its fragment component (its hand-written Hilt_ base casts to it). */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface EditorialNewComponent {
    void injectEditorialNewFragment(EditorialNewFragment fragment);
}
