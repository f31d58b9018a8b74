package app.ui;

/**
 * Stateless singleton; each call to a() returns a new o1.r_2 built from a fixed color.
 */
public final class ObjectFactory implements kotlin.jvm.functions.Function0 {
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    @Override
    public final Object a() {
        long color = o1.g0_2.c(1308617531);
        return new o1.r_2(color);
    }
}
