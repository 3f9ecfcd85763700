/*
 * Resolves a QuoteReviewPresenter from the Koin container reached through the given
 * ComponentCallbacks, forwarding the optional qualifier and parameters supplier unchanged; each
 * invoke performs a fresh lookup.
 */
package ru.calvovel.android.ui.bookcard.book

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class BookFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> QuoteReviewPresenter {
    override fun invoke(): QuoteReviewPresenter = AppConfigurationHelper.getKoin(callbacks).get(QuoteReviewPresenter::class, qualifier, function)
}
