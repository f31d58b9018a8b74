/*
 * Wraps a zero-argument Kotlin function so it can be passed around as one object.
 */
package app.workspace2;

public final class ValueHolder {
  public final kotlin.jvm.functions.Function0 value;

  public ValueHolder(kotlin.jvm.functions.Function0 value) {
    this.value = value;
  }
}
