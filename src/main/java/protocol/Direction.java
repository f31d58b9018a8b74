package protocol;

/**
 * Direction of a frame between the CLI and the app.
 */
public enum Direction {
    /**
     * Wire names are lowercase and differ from the constant names, so serialize wireName, not
     * name().
     */
    CLI_TO_APP("cli_to_app"),
    APP_TO_CLI("app_to_cli");

    /** Wire-format value. */
    public final String wireName;

    Direction(String wireName) {
        this.wireName = wireName;
    }
}
