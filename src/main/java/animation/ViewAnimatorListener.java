package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** An animator listener told of the start and end of an animation of a view (an ObjectAnimator's target). */
public abstract class ViewAnimatorListener extends AnimatorListenerAdapter {

    @Override
    public void onAnimationStart(Animator animation) {
        View view = target(animation);
        if (view != null) {
            onViewAnimationStart(animation, view);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View view = target(animation);
        if (view != null) {
            onViewAnimationEnd(animation, view);
        }
    }

    public void onViewAnimationStart(Animator animation, View view) {
    }

    public void onViewAnimationEnd(Animator animation, View view) {
    }

    private static View target(Animator animation) {
        Object target = animation instanceof ObjectAnimator ? ((ObjectAnimator) animation).getTarget() : null;
        return target instanceof View ? (View) target : null;
    }
}
