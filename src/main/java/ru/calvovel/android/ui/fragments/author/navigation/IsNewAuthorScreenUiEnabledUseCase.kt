/*
 * Answers whether the AuthorScreenNewUi test feature is on, asking AbTestService afresh on every
 * invoke call.
 */
package ru.calvovel.android.ui.fragments.author.navigation

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.AbTestService

class IsNewAuthorScreenUiEnabledUseCase(
    private val abTestService: AbTestService
) {
    fun invoke(): Boolean {
        return abTestService.isFeatureEnabled(ABTest.AuthorScreenNewUi)
    }
}
