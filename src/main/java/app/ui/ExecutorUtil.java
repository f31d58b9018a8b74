/*
 * Decides whether work for a Session's text may be handed to an Executor read from a composition
 * local, and if so remembers an ExecutorTask built from the current inputs and submits it.
 * shouldUseExecutor gates this on API level, text length and processor count, and it caches the
 * processor check in a static field shared by all callers.
 */
package app.ui;

import android.os.Build;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import kotlin.jvm.internal.Intrinsics;
import app.platform.CompositionLocals;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.CompositionLocalKey;
import app.state.SessionItem;
import app.ui.compose.Session;
import app.ui.compose.TextStyleSpec;
import app.unit.Density;
import app.unit.LayoutDirection;

public abstract class ExecutorUtil {
    /**
     * Together with the maximum, this admits text lengths from 8 through 999. The maximum is
     * exclusive, so a length of 1000 is rejected.
     */
    private static final int RUN_IN_EXECUTOR_MIN_ITEMS = 8;
    private static final int RUN_IN_EXECUTOR_MAX_ITEMS = 1000;
    private static final int RUN_IN_EXECUTOR_MIN_CORES = 4;
    /**
     * Null until the first length that passes the range test, then it holds the processor-count
     * result for the life of the process.
     */
    public static Boolean cachedMultiCoreCheck;

    /**
     * runOnExecutor reads this key, and a null result sends it down the else branch without
     * submitting anything.
     */
    public static final CompositionLocalKey executorLocal = new CompositionLocalKey(new DefaultLocalProvider(0));

    public static final void runOnExecutor(Session elements, TextStyleSpec style, SessionItem force, List spanStyles, Composer composer, int i) {
        Executor executor = (Executor) composer.consume(executorLocal);
        // Both conditions must hold. Without an executor, shouldUseExecutor is never called, and
        // its cache stays unset.
        if (executor != null && shouldUseExecutor(elements.text.length())) {
            // The two branches open replace groups with different keys, so the composer sees a
            // different group when the path taken changes between compositions.
            composer.startReplaceGroup(-518708178);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.localLayoutDirection);
            Density density = (Density) composer.consume(CompositionLocals.localDensity);
            // Worked example: when (i & 0x70) is 0x20, i1 is 0x10, which is not above 32, and the
            // (i & 0x30) == 32 test marks style as changed. When (i & 0x70) is 0, i1 is 0x30,
            // which is above 32, so composer.changed(style) decides.
            int i1 = i & 0x70 ^ 0x30;
            try {
                // The non-short-circuit | makes every changed* call run on each pass, so each
                // input is compared and recorded every time. With || the later comparisons would
                // be skipped once one input reported a change.
                boolean d = (i1 > 32 && composer.changed(style) || (i & 0x30) == 32)
                        | composer.changedInt(layoutDirection.ordinal())
                        | composer.changedInstance(spanStyles)
                        | (((i & 0xe ^ 6) > 4 && composer.changed(elements)) || (i & 6) == 4)
                        | composer.changed(density)
                        | composer.changedInstance(force);
                Object O = composer.rememberedValue();
                // A new task is built only on the first composition or when an input changed.
                // Otherwise the remembered task is reused.
                if (d || O == ComposerEmpty.EMPTY) {
                    ExecutorTask task = new ExecutorTask(style, layoutDirection, spanStyles, elements, density, force);
                    composer.updateRememberedValue(task);
                    O = task;
                }
                // The remembered task is submitted on every pass through this branch, including
                // passes where it was reused unchanged.
                executor.execute((Runnable) O);
            } catch (RejectedExecutionException e) {
                // the executor refused the task; nothing is precomputed
            }
            // This sits after the try, so the group is closed whether or not execute threw
            // RejectedExecutionException.
            composer.endGroup(false);
        } else {
            composer.startReplaceGroup(-517807721);
            composer.endGroup(false);
        }
    }

    /**
     * Worked example: on API 28 or later, n = 50 passes the range test and returns the cached
     * processor check, while n = 5 or n = 1000 returns false at once.
     */
    public static final boolean shouldUseExecutor(int n) {
        if (Build.VERSION.SDK_INT < 28 || n < RUN_IN_EXECUTOR_MIN_ITEMS || n >= RUN_IN_EXECUTOR_MAX_ITEMS) {
            return false;
        }
        if (cachedMultiCoreCheck == null) {
            // Evaluated once. A device reporting 4 or more available processors caches true.
            cachedMultiCoreCheck = Runtime.getRuntime().availableProcessors() >= RUN_IN_EXECUTOR_MIN_CORES;
        }
        Boolean bool = cachedMultiCoreCheck;
        Intrinsics.checkNotNull(bool);
        return bool.booleanValue();
    }
}
