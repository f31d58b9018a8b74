/*
 * Turns vertical scroll input into terminal mouse-wheel reports. h0 acts only when the enabled
 * state is true and source is 1. It adds the vertical delta to pendingDelta and, once 50 ms have
 * passed since lastTimeMs, converts whole multiples of the configured step into up to six wheel
 * reports, joins their bytes and hands them to the function held by outputSink. pendingDelta
 * carries leftover pixels between calls, lastTimeMs changes only when something is sent, and t0
 * clears the leftover. Both methods return zero values.
 */
package app.terminal;

import android.os.SystemClock;

import app.relay2.ScrollDirection;
import app.relay2.TerminalSemanticState;
import app.relay2.TouchScrollDecision;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MouseWheelScroller extends app.compose.NestedScrollBridge {
    /**
     * Only its second value is read, as the number of pixels per wheel step.
     */
    public final kotlin.Pair config;
    public final State enabled;
    public final MutableState pendingDelta;
    public final MutableState lastTimeMs;
    public final State terminalSize;
    public final State outputSink;

    public MouseWheelScroller(kotlin.Pair config, State flagState, MutableState flagState2, MutableState flagState3, State flagState4, State flagState5) {
        this.config = config;
        this.enabled = flagState;
        this.pendingDelta = flagState2;
        this.lastTimeMs = flagState3;
        this.terminalSize = flagState4;
        this.outputSink = flagState5;
    }

    @Override
    public final long h0(int source, long j) {
        State enabledState = this.enabled;
        if ((Boolean) enabledState.getValue() && source == 1) {
            long uptimeMillis = SystemClock.uptimeMillis();
            MutableState pendingState = this.pendingDelta;
            float pending = ((Number) pendingState.getValue()).floatValue();
            // The y part of the packed offset sits in the low 32 bits; the x part is ignored.
            float deltaY = Float.intBitsToFloat((int) (j & 0xffffffffL));
            float stepPx = ((Number) this.config.getSecond()).floatValue();
            boolean isEnabled = (Boolean) enabledState.getValue();
            MutableState lastTimeState = this.lastTimeMs;
            long lastTime = ((Number) lastTimeState.getValue()).longValue();
            java.util.List noCommands = kotlin.collections.CollectionsKt.emptyList();
            TouchScrollDecision decision;
            // When disabled, or with a step of zero or less, the leftover drops to 0 and nothing
            // is sent.
            if (isEnabled && !(stepPx <= 0.0F)) {
                float total = pending + deltaY;
                // Events closer than 50 ms to the last sent scroll only accumulate
                if (uptimeMillis - lastTime < 50L) {
                    decision = new TouchScrollDecision(noCommands, total);
                } else {
                    // Truncation goes toward zero: with a 20 px step, 65 gives 3 steps and keeps
                    // 5, while -45 gives -2 steps and keeps -5.
                    int steps = (int) (total / stepPx);
                    float remainder = total - steps * stepPx;
                    if (steps == 0) {
                        decision = new TouchScrollDecision(noCommands, remainder);
                    } else {
                        ScrollDirection direction = steps > 0 ? ScrollDirection.SCROLL_UP : ScrollDirection.SCROLL_DOWN;
                        // At most six reports go out per call; with a 20 px step, 200 gives 10
                        // steps, 6 are sent and the stored remainder is 0.
                        int count = Math.min(Math.abs(steps), 6);
                        ArrayList list = new ArrayList<>(count);
                        for (int i = 0; i < count; i++) {
                            list.add(direction);
                        }
                        decision = new TouchScrollDecision(list, remainder);
                    }
                }
            } else {
                decision = new TouchScrollDecision(noCommands, 0.0F);
            }
            // The leftover is written on every enabled source-1 call, including inside the 50 ms
            // window, where it holds the whole running total.
            pendingState.setValue(decision.remainderPx);
            Object commands = decision.commands;
            if (!((Collection) commands).isEmpty()) {
                lastTimeState.setValue(uptimeMillis);
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault((Iterable) commands, 10));
                for (Iterator iterator = ((Iterable) commands).iterator(); iterator.hasNext();) {
                    ScrollDirection direction = (ScrollDirection) iterator.next();
                    State sizeState = this.terminalSize;
                    int columns = ((TerminalSemanticState) sizeState.getValue()).cols;
                    int rows = ((TerminalSemanticState) sizeState.getValue()).screenRows.size();
                    direction.getClass();
                    // Coordinates are halved and floored at 1; for 80 columns and 24 rows each
                    // report targets column 40, row 12.
                    int column = Math.max(columns / 2, 1);
                    int row = Math.max(rows / 2, 1);
                    // SGR mouse wheel report at the middle of the screen
                    byte[] bytes = ("\u001b[<" + direction.code + ";" + column + ";" + row + "M").getBytes(kotlin.text.Charsets.UTF_8);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                    arrayList.add(bytes);
                }
                Iterator it = arrayList.iterator();
                if (!it.hasNext()) {
                    // Cannot trigger here, since commands was checked non-empty and each command
                    // yields one array.
                    throw new UnsupportedOperationException("Empty collection can't be reduced.");
                }
                Object next = it.next();
                while (it.hasNext()) {
                    byte[] bytes = (byte[]) it.next();
                    // Arrays are joined in order, so all reports reach the sink in one invoke.
                    next = kotlin.collections.ArraysKt.plus((byte[]) next, bytes);
                }
                byte[] combined = (byte[]) next;
                ((kotlin.jvm.functions.Function1) this.outputSink.getValue()).invoke(combined);
                return 0L;
            }
        }
        return 0L;
    }

    @Override
    public final Object t0(long j, kotlin.coroutines.Continuation continuation) {
        // t0 drops any leftover, so the next h0 call starts accumulating from zero.
        Float zero = 0.0F;
        this.pendingDelta.setValue(zero);
        return app.compose.ComposeInterop.velocity(0L);
    }
}
