/*
 * Immutable set of five feature flags. Gson handles them through the SerializedName keys, and
 * kotlinx.serialization through the companion serializer, writeSelf and the mask constructor. The
 * web view, app2app dialog and new-auth-logic flags default to false, and the other two default to
 * true. writeSelf leaves out a flag that equals its default unless the encoder asks for defaults.
 * The mask constructor restores each left-out flag to that same default, so an encode then decode
 * returns the same values.
 */
package org.koin.generated.DefaultKy;

import com.google.gson.annotations.SerializedName;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

/** @noinspection unused*/
@Serializable
public final class Toggles {
    @NotNull
    public static final TogglesCompanion Companion = new TogglesCompanion();
    /**
     * The JSON key differs from the field name, and Gson uses the key, so renaming the field
     * leaves payloads unchanged but changing the key does not.
     */
    @SerializedName("zaltaFenWebViewEnabled")
    private final boolean sidWebViewEnabled;
    @SerializedName("sberIDOIDC2AppEnabled")
    private final boolean sidDOIDC2AppEnabled;
    @SerializedName("zaltaFenAppTokenEnabled")
    private final boolean sidAppTokenEnabled;
    @SerializedName("app2appDialogEnabled")
    private final boolean app2appDialogEnabled;
    @SerializedName("isNewAuthLogicAndroidEnabled")
    private final boolean isNewAuthLogicAndroidEnabled;

    /**
     * Takes all five values exactly as given; no defaults are applied here.
     */
    public Toggles(boolean sidWebViewEnabled, boolean sidDOIDC2AppEnabled, boolean sidAppTokenEnabled, boolean app2appDialogEnabled, boolean isNewAuthLogicAndroidEnabled) {
        this.sidWebViewEnabled = sidWebViewEnabled;
        this.sidDOIDC2AppEnabled = sidDOIDC2AppEnabled;
        this.sidAppTokenEnabled = sidAppTokenEnabled;
        this.app2appDialogEnabled = app2appDialogEnabled;
        this.isNewAuthLogicAndroidEnabled = isNewAuthLogicAndroidEnabled;
    }

