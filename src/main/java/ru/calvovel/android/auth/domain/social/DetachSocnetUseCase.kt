/*
 * Domain wrapper that passes a socnet detach to the repository and returns its Either unchanged.
 */
package ru.calvovel.android.auth.domain.social

import ru.calvovel.android.account.socnet.SocNet

class DetachSocnetUseCase(
    private val linkSocNetRepository: LinkSocNetRepository,
) {
    suspend operator fun invoke(socNet: SocNet) =
        linkSocNetRepository.detachSocNet(socNet)
}
