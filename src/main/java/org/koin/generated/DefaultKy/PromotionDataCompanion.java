/*
 * Returns the single shared kotlinx.serialization serializer for OfferBackFlowRequest values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PromotionDataCompanion {
    @NotNull
    public final KSerializer<OfferBackFlowRequest> serializer() {
        return OfferBackFlowRequestSerializer.INSTANCE;
    }
}
