/*
 * Serializer accessor for SidAuthEnum that returns the shared SidAuthSerializer.INSTANCE instead
 * of building one.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SidEnumSerializerCompanion {
    @NotNull
    public final KSerializer<SidAuthEnum> serializer() {
        return SidAuthSerializer.INSTANCE;
    }
}
