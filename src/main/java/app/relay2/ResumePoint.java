/*
 * Mutable holder with nullable fromSeq, toSeq and format fields, and no logic.
 */
package app.relay2;

import kotlin.ULong;

public final class ResumePoint {
    public Long fromSeq;
    public ULong format;
    public Long toSeq;
}
