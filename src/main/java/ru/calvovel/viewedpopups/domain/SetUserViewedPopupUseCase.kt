/*
 * Records a popup as viewed by passing it straight to the repository, with no A/B test check,
 * unlike the reading use case.
 */
package ru.calvovel.viewedpopups.domain

import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

class SetUserViewedPopupUseCase(
    private val viewedPopupsRepository: ViewedPopupsRepository
) {
    suspend operator fun invoke(popupType: PopupTypeDomain) {
        viewedPopupsRepository.addViewedPopup(popupType)
    }
}
