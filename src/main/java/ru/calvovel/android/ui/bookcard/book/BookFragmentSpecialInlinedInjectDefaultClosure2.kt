/*
 * Fetches a CardProcessingMiddleware from the Koin instance found via the given
 * ComponentCallbacks, passing along the optional qualifier and parameters supplier as given; the
 * lookup is repeated on every invoke.
 */
package ru.calvovel.android.ui.bookcard.book

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.subscription.CardProcessingMiddleware

internal class BookFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> CardProcessingMiddleware {
    override fun invoke(): CardProcessingMiddleware = AppConfigurationHelper.getKoin(callbacks).get(CardProcessingMiddleware::class, qualifier, function)
}
