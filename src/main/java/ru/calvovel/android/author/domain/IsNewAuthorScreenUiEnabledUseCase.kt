/*
 * Reports whether the AuthorScreenNewUi A/B test feature is enabled, asking the service on every
 * call.
 */
package ru.calvovel.android.author.domain

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewAuthorScreenUiEnabledUseCase(
    private val abTestService: AbTestService,
) {

    operator fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.AuthorScreenNewUi)
    }
}
