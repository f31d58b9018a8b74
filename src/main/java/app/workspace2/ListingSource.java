/*
 * Names three sources a listing can come from: files, Git or shell.
 */
package app.workspace2;

public enum ListingSource {
    FILES,
    GIT,
    SHELL
}
