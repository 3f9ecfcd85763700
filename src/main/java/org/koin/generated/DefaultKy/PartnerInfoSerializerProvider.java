/*
 * Hands out the shared PartnerInfoSerializer instance as the kotlinx serializer for PartnerInfo
 * values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PartnerInfoSerializerProvider {
    @NotNull
    public final KSerializer<PartnerInfo> serializer() {
        return PartnerInfoSerializer.INSTANCE;
    }
}
