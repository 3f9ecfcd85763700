/*
 * Stores all the arguments for one InfoCardLongKt.ShowRowWay call and repeats that call whenever
 * it is invoked with a Composer.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter

class ThemedTextContent(
    val changedFlags: Int,
    val changedFlags1: Int,
    val textColor: Long,
    val backgroundColor: Long,
    val primaryColor: Long,
    val modifier: Modifier,
    val colorFilter: ColorFilter,
    val mainText: String,
    val secondText: String,
    val themeState: String,
    val onAction: Function1<*, *>,
    val composable: InfoCardContent,
    val enabled: Boolean
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, key: Int): Unit {
        // Both flag words go through updateChangedFlags, but only the first gets its lowest bit
        // set. The key argument is ignored, and the stored values are passed in the positional
        // order ShowRowWay takes, with the composer placed between the colors and the modifier.
        InfoCardLongKt.ShowRowWay(
            RecomposeScopeImplKt.updateChangedFlags(changedFlags or 1),
            RecomposeScopeImplKt.updateChangedFlags(changedFlags1),
            textColor, backgroundColor, primaryColor, composer, modifier, colorFilter,
            mainText, secondText, themeState, onAction, composable, enabled
        )
    }
}
