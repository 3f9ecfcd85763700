/*
 * Composable wrapper that holds card state, content, a modifier, four Long colour values and a
 * dismiss callback. When invoked, it renders InfoCardLongType1 with them. colorOne through
 * colorFour map in order to the title, message, actions and close-icon tint, so changing the
 * argument order changes which part gets which colour.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ComposableWrapperLambda2(
    private val state: InfoCardLongData,
    private val content: Function2<*, *, *>,
    private val modifier: Modifier,
    private val colorOne: Long,
    private val colorTwo: Long,
    private val colorThree: Long,
    private val colorFour: Long,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        InfoCardLongType1(
            state = state,
            content = content,
            modifier = modifier,
            titleColor = colorOne,
            messageColor = colorTwo,
            actionsColor = colorThree,
            closeIconTint = colorFour,
            onDismiss = onDismiss,
        )
    }
}
