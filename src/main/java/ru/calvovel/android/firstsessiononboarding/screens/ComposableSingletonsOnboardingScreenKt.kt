/*
 * Holds four composable lambdas, created once as fields of a singleton object, and exposes each
 * one through a typed getter. Each field comes from composableLambdaInstance with its own key and
 * false for the tracked flag. Because the getters cast the same stored instance on every access,
 * all callers share one lambda per field.
 */
package ru.calvovel.android.firstsessiononboarding.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.reader.controls.ComposableSingletonInvoker
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16

object ComposableSingletonsOnboardingScreenKt {
    private val backgroundLambda: ComposableLambda = composableLambdaInstance(
        -1402377412, false, ComposableSingletonInvoker(1)
    )

    private val screenLambda: ComposableLambda = composableLambdaInstance(
        -272077009, false, LambdaDispatcher14(18)
    )

    /**
     * Wraps OnboardingBackgroundContent, which draws the first onboarding screen with callbacks
     * that do nothing.
     */
    private val firstScreenLambda: ComposableLambda = composableLambdaInstance(
        506852609, false, OnboardingBackgroundContent()
    )

    private val previewLambda: ComposableLambda = composableLambdaInstance(
        -1950538066, false, LambdaDispatcher16(19)
    )

    /**
     * Callers must invoke this with a BoxScope, the Composer and the changed flags.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda1402377412: (BoxScope, Composer, Int) -> Unit
        get() = backgroundLambda as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Callers must invoke this with the Composer and the changed flags only, with no receiver
     * scope.
     */
    @Suppress("UNCHECKED_CAST")
    val lambda272077009: (Composer, Int) -> Unit
        get() = screenLambda as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val lambda506852609: (BoxScope, Composer, Int) -> Unit
        get() = firstScreenLambda as Function3<BoxScope, Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    val lambda1950538066: (Composer, Int) -> Unit
        get() = previewLambda as Function2<Composer, Int, Unit>
}
