/*
 * Hands out the shared OidcStandRequestSerializer instance as the kotlinx serializer for
 * OidcStandRequest.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OidcStandSerializerProvider {
    @NotNull
    public final KSerializer<OidcStandRequest> serializer() {
        return OidcStandRequestSerializer.INSTANCE;
    }
}
