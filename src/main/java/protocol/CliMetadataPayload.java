/*
 * Payload wrapper around one CliMetadata value, tagged with the kind "cli_metadata"; equality,
 * hashing and toString all delegate to the wrapped metadata.
 */
package protocol;

import kotlin.jvm.internal.Intrinsics;

public final class CliMetadataPayload implements Payload {
    public final CliMetadata metadata;

    public CliMetadataPayload(CliMetadata cliMetadata) {
        this.metadata = cliMetadata;
    }

    @Override
    public final String kind() {
        return "cli_metadata";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CliMetadataPayload)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metadata, ((CliMetadataPayload) obj).metadata)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, which compares through the null-tolerant Intrinsics.areEqual, this calls
        // metadata.hashCode directly and so needs a non-null metadata.
        return this.metadata.hashCode();
    }

    @Override
    public final String toString() {
        return "CliMetadata(metadata=" + this.metadata + ")";
    }
}
