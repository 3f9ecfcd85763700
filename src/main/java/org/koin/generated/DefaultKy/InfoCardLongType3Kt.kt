/*
 * Renders a rounded clickable card that shows one text, a status icon and an optional action from
 * an ElkSectionContent by passing them to InfoCardContent inside ContainerBox.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

@Composable
fun InfoCardLongType3(
    data: ElkSectionContent,
    onClick: ((ElkSectionContent, ElkAction?) -> Unit)?,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.BottomSheetBackground,
    defaultColor: Color = Color.ELKDefaultPrimary,
    iconColor: Color = Color.ELKDefaultSecondary,
    waitingColor: Color = Color.infoCardWarning
) {
    // The title takes precedence over the description; when both are null the text is empty.
    val infoText = data.title ?: data.description ?: ""
    val icon = data.status
    val action = data.action
    // A null highlighted value counts as not positive.
    val positive = data.highlighted ?: false

    ContainerBox(
        modifier = modifier.composed {
            // A click passes the card data and its action to onClick; with a null onClick the card
            // stays clickable but does nothing.
            Modifier.clickable(onClick = {
                onClick?.invoke(data, action)
            })
        },
        cornerRadius = Dimens.cardRadius,
        backgroundColor = backgroundColor,
    ) {
        InfoCardContent(icon, infoText, waitingColor, defaultColor, action, positive, iconColor)
    }
}
