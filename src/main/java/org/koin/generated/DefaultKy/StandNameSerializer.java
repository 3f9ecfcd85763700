/*
 * Returns StandName's cached serializer, made on first access through its lazy delegate and reused
 * after.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import sid.sdk.global.models.StandName;

public final class StandNameSerializer {
    @NotNull
    public final KSerializer<StandName> serializer() {
        return (KSerializer)StandName.$cachedSerializer$delegate.getValue();
    }
}
