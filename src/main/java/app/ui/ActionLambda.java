/*
 * Implements a one-argument callback whose k method switches on kind and casts the five captured
 * objects and its argument to the types that case needs. Kind 0 computes a pixel-snapped vertical
 * segment at the cursor offset and passes it with a prepared paint to canvas.q. Kind 1 registers a
 * callback under a string key in registry and hands over any stored result. Kind 2 copies captured
 * values onto its argument, and kind 3 combines a received value into pendingDelta and runs it
 * through scrollNode. Kind 4 checks a scanned pairing code, kind 5 resets connection flags and
 * passes on a ConnectStatusJob, and every other kind applies a workspace response to sessionState.
 */
package app.ui;

import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

/** Callback whose behaviour is selected by {@code kind}. */
public final class ActionLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Set once by a constructor and read on every call to k; only 0 to 5 have their own case, and
     * every other value runs the workspace-response branch.
     */
    public final int kind;

    /**
     * Captured values whose type and meaning depend on kind; each case casts them on every call,
     * so a value of the wrong type fails with ClassCastException only when that case runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ActionLambda(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /** Creates the text layout callback (kind 2). */
    public ActionLambda(w2.w_2 fieldValue, j0.b_2 textNode, w2.k_2 imeOptions, InputEventHandler inputHandler, kotlin.jvm.functions.Function1 onLayout) {
        // Fixes kind at 2 but stores the arguments out of parameter order: fieldValue goes to
        // third, textNode to first and imeOptions to second, which is exactly where case 2 reads
        // them back.
        this.kind = 2;
        this.third = fieldValue;
        this.first = textNode;
        this.second = imeOptions;
        this.fourth = inputHandler;
        this.fifth = onLayout;
    }

    /**
     * Most cases return kotlin.Unit.INSTANCE; kind 1 returns a DisposeAction and kind 3 a Boolean.
     */
    @Override
    public final Object k(Object obj) {
        switch (this.kind) {
            case 0:
                j0.g_2 cursorState = (j0.g_2) this.first;
                w2.q_2 offsetMapping = (w2.q_2) this.second;
                w2.w_2 fieldValue = (w2.w_2) this.third;
                ScreenState screenState = (ScreenState) this.fourth;
                o1.m0 cursorBrush = (o1.m0) this.fifth;
                g2.l0_2 drawScope = (g2.l0_2) obj;
                drawScope.a();
                q1.b_2 canvasDraw = drawScope.d;
                // When alpha is exactly zero nothing is drawn, but the case still returns Unit.
                float alpha = cursorState.c.h();
                if (alpha != 0.0f) {
                    long selection = fieldValue.b;
                    int rangeDefault = r2.n0.c;
                    // The high 32 bits of fieldValue.b are taken as an int and passed through
                    // offsetMapping.b before the rectangle lookup.
                    int cursorOffset = offsetMapping.b((int) (selection >> 32));
                    TextLayoutState layoutCoordinates = screenState.getLayoutCoordinates();
                    // Without layout coordinates the rectangle is all zeros, so x starts at
                    // halfWidth and stays at the left edge after clamping.
                    n1.c_2 cursorRect = layoutCoordinates != null ? layoutCoordinates.layout.c(cursorOffset) : new n1.c_2(0.0f, 0.0f, 0.0f, 0.0f);
                    float floored = (float) Math.floor(drawScope.C(CursorMetrics.thickness));
                    // The stroke width is floored to whole pixels but never drops below 1: a
                    // measured 0.6 gives 1 and 2.7 gives 2.
                    float strokeWidth = floored < 1.0f ? 1.0f : floored;
                    float halfWidth = strokeWidth / 2;
                    float cursorX = cursorRect.a + halfWidth;
                    long size = canvasDraw.d();
                    // The high 32 bits of canvasDraw.d() are read as a float and used as the right
                    // edge; subtracting halfWidth keeps the whole stroke inside it.
                    float maxX = Float.intBitsToFloat((int) (size >> 32)) - halfWidth;
                    if (cursorX > maxX) {
                        cursorX = maxX;
                    }
                    // After this step halfWidth holds the clamped x. The lower bound is applied
                    // last, so on a canvas narrower than the stroke the result is halfWidth
                    // itself. For example, strokeWidth 3 and cursorRect.a 10.2 give x 11.7, which
                    // stays 11.7 on a wide canvas.
                    if (!(cursorX < halfWidth)) {
                        halfWidth = cursorX;
                    }
                    // Snap the cursor to the pixel grid so odd stroke widths stay sharp.
                    float snappedX = (int) strokeWidth % 2 == 1 ? ((float) Math.floor(halfWidth)) + 0.5f : (float) Math.rint(halfWidth);
                    // With strokeWidth 3, an x of 11.7 snapped to 11.5 above; with an even width
                    // such as 2, 11.2 rounds to 11.0.
                    float top = cursorRect.b;
                    // start and end both carry snappedX in the high 32 bits, with cursorRect.b and
                    // cursorRect.d as the low 32 bits, so the segment is vertical.
                    long start = ((long) Float.floatToRawIntBits(snappedX) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    long end = (Float.floatToRawIntBits(cursorRect.d) & 4294967295L) | ((long) Float.floatToRawIntBits(snappedX) << 32);
                    o1.p_2 canvas = canvasDraw.d.c;
                    g5.e_2 paint = canvasDraw.g;
                    // The paint is created once and cached in canvasDraw.g, so later draws through
                    // the same canvasDraw reuse it.
                    if (paint == null) {
                        paint = o1.g0_2.g();
                        paint.o(1);
                        canvasDraw.g = paint;
                    }
                    Paint nativePaint = (Paint) paint.c;
                    cursorBrush.a(alpha, canvasDraw.d(), paint);
                    // From here each property is written only when the paint's current value
                    // differs from the wanted one, so a reused paint that already matches is left
                    // alone.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((o1.k_2) paint.e, null)) {
                        paint.i(null);
                    }
                    int paintMode = paint.b;
                    if (paintMode != 3) {
                        paint.g(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        paint.n(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (paint.d() != 0) {
                        paint.l(0);
                    }
                    if (paint.e() != 0) {
                        paint.m(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.j(1);
                    }
                    canvas.q(start, end, paint);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                c.a_2 disposable = (c.a_2) this.first;
                b.l_2 registry = (b.l_2) this.second;
                String key = (String) this.third;
                androidx.lifecycle.i0_2 contract = (androidx.lifecycle.i0_2) this.fourth;
                v0.w0_2 callbackState = (v0.w0_2) this.fifth;
                v0.g0_2 effectScope = (v0.g0_2) obj;
                b.a0_2 launcherCallback = new b.a0_2(callbackState);
                v0.w0_2 currentCallback = (v0.w0_2) launcherCallback.d;
                Bundle pendingResults = registry.g;
                Map codeToKey = registry.a;
                LinkedHashMap parkedResults = registry.f;
                // A null key throws here, before any map is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
                LinkedHashMap keyToCode = registry.b;
                // A key that already has a code keeps it. A new key gets the first generated code
                // that codeToKey does not yet use, recorded in both maps so each mirrors the
                // other.
                if (((Integer) keyToCode.get(key)) == null) {
                    defaultLocalProvider generator = new defaultLocalProvider(6);
                    s6.g_2 codes = new s6.g_2(generator, new ClickLambda(26, generator), 2);
                    Iterator it = new s6.a_2(codes).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Reached only if the sequence ends before a free code turns up.
                            throw new NoSuchElementException("Sequence contains no element matching the predicate.");
                        }
                        Object next = it.next();
                        if (!codeToKey.containsKey(((Number) next).intValue())) {
                            int requestCode = ((Number) next).intValue();
                            codeToKey.put(requestCode, key);
                            keyToCode.put(key, Integer.valueOf(requestCode));
                            break;
                        }
                    }
                }
                // registry.e gets the key's entry on every call, including for a key that already
                // had a code.
                registry.e.put(key, new e.c_2(launcherCallback, contract));
                // A parked result is removed before delivery, so it reaches the callback only
                // once; the callback is read from currentCallback at the moment of delivery.
                if (parkedResults.containsKey(key)) {
                    Object parked = parkedResults.get(key);
                    parkedResults.remove(key);
                    ((kotlin.jvm.functions.Function1) currentCallback.getValue()).k(parked);
                }
                Object stored;
                // From SDK 34 the Bundle lookup goes through h3.q_2.a. Older versions read the
                // Parcelable and keep it only when it is an e.b_2, so any other type counts as no
                // result.
                if (Build.VERSION.SDK_INT >= 34) {
                    stored = h3.q_2.a(key, pendingResults);
                } else {
                    Parcelable parcelable = pendingResults.getParcelable(key);
                    stored = e.b_2.class.isInstance(parcelable) ? parcelable : null;
                }
                e.b_2 activityResult = (e.b_2) stored;
                // A found result is removed from pendingResults first; its two fields then go
                // through contract.w, and the callback receives the converted value.
                if (activityResult != null) {
                    pendingResults.remove(key);
                    ((kotlin.jvm.functions.Function1) currentCallback.getValue()).k(contract.w(activityResult.e, activityResult.d));
                }
                // disposable.a is set last, after registration and any delivery, and the returned
                // DisposeAction wraps that same disposable.
                disposable.a = new e.d_2(registry, key, contract);
                return new DisposeAction(1, disposable);
            case 2:
                w2.w_2 layoutValue = (w2.w_2) this.third;
                j0.b_2 textNode = (j0.b_2) this.first;
                w2.k_2 layoutImeOptions = (w2.k_2) this.second;
                InputEventHandler inputHandler = (InputEventHandler) this.fourth;
                kotlin.jvm.functions.Function1 onLayout = (kotlin.jvm.functions.Function1) this.fifth;
                j0.p_2 target = (j0.p_2) obj;
                j0.l_2 textState = textNode.a_3;
                target.h = layoutValue;
                target.i = layoutImeOptions;
                target.c = inputHandler;
                target.d = onLayout;
                // Without textState, the target's e, f and g fields are set to null rather than
                // left as they were.
                target.e = textState != null ? textState.s_3 : null;
                target.f = textState != null ? textState.t : null;
                target.g = textState != null ? (h2.s2_2) g2.f.i(textState, h2.u1_2.s) : null;
                return kotlin.Unit.INSTANCE;
            case 3:
                g4.a_2 flingLogic = (g4.a_2) this.first;
                kotlin.jvm.internal.Ref.ObjectRef pendingDelta = (kotlin.jvm.internal.Ref.ObjectRef) this.second;
                kotlin.jvm.internal.Ref.FloatRef lastValue = (kotlin.jvm.internal.Ref.FloatRef) this.third;
                q.z1_2 scrollNode = (q.z1_2) this.fourth;
                kotlin.jvm.internal.Ref.BooleanRef moved = (kotlin.jvm.internal.Ref.BooleanRef) this.fifth;
                // obj must be a non-null Float; unboxing a null throws.
                float floatValue = (Float) obj;
                q.x0_2 received = g4.a_2.f((x6.c_2) flingLogic.f_2);
                // When nothing is received, the refs are left untouched and false is returned.
                if (received != null) {
                    flingLogic.g(received);
                    // pendingDelta.d is replaced by a(received) on its previous value, and that
                    // result's field a goes through scrollNode.e and then scrollNode.g.
                    pendingDelta.d = ((q.x0_2) pendingDelta.d).a(received);
                    float applied = scrollNode.g(scrollNode.e(((q.x0_2) pendingDelta.d).a));
                    lastValue.d = applied;
                    // moved is the negation of q.w0_2.a applied to the difference between the
                    // applied value and the incoming float.
                    moved.d = !q.w0_2.a(applied - floatValue);
                }
                return Boolean.valueOf(received != null);
            case 4:
                app.relay.ItemOptions pairingTarget = (app.relay.ItemOptions) this.first;
                kotlin.jvm.functions.Function0 onPaired = (kotlin.jvm.functions.Function0) this.second;
                app.relay2.Language language = (app.relay2.Language) this.third;
                v0.w0_2 scannerVisible = (v0.w0_2) this.fourth;
                v0.w0_2 errorMessage = (v0.w0_2) this.fifth;
                String scanned = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanned, "scanned");
                String pairingUrl = t6.j_2.A0(scanned).toString();
                if (!t6.q_2.b0(pairingUrl, "relaycat://pair", true)) {
                    pairingUrl = null;
                }
                // A null URL skips acceptPairingUrl. Both outcomes hide the scanner, but only
                // success calls onPaired and only failure sets the localized error.
                if (pairingUrl == null || !((client.ClientController) pairingTarget).acceptPairingUrl(pairingUrl)) {
                    scannerVisible.setValue(Boolean.FALSE);
                    errorMessage.setValue(language.localize("No valid RelayCat pairing QR code was found.", "未识别到有效的 RelayCat 配对二维码。"));
                } else {
                    scannerVisible.setValue(Boolean.FALSE);
                    onPaired.a();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                kotlinx.coroutines.CoroutineScope connectScope = (kotlinx.coroutines.CoroutineScope) this.first;
                v0.w0_2 connecting = (v0.w0_2) this.second;
                v0.w0_2 connectError = (v0.w0_2) this.third;
                v0.w0_2 connected = (v0.w0_2) this.fourth;
                v0.w0_2 statusState = (v0.w0_2) this.fifth;
                boolean booleanValue = (Boolean) obj;
                // The three flags are set before ConnectStatusJob is created, and the job is built
                // with these same states plus statusState and the incoming boolean.
                connecting.setValue(Boolean.TRUE);
                connectError.setValue(null);
                connected.setValue(Boolean.FALSE);
                v6.x_2.q(connectScope, null, new app.terminal.ConnectStatusJob(booleanValue, connectError, statusState, connected, connecting, null), 3);
                return kotlin.Unit.INSTANCE;
            // Everything below runs only if the channel's pending entry still equals this token's
            // id and sequence, so a response whose entry was replaced or removed is dropped.
            default:
                workspace.SessionState sessionState = (workspace.SessionState) this.first;
                app.workspace2.WorkspaceRequestToken requestToken = (app.workspace2.WorkspaceRequestToken) this.second;
                kotlin.jvm.functions.Function1 onSuccess = (kotlin.jvm.functions.Function1) this.third;
                kotlin.jvm.functions.Function1 onFailure = (kotlin.jvm.functions.Function1) this.fourth;
                app.workspace2.WorkspaceOperation operation = (app.workspace2.WorkspaceOperation) this.fifth;
                kotlin.Result result = (kotlin.Result) obj;
                // getClass() throws a NullPointerException here when sessionState is null.
                sessionState.getClass();
                String requestId = requestToken.id;
                long sequence = requestToken.sequence;
                String channel = requestToken.channel;
                LinkedHashMap pendingLoads = sessionState.pendingLoads;
                if (kotlin.jvm.internal.Intrinsics.areEqual(pendingLoads.get(channel), new kotlin.Pair(requestId, new w5.n_2(sequence)))) {
                    // The channel leaves pendingLoads, activeJobs and the busy set before any
                    // callback runs.
                    pendingLoads.remove(channel);
                    sessionState.activeJobs.remove(channel);
                    LinkedHashSet remaining = p.d_2.D(sessionState.getBusyChannels(), channel);
                    sessionState.busyChannels.setValue(remaining);
                    Object value = result.d;
                    // A value that is not a w5.i_2 is cast to WorkspaceTaggedValue and given to
                    // onSuccess. A throw from onSuccess is caught into outcome, and when
                    // kotlin.Result.a finds it there, the invalid-response message is set.
                    if (!(value instanceof w5.i_2)) {
                        app.workspace2.WorkspaceTaggedValue payload = (app.workspace2.WorkspaceTaggedValue) value;
                        Object outcome;
                        try {
                            onSuccess.k(payload);
                            outcome = kotlin.Unit.INSTANCE;
                        } catch (Throwable callbackError) {
                            outcome = o8.c_2.o(callbackError);
                        }
                        if (kotlin.Result.a(outcome) != null) {
                            sessionState.setPendingRevision(sessionState.language.localize("The workspace response was invalid.", "工作区响应无效。"));
                        }
                    }
                    Throwable failure = kotlin.Result.a(value);
                    if (failure != null) {
                        // A given onFailure receives every failure, cancellations included.
                        // Without it, cancellations are ignored and any other failure becomes a
                        // localized pending-revision message.
                        if (onFailure != null) {
                            onFailure.k(failure);
                        } else if (!(failure instanceof CancellationException)) {
                            String message;
                            if (failure instanceof app.workspace2.WorkspaceWireError) {
                                // Wire errors are converted first. An operation whose op passes
                                // t6.q_2.b0 against git_ gets gitErrorMessage, and any other gets
                                // describeError.
                                app.relay.WorkspaceUtils workspaceError = errors.WireErrors.toWorkspaceError((app.workspace2.WorkspaceWireError) failure);
                                message = t6.q_2.b0(operation.op, "git_", false) ? app.relay.WorkspaceUtils.gitErrorMessage(operation, workspaceError, sessionState.language) : workspaceError.describeError(sessionState.language);
                            } else {
                                message = sessionState.language.localize("The workspace request failed.", "工作区请求失败。");
                            }
                            sessionState.setPendingRevision(message);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
