package app.workspace2;

/**
 * The git panel's state of the project folder: LOADING while a refresh runs, READY once git_summary
 * answered, NOT_REPOSITORY after the CLI reported that the folder is no git repository.
 */
public enum RepoStatus {
    LOADING, READY, NOT_REPOSITORY
}
