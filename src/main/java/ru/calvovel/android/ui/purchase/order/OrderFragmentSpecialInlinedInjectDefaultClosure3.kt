/*
 * Wraps a deferred Koin lookup of LTPreferences behind a zero-argument function call.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.core.preferences.LTPreferences

/**
 * Each invoke asks Koin again; whether the same instance comes back depends on how LTPreferences
 * is declared in its module.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure3(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Koin throws when no matching definition exists.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks).get(LTPreferences::class, qualifier, function)
    }

}
