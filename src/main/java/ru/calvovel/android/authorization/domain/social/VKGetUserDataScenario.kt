package ru.calvovel.android.authorization.domain.social

import com.vk.id.VKID
import com.vk.id.VKIDUser
import com.vk.id.refreshuser.VKIDGetUserFail
import kotlinx.coroutines.launch
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.utils.Either

/**
 * Сценарий получения данных пользователя VK ID.
 *
 * Автоматически авторизовывает пользователя, если данных сессии нет или возникла
 * ошибка авторизации.
 */
class VKGetUserDataScenario(
    private val appScopeProvider: ApplicationScopeProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val vkRetryOnTokenExpiredScenario: VKRetryOnTokenExpiredScenario,
    private val vkGetUserDataUseCase: VKGetUserDataUseCase,
    private val socialAuthUseCase: SocialAuthUseCase
) {

    /** Осуществляет авторизацию через [VKRetryOnTokenExpiredScenario] сценарий. */
    private suspend fun retryOnTokenExpired(): Either<Unit, VKIDUser> {
        // Left here carries a nullable social-auth result; null is treated like error or cancel.
        // Only Success or Right leads to one more fetch, which never retries again, so the
        // fetch–reauthorize cycle runs at most once.
        return vkRetryOnTokenExpiredScenario()
            .fold(
                ifLeft = { tokenExpiredAuthResult ->
                    when (tokenExpiredAuthResult) {
                        // что-то пошло не так или пользователь отменил авторизацию
                        is SocialAuthUseCase.Result.Error,
                        is SocialAuthUseCase.Result.Cancelled,
                        null -> Either.Left(Unit)

                        is SocialAuthUseCase.Result.Success -> fetchUserDataFallback()
                    }
                },
                ifRight = { fetchUserDataFallback() }
            )
    }

    /**
     *  Осуществляет получение данных пользователя. При ошибке получения возвращает
     *  [Either.Left] без повторных попыток.
     */
    private suspend fun fetchUserDataFallback() = getUserData { Either.Left(Unit) }

    /** Осуществляет получение данных пользователя; при ошибке вызывает [useCase]. */
    private suspend fun getUserData(
        useCase: suspend (VKIDGetUserFail?) -> Either<Unit, VKIDUser>
    ): Either<Unit, VKIDUser> {
        // Left is handed to the fallback with the VK ID failure; Right is returned as is, without
        // calling the fallback.
        return when (val result = vkGetUserDataUseCase()) {
            is Either.Left -> useCase(result.value)
            is Either.Right -> result
        }
    }

    suspend operator fun invoke(): Either<Unit, VKIDUser> {
        // Reading VKID.instance may throw; any failure becomes null and sends the flow to fresh
        // social authorization below.
        val vkID = runCatching { VKID.instance }.getOrNull()

        // если токен есть, пытаемся получить данные и восстановить в случае ошибки
        if (vkID?.accessToken != null) {
            // With a stored token, a failed fetch triggers reauthorization and one more fetch.
            return getUserData { retryOnTokenExpired() }
        }

        // Without a token, the user must authorize first; error or cancel ends with Left and no
        // fetch.
        return when (socialAuthUseCase(SocNet.VKONTAKTE)) {
            is SocialAuthUseCase.Result.Error,
            is SocialAuthUseCase.Result.Cancelled -> Either.Left(Unit)

            is SocialAuthUseCase.Result.Success -> fetchUserDataFallback()
        }
    }

    /** Java-обёртка для вызова из Java-кода. */
    @Deprecated("Only for Java-calls")
    fun invokeInJava(onSuccess: (VKIDUser) -> Unit, onError: () -> Unit) {
        // Runs in the application scope on the IO dispatcher, so both callbacks fire off the
        // caller's thread.
        appScopeProvider.applicationScope.launch(
            context = coroutineDispatcherProvider.io()
        ) {
            invoke().fold(
                ifLeft = { onError() },
                ifRight = { user -> onSuccess(user) }
            )
        }
    }
}
