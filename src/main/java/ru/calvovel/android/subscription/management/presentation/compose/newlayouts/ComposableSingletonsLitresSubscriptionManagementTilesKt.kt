/*
 * Provides one shared composable lambda for row content. It is created once with a fixed negative
 * key and tracked = false. It is exposed through a getter typed as a composable with a RowScope
 * receiver.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import subscriptionui.TilesRowContent

@Suppress("ktlint:standard:class-naming")
object ComposableSingletonsLitresSubscriptionManagementTilesKt {
    @JvmField
    val composableLambda1926827103: ComposableLambda = composableLambdaInstance(
        key = -1926827103,
        tracked = false,
        block = TilesRowContent(),
    )

    /**
     * The RowScope receiver comes first, followed by the Composer and the change-flags Int.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1926827103: Function3<RowScope, Composer, Int, Unit>
        get() = composableLambda1926827103 as Function3<RowScope, Composer, Int, Unit>
}
