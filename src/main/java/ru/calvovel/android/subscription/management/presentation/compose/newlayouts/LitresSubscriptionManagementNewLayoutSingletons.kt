/*
 * Holds two composables for the new layout: a bare text label and a NewLayoutComponent given a
 * fixed none-state model, each stored once as an object field.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object LitresSubscriptionManagementNewLayoutSingletons {

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val newLayoutLambda1: @Composable () -> Unit = @Composable {
        Text(text = "NLComponent")
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val newLayoutLambda2: @Composable () -> Unit = @Composable {
        // styleTexts is an ordered list: a Plain piece followed by a Replacement piece. The empty
        // onClick means the button press does nothing.
        NewLayoutComponent(
            noneStateModel = NoneStateModel(
                text = "ПРЕМИУМ",
                styleTexts = listOf(
                    TextFormatter.Spanned.Plain(text = "Доступ ко всем аудиокнигам за фиксированную"),
                    TextFormatter.Spanned.Replacement(
                        text = "стоимость"
                    ),
                ),
                buttonText = "СТАТЬ ПРЕМИУМ",
                onClick = {},
            ),
        )
    }
}
