/*
 * Reports whether the new drafts upsale is on by asking the A/B test service for the
 * NewUpsaleForDrafts flag.
 */
package ru.calvovel.android.reader.upsale.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewUpsaleForDraftsEnabledUseCase(
    private val abTestService: AbTestService,
) {

    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.NewUpsaleForDrafts)
    }

}
