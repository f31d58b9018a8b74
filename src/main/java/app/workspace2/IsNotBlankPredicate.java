/*
 * A reusable Function1 object that tells whether a string holds any non-whitespace character,
 * exposed as a reference to StringsKt.isNotBlank.
 */
package app.workspace2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class IsNotBlankPredicate extends FunctionReferenceImpl implements Function1 {
    public static final IsNotBlankPredicate INSTANCE = new IsNotBlankPredicate(1, StringsKt.class, "isNotBlank", "isNotBlank(Ljava/lang/CharSequence;)Z", 1);

    public IsNotBlankPredicate(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        // A null input throws here rather than counting as blank; for example, "  " gives false
        // and " a" gives true.
        Intrinsics.checkNotNullParameter(text, "p0");
        return Boolean.valueOf(!StringsKt.isBlank(text));
    }
}
