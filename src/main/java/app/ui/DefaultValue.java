package app.ui;

// Shape whose outline is always the stored path, whatever the size.
public final class DefaultValue implements o1.k0_2 {
    public final o1.h_2 path;

    public DefaultValue(o1.h_2 path) {
        this.path = path;
    }

    /**
     * Size, layout direction and density are ignored. Every call wraps the same path.
     */
    @Override
    public final o1.g0_2 a(long size, d3.m_2 layoutDirection, d3.c_2 density) {
        return new o1.b0_2(path);
    }
}
