/*
 * Companion-style accessor that hands out the shared kotlinx.serialization serializer for
 * AndroidVersionSdkData.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConfigDataCompanion {
    @NotNull
    public final KSerializer<AndroidVersionSdkData> serializer() {
        return AndroidVersionSdkDataSerializer.Instance;
    }
}
