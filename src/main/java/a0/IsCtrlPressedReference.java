/*
 * Kotlin property reference whose get unwraps a Compose KeyEvent to its Android KeyEvent and
 * returns isCtrlPressed, boxed as a Boolean.
 */
package a0;

public final class IsCtrlPressedReference extends kotlin.jvm.internal.PropertyReference1Impl {
    public static final int k;

    static {
        k = 0;
        // The instance built here is not kept anywhere.
        new IsCtrlPressedReference(androidx.compose.ui.input.key.KeyEvent_androidKt.class, "isCtrlPressed", "isCtrlPressed-ZmokQxo(Landroid/view/KeyEvent;)Z", 1);
    }

    @Override
    public final Object get(Object o) {
        return ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent().isCtrlPressed();
    }

    public IsCtrlPressedReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
