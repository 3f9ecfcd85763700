/*
 * Serializer accessor for SIDErrorTypes; it reads the value held by the enum's cached serializer
 * delegate and casts it to KSerializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import sid.sdk.global.models.SIDErrorTypes;

public final class SidErrorTypesCompanion {
    @NotNull
    public final KSerializer<SIDErrorTypes> serializer() {
        return (KSerializer)SIDErrorTypes.$cachedSerializer$delegate.getValue();
    }
}
