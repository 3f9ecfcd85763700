/*
 * Returns the single shared kotlinx serializer for OIDCParams, so callers need not build one
 * themselves.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import sid.sdk.global.models.OIDCParams;

public final class OidcParamsSerializerProvider {
    @NotNull
    public final KSerializer<OIDCParams> serializer() {
        return OidcParamsSerializer.INSTANCE;
    }
}
