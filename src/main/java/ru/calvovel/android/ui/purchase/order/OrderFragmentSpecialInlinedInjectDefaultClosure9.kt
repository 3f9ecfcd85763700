/*
 * Resolves AudioPlayerInteractor from Koin on each invoke rather than when the function object is
 * built.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.player.AudioPlayerInteractor

/**
 * A null qualifier and null parameters fall back to Koin's unnamed, parameterless definition.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure9(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Koin throws if AudioPlayerInteractor has no definition.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks)
            .get(AudioPlayerInteractor::class, qualifier, function)
    }

}
