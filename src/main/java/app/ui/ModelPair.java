/*
 * Holds a ModelState and an r2.e_2 together in two final fields.
 */
package app.ui;

public final class ModelPair {
    public final ModelState state;
    public final r2.e_2 cache;

    public ModelPair(ModelState state, r2.e_2 cache) {
        this.state = state;
        this.cache = cache;
    }
}
