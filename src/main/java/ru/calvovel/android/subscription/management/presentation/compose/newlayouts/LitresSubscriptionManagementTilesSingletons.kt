/*
 * Holds five tile composables and a button for the management screen, each lambda stored once as
 * an object field. The receiver type sets where each can be called. The first three use RowScope
 * because they apply weight, the fourth is FlowRowScope content, and the last needs no scope.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.components.LressYellowButton
import ru.calvovel.android.design.theme.LressTheme
import ru.calvovel.android.subscription.R

object LitresSubscriptionManagementTilesSingletons {

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val tilesLambda1: @Composable RowScope.() -> Unit = @Composable {
        // weight(1f) splits the row's width evenly with the other weighted siblings.
        HeaderComponent4(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val tilesLambda2: @Composable RowScope.() -> Unit = @Composable {
        // The concatenated title has explicit line breaks, so the word is always split across
        // three lines; onClick is a no-op.
        MultiActionRectangle(
            modifier = Modifier
                .weight(1f),
            model = MultiActionRectangleModel(
                iconRes = R.drawable.bookcard_ic_biblioteka,
                title = "Биб-\n" +
                        "лио-\n" +
                        "тека",
                onClick = {},
            ),
        )
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val tilesLambda3: @Composable RowScope.() -> Unit = @Composable {
        // Fixed 162dp height. The theme's inverse primary colour fills a 16dp rounded shape behind
        // the component, while imageBackground and textColor are passed as colour literals.
        Rectangular2Component(
            modifier = Modifier
                .height(162.dp)
                .weight(1f)
                .background(
                    color = LressTheme.colors.backgroundInverseColors.primary,
                    shape = RoundedCornerShape(16.dp)
                ),
            imageBackground = Color(0xFF958E80),
            textColor = Color(0xFF4A453B),
            text = "Получи\n" +
                    "неограни-\n" +
                    "ченную\n" +
                    "коллекцию\n" +
                    "аудиокниг",
            iconId = R.drawable.ic_audiobook_new
        )
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val tilesLambda4: @Composable FlowRowScope.() -> Unit = @Composable {
        // The tile is at least 114dp wide and grows to fit its text when the text needs more.
        RectangularBackgroundComponent(
            modifier = Modifier
                .widthIn(min = 114.dp)
                .wrapContentWidth(),
            text = "Блок с яркой кнопкой\nлиьо текстом на фоне"
        )
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val tilesLambda5: @Composable () -> Unit = @Composable {
        // Pressing the button does nothing; its label goes in the trailing content slot.
        LressYellowButton(
            onClick = { },
        ) {
            // Uses the bodyLarge style with an explicit dark colour literal rather than a theme
            // colour.
            Text(
                text = "Хочу начать",
                style = LressTheme.typography.bodyLarge,
                color = Color(0xFF070709)
            )
        }
    }
}
