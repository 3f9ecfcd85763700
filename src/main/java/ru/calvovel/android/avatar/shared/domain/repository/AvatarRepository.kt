/*
 * Declares suspend operations that delete or upload the user's avatar, each yielding either a
 * NetworkFailure or Unit.
 */
package ru.calvovel.android.avatar.shared.domain.repository

import java.io.File
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public interface AvatarRepository {
    public suspend fun deleteUserAvatar(): Either<NetworkFailure, Unit>

    public suspend fun uploadUserAvatar(file: File): Either<NetworkFailure, Unit>
}
