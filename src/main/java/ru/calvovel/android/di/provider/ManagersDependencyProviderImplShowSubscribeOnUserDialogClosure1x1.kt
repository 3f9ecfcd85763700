/*
 * Runs the privacy change behind the subscribe dialog as a suspend lambda. It reads the signed-in
 * user, asks the privacy use case to switch the profile to public, then picks a callback from the
 * Either result. After a success it refreshes the user.
 */
package ru.calvovel.android.di.provider

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.audio.R
import ru.calvovel.android.core.models.PublicUser
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.user.settings.UserProfilePrivacy

// Makes the current user's profile public, then reports the outcome to the callbacks.
internal class ManagersDependencyProviderImplShowSubscribeOnUserDialogClosure1x1(
    private val impl: ManagersDependencyProviderImpl,
    private val onFail: (String, Int) -> Int,
    private val publicUser: PublicUser,
    private val onSuccess: (PublicUser) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no current user the lambda ends here, and neither callback is called.
        val currentUser = impl.getUserUseCase.invoke() ?: return
        when (val result = impl.updateUserPrivacyUseCase.invoke(currentUser, UserProfilePrivacy.PUBLIC)) {
            is Either.Left -> {
                impl.logger.d("User privacy change failed")
                // onFail gets the id of the profile being subscribed to, not the current user's
                // id, plus the error string resource. Its Int result is discarded.
                onFail(publicUser.userId, R.string.profile_privacy_change_error)
            }
            is Either.Right -> {
                impl.logger.d("User privacy changed")
                onSuccess(publicUser)
                // The refresh runs only after onSuccess has returned, so the callback sees the
                // user data from before the refresh.
                impl.refreshUserScenario()
            }
        }
    }
}
