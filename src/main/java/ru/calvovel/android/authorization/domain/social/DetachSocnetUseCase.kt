/*
 * Passes the detach request straight to LinkSocNetRepository and returns its Either of
 * NetworkFailure or Unit unchanged.
 */
package ru.calvovel.android.authorization.domain.social

import ru.calvovel.android.account.socnet.SocNet

/**
 * Юзкейс для отвязки соцсети от пользователя.
 */
class DetachSocnetUseCase(private val linkSocNetRepository: LinkSocNetRepository) {

    suspend operator fun invoke(socNet: SocNet) =
        linkSocNetRepository.detachSocNet(socNet)
}
