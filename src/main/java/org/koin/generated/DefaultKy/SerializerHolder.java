package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the kotlinx.serialization serializer used for OfferData.
 */
public final class SerializerHolder {
    @NotNull
    public final KSerializer<OfferData> serializer() {
        // Always returns the same shared singleton instance.
        return OfferDataSerializer.INSTANCE;
    }
}
