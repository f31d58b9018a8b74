/*
 * Adapts the platform WindowInsetsAnimation callback to the app's InsetsAnimationCallback. Each
 * platform animation gets one InsetsAnimationCompat wrapper, kept in a map from the first event
 * that mentions it until onEnd. onPrepare, onStart, onProgress and onEnd each look up or create
 * the wrapper and then forward to the app callback. onStart converts the bounds in both
 * directions. onProgress copies each animation's fraction into its wrapper and passes a read-only
 * list that is reused across frames.
 */
package app.insets;

import app.compat.WindowInsetsAnimationHelper;
import app.graphics.Insets;
import app.ui.BoundsCompat;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class InsetsAnimationCallbackAdapter extends WindowInsetsAnimation.Callback {
    /**
     * Receives every forwarded event; its dispatchMode is also handed to the platform superclass
     * in the constructor.
     */
    public final InsetsAnimationCallback callback;
    /**
     * Keyed by platform animation instance so prepare, start, progress and end all reach the same
     * wrapper; the entry is dropped in onEnd.
     */
    public final HashMap<WindowInsetsAnimation, InsetsAnimationCompat>
            animationMap = new HashMap<>();

    /**
     * Backing list refilled on every onProgress call; runningAnimations is an unmodifiable view
     * over it, so both change together.
     */
    public ArrayList<InsetsAnimationCompat> mutableAnimations;
    public List<InsetsAnimationCompat> runningAnimations;

    public InsetsAnimationCallbackAdapter(InsetsAnimationCallback callback) {
        super(callback.dispatchMode);
        this.callback = callback;
    }

    /**
     * Returns the cached wrapper, or builds one with mask 0, a null interpolator and duration 0.
     * On API 30 and later the wrapper's impl is then replaced with one over the given platform
     * animation, so its values come from the real animation rather than from those placeholders.
     */
    public final InsetsAnimationCompat getOrCreateAnimation(
            WindowInsetsAnimation animation) {
        InsetsAnimationCompat compat = animationMap.get(animation);
        if (compat == null) {
            compat = new InsetsAnimationCompat(0, null, 0L);

            if (android.os.Build.VERSION.SDK_INT >= 30) {
                compat.impl = new WindowInsetsAnimationImpl(animation);
            }

            animationMap.put(animation, compat);
        }
        return compat;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        // The wrapper is looked up before removal so the callback's onEnd sees the same object it
        // saw in onPrepare; an event arriving after removal would get a fresh wrapper.
        InsetsAnimationCompat compat = getOrCreateAnimation(animation);
        callback.onEnd(compat);
        animationMap.remove(animation);
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        InsetsAnimationCompat compat = getOrCreateAnimation(animation);
        callback.onPrepare(compat);
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(
            WindowInsetsAnimation animation,
            WindowInsetsAnimation.Bounds bounds) {
        InsetsAnimationCompat compat = getOrCreateAnimation(animation);
        // The callback may return a different BoundsCompat, and the returned one is what gets
        // converted back.
        BoundsCompat boundsCompat = new BoundsCompat(bounds);

        boundsCompat = callback.onStart(compat, boundsCompat);
        WindowInsetsAnimationHelper.prepareBounds();

        // Both bounds are cast to the app Insets type and converted to platform insets before the
        // platform Bounds is built.
        return WindowInsetsAnimationHelper.createBounds(((Insets) boundsCompat.lower).toPlatformInsets(),
                ((Insets) boundsCompat.upper).toPlatformInsets());
    }

    @Override
    public final WindowInsets onProgress(
            WindowInsets insets, List<WindowInsetsAnimation> runningAnimations) {
        // The first frame allocates the list sized to the platform list; later frames clear and
        // refill it, so a list reference kept by the callback shows the latest frame.
        if (mutableAnimations == null) {
            mutableAnimations = new ArrayList<>(runningAnimations.size());
            this.runningAnimations = Collections.unmodifiableList(mutableAnimations);
        } else {
            mutableAnimations.clear();
        }

        // Iterate in reverse order
        for (int i = runningAnimations.size() - 1; i >= 0; i--) {
            WindowInsetsAnimation anim = runningAnimations.get(i);
            InsetsAnimationCompat animAdapter = getOrCreateAnimation(anim);

            float fraction = anim.getFraction();
            // Copies the platform progress into the wrapper's impl so readers of the compat object
            // see the current fraction.
            animAdapter.impl.setFraction(fraction);

            mutableAnimations.add(animAdapter);
        }

        // The platform insets are converted with a null view, and the callback's result is
        // converted back to platform insets as the return value.
        return callback.onProgress(TextComposables.toCompat(null, insets), this.runningAnimations).toWindowInsets();
    }
}
