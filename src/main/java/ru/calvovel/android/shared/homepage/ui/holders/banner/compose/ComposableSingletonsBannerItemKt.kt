package ru.calvovel.android.shared.homepage.ui.holders.banner.compose

import app.lambdas3.LambdaDispatcher20

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint:standard:backing-property-naming")
object ComposableSingletonsBannerItemKt {

    /**
     * Each lambda is built once and reused, so recomposition doesn't allocate a new instance. The
     * key passed to composableLambdaInstance must match the number in the name.
     */
    @JvmField
    val `lambda-619019737`: ComposableLambda = composableLambdaInstance(
        619019737,
        false,
        // Same shimmer placeholder as the failure lambda below (BannerItem's loading slot).
        LambdaDispatcher20(7)
    )

    @JvmField
    val `lambda-1456734038`: ComposableLambda = composableLambdaInstance(
        -1456734038,
        false,
        LambdaDispatcher20(7)
    )

    /**
     * Exposes the stored lambda as a plain composable function for callers that take Function2.
     */
    @Suppress("UNCHECKED_CAST")
    internal val `lambda$-1456734038`: Function2<Composer, Int, Unit>
        get() = `lambda-1456734038` as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val `lambda$619019737`: Function2<Composer, Int, Unit>
        get() = `lambda-619019737` as Function2<Composer, Int, Unit>
}
