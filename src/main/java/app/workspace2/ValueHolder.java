package app.workspace2;

/**
 * Has no equals or hashCode, so two holders compare by identity.
 */
public final class ValueHolder {
  public final k6.a_2 value;

  public ValueHolder(k6.a_2 value) {
    this.value = value;
  }
}
