/*
 * Returns the single shared kotlinx.serialization serializer instance for RootElkResponse values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InfoCardDataCompanion {
    @NotNull
    public final KSerializer<RootElkResponse> serializer() {
        return RootElkResponseSerializer.INSTANCE;
    }
}
