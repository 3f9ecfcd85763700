/*
 * Turns a Koin lookup of ABTestHubManager into a zero-argument function evaluated only on invoke.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.managers.ABTestHubManager

/**
 * The callbacks select the Koin instance; qualifier and parameters refine the lookup.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure8(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The result comes back as Any and needs a cast before use.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks).get(ABTestHubManager::class, qualifier, function)
    }

}
