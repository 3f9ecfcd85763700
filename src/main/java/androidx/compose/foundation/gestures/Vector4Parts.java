/*
 * An immutable value holding a zoom factor, an Offset packed into a long and a rotation in
 * degrees, with value-based toString, equals and hashCode. Floats are compared with Float.compare,
 * so NaN equals NaN while 0.0 and -0.0 count as different. equals and hashCode both use zoom,
 * offset and degrees in that order, which keeps them consistent.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.StringBuilderHelper;
import androidx.compose.ui.geometry.Offset;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Vector4Parts {
    public final float degrees;
    public final long offset;
    public final float zoom;

    /**
     * The parameter order is zoom, degrees, offset, which differs from the field order and the
     * toString order, so callers must not mix up the two floats.
     */
    public Vector4Parts(float zoom, float degrees, long offset) {
        this.zoom = zoom;
        this.offset = offset;
        this.degrees = degrees;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder builder = new StringBuilder("AnimationData(zoom=");
        builder.append(this.zoom);
        builder.append(", offset=");
        builder.append((Object) Offset.toString_impl(this.offset));
        builder.append(", degrees=");
        return StringBuilderHelper.appendFloatCharToString(builder, this.degrees, ')');
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector4Parts)) {
            return false;
        }
        Vector4Parts vector4Parts = (Vector4Parts) obj;
        if (Float.compare(this.zoom, vector4Parts.zoom) != 0) {
            return false;
        }
        // Offsets are compared through their packed long form with the Offset helper, not as
        // objects.
        if (!Offset.equals_impl0(this.offset, vector4Parts.offset)) {
            return false;
        }
        return Float.compare(this.degrees, vector4Parts.degrees) == 0;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.zoom) * 31;
        // With field hashes z, o and d the result is (z*31 + o)*31 + d. Swapping the zoom and
        // degrees values therefore changes the hash.
        return Float.hashCode(this.degrees) + ((Offset.hashCode_impl(this.offset) + hashCode) * 31);
    }
}
