/*
 * Compose restart lambda for ChatComposables.drawStatusButton. It stores that call's arguments in
 * six Object-typed slots and, when invoked, casts each slot back to its real type and repeats the
 * call with the Composer it receives.
 */
package app.terminal;

import java.io.Serializable;

import app.workspace.ChatComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.workspace2.ListingSource;
import app.relay2.Language;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.relay.RelaySessionViewModel;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Six untyped slots. The variant decides how invoke casts them back; variant 2 (the restart of
 * ChatComposables.drawStatusButton) is the one the code builds (variants 0 and 1, a ValueField
 * restart nothing builds, are left out).
 */
public final class ConfigAction implements Function2 {
  public final int variant;
  public final Object first;
  /**
   * Declared Serializable but assigned a ListingSource, which compiles only because ListingSource
   * is Serializable. invoke casts it back to ListingSource.
   */
  public final Serializable second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  /**
   * Holds an Integer that may be null; it is passed through without unboxing.
   */
  public final Object sixth;
  public final int changed;

  public ConfigAction(
    ListingSource source,
    ListingSource otherSource,
    ImageVector icon,
    RelaySessionViewModel options,
    Language language,
    Integer count,
    int unused,
    int changed) {
    super();
    // The only constructor fixes the variant at 2, so invoke always takes its default branch.
    this.variant = 2;
    this.first = source;
    this.second = otherSource;
    this.third = icon;
    this.fourth = options;
    this.fifth = language;
    this.sixth = count;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object o, Object changedArg) {
    int variant = this.variant;
    // With only a default label, every variant value leads to the same drawStatusButton call.
    switch (variant) {
      default: {
        ListingSource source = (ListingSource)this.first;
        ListingSource otherSource = (ListingSource)this.second;
        ImageVector icon = (ImageVector)this.third;
        RelaySessionViewModel options = (RelaySessionViewModel)this.fourth;
        Language language = (Language)this.fifth;
        Integer count = (Integer)this.sixth;
        Composer composer = (Composer)o;
        ((Number)changedArg).intValue();
        // The flags argument is a constant, updateChangedFlags(7), and the captured changed value
        // goes in the last position, which differs from the other restart lambdas here.
        ChatComposables.drawStatusButton(source, otherSource, icon, options, language, count, composer, RecomposeScopeImplKt.updateChangedFlags(7), this.changed);
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
