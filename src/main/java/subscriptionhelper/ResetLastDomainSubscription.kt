package subscriptionhelper

import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.network.helper.LTDomainHelper
import rx.Single
import rx.SingleSubscriber

/**
 * Forgets the operator domain last used and moves the app back to its base domain.
 */
class ResetLastDomainSubscription : Single.OnSubscribe<Unit> {
    override fun call(subscriber: SingleSubscriber<in Unit>) {
        LTPreferences.getInstance().remove("ru.calvovel.android.domain.megafon.PREF_LAST_DOMAIN_SUBSCRIPTION")
        val domainHelper = LTDomainHelper.getInstance()
        domainHelper.changeDomain(domainHelper.getBaseDomain())
        subscriber.onSuccess(Unit)
    }
}
