/*
 * Returns the single shared kotlinx.serialization serializer for UserInfoData values.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UserInfoDataCompanion {
    @NotNull
    public final KSerializer<UserInfoData> serializer() {
        return UserInfoDataSerializer.INSTANCE;
    }
}
