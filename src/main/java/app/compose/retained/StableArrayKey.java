/*
 * Combines an optional object array, a long and an int into one value key for Compose. Equality
 * compares the array element by element, so keys built from different arrays with equal contents
 * match and hash alike.
 */
package app.compose.retained;

import androidx.compose.runtime.Stable;

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

import util.HashHelpers;

@Stable
public final class StableArrayKey {
    @Nullable
    public final Object[] keys;

    public final long longKey;

    public final int intKey;

    public StableArrayKey(@Nullable Object[] keys, long longKey, int intKey) {
        this.keys = keys;
        this.longKey = longKey;
        this.intKey = intKey;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof StableArrayKey)) {
            return false;
        }
        StableArrayKey other = (StableArrayKey) obj;
        // Arrays.equals treats two null arrays as equal and a null array as unequal to any
        // non-null one.
        if (other.longKey != this.longKey || other.intKey != this.intKey || !Arrays.equals(other.keys, this.keys)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object[] keys = this.keys;
        // A null array contributes 0. Otherwise the array hash is multiplied by 31 and passed to
        // HashHelpers.combine with 31 and the long.
        int result = HashHelpers.combine((keys != null ? Arrays.hashCode(keys) : 0) * 31, 31, this.longKey);
        // Integer.hashCode of an int is the int itself, so intKey is added unchanged, keeping
        // equal keys at equal hashes.
        return Integer.hashCode(this.intKey) + result;
    }
}
