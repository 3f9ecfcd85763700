/*
 * Serializer accessor for ItemProperty that returns the shared ItemPropertySerializer.INSTANCE
 * instead of building a serializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/** @noinspection unused*/
public final class SidEnumCompanion {
    @NotNull
    public final KSerializer<ItemProperty> serializer() {
        return ItemPropertySerializer.INSTANCE;
    }
}
