/*
 * Reports whether the A/B test service has the new book list with filters feature turned on.
 */
package ru.calvovel.android.filters.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsFiltersEnabledUseCase(private val abTestService: AbTestService) {

    operator fun invoke(): Boolean = abTestService.isFeatureEnabled(ABTest.NewBookListWithFilters)
}
