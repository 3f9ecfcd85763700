/*
 * Serializer accessor for Toggles that returns the shared TogglesSerializer.INSTANCE instead of
 * building one.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TogglesCompanion {
    @NotNull
    public final KSerializer<Toggles> serializer() {
        return TogglesSerializer.INSTANCE;
    }
}
