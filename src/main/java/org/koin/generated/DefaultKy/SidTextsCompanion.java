/*
 * Serializer accessor for SIDTexts that returns the shared SidTextsSerializerHolder.INSTANCE
 * instead of building a serializer per call.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import sid.sdk.global.models.SIDTexts;

/** @noinspection unused*/
public final class SidTextsCompanion {

    @NotNull
    public final KSerializer<SIDTexts> serializer() {
        return SidTextsSerializerHolder.INSTANCE;
    }
}
