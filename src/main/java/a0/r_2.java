package a0;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioRecord;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;

import r0.y3_2;

// Runs one of several small tasks, selected by d, on the two captured values e and f_2.
public final class r_2 implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the case run by invoke(); 0 to 27 pick a numbered case and any other value runs the audio
     * read loop.
     */
    public final int d;
    /**
     * The type of this value depends on d, and each case casts it to what it expects.
     */
    public final Object e;
    public final Object f_2;

    /**
     * kind has to match the types of first and second, or a() fails with a ClassCastException on
     * the first cast.
     */
    public r_2(int kind, Object first, Object second) {
        this.d = kind;
        this.e = first;
        this.f_2 = second;
    }

    @Override
    public final Object invoke() {
        // Every case runs inside this try so that checked exceptions can leave a() undeclared,
        // through sneakyThrow.
        try {
            switch (d) {
                case 0: {
                    w2.w_2 newValue = (w2.w_2) e;
                    v0.w0_2 state = (v0.w0_2) f_2;
                    // The state is written only when b or c differs, so an equal value causes no
                    // write.
                    if (!r2.n0.b(newValue.b, ((w2.w_2) state.getValue()).b) || !kotlin.jvm.internal.Intrinsics.areEqual(newValue.c, ((w2.w_2) state.getValue()).c)) {
                        state.setValue(newValue);
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 1: {
                    o3_2 scope = (o3_2) e;
                    r2.g_2 fallback = (r2.g_2) f_2;
                    // With a null scope the fallback is returned unchanged.
                    if (scope != null) {
                        f1.t_2 annotators = scope.c;
                        r2.g_2 text;
                        if (annotators.isEmpty()) {
                            text = scope.b;
                        } else {
                            i2 builder = new i2(scope.b);
                            int size = annotators.size();
                            // Annotators run in list order on one builder, so each sees the edits
                            // of the ones before it.
                            for (int index = 0; index < size; index++) {
                                ((kotlin.jvm.functions.Function1) annotators.get(index)).invoke(builder);
                            }

                            text = builder.b;
                        }

                        // The result is stored back on scope even when null, but a null result
                        // returns the fallback instead.
                        scope.b = text;
                        if (text != null) {
                            fallback = text;
                        }
                    }

                    return fallback;
                }
                case 2: {
                    r2.e_2 range = (r2.e_2) e;
                    h2.b1_2 handler = (h2.b1_2) f_2;
                    r2.n_2 annotation = (r2.n_2) range.a;
                    // Only r2.m_2 annotations reach the handler; any other kind is ignored.
                    if (annotation instanceof r2.m_2) {
                        try {
                            handler.a(((r2.m_2) annotation).a);
                        } catch (IllegalArgumentException ignored) {
                            // the target could not be opened; nothing else to do
                        }
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 3: {
                    ((kotlin.jvm.internal.Ref.ObjectRef) e).element = ((kotlin.jvm.functions.Function0) f_2).invoke();
                    return kotlin.Unit.INSTANCE;
                }
                case 4: {
                    long packed = p7.g_2.W(((h0.e_2) e).n((e2.w_2) ((kotlin.jvm.functions.Function0) f_2).invoke()));
                    return new d3.j_2(packed);
                }
                case 5: {
                    d0.d_2 owner = (d0.d_2) e;
                    h0.b_2 element = (h0.b_2) f_2;
                    owner.d.k(element);
                    return kotlin.Unit.INSTANCE;
                }
                case 6: {
                    Context context = (Context) e;
                    TextClassification classification = (TextClassification) f_2;
                    String text = classification.getText();
                    // The request code is the text's hash, or 0 for null text, so different texts
                    // get different PendingIntents.
                    PendingIntent activity = PendingIntent.getActivity(context, (text == null ? 0 : text.hashCode()), classification.getIntent(), 201326592);
                    // From API 34 the send carries options built by f0.v_2.h and a cancelled
                    // intent is only logged; below that a CanceledException leaves a() through
                    // sneakyThrow.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(f0.v_2.h(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException failure) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + failure);
                        }
                    } else {
                        activity.send();
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 7: {
                    g1.b_2 inspector = (g1.b_2) e;
                    Object target = f_2;
                    v0.r_2 composer = inspector.d;
                    v0.b2_2 table = composer.c;
                    // This empty default is returned when composer.C is false or the target is not
                    // found.
                    Collection result = kotlin.collections.EmptyList.INSTANCE;
                    if (composer.C) {
                        v0.a2_2 reader = table.c();
                        g1.g_2 location = null;
                        try {
                            // find the first group whose node or slot holds the target
                            search:
                            for (int group = 0; group < table.e; group++) {
                                if (reader.l(group)) {
                                    Object node = reader.n(group);
                                    v0.x1_2 nodeWrapper = node instanceof v0.x1_2 ? (v0.x1_2) node : null;
                                    // Matching is by identity, on the node itself or on the value
                                    // held in its v0.x1_2 wrapper.
                                    if (node == target || (nodeWrapper != null ? nodeWrapper.a : null) == target) {
                                        location = new g1.g_2(group, null);
                                        break search;
                                    }
                                }

                                int[] groups = reader.b;
                                int dataStart = v0.d2_2.c(group, groups);
                                int next = group + 1;
                                // Slot count is where the next group's data starts (field 4 of its
                                // 5-int record) minus this group's start; the last group ends at
                                // reader.e. Example: dataStart 10 and groups[19] equal to 14 scan
                                // slots 0 to 3.
                                int slotCount = (next < reader.c ? groups[next * 5 + 4] : reader.e) - dataStart;
                                for (int slot = 0; slot < slotCount; slot++) {
                                    Object value = reader.h(group, slot);
                                    v0.x1_2 slotWrapper = value instanceof v0.x1_2 ? (v0.x1_2) value : null;
                                    if (value == target || (slotWrapper != null ? slotWrapper.a : null) == target) {
                                        location = new g1.g_2(group, slot);
                                        break search;
                                    }
                                }
                            }
                        } finally {
                            // The reader is closed even when the search throws.
                            reader.c();
                        }

                        if (location != null) {
                            int group = location.a;
                            Integer slot = location.b;
                            // composer.C is checked again before a second reader is opened.
                            if (composer.C) {
                                v0.a2_2 slotReader = table.c();
                                try {
                                    result = p7.g_2.Z(slotReader, group, slot);
                                } finally {
                                    slotReader.c();
                                }
                            }

                            // Whatever was found is combined with composer.H() through plus.
                            result = kotlin.collections.CollectionsKt.plus(result, composer.H());
                        }
                    }

                    return result;
                }
                case 8: {
                    l0.y0_2 manager = (l0.y0_2) e;
                    long size = ((d3.l_2) ((v0.w0_2) f_2).getValue()).a;
                    l0.z_2 selection = manager.g();
                    long position;
                    if (selection != null) {
                        l1_2 handle = manager.f();
                        // A null handle maps to -1, which gives the unspecified position.
                        switch ((handle == null ? -1 : l0.z0_2.$SwitchMap$a0$l1_2[handle.ordinal()])) {
                            case -1: {
                                position = 9205357640488583168L;
                                break;
                            }
                            case 1: {
                                position = l0.a1_2.r(manager, size, selection.a);
                                break;
                            }
                            case 2: {
                                position = l0.a1_2.r(manager, size, selection.b);
                                break;
                            }
                            case 3: {
                                // Handle kind 3 is rejected here, so a cursor handle always
                                // throws.
                                throw new IllegalStateException("SelectionContainer does not support cursor");
                            }
                            default: {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                        }
                    } else {
                        position = 9205357640488583168L;
                    }

                    return new n1.b_2(position);
                }
                case 9: {
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) e;
                    kotlin.coroutines.jvm.internal.SuspendLambda block = (kotlin.coroutines.jvm.internal.SuspendLambda) f_2;
                    v6.x_2.q(scope, null, new n2_2((kotlin.jvm.functions.Function1) block, null), 1);
                    return kotlin.Unit.INSTANCE;
                }
                case 10: {
                    l0.u1_2 manager = (l0.u1_2) e;
                    long size = ((d3.l_2) ((v0.w0_2) f_2).getValue()).a;
                    // stays the packed "unspecified" position unless every step below succeeds
                    long position = 9205357640488583168L;
                    n1.b_2 handlePosition = manager.i();
                    if (handlePosition != null) {
                        long rawPosition = handlePosition.a;
                        r2.g_2 text = manager.l();
                        // Missing or empty text leaves the position unspecified.
                        if (text != null && text.e.length() != 0) {
                            l1_2 handle = (l1_2) manager.q.getValue();
                            int mapped = handle == null ? -1 : l0.w1_2.$SwitchMap$a0$l1_2[handle.ordinal()];
                            if (mapped != -1) {
                                long offsetBits;
                                // Mappings 1 and 2 use the high 32 bits of manager.m().b, mapping
                                // 3 the low 32 bits, and anything else throws. Example: b = (5L <<
                                // 32) | 9 gives offset 5 for 1 and 2, and 9 for 3.
                                if (mapped != 1 && mapped != 2) {
                                    if (mapped != 3) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }

                                    offsetBits = manager.m().b & 0xffffffffL;
                                } else {
                                    offsetBits = manager.m().b >> 32;
                                }

                                int offset = (int) offsetBits;
                                z1_2 state = manager.d;
                                if (state != null) {
                                    k3_2 layout = state.d();
                                    if (layout != null) {
                                        z1_2 currentState = manager.d;
                                        if (currentState != null) {
                                            r2.g_2 visualText = currentState.a.a;
                                            if (visualText != null) {
                                                // The offset is passed through manager.b.b and then
                                                // clamped to 0 through the visual text length.
                                                int transformed = kotlin.ranges.RangesKt.coerceIn(manager.b.b(offset), 0, visualText.e.length());
                                                // x is the float stored in the high 32 bits of
                                                // layout.d(rawPosition).
                                                float x = Float.intBitsToFloat((int) (layout.d(rawPosition) >> 32));
                                                r2.k0_2 layoutResult = layout.a;
                                                r2.o_2 paragraphs = layoutResult.b;
                                                int line = paragraphs.d(transformed);
                                                float lineStart = layoutResult.e(line);
                                                float lineEnd = layoutResult.f(line);
                                                // Min and max are used so the clamp does not rely on
                                                // lineStart being less than lineEnd.
                                                float clampedX = kotlin.ranges.RangesKt.coerceIn(x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd));
                                                // A zero size always accepts. Otherwise the position
                                                // is dropped when clamping moved x by more than half
                                                // the width, taken from the high 32 bits of size
                                                // with integer division. Example: width 40 allows
                                                // 20, so x 125 clamped to 100 is rejected.
                                                if (d3.l_2.a(size, 0L) || !(Math.abs(x - clampedX) > (int) (size >> 32) / 2)) {
                                                    float top = paragraphs.f(line);
                                                    // This is the vertical centre of the line: top 10
                                                    // and bottom 30 give 20.
                                                    float centerY = (paragraphs.b(line) - top) / 2 + top;
                                                    // x goes in the high 32 bits and y in the low 32
                                                    // bits of the packed position.
                                                    position = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    return new n1.b_2(position);
                }
                case 11: {
                    l7.q_2 connection = (l7.q_2) e;
                    l7.y_2 stream = (l7.y_2) f_2;
                    try {
                        // makes the IOException handler legal where the callee declares no checked exception
                        if (false) {
                            throw (IOException) null;
                        }
                        connection.d.c(stream);
                    } catch (IOException failure) {
                        // A listener failure is logged and the stream is closed with
                        // PROTOCOL_ERROR; a failure during that close is ignored.
                        o7.e_2.a.j("Http2Connection.Listener failure for " + connection.f_2, 4, failure);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.e(l7.b_2.PROTOCOL_ERROR, failure);
                        } catch (IOException ignored) {
                        }
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 12: {
                    l7.p_2 reader = (l7.p_2) e;
                    l7.c0_2 settings = (l7.c0_2) f_2;
                    kotlin.jvm.internal.Ref.ObjectRef merged = new kotlin.jvm.internal.Ref.ObjectRef();
                    l7.q_2 connection = (l7.q_2) reader.f;
                    long delta;
                    l7.y_2[] streams;
                    // connection.z is taken before connection and stays held after the inner
                    // block, so the settings are written before any other holder of connection.z
                    // can run.
                    synchronized (connection.z) {
                        synchronized (connection) {
                            l7.c0_2 previous = connection.u;
                            l7.c0_2 combined = new l7.c0_2();
                            // The previous settings are applied first and the new ones after them.
                            combined.b(previous);
                            combined.b(settings);
                            merged.element = combined;
                            // The subtraction is done in long so a difference of two int values
                            // cannot overflow. Example: 65535 to 1048576 gives 983041.
                            delta = (long) combined.a() - previous.a();
                            // Streams are copied out only when the value changed, so they can be
                            // adjusted after the locks are released.
                            if (delta != 0L && !connection.e.isEmpty()) {
                                streams = (l7.y_2[]) connection.e.values().toArray(new l7.y_2[0]);
                            } else {
                                streams = null;
                            }

                            connection.u = (l7.c0_2) merged.element;
                            // The listener is called later as case 13 on connection.m's queue, not
                            // inline under these locks.
                            h7.c_2.b(connection.m, connection.f_2 + " onSettings", 0L, new r_2(13, connection, merged), 6);
                        }

                        try {
                            // A failure to write the settings fails the whole connection with
                            // PROTOCOL_ERROR.
                            connection.z.b((l7.c0_2) merged.element);
                        } catch (IOException failure) {
                            l7.b_2 errorCode = l7.b_2.PROTOCOL_ERROR;
                            connection.b(errorCode, errorCode, failure);
                        }
                    }

                    if (streams != null) {
                        // Each stream's h is changed under that stream's monitor, and waiters are
                        // woken only when it grows.
                        for (l7.y_2 stream : streams) {
                            synchronized (stream) {
                                stream.h += delta;
                                if (delta > 0L) {
                                    stream.notifyAll();
                                }
                            }
                        }
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 13: {
                    l7.q_2 connection = (l7.q_2) e;
                    kotlin.jvm.internal.Ref.ObjectRef holder = (kotlin.jvm.internal.Ref.ObjectRef) f_2;
                    connection.d.a(connection, (l7.c0_2) holder.element);
                    return kotlin.Unit.INSTANCE;
                }
                case 14: {
                    ((x6.g_2) e).s(f_2);
                    return kotlin.Unit.INSTANCE;
                }
                case 15: {
                    o.n_2 node = (o.n_2) e;
                    g2.l0_2 scope = (g2.l0_2) f_2;
                    node.z = node.u.a(scope.d.d(), scope.getLayoutDirection(), scope);
                    return kotlin.Unit.INSTANCE;
                }
                case 16: {
                    ((kotlin.jvm.internal.Ref.ObjectRef) e).element = g2.f.i((o.g0_2) f_2, e2.x0_2.a);
                    return kotlin.Unit.INSTANCE;
                }
                case 17: {
                    r0.a3_2 sheetState = (r0.a3_2) e;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) f_2;
                    // The coroutine starts only when k returns true for PartiallyExpanded, but
                    // TRUE is returned either way.
                    if ((Boolean) sheetState.d.d.k(r0.b3_2.PartiallyExpanded)) {
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new r0.j1_2(sheetState, null, 7));
                    }

                    return Boolean.TRUE;
                }
                case 18: {
                    o5.a0_2 viewModel = (o5.a0_2) e;
                    q5.l0_2 font = (q5.l0_2) f_2;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.m;
                    Object current;
                    // This is a compare-and-set loop: it retries until compareAndSet succeeds against the
                    // value just read, so a concurrent update is not lost. B() runs only after the
                    // write.
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current,
                            o5.d_2.b((o5.d_2) current, null, 0.0, font, false, 0.0, null, null, null, null, null, null, null, null,
                            null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false,
                            false, false, null, null, null, false, -5, 3)));

                    viewModel.B();
                    return kotlin.Unit.INSTANCE;
                }
                case 19: {
                    o5.a0_2 viewModel = (o5.a0_2) e;
                    q5.a_2 selection = (q5.a_2) f_2;
                    kotlinx.coroutines.flow.MutableStateFlow uiState = viewModel.m;
                    Object current;
                    do {
                        current = uiState.getValue();
                    } while (!uiState.compareAndSet(current,
                            o5.d_2.b((o5.d_2) current, selection, 0.0, null, false, 0.0, null, null, null, null, null, null, null, null,
                            null, null, null, 0L, 0L, null, null, null, null, null, null, 0, false, null, false,
                            false, false, null, null, null, false, -2, 3)));

                    viewModel.B();
                    return kotlin.Unit.INSTANCE;
                }
                case 20: {
                    v0.w0_2 counter = (v0.w0_2) f_2;
                    v0.w0_2 flag = (v0.w0_2) e;
                    // The counter is incremented before the flag is cleared.
                    counter.setValue(((Number) counter.getValue()).intValue() + 1);
                    flag.setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }
                case 21: {
                    o5.a0_2 viewModel = (o5.a0_2) e;
                    String value = ((q5.j0_2) f_2).b;
                    s3_2 output = viewModel.v;
                    viewModel.h0(u5.f.g);
                    // Any previous job is cancelled and both fields are cleared before the new
                    // value is handled.
                    kotlinx.coroutines.Job job = viewModel.w;
                    if (job != null) {
                        job.cancel(null);
                    }

                    viewModel.w = null;
                    viewModel.x = null;
                    byte[] bytes = kotlin.text.StringsKt.encodeToByteArray(value);
                    // When V accepts the result of output.j, the output list is cleared; otherwise
                    // s() runs only if G accepts the bytes.
                    if (viewModel.V(output.j(bytes))) {
                        ((ArrayList) output.f_2).clear();
                    } else if (output.G(bytes)) {
                        viewModel.s();
                    }

                    return kotlin.Unit.INSTANCE;
                }
                case 22: {
                    kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) e, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new s0.p_2((y3_2) f_2, null, 0));
                    return Boolean.TRUE;
                }
                case 23: {
                    ((v0.w0_2) f_2).setValue((String) e);
                    return kotlin.Unit.INSTANCE;
                }
                case 24: {
                    byte[] bytes = kotlin.text.StringsKt.encodeToByteArray(((v5.f2_2) f_2).b);
                    ((o5.a0_2) e).a0(bytes);
                    return kotlin.Unit.INSTANCE;
                }
                case 25: {
                    ((kotlin.jvm.functions.Function1) e).invoke(((v5.d0_2) f_2).a.a);
                    return kotlin.Unit.INSTANCE;
                }
                case 26: {
                    ((kotlin.jvm.functions.Function1) e).invoke((s5.s1_2) f_2);
                    return kotlin.Unit.INSTANCE;
                }
                case 27: {
                    kotlin.text.Regex regex = (kotlin.text.Regex) e;
                    String input = (String) f_2;
                    Matcher matcher = regex.toPattern().matcher(input);
                    return o5.b0_2.c(matcher, 0, input);
                }
                default: {
                    a2.g0_2 recorder = (a2.g0_2) e;
                    AudioRecord audioRecord = (AudioRecord) f_2;
                    // A single 1280-byte buffer is reused; each emitted chunk is a copy, so a
                    // later read cannot change it.
                    byte[] buffer = new byte[1280];
                    // Any throwable, including one from read, ends the loop and goes to
                    // recorder.f_2 instead of the chunk sink.
                    try {
                        while (((AtomicBoolean) recorder.g).get()) {
                            int filled;
                            int read;
                            // fill one chunk, stopping early when the recorder has nothing more
                            for (filled = 0; filled < 1280; filled += read) {
                                read = audioRecord.read(buffer, filled, 1280 - filled);
                                if (read <= 0) {
                                    break;
                                }
                            }

                            // A read that yields nothing emits nothing. A partial read of 640
                            // bytes emits a 640-byte chunk.
                            if (filled != 0) {
                                byte[] chunk;
                                if (filled == 1280) {
                                    chunk = Arrays.copyOf(buffer, 1280);
                                } else {
                                    chunk = Arrays.copyOf(buffer, filled);
                                }

                                ((o5.x_2) recorder.e).k(chunk);
                            }
                        }
                    } catch (Throwable failure) {
                        ((o5.x_2) recorder.f_2).k(failure);
                    }

                    return kotlin.Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This builds case 2; scope is not stored.
     */
    public r_2(o3_2 scope, r2.e_2 range, h2.b1_2 handler) {
        this.d = 2;
        this.e = range;
        this.f_2 = handler;
    }

    /**
     * This builds case 20; note that counter goes into f_2 and flag into e.
     */
    public r_2(v0.w0_2 counter, v0.w0_2 flag) {
        this.d = 20;
        this.f_2 = counter;
        this.e = flag;
    }

    /**
     * This builds case 9, which launches block in scope.
     */
    public r_2(kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function1 block) {
        this.d = 9;
        this.e = scope;
        this.f_2 = (kotlin.coroutines.jvm.internal.SuspendLambda) block;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
