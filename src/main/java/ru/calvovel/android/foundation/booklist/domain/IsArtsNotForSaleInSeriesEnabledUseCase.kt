/*
 * Reports whether books not for sale may appear in a series by asking the A/B test service about
 * ArtsNotForSaleInSeries on each call.
 */
package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsArtsNotForSaleInSeriesEnabledUseCase(private val abTestService: AbTestService) {
    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.ArtsNotForSaleInSeries)
    }
}
