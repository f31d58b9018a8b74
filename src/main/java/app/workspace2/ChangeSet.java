/*
 * Contract shared by change sets: a raw path list plus a fingerprint string.
 */
package app.workspace2;

import java.util.List;

public interface ChangeSet {
    List getPaths();

    String getFingerprint();
}
