package app.workspace;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The workspace overlay's icons built in the code, each built once (the first commit kept them in static fields of shrunk holders). */
public final class WorkspaceIcons {
    public static ImageVector arrowBack;
    public static ImageVector keyboardArrowLeft;
    public static ImageVector contentCopy;
    public static ImageVector terminal;

    private WorkspaceIcons() {
    }
}