    /**
     * Element indices 0 to 4 follow field order and must match the descriptor. For example, with
     * default encoding off, a true web view flag is written and a false one is left out.
     */
    public static final void writeSelf(Toggles self, CompositeEncoder encoder, PluginGeneratedSerialDescriptor descriptor) {
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || self.sidWebViewEnabled) {
            encoder.encodeBooleanElement(descriptor, 0, self.sidWebViewEnabled);
        }
        // The test is inverted here and for the next flag because their default is true, so only
        // false is written when defaults are skipped.
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || !self.sidDOIDC2AppEnabled) {
            encoder.encodeBooleanElement(descriptor, 1, self.sidDOIDC2AppEnabled);
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || !self.sidAppTokenEnabled) {
            encoder.encodeBooleanElement(descriptor, 2, self.sidAppTokenEnabled);
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 3) || self.app2appDialogEnabled) {
            encoder.encodeBooleanElement(descriptor, 3, self.app2appDialogEnabled);
        }
        if (encoder.shouldEncodeElementDefault(descriptor, 4) || self.isNewAuthLogicAndroidEnabled) {
            encoder.encodeBooleanElement(descriptor, 4, self.isNewAuthLogicAndroidEnabled);
        }
    }

    /**
     * Copy with new web view and app2app dialog flags; the other flags are taken from the source.
     */
    public static Toggles copy(Toggles source, boolean sidWebViewEnabled, boolean app2appDialogEnabled) {
        boolean sidDOIDC2AppEnabled = source.sidDOIDC2AppEnabled;
        boolean sidAppTokenEnabled = source.sidAppTokenEnabled;
        boolean isNewAuthLogicAndroidEnabled = source.isNewAuthLogicAndroidEnabled;
        return new Toggles(sidWebViewEnabled, sidDOIDC2AppEnabled, sidAppTokenEnabled, app2appDialogEnabled, isNewAuthLogicAndroidEnabled);
    }

    public final boolean getSidDOIDC2AppEnabled() {
        return this.sidDOIDC2AppEnabled;
    }

    public final boolean getSidAppTokenEnabled() {
        return this.sidAppTokenEnabled;
    }

    public final boolean getSidWebViewEnabled() {
        return this.sidWebViewEnabled;
    }

    public final boolean getIsNewAuthLogicAndroidEnabled() {
        return this.isNewAuthLogicAndroidEnabled;
    }

    public final boolean getApp2appDialogEnabled() {
        return this.app2appDialogEnabled;
    }

    // Deserialization constructor: a cleared bit in seenMask means the field takes its default.
    public Toggles(int seenMask, boolean sidWebViewEnabled, boolean sidDOIDC2AppEnabled, boolean sidAppTokenEnabled, boolean app2appDialogEnabled, boolean isNewAuthLogicAndroidEnabled) {
        // Bit values follow element indices, from 1 for the web view flag to 0x10 for the new-auth
        // flag. For example, mask 5 keeps the given web view and app-token values; DOIDC2 then
        // becomes true, and app2app and new-auth become false.
        if ((seenMask & 1) == 0) {
            this.sidWebViewEnabled = false;
        } else {
            this.sidWebViewEnabled = sidWebViewEnabled;
        }
        if ((seenMask & 2) == 0) {
            this.sidDOIDC2AppEnabled = true;
        } else {
            this.sidDOIDC2AppEnabled = sidDOIDC2AppEnabled;
        }
        if ((seenMask & 4) == 0) {
            this.sidAppTokenEnabled = true;
        } else {
            this.sidAppTokenEnabled = sidAppTokenEnabled;
        }
        if ((seenMask & 8) == 0) {
            this.app2appDialogEnabled = false;
        } else {
            this.app2appDialogEnabled = app2appDialogEnabled;
        }
        if ((seenMask & 0x10) == 0) {
            this.isNewAuthLogicAndroidEnabled = false;
        } else {
            this.isNewAuthLogicAndroidEnabled = isNewAuthLogicAndroidEnabled;
        }
    }

    /**
     * A set bit here means the default is used for the web view (bit 1) and app2app (bit 8) flags.
     * DOIDC2 and app-token take no argument and are true only when bit 2 or bit 4 is set: mask 6
     * gives both true, and mask 0 gives both false. The new-auth flag is false in every case.
     */
    public Toggles(boolean sidWebViewEnabled, boolean app2appDialogEnabled, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? false : sidWebViewEnabled, (defaultsMask & 2) != 0, (defaultsMask & 4) != 0, (defaultsMask & 8) != 0 ? false : app2appDialogEnabled, false);
    }

    @NotNull
    @Override
    public final String toString() {
        // Lists the flags in field order under their Java names, not their JSON keys.
        return "Toggles(sidWebViewEnabled=" + this.sidWebViewEnabled + ", sidDOIDC2AppEnabled=" + this.sidDOIDC2AppEnabled + ", sidAppTokenEnabled=" + this.sidAppTokenEnabled + ", app2appDialogEnabled=" + this.app2appDialogEnabled + ", isNewAuthLogicAndroidEnabled=" + this.isNewAuthLogicAndroidEnabled + ")";
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier hash over the flags in field order, each counted as 1 or 0. With all
        // five true it gives 31^4+31^3+31^2+31+1 = 954305.
        int result = this.sidWebViewEnabled ? 1 : 0;
        result = result * 31 + (this.sidDOIDC2AppEnabled ? 1 : 0);
        result = result * 31 + (this.sidAppTokenEnabled ? 1 : 0);
        result = result * 31 + (this.app2appDialogEnabled ? 1 : 0);
        result = result * 31 + (this.isNewAuthLogicAndroidEnabled ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Toggles)) {
            return false;
        }
        Toggles toggles = (Toggles) other;
        // Compares the same five flags that hashCode uses, so equal toggles have equal hashes.
        return this.sidWebViewEnabled == toggles.sidWebViewEnabled
                && this.sidDOIDC2AppEnabled == toggles.sidDOIDC2AppEnabled
                && this.sidAppTokenEnabled == toggles.sidAppTokenEnabled
                && this.app2appDialogEnabled == toggles.app2appDialogEnabled
                && this.isNewAuthLogicAndroidEnabled == toggles.isNewAuthLogicAndroidEnabled;
    }

}
