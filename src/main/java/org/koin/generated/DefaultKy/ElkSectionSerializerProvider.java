/*
 * Supplies the kotlinx serializer for ElkSection by returning the shared ElkDataSerializers
 * instance.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ElkSectionSerializerProvider {
    @NotNull
    public final KSerializer<ElkSection> serializer() {
        return ElkDataSerializers.INSTANCE;
    }
}
