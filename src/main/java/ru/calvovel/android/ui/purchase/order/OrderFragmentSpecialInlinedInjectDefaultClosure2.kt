/*
 * Builds a zero-argument function that fetches DatabaseHelper from Koin only when invoked, not at
 * construction.
 */
package ru.calvovel.android.ui.purchase.order

import android.content.ComponentCallbacks

import app.common.di.helpers.AppConfigurationHelper

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ru.calvovel.android.core.db.DatabaseHelper

/**
 * A null qualifier means the unnamed definition, and null parameters mean none are passed.
 */
class OrderFragmentSpecialInlinedInjectDefaultClosure2(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The result is typed Any, so the caller must cast it.
     */
    override fun invoke(): Any {
        return AppConfigurationHelper.getKoin(callbacks).get(DatabaseHelper::class, qualifier, function)
    }

}
