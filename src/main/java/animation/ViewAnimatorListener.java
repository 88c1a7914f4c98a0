package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** Hears the end of a view's animation, with the view animated (an ObjectAnimator's target). */
public abstract class ViewAnimatorListener extends AnimatorListenerAdapter {
    @Override
    public void onAnimationEnd(Animator animation) {
        Object target = animation instanceof ObjectAnimator ? ((ObjectAnimator) animation).getTarget() : null;
        if (target instanceof View) {
            onViewAnimationEnd(animation, (View) target);
        }
    }

    public void onViewAnimationEnd(Animator animation, View view) {
        onViewAnimationComplete(animation, view);
    }

    /** The animation of the view is over. */
    public void onViewAnimationComplete(Animator animation, View view) {
    }
}
