/*
 * Resets cached operator subscription state in two places: the subscriptions repository and three
 * preference entries. The repository is read first and emptied only if it holds anything, and then
 * each preference key is removed only when it is present. All steps run in sequence inside one
 * suspend call.
 */
package ru.calvovel.android.cleardata.domain.usecase

import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.core.subscription.repository.OperatorSubscriptionsRepository

@AllOpen
class ClearOperatorSubscriptionsCacheUseCase(
    private val operatorSubscriptionsRepository: OperatorSubscriptionsRepository,
    private val preferences: BaseLTPreferences
) {
    suspend operator fun invoke() {
        // Reading first means deleteAll is skipped when nothing is cached.
        val memoryData = operatorSubscriptionsRepository.getAll()
        if (!memoryData.isEmpty())
            operatorSubscriptionsRepository.deleteAll()

        if (preferences.containsKey("ru.calvovel.android.subscription.PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME")) {
            preferences.remove("ru.calvovel.android.subscription.PREF_SUBSCR_PROBLEM_DIALOG_LAST_SHOWN_TIME")
        }
        if (preferences.containsKey("ru.calvovel.android.subscription.dont_remind")) {
            preferences.remove("ru.calvovel.android.subscription.dont_remind")
        }
        if (preferences.containsKey("ru.calvovel.android.domain.megafon")) {
            preferences.remove("ru.calvovel.android.domain.megafon")
        }
    }
}
