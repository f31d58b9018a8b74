package a0;

import java.util.ArrayList;
import java.util.List;

public final class s2_2 {
    public final z1_2 a;
    public final l0.u1_2 b;
    public final w2.w_2 c;
    public final boolean d;
    public final boolean e;
    public final l0.y1_2 f;
    public final w2.q_2 g;
    public final t3_2 h;
    public final k1_2 i;
    public final r1_2 j;
    public final kotlin.jvm.functions.Function1 k;
    public final int l;

    public s2_2(z1_2 a, l0.u1_2 b, w2.w_2 c, boolean d, boolean e, l0.y1_2 f, w2.q_2 g, t3_2 h, k1_2 i, kotlin.jvm.functions.Function1 k,
            int l) {
        // j is always v1_2.a; no parameter sets it.
        r1_2 defaultMapping = v1_2.a;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = defaultMapping;
        this.k = k;
        this.l = l;
    }

    public final void a(List list) {
        v3.d_2 processor = a.d;
        ArrayList commands = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) list);
        // a fresh command goes first, ahead of the given ones
        commands.add(0, new w2.i_2());
        // The processor's result is passed to callback k.
        w2.w_2 newValue = processor.j(commands);
        k.invoke(newValue);
    }
}
