/*
 * Supplies three text-only composable lambdas for the upsell layout: a RowScope one showing the
 * platform OK label, and two plain ones showing the upsell error title and error message. Each is
 * created once when the object is first used. The internal getters return those same instances,
 * cast to Kotlin function types whose arity matches each lambda's shape.
 */
package ru.calvovel.android.webtoonupsell.presentation.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.webtoonupsell.R

// Cached composable lambdas of the upsell layout; their bodies live in the referenced lambda classes
object ComposableSingletons {
    /**
     * The RowScope receiver adds a parameter, so this lambda is later exposed as a Function3
     * rather than a Function2.
     */
    @JvmField
    val layoutRowLambda: ComposableLambda =
        composableLambdaInstance(1826651000, false, @Composable fun RowScope.() { Text(text = stringResource(android.R.string.ok)) })

    /**
     * Shows the upsell error title from this module's resources.
     */
    @JvmField
    val layoutContentLambda: ComposableLambda =
        composableLambdaInstance(403910015, false, @Composable { Text(text = stringResource(R.string.webtoon_upsell_error_title)) })

    /**
     * Shows the upsell error message, paired with the title lambda above.
     */
    @JvmField
    val layoutFooterLambda: ComposableLambda =
        composableLambdaInstance(-164062208, false, @Composable { Text(text = stringResource(R.string.webtoon_upsell_error_message)) })

    /**
     * The underscore in the name stands for the minus sign of layoutFooterLambda's key; the cast
     * checks only the erased Function2 type.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$_164062208`: Function2<Composer, Int, Unit>
        get() = layoutFooterLambda as Function2<Composer, Int, Unit>

    /**
     * The three type parameters are RowScope, Composer and Int, matching the receiver lambda in
     * layoutRowLambda.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$1826651000`: Function3<RowScope, Composer, Int, Unit>
        get() = layoutRowLambda as Function3<RowScope, Composer, Int, Unit>

    /**
     * Returns the cached layoutContentLambda instance, so every caller shares one lambda object.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$403910015`: Function2<Composer, Int, Unit>
        get() = layoutContentLambda as Function2<Composer, Int, Unit>
}
