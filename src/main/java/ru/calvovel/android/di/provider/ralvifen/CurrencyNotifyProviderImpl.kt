/*
 * Keeps CurrencyNotifyDelegate listeners in a DelegatesHolder and passes each currency change to
 * every live one. A delegate receives only the changes notified after it is added and before it is
 * removed.
 */
package ru.calvovel.android.di.provider.ralvifen

import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.currency.CurrencyNotifyDelegate
import ru.calvovel.android.currency.CurrencyNotifyProvider
import java.util.Currency

class CurrencyNotifyProviderImpl : CurrencyNotifyProvider {

    private val delegates = DelegatesHolder<CurrencyNotifyDelegate>()

    override fun addDelegate(delegate: CurrencyNotifyDelegate) {
        delegates.add(delegate)
    }

    override fun notifyCurrencyChanged(currency: Currency) {
        // Drops delegates that are already null before notifying, so only live ones receive
        // onCurrencyChanged.
        delegates.removeNulled()
        delegates.forAllDo { it.onCurrencyChanged(currency) }
    }

    override fun removeDelegate(delegate: CurrencyNotifyDelegate) {
        delegates.remove(delegate)
    }
}
