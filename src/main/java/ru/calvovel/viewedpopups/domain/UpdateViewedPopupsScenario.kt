/*
 * Refreshes the viewed-popups list through the repository when at least one popup's A/B test is
 * enabled, and returns the repository's list, or an empty list otherwise.
 */
package ru.calvovel.viewedpopups.domain

import ru.calvovel.android.abtesthub.domain.usecase.AbTestEnabledUseCase
import ru.calvovel.viewedpopups.data.ViewedPopupsRepository
import ru.calvovel.viewedpopups.domain.models.PopupTypeDomain

class UpdateViewedPopupsScenario(
    private val viewedPopupsRepository: ViewedPopupsRepository,
    private val abTestEnabledUseCase: AbTestEnabledUseCase
) {

    suspend operator fun invoke(isRelogin: Boolean): List<PopupTypeDomain> {
        val enabledTests = PopupTypeDomain.entries.map { toAbTest(it) }
        // any stops at the first enabled test, so later tests are not queried.
        if (enabledTests.any { abTestEnabledUseCase(it) }) {
            return viewedPopupsRepository.getAndUpdateViewedPopups(isRelogin)
        }
        return emptyList()
    }
}
