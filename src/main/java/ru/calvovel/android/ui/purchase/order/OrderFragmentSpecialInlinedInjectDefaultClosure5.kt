/*
 * Delays resolving LTCurrencyManager from Koin until the function is invoked, so construction does
 * not touch the container.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.currency.LTCurrencyManager

/**
 * A null qualifier picks the default definition; a null ParametersDefinition supplies no
 * parameters.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure5(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Returned as Any; callers cast.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks).get(LTCurrencyManager::class, qualifier, function)
    }

}
