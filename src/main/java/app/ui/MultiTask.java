package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A tap that passes one value to a handler (kind 26: a file preview tab selects its PreviewSource). */
public final class MultiTask implements Function0 {
    public final int kind;
    public final Function1 handler;
    public final Object value;

    public MultiTask(int kind, Function1 handler, Object value) {
        this.kind = kind;
        this.handler = handler;
        this.value = value;
    }

    @Override
    public Object invoke() {
        handler.invoke(value);
        return kotlin.Unit.INSTANCE;
    }
}
