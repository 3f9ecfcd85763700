/*
 * Lazily obtains the AppConfigurationProvider through the Koin instance returned by
 * AppConfigurationHelper.getKoin for the held callbacks.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.core.di.app.AppConfigurationProvider

/**
 * Stores only the lookup inputs, so it holds no provider instance of its own.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure7(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Each call performs a fresh Koin get.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks)
            .get(AppConfigurationProvider::class, qualifier, function)
    }

}
