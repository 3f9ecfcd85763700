/*
 * Decides whether the paywall content language is Russian by passing the code "ru" to
 * Utils.isThatLangContent.
 */
package ru.calvovel.android.subscriptionpaywall

import ru.calvovel.android.subscription.paywall.domain.LitresSubscriptionPaywallIsRuContentLanguageUseCase
import ru.calvovel.android.utils.Utils

class LitresSubscriptionPaywallIsRuContentLanguageUseCaseImpl : LitresSubscriptionPaywallIsRuContentLanguageUseCase {
    override fun invoke() = Utils.isThatLangContent("ru")
}
