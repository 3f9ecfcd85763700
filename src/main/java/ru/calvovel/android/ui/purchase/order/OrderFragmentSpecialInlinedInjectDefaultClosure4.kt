/*
 * Supplies an AccountManager on demand by querying the Koin container tied to the stored
 * ComponentCallbacks.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.account.managers.AccountManager

/**
 * Arity 0 matches Function0; the three fields are forwarded to Koin's get untouched.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure4(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The lookup is repeated on every call, and nothing here keeps the result.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks).get(AccountManager::class, qualifier, function)
    }

}
