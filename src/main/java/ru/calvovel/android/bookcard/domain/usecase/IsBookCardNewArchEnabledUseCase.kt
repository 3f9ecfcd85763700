/*
 * Answers whether the book card uses its new architecture by reading the BookCardNewArch A/B test
 * flag each time it is invoked.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

public class IsBookCardNewArchEnabledUseCase(
    private val abTestService: AbTestService,
) {
    public operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.BookCardNewArch)
    }
}
