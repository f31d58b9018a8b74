/*
 * Wraps one insets animation behind InsetsAnimationBase, backing it with a platform animation on
 * API 30 and later and with InsetsAnimationDispatcher below that.
 */
package app.insets;

import android.view.animation.Interpolator;

import app.compat.WindowInsetsAnimationHelper;

public final class InsetsAnimationCompat {

    /**
     * Public and mutable: InsetsAnimationCallbackAdapter overwrites it right after construction.
     */
    public InsetsAnimationBase impl;

    public InsetsAnimationCompat(int typeMask, Interpolator interpolator, long durationMillis) {
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            impl = new WindowInsetsAnimationImpl(
                    WindowInsetsAnimationHelper.createAnimation(typeMask, interpolator, durationMillis));
        } else {
            impl = new InsetsAnimationDispatcher(typeMask, interpolator, durationMillis);
        }
    }

}
