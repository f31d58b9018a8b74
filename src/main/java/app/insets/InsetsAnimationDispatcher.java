/*
 * Supplies the animation implementation below API 30, plus static helpers that walk a view tree
 * depth-first. The helpers deliver prepare, start, progress and end to the callback each view
 * holds through its InsetsApplyListener tag. A callback with dispatch mode 0 keeps its descendants
 * from receiving the event. InsetsApplyListener picks one of the four interpolator constants based
 * on which inset types are changing.
 */
package app.insets;

import app.animation.Localizer;
import app.ui.BoundsCompat;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import dev.sytevio.relaycat.R;

import java.util.List;

public final class InsetsAnimationDispatcher extends InsetsAnimationBase {

    /**
     * Used by InsetsApplyListener when bit 8 is among the types that grew.
     */
    public static final PathInterpolator SHOW_IME_INTERPOLATOR = new PathInterpolator(0.0F, 1.1F, 0.0F, 1.0F);
    /**
     * Used when bit 8 is among the types that shrank.
     */
    public static final Localizer HIDE_IME_INTERPOLATOR = new Localizer(Localizer.VALUES);
    /**
     * Decelerating curve, factor 1.5, used when one of the bits in 0x207 grew and bit 8 did not
     * change.
     */
    public static final DecelerateInterpolator SHOW_SYSTEM_BARS_INTERPOLATOR = new DecelerateInterpolator(1.5F);
    /**
     * Accelerating curve, factor 1.5, used when one of the bits in 0x207 shrank and none of those
     * bits grew.
     */
    public static final AccelerateInterpolator HIDE_SYSTEM_BARS_INTERPOLATOR = new AccelerateInterpolator(1.5F);

    public InsetsAnimationDispatcher(int typeMask, Interpolator interpolator, long durationMillis) {
        super(typeMask, interpolator, durationMillis);
    }

    // A callback whose dispatch mode is 0 stops the dispatch to the view's children.

    public static void dispatchPrepare(View view, InsetsAnimationCompat insetsAnimationCompat, TextComposables insets, boolean bl) {
        // A null callback means this view only passes the event on to its children.
        InsetsAnimationCallback insetsAnimationCallback = InsetsAnimationDispatcher.getCallback(view);
        if (insetsAnimationCallback != null) {
            // Stored even when bl is already true, so every callback in the subtree records the
            // target insets; InsetsApplyListener compares against them to avoid restarting an
            // animation.
            insetsAnimationCallback.lastInsets = insets;
            // Once a mode-0 callback has received onPrepare, bl becomes true for its subtree:
            // descendants still get lastInsets but no onPrepare.
            if (!bl) {
                insetsAnimationCallback.onPrepare(insetsAnimationCompat);
                bl = insetsAnimationCallback.dispatchMode == 0;
            }
        }
        // Unlike the other dispatch methods, this one keeps recursing after a mode-0 callback so
        // that lastInsets still reaches every descendant.
        if (view instanceof ViewGroup) {

            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                InsetsAnimationDispatcher.dispatchPrepare(viewGroup.getChildAt(i), insetsAnimationCompat, insets, bl);
            }
        }
    }

    /**
     * Every callback receives the same bounds object; the bounds returned by onStart are ignored
     * here, and a mode-0 callback ends the descent.
     */
    public static void dispatchStart(View v, InsetsAnimationCompat anim, BoundsCompat bounds) {
        final InsetsAnimationCallback cb = InsetsAnimationDispatcher.getCallback(v);
        if (cb != null) {
            cb.onStart(anim, bounds);
            if (cb.dispatchMode == 0) {
                return;
            }
        }

        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                InsetsAnimationDispatcher.dispatchStart(vg.getChildAt(i), anim, bounds);
            }
        }
    }

    /**
     * Each callback's returned insets replace baseInsets for its descendants. For example, if a
     * parent returns insets with a smaller bottom, its children see that smaller bottom.
     */
    public static void dispatchProgress(View view, TextComposables baseInsets, List runningAnims) {
        InsetsAnimationCallback cb = InsetsAnimationDispatcher.getCallback(view);
        if (cb != null) {
            baseInsets = cb.onProgress(baseInsets, runningAnims);
            if (cb.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                InsetsAnimationDispatcher.dispatchProgress(vg.getChildAt(i), baseInsets, runningAnims);
            }
        }
    }

    /**
     * A mode-0 callback receives onEnd, but its children do not.
     */
    public static void dispatchEnd(View view, InsetsAnimationCompat anim) {
        InsetsAnimationCallback cb = InsetsAnimationDispatcher.getCallback(view);
        if (cb != null) {
            cb.onEnd(anim);
            if (cb.dispatchMode == 0) {
                return;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                InsetsAnimationDispatcher.dispatchEnd(vg.getChildAt(i), anim);
            }
        }
    }

    /**
     * Returns the callback only when the tag holds an InsetsApplyListener; a missing tag or any
     * other object yields null.
     */
    public static InsetsAnimationCallback getCallback(View v) {
        Object tag = v.getTag(R.id.tag_window_insets_animation_callback);
        if (tag instanceof InsetsApplyListener) {
            return ((InsetsApplyListener) tag).callback;
        }
        return null;
    }

    /**
     * Called on every return path of InsetsApplyListener.onApplyWindowInsets, whether or not an
     * animation was started.
     */
    public static WindowInsets dispatchToView(View view, WindowInsets windowInsets) {
        if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
            // If the view has a listener set, pass through so the listener can see
            // the new insets
            return windowInsets;
        }
        // Otherwise let the view apply the insets itself
        return view.onApplyWindowInsets(windowInsets);
    }
}
