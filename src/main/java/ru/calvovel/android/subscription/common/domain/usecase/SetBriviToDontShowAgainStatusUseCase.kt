/*
 * Records the don't-show-again choice by delegating to the repository, with no arguments and no
 * result.
 */
package ru.calvovel.android.subscription.common.domain.usecase

import ru.calvovel.android.subscription.common.domain.repository.BriviToDontShowAgainRepository

class SetBriviToDontShowAgainStatusUseCase(
    private val briviToDontShowAgainRepository: BriviToDontShowAgainRepository
) {
    operator fun invoke() {
        briviToDontShowAgainRepository.setBriviToDontShowAgain()
    }
}
