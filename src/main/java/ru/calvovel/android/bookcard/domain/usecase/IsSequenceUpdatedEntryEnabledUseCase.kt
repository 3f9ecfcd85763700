/*
 * Answers whether the updated sequence entry from the book card is on by reading the
 * SequenceUpdatedEntryFromBookcard A/B test flag on each call.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

public class IsSequenceUpdatedEntryEnabledUseCase(
    private val abTestService: AbTestService,
) {
    public operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.SequenceUpdatedEntryFromBookcard)
    }
}
