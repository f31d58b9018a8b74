package app.terminal;

/**
 * The colour pair (packed Color values) of the path breadcrumb's Surface and marker and of the session list
 * rows, as ActionsLambda, ListItemContentWrapper, PathBreadcrumbContent and StateHolderContent read it.
 */
public final class ContentInput {
    public final long containerColor;
    public final long contentColor;

    public ContentInput(long containerColor, long contentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
    }
}
