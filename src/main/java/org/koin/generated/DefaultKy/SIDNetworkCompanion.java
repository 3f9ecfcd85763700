/*
 * Returns the single shared kotlinx.serialization serializer for SIDNetwork values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import sid.sdk.global.models.SIDNetwork;

public final class SIDNetworkCompanion {
    @NotNull
    public final KSerializer<SIDNetwork> serializer() {
        return SIDNetworkSerializer.INSTANCE;
    }
}
