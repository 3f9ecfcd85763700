/*
 * Produces an LTPurchaseManager from Koin when invoked; creating the object performs no lookup.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.billing.LTPurchaseManager

/**
 * Qualifier and parameters let the caller pick a named or parameterised definition.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure6(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * A missing definition surfaces as a Koin exception thrown from here.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks).get(LTPurchaseManager::class, qualifier, function)
    }

}
