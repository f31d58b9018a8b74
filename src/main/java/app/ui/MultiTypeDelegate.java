/*
 * Bundles unrelated behaviors in one class: each constructor sets a kind code and a target object,
 * and most methods cast target to the one type they need, so a method works only on an instance
 * built by the matching constructor. The float constructors build spring specs, and kind 23 wraps
 * them in an a2.g0_2 that a, c, e, f and p forward to. Fling math in h, j, q and r reads the
 * l.a0_2 built from a density. b retries plans on an i7.t_2, n reports profile install results,
 * and buildResult turns pointer lists into changes while keeping each pointer's last state in a
 * j.r_2.
 */
package app.ui;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.autofill.AutofillManager;

import androidx.profileinstaller.ProfileInstallReceiver;

import dev.sytevio.relaycat.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class MultiTypeDelegate implements g4.e_2, i7.i_2, m.z_2, m.u1_2, m5.a_2 {
    // Selects which of the merged implementations this instance provides.
    public final int kind;
    /**
     * Its runtime type depends on the constructor, so calling a method meant for another kind
     * fails with ClassCastException at the first cast; the (int, boolean) constructor leaves it
     * null.
     */
    public Object target;

    public MultiTypeDelegate(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Only dereferences target, so a null target throws NullPointerException; otherwise the answer
     * is always false.
     */
    @Override
    public final boolean a() {
        ((a2.g0_2) this.target).getClass();
        return false;
    }

    @Override
    public final i7.q_2 b() {
        try {
            IOException firstException = null;
            // Each pass asks the target for a plan; once the target's k.t flag is set the loop
            // ends and the Canceled IOException is thrown.
            while (!((i7.t_2) this.target).k.t) {
                try {
                    i7.w_2 plan = ((i7.t_2) this.target).b();
                    // When e() is false the plan still needs work: g() is tried first, and c()
                    // only when g() gave neither a follow-up plan nor a failure.
                    if (!plan.e()) {
                        i7.v_2 result = plan.g();
                        if (result.b == null && result.c == null) {
                            result = plan.c();
                        }
                        i7.w_2 nextPlan = result.b;
                        Throwable failure = result.c;
                        if (failure != null) {
                            throw failure;
                        }
                        // A follow-up plan is pushed onto the front of the target's deque p and
                        // the loop starts over rather than returning.
                        if (nextPlan != null) {
                            ((i7.t_2) this.target).p.addFirst(nextPlan);
                            continue;
                        }
                    }
                    // Reached when the plan needed no work or finished it without a follow-up; d()
                    // supplies the result.
                    return plan.d();
                } catch (IOException e) {
                    // Only the first IOException is ever thrown; later ones are passed with it to
                    // o0.a_2.d, and target.a(null) decides whether another round is allowed.
                    if (firstException == null) {
                        firstException = e;
                    } else {
                        o0.a_2.d(firstException, e);
                    }
                    if (!((i7.t_2) this.target).a(null)) {
                        throw firstException;
                    }
                }
            }
            throw new IOException("Canceled");
        } catch (Throwable thrown) {
            // b() declares no checked exceptions, so sneakyThrow rethrows IOException and every
            // other throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long c(m.p_2 initialValue, m.p_2 targetValue, m.p_2 initialVelocity) {
        return ((a2.g0_2) this.target).c(initialValue, targetValue, initialVelocity);
    }

    @Override
    public final i7.t_2 d() {
        return (i7.t_2) this.target;
    }

    @Override
    public final m.p_2 e(long playTime, m.p_2 initialValue, m.p_2 targetValue, m.p_2 initialVelocity) {
        return ((a2.g0_2) this.target).e(playTime, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final m.p_2 f(long playTime, m.p_2 initialValue, m.p_2 targetValue, m.p_2 initialVelocity) {
        return ((a2.g0_2) this.target).f(playTime, initialValue, targetValue, initialVelocity);
    }

    /**
     * Calls h on target.b.d, runs guard.a() under guard's monitor only while guard.a is set, then
     * posts a b.c_2 holding this and the callback to target.j after the lock is released.
     */
    @Override
    public final void g(m5.b_2 callback) {
        ((m5.k_2) this.target).b.d.h();
        e5.h_2 guard = ((m5.k_2) this.target).i;
        synchronized (guard) {
            if (guard.a) {
                guard.a();
            }
        }
        ((m5.k_2) this.target).j.post(new b.c_2(2, this, callback));
    }

    @Override
    public final long h(float f) {
        // The product is cast to long before the multiply, so the result is a whole multiple of
        // 1000000; if the exponential is 0.5, 0.5 * 1000 = 500 becomes 500000000.
        return (long) (Math.exp(((l.a0_2) this.target).b(f) / (l.b0_2.a - 1.0d)) * 1000.0d) * 1000000L;
    }

    @Override
    public final float i() {
        return 0.0f;
    }

    @Override
    public final float j(float f, float f2) {
        l.a0_2 calculator = (l.a0_2) this.target;
        // The magnitude comes from the target's d and e fields scaled by an exponential of b(f2).
        float f3 = (float) (calculator.d * calculator.e * Math.exp((l.b0_2.a / (l.b0_2.a - 1.0d)) * calculator.b(f2)));
        // The sign follows f2 and the value is offset by f; f2 = 0 gives signum 0, so f is
        // returned unchanged.
        return (Math.signum(f2) * f3) + f;
    }

    @Override
    public final void k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void l(List list) {
    }

    /**
     * Maps a result code to its name for the log and then stores the code with setResultCode on
     * the receiver; code 9 and any unknown code log an empty string.
     */
    @Override
    public final void n(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Only codes 6, 7 and 8 are logged as errors, and for them obj must be a Throwable or the
        // cast fails.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        } else {
            Log.d("ProfileInstaller", str);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public final m.p_2 p(m.p_2 initialValue, m.p_2 targetValue, m.p_2 initialVelocity) {
        return ((a2.g0_2) this.target).p(initialValue, targetValue, initialVelocity);
    }

    @Override
    public final float q(float f, long playTimeNanos) {
        // Integer division drops the sub-millisecond part, so 1999999 ns counts as 1 ms.
        long millis = playTimeNanos / 1000000L;
        l.z_2 flingInfo = ((l.a0_2) this.target).a(f);
        long duration = flingInfo.c;
        // Progress is elapsed time over the fling duration, with a non-positive duration treated
        // as finished; duration 200 ms at 50 ms gives 0.25.
        float velocityCoefficient = l.b_2.a(duration > 0L ? (float) millis / duration : 1.0F).b;
        // The coefficient times distance over duration gives a rate per millisecond, and the
        // factor 1000 turns it into a rate per second.
        return Math.signum(flingInfo.a) * velocityCoefficient * flingInfo.b / duration * 1000.0F;
    }

    @Override
    public final float r(float f, float f2, long playTimeNanos) {
        long millis = playTimeNanos / 1000000L;
        l.z_2 flingInfo = ((l.a0_2) this.target).a(f2);
        long duration = flingInfo.c;
        float progress = duration > 0L ? (float) millis / duration : 1.0F;
        float distance = flingInfo.b;
        // Position is the start f plus the signed distance scaled by the curve value at the same
        // progress that q uses.
        return Math.signum(flingInfo.a) * distance * l.b_2.a(progress).a + f;
    }

    /**
     * The attachment check runs before the set is touched, whichever way d2.a_2.b handles the
     * failure.
     */
    public final void addNode(g2.j0_2 node) {
        if (!node.I()) {
            d2.a_2.b("DepthSortedSet.add called on an unattached node");
        }
        ((g2.a2_2) this.target).add(node);
    }

    /**
     * Kind 20 returns the spring for component i, kind 21 returns the same single spring for every
     * i, and any other kind returns target itself.
     */
    public final m.y_2 getItem(int i) {
        switch (this.kind) {
            case 20:
                return ((m.a0_2[]) this.target)[i];
            case 21:
                return (m.a0_2) this.target;
            default:
                return (m.y_2) this.target;
        }
    }

    @Override
    public final String toString() {
        // Only kind 7, whose target is the g2.a2_2 set, has its own text; other kinds use
        // Object's.
        switch (this.kind) {
            case 7:
                return ((g2.a2_2) this.target).toString();
            default:
                return super.toString();
        }
    }

    public final e7.l_2 getItems() {
        s8.a_2 source = (s8.a_2) this.target;
        // Only an m8.s_2 source contributes items, copied into a fresh e7.l_2; any other source
        // yields an empty one.
        if (source instanceof m8.s_2) {
            ArrayList items = ((m8.s_2) source).b.b;
            e7.l_2 result = new e7.l_2(2);
            result.a.addAll(items);
            return result;
        }
        return new e7.l_2(2);
    }

    public final void notifyViewVisibilityChanged(View view, int i, boolean z) {
        // AutofillManager.notifyViewVisibilityChanged exists from API 27, so on older devices the
        // call does nothing.
        if (Build.VERSION.SDK_INT >= 27) {
            ((AutofillManager) this.target).notifyViewVisibilityChanged(view, i, z);
        }
    }

    public final void postPreviewFailed() {
        // The lock on the target's h field keeps g from changing between the check and the send,
        // and the failure message reaches handler c only while g is set.
        synchronized (((m5.p_2) this.target).h) {
            m5.p_2 preview = (m5.p_2) this.target;
            if (preview.g) {
                preview.c.obtainMessage(R.id.zxing_preview_failed).sendToTarget();
            }
        }
    }

    /**
     * Builds one change per pointer by pairing its current data with what the target map stored
     * for the same id on the previous call, then updates that map for the next call.
     */
    public final a2.j_2 buildResult(PointerInputBatch event, h2.x_2 positionCalculator) {
        Object deleted = j.s_2.a;
        j.r_2 previous = (j.r_2) this.target;
        List pointers = (List) event.e;
        j.r_2 changes = new j.r_2(pointers.size());
        int size = pointers.size();
        for (int i = 0; i < size; i++) {
            a2.z_2 pointer = (a2.z_2) pointers.get(i);
            long id = pointer.a;
            int index = k.a_2.b(previous.e, previous.g, id);
            Object found;
            // A missing key and a slot marked with the deleted marker j.s_2.a both count as no
            // history.
            if (index < 0 || (found = previous.f[index]) == deleted) {
                found = null;
            }
            a2.y_2 previousData = (a2.y_2) found;
            long previousTime;
            long previousPosition;
            boolean previousDown;
            // A pointer seen for the first time reports its own time and position as the previous
            // ones and was not down before.
            if (previousData == null) {
                previousTime = pointer.b;
                previousPosition = pointer.d;
                previousDown = false;
            } else {
                previousTime = previousData.a;
                previousDown = previousData.c;
                // Stored positions are raw pointer.c values, so they are converted through
                // positionCalculator only when read back.
                previousPosition = positionCalculator.F(previousData.b);
            }
            long changeId = pointer.a;
            changes.b(changeId, new a2.x_2(changeId, pointer.b, pointer.d, pointer.e, pointer.f, previousTime, previousPosition, previousDown, pointer.g, pointer.i, pointer.j, pointer.k));
            boolean down = pointer.e;
            // A down pointer overwrites its entry; a released one has its slot marked deleted and
            // previous.d set, so the same id later starts fresh.
            if (down) {
                previous.b(id, new a2.y_2(pointer.b, pointer.c, down));
            } else {
                int removeIndex = k.a_2.b(previous.e, previous.g, id);
                if (removeIndex >= 0) {
                    Object[] values = previous.f;
                    if (values[removeIndex] != deleted) {
                        values[removeIndex] = deleted;
                        previous.d = true;
                    }
                }
            }
        }
        return new a2.j_2(changes, event);
    }

    public final boolean removeNode(g2.j0_2 node) {
        if (!node.I()) {
            d2.a_2.b("DepthSortedSet.remove called on an unattached node");
        }
        return ((g2.a2_2) this.target).remove(node);
    }

    public final void requestToolbarUpdate() {
        // A null target reaches the error path below, as it does for an instance built by the
        // (int, boolean) constructor.
        g0.h_2 toolbar = (g0.h_2) this.target;
        // A null target logs through s.b_2.d, then throws kotlin.NoWhenBranchMatchedException.
        if (toolbar == null) {
            s.b_2.d("ToolbarRequester is not initialized.");
            throw new kotlin.NoWhenBranchMatchedException();
        }
        if (toolbar.q_3) {
            kotlinx.coroutines.Job job = toolbar.x;
            // A job that is still active blocks a second launch, so repeated calls while one runs
            // do nothing.
            if (job == null || !job.isActive()) {
                h0.f requester = (h0.f) g2.f.i(toolbar, h0.g_2.b);
                if (requester != null) {
                    // The new job is kept in toolbar.x for the active check on the next call;
                    // nothing launches when no requester is found.
                    toolbar.x = v6.x_2.q(toolbar.y0(), null, new g0.f(toolbar, requester, null), 1);
                }
            }
        }
    }

    /**
     * Sets only the kind and leaves target null.
     */
    public MultiTypeDelegate(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 17 holds the l.a0_2 that h, j, q and r read.
     */
    public MultiTypeDelegate(d3.c_2 density) {
        this.kind = 17;
        this.target = new l.a0_2(l.e0_2.a, density);
    }

    /**
     * Builds one row of arcs per time interval, indexed by segment in the kind 19 target.
     */
    public MultiTypeDelegate(int[] arcModes, float[] times, float[][] values) {
        this.kind = 19;
        // N times give N - 1 segments, segment i running from times[i] to times[i + 1] between
        // values[i] and values[i + 1].
        int segments = times.length - 1;
        m.q_2[][] arcs = new m.q_2[segments][];
        int lastMode = 1;
        int mode = 1;
        for (int i = 0; i < segments; i++) {
            switch (arcModes[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    mode = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    mode = lastMode;
                    break;
                case 3:
                    // alternates between the two start orientations
                    lastMode = lastMode != 1 ? 1 : 2;
                    mode = lastMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                // Any other code keeps the previous segment's mode, which is 1 before the first
                // segment; arcModes 3, 3, 0 give modes 2, 1, 3.
                default:
                    break;
            }
            float[] startValues = values[i];
            int next = i + 1;
            float[] endValues = values[next];
            float startTime = times[i];
            float endTime = times[next];
            int length2 = startValues.length / 2;
            // Values are read in pairs, one arc per pair: four values give two arcs over indices 0
            // and 1 and 2 and 3.
            m.q_2[] segmentArcs = new m.q_2[startValues.length % 2 + length2];
            for (int index = 0; index < segmentArcs.length; index++) {
                int offset = index * 2;
                int offset2 = offset + 1;
                segmentArcs[index] = new m.q_2(mode, startTime, endTime, startValues[offset], startValues[offset2], endValues[offset], endValues[offset2]);
            }
            arcs[i] = segmentArcs;
        }
        this.target = arcs;
    }

    /**
     * Kind 5 holds a j.a0_2 filled with a copy of values, or an empty one with capacity 16 when
     * values is null.
     */
    public MultiTypeDelegate(long[] values) {
        this.kind = 5;
        j.a0_2 builder;
        if (values != null) {
            long[] elements = Arrays.copyOf(values, values.length);
            builder = new j.a0_2(elements.length);
            int start = builder.b;
            if (start < 0) {
                k.a_2.d("");
                throw null;
            }
            if (elements.length != 0) {
                int length = elements.length + start;
                long[] content = builder.a;
                if (content.length < length) {
                    // Storage grows to the larger of the needed length and one and a half times
                    // the old capacity: capacity 4 needing 10 becomes 10, needing 5 becomes 6.
                    long[] grown = Arrays.copyOf(content, Math.max(length, (content.length * 3) / 2));
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
                    builder.a = grown;
                }
                long[] storage = builder.a;
                int currentSize = builder.b;
                // Existing elements after the insertion point are moved up first so the copied
                // values do not overwrite them.
                if (start != currentSize) {
                    x5.k_2.B0(storage, storage, elements.length + start, start, currentSize);
                }
                x5.k_2.B0(elements, storage, start, 0, elements.length);
                // The size is raised only after the copy, so an empty input leaves the builder
                // untouched.
                builder.b += elements.length;
            }
        } else {
            builder = new j.a0_2(16);
        }
        this.target = builder;
    }

    /**
     * Each listed kind gets its own empty target; every other code, including those whose own
     * constructors build targets, gets a j.r_2 of capacity 10 here.
     */
    public MultiTypeDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 3: {
                TimeUnit timeUnit = TimeUnit.MINUTES;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
                h7.d_2 taskRunner = h7.d_2.l;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
                i7.s_2 delegate = new i7.s_2(taskRunner);
                this.target = delegate;
                return;
            }
            case 7:
                this.target = new g2.a2_2(g2.f.b);
                return;
            case 9:
                this.target = h5.a_2.e;
                return;
            case 12:
                this.target = new LinkedHashSet();
                return;
            case 27:
                this.target = new HashMap();
                return;
            case 29:
                this.target = v0.b_2.s(Boolean.FALSE);
                return;
            default:
                this.target = new j.r_2(10);
                return;
        }
    }

    /**
     * With no core threads and a SynchronousQueue, each task is handed straight to an idle thread
     * or a new one, and idle threads end after 60 seconds.
     */
    public MultiTypeDelegate(f7.e_2 threadFactory) {
        this.kind = 10;
        this.target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    /**
     * A threshold picks per-component springs (kind 20), otherwise one shared spring (kind 21);
     * either is wrapped in an a2.g0_2 as the kind 23 target.
     */
    public MultiTypeDelegate(float f, float f2, m.p_2 threshold) {
        this.kind = 23;
        int[] ignored = m.s1_2.a;
        MultiTypeDelegate animations = threshold != null ? new MultiTypeDelegate(threshold, f, f2) : new MultiTypeDelegate(f, f2);
        a2.g0_2 animationSpec = new a2.g0_2(animations);
        this.target = animationSpec;
    }

    /**
     * One m.a0_2 per component of threshold, each with that component's threshold value.
     */
    public MultiTypeDelegate(m.p_2 threshold, float f, float f2) {
        this.kind = 20;
        int count = threshold.b();
        m.a0_2[] springs = new m.a0_2[count];
        for (int i = 0; i < count; i++) {
            springs[i] = new m.a0_2(f, f2, threshold.a(i));
        }
        this.target = springs;
    }

    /**
     * A single spring with threshold 0.01 serves every component through getItem.
     */
    public MultiTypeDelegate(float f, float f2) {
        this.kind = 21;
        this.target = new m.a0_2(f, f2, 0.01f);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable leaves undeclared; the
        // RuntimeException return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
