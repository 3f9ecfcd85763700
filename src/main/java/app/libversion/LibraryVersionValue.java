/*
 * Immutable concrete value for a library name and version. It rejects null in the constructor and
 * implements value equality against any LibraryVersion.
 */
package app.libversion;

import androidx.collection.i_2;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        // The name is assigned before version is checked, but a null version still aborts
        // construction.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public final String libraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String version() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            // Compares through the accessors, so any LibraryVersion subtype with an equal name and
            // version counts as equal.
            if (obj instanceof LibraryVersion) {
                LibraryVersion libraryVersion = (LibraryVersion) obj;
                return this.libraryName.equals(libraryVersion.libraryName()) && this.version.equals(libraryVersion.version());
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes both hashes with the prime 1000003, consistent with equals, which compares the
        // same two fields.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", version=");
        return i_2.d(stringBuilder, this.version, "}");
    }
}
