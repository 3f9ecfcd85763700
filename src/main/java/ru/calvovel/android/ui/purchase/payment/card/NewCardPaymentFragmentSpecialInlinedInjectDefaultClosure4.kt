/*
 * Resolves an AccountManager from the Koin container reached through the given component
 * callbacks, passing the stored qualifier and parameter definition on each invoke, so it can act
 * as a lazy initializer.
 */
package ru.calvovel.android.ui.purchase.payment.card

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.account.managers.AccountManager

class NewCardPaymentFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<AccountManager> {

    override fun invoke(): AccountManager =
        callbacks.getKoin().get(AccountManager::class, qualifier, parameters)
}
