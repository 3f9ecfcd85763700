/*
 * Returns the single shared kotlinx.serialization serializer for AppTokenResponse values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SettingsDataCompanion {
    @NotNull
    public final KSerializer<AppTokenResponse> serializer() {
        return AppTokenResponseSerializer.INSTANCE;
    }
}
