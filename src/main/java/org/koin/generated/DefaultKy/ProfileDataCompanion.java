/*
 * Returns the single shared kotlinx.serialization serializer for Defaults values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfileDataCompanion {
    @NotNull
    public final KSerializer<Defaults> serializer() {
        return ProfileDataSerializer.INSTANCE;
    }
}
