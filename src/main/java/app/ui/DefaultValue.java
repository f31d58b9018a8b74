package app.ui;

// Shape whose outline is always the stored path, whatever the size.
public final class DefaultValue extends app.compose.ShapeBridge {
    public final androidx.compose.ui.graphics.Path path;

    public DefaultValue(androidx.compose.ui.graphics.Path path) {
        this.path = path;
    }

    /**
     * Size, layout direction and density are ignored. Every call wraps the same path.
     */
    @Override
    public final androidx.compose.ui.graphics.Outline a(long size, androidx.compose.ui.unit.LayoutDirection layoutDirection, androidx.compose.ui.unit.Density density) {
        return new androidx.compose.ui.graphics.Outline.Generic(path);
    }
}
