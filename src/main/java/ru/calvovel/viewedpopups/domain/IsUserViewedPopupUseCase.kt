/*
 * Answers whether the user has already seen a popup, reading stored state only when that popup's
 * A/B test is enabled.
 */
package ru.calvovel.viewedpopups.domain

import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

class IsUserViewedPopupUseCase(
    private val viewedPopupsRepository: ViewedPopupsRepository,
    private val abTestEnabledUseCase: AbTestEnabledUseCase
) {
    suspend operator fun invoke(popupType: PopupTypeDomain): Boolean {
        // A disabled test returns false without touching the repository.
        return if (abTestEnabledUseCase(toAbTest(popupType))) {
            viewedPopupsRepository.isPopupViewed(popupType)
        } else {
            false
        }
    }
}
