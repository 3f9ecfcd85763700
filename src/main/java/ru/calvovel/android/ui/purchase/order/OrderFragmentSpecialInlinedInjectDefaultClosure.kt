/*
 * Resolves a UserCardsService from the Koin instance that AppConfigurationHelper returns for the
 * given ComponentCallbacks, passing the optional qualifier and parameters. Each invoke performs a
 * fresh get.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks
import app.common.di.helpers.AppConfigurationHelper
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.subscription.data.UserCardsService

class OrderFragmentSpecialInlinedInjectDefaultClosure(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UserCardsService {
    override fun invoke(): UserCardsService =
        AppConfigurationHelper.getKoin(callbacks).get(UserCardsService::class, qualifier, parameters)
}
