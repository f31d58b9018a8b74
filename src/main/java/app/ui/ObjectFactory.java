package app.ui;

/**
 * Stateless singleton; each call to invoke() returns a new Color built from a fixed color.
 */
public final class ObjectFactory implements kotlin.jvm.functions.Function0 {
    public static final ObjectFactory INSTANCE = new ObjectFactory();

    @Override
    public final Object invoke() {
        long color = androidx.compose.ui.graphics.ColorKt.Color(1308617531);
        return app.compose.ComposeInterop.boxColor(color);
    }
}
