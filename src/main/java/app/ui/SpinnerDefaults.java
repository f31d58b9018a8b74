/*
 * Holds the spinner's size constants and two composables. handle shows a popup anchored by a
 * position provider, and spinner draws SpinnerPainter through a modifier sized from the constants.
 * Both follow the same sequence: start a restart group, compute change bits, run or skip the body,
 * end the group, then store a recompose block that calls back with the same arguments.
 */
package app.ui;

import app.composable.ComposableLambdas;
import app.foundation.ModifierLayout;
import kotlin.jvm.functions.Function1;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.ScopeUpdate;
import app.selection.HandlePopups;
import app.selection.HandlePositionProvider;
import app.semantics.Semantics;
import app.update.Alignments;
import app.update.DrawModifiers;
import app.update.Modifier;
import app.update.ModifierCompanion;

public abstract class SpinnerDefaults {

    public static final float diameter;

    public static final float arcRadius;

    static {
        diameter = 25;
        arcRadius = diameter * 2.0f / 2.4142137f;
    }

    public static final void handle(HandlePositionProvider positionProvider, Modifier modifier, long handleSize, Composer composer, int i) {
        composer.startRestartGroup(1776202187);
        // Bit 7 (0x80) is always set here. Skipping is allowed only when bits 0, 1, 4 and 7 equal
        // 146, meaning both the provider and the modifier are reported unchanged and bit 0 is
        // clear.
        int i1 = (composer.changed(positionProvider) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16) | 0x80;
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            composer.startDefaults();
            int i3;
            // When bit 0 is set and the defaults are still valid, the caller's handleSize is kept.
            // Otherwise it is replaced by a fixed constant.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i3 = i1 & ~0x380;
            } else {
                i3 = i1 & ~0x380;
                handleSize = 9205357640488583168L;
            }
            composer.endDefaults();
            int i4 = i3 & 0xe;
            // When composer.changed reported the provider as changed, i4 is 4, and the remembered
            // semantics callback is rebuilt around the new provider.
            boolean providerChanged = i4 == 4;
            Object o = composer.rememberedValue();
            if (providerChanged || o == ComposerEmpty.EMPTY) {
                o = new ActionDispatcher(0, positionProvider);
                composer.updateRememberedValue(o);
            }
            Modifier semanticsModifier = Semantics.semantics(modifier, false, (Function1) o);
            HandlePopups.popup(positionProvider, Alignments.handleAlignment,
                    ComposableLambdas.remember(-1653527038, new HandleContent(handleSize, semanticsModifier), composer), composer, i4 | 0x1b0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The recompose block gets the caller's original i, not the computed i1.
            scope.block = new HandleRecompose(positionProvider, modifier, handleSize, i);
        }
    }

    public static final void spinner(Modifier modifier, Composer composer, int i, int i2) {
        composer.startRestartGroup(694251107);
        int i3;
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else {
            i3 = (composer.changed(modifier) ? 4 : 2) | i;
        }
        if (composer.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
            if ((i2 & 1) != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            Modifier m = androidx.compose.foundation.layout.d_2.l(modifier, arcRadius, diameter);
            ModifierLayout.layout(DrawModifiers.drawWith(m, SpinnerPainter.INSTANCE), composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // If the default was applied, modifier now holds ModifierCompanion.INSTANCE. Because
            // i2 still carries bit 0, recomposition applies the same default again.
            scope.block = new SpinnerRecompose(modifier, i, i2);
        }
    }
}
