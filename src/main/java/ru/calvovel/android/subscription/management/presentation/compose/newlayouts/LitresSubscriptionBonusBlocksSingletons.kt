/*
 * Holds two fixed text composables for the bonus blocks. Each is kept as a field of an object, so
 * the lambda is created once and the same reference is passed on every use.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.theme.Dimens
import ru.calvovel.android.design.theme.LressTheme

object LitresSubscriptionBonusBlocksSingletons {

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val bonusBlocksLambda1: @Composable () -> Unit = @Composable {
        // Padding is uneven: 8dp at the sides, with top and bottom taken from the Dimens theme
        // tokens.
        Text(
            modifier = Modifier.padding(
                start = 8.dp,
                end = 8.dp,
                top = Dimens.paddingMedium4,
                bottom = Dimens.paddingMedium3,
            ),
            text = "Описание некторых преимуществ звучит так:",
            style = LressTheme.typography.bodySmall,
            color = LressTheme.colors.textColors.grey
        )
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val bonusBlocksLambda2: @Composable () -> Unit = @Composable {
        // Same style and colour as the first block, but with symmetric padding of 16dp horizontal
        // and 12dp vertical.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 12.dp
                ),
            text = "A text with special offer title",
            style = LressTheme.typography.bodySmall,
            color = LressTheme.colors.textColors.grey
        )
    }
}
