/*
 * Exposes the repository's block-user event flow as a callable use case; each invocation returns
 * its blockUserFlow property unchanged.
 */
package ru.calvovel.android.sequence.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.calvovel.android.user.block.domain.BlockUserRepository
import ru.calvovel.android.user.block.domain.BlockUserReviewsEventData

class SubscribeToBlockUserUseCase(
    private val blockUserRepository: BlockUserRepository,
) {

    operator fun invoke(): Flow<BlockUserReviewsEventData> = blockUserRepository.blockUserFlow
}
