/*
 * Emulates insets animations by listening for applied window insets and comparing them with the
 * last insets it saw. When one of the ten single-bit types 1 through 512 grew on some side without
 * shrinking on any other, or the reverse, it builds an InsetsAnimationCompat, a 0-to-1
 * ValueAnimator and min/max bounds. It then dispatches onPrepare at once and registers update, end
 * and pre-draw/attach listeners that carry the animation forward. On each path through
 * onApplyWindowInsets, lastInsets is updated to the new insets, and the insets are handed on
 * through InsetsAnimationDispatcher.dispatchToView.
 */
package app.insets;

import app.graphics.Insets;
import app.ui.BoundsCompat;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import java.util.Objects;

public final class InsetsApplyListener implements View.OnApplyWindowInsetsListener {
    /**
     * Exposed so InsetsAnimationDispatcher.getCallback can find it through the view tag.
     */
    public final InsetsAnimationCallback callback;

    /**
     * Baseline for the per-type comparison; null until root insets or a first apply supplies one.
     */
    public TextComposables lastInsets;

    public InsetsApplyListener(View v, InsetsAnimationCallback cb) {
        this.callback = cb;
        int flags = ContentInput.flags;
        // Seeds the baseline from the view's root insets, copied through the builder that matches
        // the running API level; it stays null if no root insets are available.
        TextComposables insets = RootInsetsHelper.getRootInsets(v);
        if (insets != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Copy the root insets through the builder matching the API level
            this.lastInsets = (sdk >= 34 ? new InsetsBuilder34(insets)
                    : sdk >= 31 ? new InsetsBuilder31(insets) : sdk >= 30 ? new InsetsBuilder30(insets)
                    : sdk >= 29 ? new InsetsBuilder29(insets) : new InsetsBuilderLegacy(insets)).build();
        } else {
            this.lastInsets = null;
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        // Before the first layout, the new insets only become the baseline, so the first layout
        // never animates.
        if (!v.isLaidOut()) {
            // If the view isn't laid out, we can't run the animation...
            this.lastInsets = TextComposables.toCompat(v, windowInsets);
            return InsetsAnimationDispatcher.dispatchToView(v, windowInsets);
        }

        final TextComposables insets = TextComposables.toCompat(v, windowInsets);
        final InsetsImpl insetsImpl = insets.impl;

        // Falls back to the root insets when neither the constructor nor an earlier call set a
        // baseline.
        if (lastInsets == null) {
            int flags = ContentInput.flags;
            lastInsets = RootInsetsHelper.getRootInsets(v);
        }

        if (lastInsets == null) {
            // We don't have any insets. Pass through the new insets, but
            // store them...
            lastInsets = insets;
            return InsetsAnimationDispatcher.dispatchToView(v, windowInsets);
        }

        final InsetsAnimationCallback cb = InsetsAnimationDispatcher.getCallback(v);
        // dispatchPrepare records the target insets in cb.lastInsets, so a repeat delivery of the
        // same insets returns here and no second animation starts.
        if (cb != null && Objects.equals(cb.lastInsets, insets)) {
            // If we've found a callback, and it currently has the same insets
            // applied, pass the platform insets through and carry on.
            return InsetsAnimationDispatcher.dispatchToView(v, windowInsets);
        }

        // Bit masks of the types whose insets grew (shown) or shrank (hidden)
        int shownTypes[] = { 0 };
        int hiddenTypes[] = { 0 };

        final TextComposables previousInsets = this.lastInsets;

        // Visits the ten single-bit types 1, 2, 4, ... 512.
        for (int type = 1; type <= 512; type <<= 1) {
            Insets current = insetsImpl.getInsets(type);
            Insets previous = previousInsets.impl.getInsets(type);
            // increased is 1 when any side grew; the test on the next condition is 1 when any side
            // shrank. A type is recorded only when exactly one holds. For example, bottom 0
            // becoming 800 marks it shown. Left 10 and bottom 0 becoming left 0 and bottom 20
            // grows and shrinks at once, so it is not recorded.
            int increased;
            if (current.left <= previous.left && current.top <= previous.top
                    && current.right <= previous.right && current.bottom <= previous.bottom) {
                increased = 0;
            } else {
                increased = 1;
            }
            if (increased != (current.left >= previous.left && current.top >= previous.top
                    && current.right >= previous.right && current.bottom >= previous.bottom ? 0 : 1)) {
                if (increased != 0) {
                    shownTypes[0] |= type;
                } else {
                    hiddenTypes[0] |= type;
                }
            }
        }

        // Every type that is either shown or hidden takes part in the same animation.
        int animatingTypes = 0;
        animatingTypes |= shownTypes[0];
        animatingTypes |= hiddenTypes[0];


        if (animatingTypes != 0) {
            // Find a specific interpolator for the types which are animating
            Interpolator interpolator = null;
            // Precedence is bit 8 shown, then bit 8 hidden, then any of bits 1, 2, 4 or 512 shown,
            // then hidden; if none match, the interpolator stays null.
            if ((shownTypes[0] & 8) != 0) {
                interpolator = InsetsAnimationDispatcher.SHOW_IME_INTERPOLATOR;
            } else if ((hiddenTypes[0] & 8) != 0) {
                interpolator = InsetsAnimationDispatcher.HIDE_IME_INTERPOLATOR;
            } else if ((shownTypes[0] & 0x207) != 0) {
                interpolator = InsetsAnimationDispatcher.SHOW_SYSTEM_BARS_INTERPOLATOR;
            } else if ((hiddenTypes[0] & 0x207) != 0) {
                interpolator = InsetsAnimationDispatcher.HIDE_SYSTEM_BARS_INTERPOLATOR;
            }

            // Find a specific duration for the types which are animating
            long duration = (animatingTypes & 8) != 0 ? 160L : 250L;

            // Construct a compat animation instance
            final InsetsAnimationCompat anim = new InsetsAnimationCompat(
                    animatingTypes,
                    interpolator,
                    duration);
            // Fraction starts at 0 so onPrepare and onStart observe the pre-animation state.
            anim.impl.setFraction(0f);

            // Runs 0 to 1 over the wrapper's duration: 160 ms when bit 8 animates, otherwise 250
            // ms.
            final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f)
                    .setDuration(anim.impl.getDurationMillis());

            // Insets of all animating types combined. The lower bound takes the smaller of old and
            // new on each side, and the upper bound the larger: old bottom 0 and new bottom 800
            // give lower 0 and upper 800.
            Insets shown = insetsImpl.getInsets(animatingTypes);
            Insets hidden = previousInsets.impl.getInsets(animatingTypes);
            final BoundsCompat bounds = new BoundsCompat(25,
                    Insets.of(Math.min(shown.left, hidden.left),
                            Math.min(shown.top, hidden.top),
                            Math.min(shown.right, hidden.right),
                            Math.min(shown.bottom, hidden.bottom)),
                    Insets.of(Math.max(shown.left, hidden.left),
                            Math.max(shown.top, hidden.top),
                            Math.max(shown.right, hidden.right),
                            Math.max(shown.bottom, hidden.bottom)));

            final TextComposables oldInsets = previousInsets;

            // Dispatch onPrepare to the callbacks before the animation starts
            InsetsAnimationDispatcher.dispatchPrepare(v, anim, insets, false);

            // The update listener gets both endpoints, the type mask and the view, so it can
            // derive each frame's insets.
            animator.addUpdateListener(new InsetsUpdateListener(anim, insets, oldInsets, animatingTypes, v));

            // Add the end callback
            animator.addListener(new InsetsAnimationEndListener(v, anim));

            // Bundles the view, animation, bounds and animator for the pre-draw listener, so that
            // work waits until the next draw.
            final InsetsAnimationStartHolder runningAnimation = new InsetsAnimationStartHolder(
                    v,
                    anim,
                    bounds,
                    animator
            );

            // One object serves as both the pre-draw listener and the attach-state listener, so
            // both registrations below refer to the same listener.
            InsetsAnimationPreDrawListener onPreDraw = new InsetsAnimationPreDrawListener(v, runningAnimation);

            // Get a callback before the next draw
            final ViewTreeObserver vto = v.getViewTreeObserver();
            vto.addOnPreDrawListener(onPreDraw);
            // The same listener also watches the view's attach state
            v.addOnAttachStateChangeListener(onPreDraw);
        }

        // Updated whether or not an animation started, so the next call compares against these
        // insets.
        lastInsets = insets;
        return InsetsAnimationDispatcher.dispatchToView(v, windowInsets);
    }
}
