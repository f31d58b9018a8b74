/*
 * Callback that reacts to a new m1.s_2 value only when its b() differs from the one held by d. It
 * stores that value in d's f, then calls v1_2.y or v1_2.o. If the new value is true and d() gives
 * a layout, it launches a w0_2 task in scope k. If it is false, it calls j.g(null).
 */
package a0;

public final class FocusChangeLambda implements kotlin.jvm.functions.Function1 {
    public final z1_2 d;
    public final boolean e;
    public final w2.x_2 f;
    public final w2.w_2 g;
    public final w2.k_2 h;
    public final w2.q_2 i;
    public final l0.u1_2 j;
    public final kotlinx.coroutines.CoroutineScope k;
    public final x.b_2 l;

    public FocusChangeLambda(z1_2 d, boolean e, w2.x_2 f, w2.w_2 g, w2.k_2 h, w2.q_2 i, l0.u1_2 j, kotlinx.coroutines.CoroutineScope k, x.b_2 l) {
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    public final Object invoke(Object o) {
        m1.s_2 focusState = (m1.s_2) o;
        z1_2 state = this.d;
        // An equal b() makes the call a no-op that just returns Unit.
        if (state.b() != focusState.b()) {
            boolean focused = focusState.b();
            state.f.setValue(focused);
            // b() is read after the write, so this checks the new value. y runs only when that
            // value is true and e is set; otherwise o runs.
            if (state.b() && this.e) {
                v1_2.y(this.f, state, this.g, this.h, this.i);
            } else {
                v1_2.o(state);
            }

            if (focusState.b()) {
                k3_2 layout = state.d();
                // With no layout from d(), no task is launched.
                if (layout != null) {
                    w0_2 task = new w0_2(this.l, this.g, state, layout, this.i, null);
                    kotlinx.coroutines.BuildersKt.launch(this.k, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                }
            }

            if (!focusState.b()) {
                this.j.g(null);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
