package app.terminal;

import java.io.Serializable;

import app.workspace.ChatComposables;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.workspace2.ListingSource;
import app.relay2.Language;
import runtime.Composer;
import runtime.ComposerKt;
import app.relay.ItemOptions;
import values.ValueContainer;
import vector.ImageVector;

/**
 * Six untyped slots shared by two constructors. The variant decides how invoke casts them back, so
 * slot types must match the constructor that set the variant.
 */
public final class ConfigAction implements Function2 {
  public final int variant;
  public final Object first;
  public final Serializable second;
  public final Object third;
  public final Object fourth;
  public final Object fifth;
  public final Object sixth;
  public final int changed;

  /**
   * Callers must pass variant 0 or 1 here. Any other value reaches the default branch, whose casts
   * expect ListingSource and fail.
   */
  public ConfigAction(
    ValueContainer container,
    Pair pair,
    String title,
    String message,
    Function0 onConfirm,
    Function0 onDismiss,
    int changed,
    int variant) {
    super();
    this.variant = variant;
    this.first = container;
    this.second = pair;
    this.third = title;
    this.fourth = message;
    this.fifth = onConfirm;
    this.sixth = onDismiss;
    this.changed = changed;
  }

  /**
   * Always variant 2. The int after count is not stored.
   */
  public ConfigAction(
    ListingSource source,
    ListingSource otherSource,
    ImageVector icon,
    ItemOptions options,
    Language language,
    Integer count,
    int unused,
    int changed) {
    super();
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
    switch (variant) {
      // Covers variant 2 from the second constructor. The captured changed is passed through
      // unchanged as the trailing argument, while the flags come from 7.
      default: {
        ListingSource source = (ListingSource)this.first;
        ListingSource otherSource = (ListingSource)this.second;
        ImageVector icon = (ImageVector)this.third;
        ItemOptions options = (ItemOptions)this.fourth;
        Language language = (Language)this.fifth;
        Integer count = (Integer)this.sixth;
        Composer composer = (Composer)o;
        ((Number)changedArg).intValue();
        ChatComposables.drawStatusButton(source, otherSource, icon, options, language, count, composer, ComposerKt.updateChangedFlags(7), this.changed);
        break;
      }
      // Variants 1 and 0 render the same ValueField call with changed | 1.
      case 1: {
        ValueContainer container = (ValueContainer)this.first;
        Pair pair = (Pair)this.second;
        String title = (String)this.third;
        String message = (String)this.fourth;
        Function0 onConfirm = (Function0)this.fifth;
        Function0 onDismiss = (Function0)this.sixth;
        Composer composer = (Composer)o;
        ((Number)changedArg).intValue();
        TextComposables.ValueField(container, pair, title, message, onConfirm, onDismiss, composer, ComposerKt.updateChangedFlags(this.changed | 1));
        break;
      }
      case 0: {
        ValueContainer container = (ValueContainer)this.first;
        Pair pair = (Pair)this.second;
        String title = (String)this.third;
        String message = (String)this.fourth;
        Function0 onConfirm = (Function0)this.fifth;
        Function0 onDismiss = (Function0)this.sixth;
        Composer composer = (Composer)o;
        ((Number)changedArg).intValue();
        TextComposables.ValueField(container, pair, title, message, onConfirm, onDismiss, composer, ComposerKt.updateChangedFlags(this.changed | 1));
        break;
      }
    }

    return Unit.INSTANCE;
  }
}
