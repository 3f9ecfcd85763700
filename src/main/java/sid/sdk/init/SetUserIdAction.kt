package sid.sdk.init

import kotlinx.coroutines.launch
import org.koin.generated.DefaultKy.LegacyGraph
import org.koin.generated.DefaultKy.SidCoroutineScopes

/**
 * Исполнитель `setUserId`.
 *
 * Ветвление по `SID.Login.isNewAuth()`: новый путь передаёт `userID` use case'у из `authInitializer`,
 * legacy — менеджеру из [LegacyGraph]; в обоих случаях сохранение идёт в корутине на скоупе SDK.
 */
internal class SetUserIdAction(private val userID: String) : () -> Unit {
    override fun invoke() {
        if (SID.Login.isNewAuth()) {
            val useCase = SID.Login.authInitializer.authActions.setUserIDUseCase
            (useCase.coroutineScopes as SidCoroutineScopes).scope().launch {
                useCase.saveUserId(userID)
            }
        } else {
            // The legacy path takes its manager from LegacyGraph, not from SID.Login.
            val userIdManager = LegacyGraph.container.userIdManager
            (userIdManager.coroutineScopes as SidCoroutineScopes).scope().launch {
                userIdManager.saveUserId(userID)
            }
        }
    }
}
