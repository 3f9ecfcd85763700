/*
 * Obtains a GooglePlaySubscriptionMiddleware from the Koin container tied to the given
 * ComponentCallbacks, handing over the optional qualifier and parameters supplier untouched;
 * nothing is cached, so each invoke asks Koin again.
 */
package ru.calvovel.android.ui.bookcard.book

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.subscription.GooglePlaySubscriptionMiddleware

internal class BookFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> GooglePlaySubscriptionMiddleware {
    override fun invoke(): GooglePlaySubscriptionMiddleware = AppConfigurationHelper.getKoin(callbacks).get(GooglePlaySubscriptionMiddleware::class, qualifier, function)
}
