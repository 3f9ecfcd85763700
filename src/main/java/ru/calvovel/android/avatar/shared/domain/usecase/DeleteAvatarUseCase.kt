/*
 * Deletes the user's avatar through AvatarRepository with two entry points. The suspend invoke
 * returns the repository's Either unchanged. invokeInJava serves callers without coroutines: it
 * runs that same invoke in an io-based scope and reports only a Boolean.
 */
package ru.calvovel.android.avatar.shared.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.avatar.shared.domain.repository.AvatarRepository
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.network.foundation.utils.NetworkFailure

public class DeleteAvatarUseCase public constructor(
    private val avatarRepository: AvatarRepository,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    private val dispatcherProvider: CoroutineDispatcherProvider

    /**
     * Created once per instance on the io dispatcher, so invokeInJava returns at once while the
     * deletion runs there.
     */
    private val scope: CoroutineScope

    init {
        this.dispatcherProvider = coroutineDispatcherProvider
        this.scope = CoroutineScope(coroutineDispatcherProvider.io())
    }

    public suspend operator fun invoke(): Either<NetworkFailure, Unit> {
        return this.avatarRepository.deleteUserAvatar()
    }

    public fun invokeInJava(onSuccessUpload: (success: Boolean) -> Unit) {
        this.scope.launch {
            val result: Either<NetworkFailure, Unit> = invoke()
            // True only when rightOrNull yields a value; a NetworkFailure gives false.
            val success: Boolean = result.rightOrNull() != null
            // The callback is delivered on the UI dispatcher.
            val dispatcher: CoroutineDispatcher = dispatcherProvider.ui()
            withContext(dispatcher) {
                onSuccessUpload(success)
            }
        }
    }
}
