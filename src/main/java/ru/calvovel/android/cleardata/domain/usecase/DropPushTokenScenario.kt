/*
 * Looks up the stored user credentials and passes their sid to the push token deactivation use
 * case.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.core.models.User
import ru.calvovel.android.push.domain.usecase.DeactivateCurrentPushTokenUseCase

/**
 * Scenario to drop current push token on logout.
 */
class DropPushTokenScenario(
    private val getUserAuthCredentialsUseCase: GetUserCredentialsUseCase,
    private val deactivateCurrentPushTokenUseCase: DeactivateCurrentPushTokenUseCase
) {
    suspend operator fun invoke(logoutUser: User){
        // Without stored credentials there is no sid to pass, so the method returns without
        // deactivating anything.
        val credentials = getUserAuthCredentialsUseCase() ?: return
        deactivateCurrentPushTokenUseCase(false, credentials.sid)
    }
}
