/*
 * Looks up a BuyByBalanceMiddleware in the Koin container obtained from the given
 * ComponentCallbacks, with the optional qualifier and parameters supplier passed straight through;
 * every invoke does its own lookup.
 */
package ru.calvovel.android.ui.bookcard.book

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.subscription.BuyByBalanceMiddleware

internal class BookFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> BuyByBalanceMiddleware {
    override fun invoke(): BuyByBalanceMiddleware = AppConfigurationHelper.getKoin(callbacks).get(BuyByBalanceMiddleware::class, qualifier, function)
}
