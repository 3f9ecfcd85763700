/*
 * Draws the large year-review teaser: a white heading, a white body line and a short white
 * secondary button, stacked top to bottom and aligned to the start. The class is a composable
 * lambda that takes a Modifier, the same type as the content parameter of
 * YearReviewViewHolderContainerContent. That container can therefore pass in the modifier that
 * positions it, pads it and makes it clickable. A tap on the button itself goes to onButtonClick.
 */
package ru.calvovel.android.year.review.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.LitresSecondaryButton
import ru.calvovel.android.design.compose.components.LocalButtonBackground
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

class YearReviewLargeViewHolderContent(
    val onButtonClick: () -> Unit,
) : @Composable (Modifier) -> Unit {
    @Composable
    override fun invoke(
        modifier: Modifier
    ) {
        // The caller's modifier is applied only to this Column, so any sizing or click handling it
        // carries covers the whole block rather than single texts.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            content = {
                Text(
                    text = "Вы читали,\nмы подсчитали",
                    color = Color.White,
                    style = headingTextStyle
                )
                LitresSpacer(4.dp)
                Text(
                    text = "Ваши успехи в чтении на Книгоград в 2025 году",
                    color = Color.White,
                    style = LitresTextStyles.bodyM
                )
                LitresSpacer(8.dp)
                CompositionLocalProvider(
                    LocalButtonBackground provides LitresColors.White,
                    LocalButtonShortState provides true
                ) {
                    // The provided locals reach only composables inside this block, so the white
                    // background and short state change this button and nothing around it.
                    LitresSecondaryButton(
                        modifier = Modifier,
                        text = "Узнать итоги",
                        onClick = onButtonClick
                    )
                }
            }
        )
    }
}
