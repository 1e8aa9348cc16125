/*
 * Immutable major.minor.patch version packed into one int, which drives equality, hashing and
 * ordering.
 */
package base;

import kotlin.jvm.internal.Intrinsics;

public final class Version implements Comparable {
    public final int major;
    public final int minor;
    public final int patch;
    public final int packed;
    public static final Version CURRENT = new Version(1, 6, 10);

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Each component must lie in 0..255 so that it fills its own byte of packed; a value of
        // 256 would spill into the next component.
        boolean inRange = major >= 0 && major < 256
                && minor >= 0 && minor < 256
                && patch >= 0 && patch < 256;
        if (!inRange) {
            String message = "Version components are out of range: " + major + "." + minor + "." + patch;
            throw new IllegalArgumentException(message);
        }

        // Example: 1.6.10 packs to (1 << 16) + (6 << 8) + 10 = 65536 + 1536 + 10 = 67082.
        this.packed = (this.major << 16) + (this.minor << 8) + this.patch;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        Version version = other instanceof Version ? (Version) other : null;
        if (version == null) {
            return false;
        }
        return this.packed == version.packed;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    @Override
    public int compareTo(Object other) {
        Version version = (Version) other;
        Intrinsics.checkNotNullParameter(version, "other");
        // The subtraction cannot overflow because packed stays below 2^24. A non-Version argument
        // throws ClassCastException, and null fails the not-null check.
        return this.packed - version.packed;
    }
}
