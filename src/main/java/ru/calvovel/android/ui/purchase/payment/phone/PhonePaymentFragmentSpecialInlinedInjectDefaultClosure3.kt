/*
 * Supplies DatabaseHelper on demand: each invoke fetches it from the Koin instance reached through
 * AppConfigurationHelper for the held ComponentCallbacks, with the stored qualifier and
 * parameters.
 */
package ru.calvovel.android.ui.purchase.payment.phone

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.core.db.DatabaseHelper

class PhonePaymentFragmentSpecialInlinedInjectDefaultClosure3(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> DatabaseHelper {
    override fun invoke(): DatabaseHelper =
        AppConfigurationHelper.getKoin(thisInject).get(DatabaseHelper::class, qualifier, parameters)
}
