package app.ui;

import app.update.UiModifier;
import base.NoValue;
import composer.ChangeFlags;
import composer.ComposeContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import graphics.SolidFill;
import interaction.InteractionChannel;
import lambdas.ComposableBlock;
import app.ui.compose.TextStyleSpec;
import visual.VisualTransform;

/**
 * Holds every argument of one TextInputField.render call so the call can be repeated with a new
 * ComposeContext. The field order must match render's parameter order.
 */
public final class InputSessionFactory implements Func2 {
    public final String label;
    public final Func1 onEvent;
    public final UiModifier modifier;
    public final boolean enabled;
    public final TextStyleSpec keyboard;
    public final KeyboardConfig session;
    public final KeyboardCallbacks focusState;
    public final boolean readOnly;
    public final int maxLength;
    public final int minLength;
    public final VisualTransform clipboard;
    public final Func1 onChange;
    public final InteractionChannel decorator;
    public final SolidFill scrollState;
    public final ComposableBlock density;
    public final int startIndex;
    public final int endIndex;
    public final int flags;

    public InputSessionFactory(String label, Func1 onEvent, UiModifier modifier, boolean enabled, TextStyleSpec keyboard, KeyboardConfig session, KeyboardCallbacks focusState, boolean readOnly, int maxLength, int minLength, VisualTransform clipboard, Func1 onChange, InteractionChannel decorator, SolidFill scrollState, ComposableBlock density, int startIndex, int endIndex, int flags) {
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
        Func1 onEvent = this.onEvent;
        UiModifier modifier = this.modifier;
        boolean enabled = this.enabled;
        TextStyleSpec keyboard = this.keyboard;
        KeyboardConfig session = this.session;
        KeyboardCallbacks focusState = this.focusState;
        boolean readOnly = this.readOnly;
        int maxLength = this.maxLength;
        int minLength = this.minLength;
        VisualTransform clipboard = this.clipboard;
        Func1 onChange = this.onChange;
        InteractionChannel decorator = this.decorator;
        SolidFill scrollState = this.scrollState;
        ComposableBlock density = this.density;
        // The first flag word always gets bit 0 set before ChangeFlags.update. The second is
        // updated as is, and flags is passed raw.
        TextInputField.render(label, onEvent, modifier, enabled, keyboard, session, focusState, readOnly, maxLength, minLength, clipboard, onChange, decorator, scrollState, density, (ComposeContext) obj, ChangeFlags.update(this.startIndex | 1), ChangeFlags.update(this.endIndex), this.flags);
        return NoValue.INSTANCE;
    }
}
