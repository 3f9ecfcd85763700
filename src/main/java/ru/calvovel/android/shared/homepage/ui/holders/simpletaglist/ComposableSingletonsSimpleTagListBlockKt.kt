/*
 * Holds one cached composable lambda that renders SimpleTagListBlock for a fixed TagListBlock and
 * a home tab built from that block's preset, plus a typed view of the same instance for direct
 * invocation.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsSimpleTagListBlockKt {
    @JvmField
    val tagListBlockLambda: ComposableLambda = composableLambdaInstance(
        key = -27297266,
        tracked = false,
        block = @Composable {
            // The preset of this fixed block selects the home tab instance passed below.
            val block = TagListBlock("BanerThird2024", "testmysl1_mammy")
            SimpleTagListBlock(
                contentBlock = block,
                homeTab = KoinPreviewsUtils.createAndGetPreviewInstance(block.preset)
            )
        }
    )

    // Exposes the singleton lambda with its invocable function type
    @Suppress("UNCHECKED_CAST")
    internal val lambda: Function2<Composer, Int, Unit>
        get() = tagListBlockLambda as Function2<Composer, Int, Unit>
}
