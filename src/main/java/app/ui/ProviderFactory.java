/*
 * Holds one static instance built once from DefaultLambdas.defaultValue.
 */
package app.ui;

public abstract class ProviderFactory {
    public static final v0.a0_2 local = new v0.a0_2(DefaultLambdas.defaultValue);
}
