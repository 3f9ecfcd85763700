package ru.calvovel.android.authorization.domain.social

import ru.calvovel.android.account.domain.SocNetDomain
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure

/**
 * Репозиторий для управления связанными соцсетями пользователей.
 */
interface LinkSocNetRepository {
    /**
     * Прикрепляет соц-сеть к аккаунту по токену
     *
     * @param socNet соц-сеть
     * @param token токен для авторизации
     */
    suspend fun attachSocNet(socNet: SocNet, token: String): Either<NetworkFailure, Unit>

    /**
     * Прикрепляет соц-сеть к аккаунту по коду
     *
     * @param socNet соц-сеть
     * @param code код для авторизации
     * @param codeVerifier верификатор кода для верификации
     * @param redirectUrl ссылка для переадресации с авторизации
     */
    suspend fun attachSocNet(
        socNet: SocNet,
        code: String,
        codeVerifier: String,
        redirectUrl: String,
    ): Either<NetworkFailure, Unit>

    /**
     * Открепляет соц-сеть от аккаунта пользователя
     *
     * @param socNet соц-сеть, которую надо открепить
     */
    suspend fun detachSocNet(socNet: SocNet): Either<NetworkFailure, Unit>

    /**
     * Loads from the backend the social networks available for linking, or a NetworkFailure when
     * the request fails. The list may include socnets the app configuration does not allow, so
     * callers such as GetSocialNetworksUseCase filter it before showing it.
     */
    suspend fun getSocials(): Either<NetworkFailure, List<SocNetDomain>>
}
