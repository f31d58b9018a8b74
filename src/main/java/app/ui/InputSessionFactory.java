/*
 * Composable callback taking a Composer and an Integer that replays one BasicTextField call with
 * the arguments captured at construction. Only the Integer's type is checked; the Composer is
 * passed through as BasicTextField's composer argument. Several fields hold other things than
 * their names say. keyboard is the TextStyle, session the KeyboardOptions and focusState the
 * KeyboardActions. clipboard is the VisualTransformation, decorator the MutableInteractionSource,
 * scrollState the Brush and density the trailing Function3.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

public final class InputSessionFactory implements Function2 {
    public final String label;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final boolean enabled;
    public final TextStyle keyboard;
    public final androidx.compose.foundation.text.KeyboardOptions session;
    public final androidx.compose.foundation.text.KeyboardActions focusState;
    /**
     * Passed to BasicTextField in the ninth position. The fifth position gets a fixed false.
     */
    public final boolean readOnly;
    public final int maxLength;
    public final int minLength;
    public final VisualTransformation clipboard;
    public final Function1 onChange;
    public final MutableInteractionSource decorator;
    public final Brush scrollState;
    public final Function3 density;
    /**
     * startIndex, endIndex and flags become the three trailing int arguments of the BasicTextField
     * call.
     */
    public final int startIndex;
    public final int endIndex;
    public final int flags;

    public InputSessionFactory(String label, Function1 onEvent, Modifier modifier, boolean enabled, TextStyle keyboard, androidx.compose.foundation.text.KeyboardOptions session, androidx.compose.foundation.text.KeyboardActions focusState, boolean readOnly, int maxLength, int minLength, VisualTransformation clipboard, Function1 onChange, MutableInteractionSource decorator, Brush scrollState, Function3 density, int startIndex, int endIndex, int flags) {
        this.label = label;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.enabled = enabled;
        this.keyboard = keyboard;
        this.session = session;
        this.focusState = focusState;
        this.readOnly = readOnly;
        this.maxLength = maxLength;
        this.minLength = minLength;
        this.clipboard = clipboard;
        this.onChange = onChange;
        this.decorator = decorator;
        this.scrollState = scrollState;
        this.density = density;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        String label = this.label;
        Function1 onEvent = this.onEvent;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        TextStyle keyboard = this.keyboard;
        androidx.compose.foundation.text.KeyboardOptions session = this.session;
        androidx.compose.foundation.text.KeyboardActions focusState = this.focusState;
        boolean readOnly = this.readOnly;
        int maxLength = this.maxLength;
        int minLength = this.minLength;
        VisualTransformation clipboard = this.clipboard;
        Function1 onChange = this.onChange;
        MutableInteractionSource decorator = this.decorator;
        Brush scrollState = this.scrollState;
        Function3 density = this.density;
        // The first changed-flags value gets its low bit set (startIndex | 1) before
        // updateChangedFlags, endIndex goes through updateChangedFlags as is, and flags is passed
        // raw. Arguments must follow BasicTextField's parameter order exactly; the ints and
        // booleans would otherwise swap without a type error.
        androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(label, onEvent, modifier, enabled, false, keyboard, session, focusState, readOnly, maxLength, minLength, clipboard, onChange, decorator, scrollState, density, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.startIndex | 1), RecomposeScopeImplKt.updateChangedFlags(this.endIndex), this.flags);
        return Unit.INSTANCE;
    }
}
