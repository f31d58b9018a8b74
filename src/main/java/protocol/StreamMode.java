package protocol;

/**
 * How the CLI catches up after resume_accepted_v2. The values are not in the code (guess: patches
 * up to the target state, or a fresh snapshot).
 */
public enum StreamMode {
    PATCHES,
    SNAPSHOT;
}
