/*
 * Supplies the dialog building blocks for the terminal screens: a styled action button, a
 * confirmation shown either in a full-screen dialog window or as a card, and a dimmed backdrop
 * that dismisses on tap. Every composable keeps the same order. It opens a restart group, folds
 * each parameter's change check into a dirty bit set, then either emits its UI or skips to the
 * group end. Finally it closes the group and, when the composer returns a scope, registers a
 * restart object that calls it again with the same arguments. Each parameter has a three-bit slot
 * in those flags, where 4 means changed and 2 unchanged, and a set lowest bit forces
 * recomposition.
 */
package app.terminal;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import app.compose.ComposeInterop;
import app.compose.ComposeInterop;
import kotlin.jvm.functions.Function2;

public abstract class DialogComposables {

    /**
     * Built from a packed ARGB value. ActionButton uses it at 0.9 alpha as the destructive container
     * colour.
     */
    public static final long errorColor = ComposeInterop.color(4294916912L);

    /**
     * The container uses errorColor when destructive and AppColors.accent otherwise. Content is
     * white-on-container, and both disabled colours share one value.
     */
    public static final void ActionButton(kotlin.jvm.functions.Function0 function0, Modifier modifier, boolean destructive, Function2 buttonContent, Composer $composer, int $changed) {
        $composer = $composer.startRestartGroup(1056760853);
        // onClick is always compared by instance, even when the caller's flags already describe
        // it.
        int $dirty0 = $changed | ($composer.changedInstance(function0) ? 4 : 2);
        // The modifier is compared only when its slot in $changed is empty, while destructive is
        // always compared.
        int $dirty = (($changed & 0x30) == 0 ? $dirty0 | ($composer.changed(modifier) ? 32 : 16) : $dirty0) | ($composer.changed(destructive) ? 256 : 128);
        // Skipping needs the unchanged flag in each of the four slots. buttonContent's flag can
        // only come from the caller, because it is never compared here.
        if (($dirty & 0x493) != 1170 || !$composer.getSkipping()) {
            androidx.compose.ui.graphics.Shape shape = ComposeInterop.roundedCorner(10);
            float noElevation = 0;
            // Both elevation values passed are zero, so the button stays flat.
            androidx.compose.material3.ButtonElevation border = ComposeInterop.buttonElevation(noElevation, noElevation, $composer, 0);
            long containerColor = destructive ? ComposeInterop.colorCopy(0.9F, errorColor) : AppColors.accent;
            long contentColor = ComposeInterop.color(0xFFFFFFFFL);
            long disabledColor = ComposeInterop.unspecifiedColor();
            // The label is buttonContent wrapped by dlgRowContent and remembered under a fixed
            // key. Only the flag bits for onClick and the modifier are forwarded to Button.
            ButtonKt.Button(function0, modifier, false, shape, ComposeInterop.buttonColors(containerColor, contentColor, disabledColor, disabledColor, $composer, 0), border, null, null, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1629404165, true, ComposeInterop.dlgRowContent(buttonContent), $composer, 54), $composer, $dirty & 0xe | 0x30000000 | $dirty & 0x70, 452);
        } else {
            $composer.skipToGroupEnd();
        }
        // A restart is registered only when the composer hands back a scope; it re-calls with the
        // original $changed.
        ScopeUpdateScope scopeUpdateT = $composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updateScope(new ActionButtonRestart(function0, modifier, destructive, buttonContent, $changed));
        }
    }

    public static final void ConfirmDialog(String title, String message, String confirmText, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss,
            String details, boolean isDestructive, Composer $composer, int $changed, int $default) {
        // The five required arguments fail fast on null; only details may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmText, "confirmText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer = $composer.startRestartGroup(1084558497);
        int $dirty0 = ($composer.changed(title) ? 4 : 2) | $changed | ($composer.changed(message) ? 32 : 16) | ($composer.changed(confirmText) ? 256 : 128);
        // onConfirm and onDismiss are compared only when the caller left their slots empty.
        if (($changed & 0xc00) == 0) {
            $dirty0 |= $composer.changedInstance(onConfirm) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty0 |= $composer.changedInstance(onDismiss) ? 16384 : 8192;
        }
        // Bit 0x20 of $default marks details as omitted. Its slot is then filled without a
        // comparison, and the null default is applied below.
        int detailsDefault = $default & 0x20;
        int $dirty;
        String details2;
        if (detailsDefault != 0) {
            $dirty = $dirty0 | 0x30000;
            details2 = details;
        } else {
            details2 = details;
            $dirty = $dirty0 | ($composer.changed(details) ? 131072 : 65536);
        }
        // Bit 0x40 marks isDestructive as omitted, which likewise fills its slot and later forces
        // false.
        int destructiveDefault = $default & 0x40;
        if (destructiveDefault != 0) {
            $dirty |= 0x180000;
        } else if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changed(isDestructive) ? 1048576 : 524288;
        }
        // 599186 is the unchanged pattern across all seven slots with the force bit clear, so any
        // change or a force reruns the body.
        if ((0x92493 & $dirty) != 599186 || !$composer.getSkipping()) {
            // Defaults are applied only on the composing path; on the skip path details2 keeps the
            // passed value.
            if (detailsDefault != 0) {
                details2 = null;
            }
            if (destructiveDefault != 0) {
                isDestructive = false;
            }
            // Full-screen dialog window (no platform width, not fitted to the system windows): the
            // content draws its own scrim.
            AndroidDialog_androidKt.Dialog(onDismiss, new DialogProperties(true, true, SecureFlagPolicy.Inherit, false, false),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1247614456, true, new ConfirmDialogContent(onDismiss, title, message, confirmText, onConfirm, details2, isDestructive), $composer, 54), $composer,
                    $dirty >> 12 & 0xe | 0x1b0, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = $composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart also gets $default, so the defaults are applied again on every re-call.
            scopeUpdateT.updateScope(new ConfirmDialogRestart(title, message, confirmText, onConfirm, onDismiss, details2, isDestructive, $changed, $default));
        }
    }

    public static final void ConfirmCard(String title, String message, String confirmText, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss,
            String details, boolean isDestructive, Composer $composer, int $changed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmText, "confirmText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer = $composer.startRestartGroup(2040600817);
        int $dirty0 = ($composer.changed(title) ? 4 : 2) | $changed | ($composer.changed(message) ? 32 : 16) | ($composer.changed(confirmText) ? 256 : 128)
                | ($composer.changedInstance(onConfirm) ? 2048 : 1024);
        // Unlike ConfirmDialog there are no defaults, so details is always compared.
        int $dirty = (($changed & 0x6000) == 0 ? $dirty0 | ($composer.changedInstance(onDismiss) ? 16384 : 8192) : $dirty0) | ($composer.changed(details) ? 131072 : 65536);
        if ((0x180000 & $changed) == 0) {
            $dirty |= $composer.changed(isDestructive) ? 1048576 : 524288;
        }
        // Uses the same seven-slot unchanged pattern as ConfirmDialog.
        if ((0x92493 & $dirty) != 599186 || !$composer.getSkipping()) {
            // The card has corner rounding of 12 and elevation of 8.
            androidx.compose.ui.graphics.Shape shape = ComposeInterop.roundedCorner(12);
            androidx.compose.material3.CardElevation dimensions = ComposeInterop.cardElevation(8, $composer, 0);
            // The container is the colour scheme's surface (the first commit reads a shrunk
            // ColorScheme field; which one is a guess).
            androidx.compose.material3.CardColors colors = ComposeInterop.cardColors(ComposeInterop.surface((ColorScheme) $composer.consume(ColorSchemeKt.getLocalColorScheme())), $composer, 0);
            // Padding of 42 and 0 is applied before widthIn with 292. The content lambda captures
            // all the arguments, both callbacks included, and is remembered under a fixed key.
            CardKt.Card(ComposeInterop.widthIn(ComposeInterop.padding(Modifier.Companion, 42,
                    0.0F), 292), shape, colors, dimensions, null,
                    (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(1180775651, true, new ComposeContentLambda(title, message, details, onConfirm, onDismiss, confirmText, isDestructive), $composer, 54), $composer,
                    196614, 16);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = $composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart goes through DialogHostLambda with the original $changed.
            scopeUpdateT.updateScope(new DialogHostLambda(title, message, confirmText, onConfirm, onDismiss, details, isDestructive, $changed));
        }
    }

    public static final void DismissOverlay(kotlin.jvm.functions.Function0 onDismiss, Modifier modifier, Function2 buttonContent, Composer $composer, int $changed, int $default) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        $composer = $composer.startRestartGroup(1302241479);
        int $dirty0;
        // onDismiss is compared only when its slot in $changed is empty.
        if (($changed & 6) == 0) {
            $dirty0 = $changed | ($composer.changedInstance(onDismiss) ? 4 : 2);
        } else {
            $dirty0 = $changed;
        }
        // Bit 2 of $default marks the modifier as omitted, in which case Modifier.Companion is
        // used.
        int modifierDefault = $default & 2;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $dirty0 | 0x30;
        } else {
            $dirty = $dirty0 | ($composer.changed(modifier) ? 32 : 16);
        }
        Modifier modifier2;
        // Skips only when onDismiss and the modifier are unchanged and the caller flagged
        // buttonContent as unchanged, since buttonContent is never compared here.
        if (($dirty & 0x93) != 146 || !$composer.getSkipping()) {
            if (modifierDefault != 0) {
                modifier2 = Modifier.Companion;
            } else {
                modifier2 = modifier;
            }
            // The passed modifier comes first, then full size and a black fill at 0.24 alpha over
            // a plain rectangle, which dims whatever lies behind.
            Modifier androidx_compose_ui_Modifier$default$iv = ComposeInterop.background(modifier2.then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)),
                    ComposeInterop.colorCopy(0.24F, ComposeInterop.color(0xFF000000L)), RectangleShapeKt.getRectangleShape());
            // Children are centered within the overlay box.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int compositeKeyHash = $composer.getCompoundKeyHash();
            CompositionLocalMap $this$CompositionLocalMapInjectionEffect = $composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier($composer, androidx_compose_ui_Modifier$default$iv);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // Emits the box node by hand: a new node while inserting, otherwise the existing one
            // is reused. The measure policy, locals, key hash and modifier are then set in that
            // order, before any children.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            ComposeInterop.updaterSet(measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            ComposeInterop.updaterSet($this$CompositionLocalMapInjectionEffect, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);
            Function2 setCompositeKeyHash$iv$iv = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value.
            if ($composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash)) {
                support.ObjectSupport.setCompositeKeyHash(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash$iv$iv);
            }
            ComposeInterop.updaterSet(materializedModifier, ComposeUiNode.Companion.getSetModifier(), $composer);
            // The tap layer matches the overlay's full size.
            Modifier modifierB = BoxScopeInstance.INSTANCE.matchParentSize(Modifier.Companion);
            // Slot value 4 means onDismiss changed. Only then, or when nothing is stored yet, is a
            // new tap handler built and remembered.
            int changed = ($dirty & 0xe) == 4 ? 1 : 0;
            Object it = $composer.rememberedValue();
            if (changed != 0 || it == Composer.Companion.getEmpty()) {
                it = ComposeInterop.tapGesture(onDismiss);
                $composer.updateRememberedValue(it);
            }
            // onDismiss is also the pointerInput key, so a new callback restarts gesture
            // detection.
            BoxKt.Box(SuspendingPointerInputFilterKt.pointerInput(modifierB, onDismiss, (Function2) it), $composer, 0);
            // Content is emitted after the tap layer, so it sits above that layer in the box.
            buttonContent.invoke($composer, 6);
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
            // On the skip path the caller's modifier is kept as given, even when defaulted. The
            // restart also gets $default, so the default is applied again on re-call.
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateT = $composer.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updateScope(new DismissOverlayRestart(onDismiss, modifier2, buttonContent, $changed, $default));
        }
    }
}
