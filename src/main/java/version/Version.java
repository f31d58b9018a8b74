/*
 * Holds three int parts fixed at construction, with value equality, a combined hash and a readable
 * string form.
 */
package version;

/**
 * A "major.minor.patch" version number; equality and hashing cover all three parts.
 */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // A null or non-Version argument fails this check and is unequal.
        if (!(other instanceof Version)) return false;
        Version that = (Version) other;
        return this.major == that.major && this.minor == that.minor && this.patch == that.patch;
    }

    @Override
    public int hashCode() {
        // Each part is mixed in with a factor of 31; Version(1, 2, 3) hashes to (1*31+2)*31+3 =
        // 1026.
        return (this.major * 31 + this.minor) * 31 + this.patch;
    }

    @Override
    public String toString() {
        return "Version(major=" + this.major + ", minor=" + this.minor + ", patch=" + this.patch + ")";
    }
}
