/*
 * Applies each ValueAnimator frame's value to a target picked by kind: kinds 0 and 1 treat target
 * as an AppBarLayout and payload as its MaterialShapeDrawable background, and any other kind just
 * notifies target as a ViewPropertyAnimatorUpdateListener.
 */
package app.animation2;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.Iterator;

import util.IteratorExceptionFactory;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Branch selector: 0 and 1 pick the app bar cases, and any other value picks the listener
     * case.
     */
    public final int kind;

    public final Object target;
    public final Object payload;

    public AnimatorUpdateHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object p = payload;
        Object t = target;

        switch (kind) {
            case 0: {
                int ignored = AppBarLayout.z;
                AppBarLayout appBarLayout = (AppBarLayout) t;
                // The animated value must be a Float or the cast throws; it goes unchanged to both
                // drawables.
                float alpha = (Float) animation.getAnimatedValue();
                MaterialShapeDrawable background = (MaterialShapeDrawable) p;

                background.j(alpha);

                // Only updated when it is a MaterialShapeDrawable; other drawable types keep their
                // value.
                if (appBarLayout.w instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) appBarLayout.w).j(alpha);
                }

                Iterator it = appBarLayout.s.iterator();
                if (it.hasNext()) {
                    throw IteratorExceptionFactory.create(it);
                }
            } return;
            case 1: {
                int ignored = AppBarLayout.z;
                AppBarLayout appBarLayout = (AppBarLayout) t;
                // Truncates toward zero, so an animated 127.9f becomes alpha 127; values outside 0
                // to 255 are passed on as they are.
                int alpha = (int) ((Float) animation.getAnimatedValue()).floatValue();
                MaterialShapeDrawable background = (MaterialShapeDrawable) p;

                background.setAlpha(alpha);

                // Any listener entry ends in an exception.
                for (Object listener : appBarLayout.s) {
                    if (listener != null) {
                        throw new ClassCastException();
                    }
                    ColorStateList tint = background.b.c;
                    if (tint != null) {
                        tint.withAlpha(alpha).getDefaultColor();
                        throw null;
                    }
                }
            } return;
            // Ignores the animation and its value; only the listener's a() is invoked.
            default: {
                ((ViewPropertyAnimatorUpdateListener) t).a();
            } return;
        }
    }
}
