/*
 * Draws a full-width card whose title and body come from the caller, with optional extra content
 * placed beside the title. SubscriptionManagementBlock builds the card and its layout.
 * ManagementTitleBlock draws the title text, so the title looks the same whether or not extra
 * content is given.
 */
package ru.calvovel.android.subscription.common.presentation.compose.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Блок управления подпиской с заголовком и содержимым
 *
 * @param title заголовок блока
 * @param titleColor цвет заголовка (по умолчанию primary)
 * @param backgroundColor цвет фона блока (по умолчанию accent)
 * @param rowContent дополнительное содержимое, выводимое в одной строке с заголовком (остальное содержимое идет в [content])
 * @param content основное содержимое блока
 */
@Composable
fun SubscriptionManagementBlock(
    title: String,
    titleColor: Color = MaterialTheme.colorScheme.contentPrimary,
    backgroundColor: Color = MaterialTheme.colorScheme.backgroundAccent,
    rowContent: (@Composable RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {

    // Padding comes before background, so the 16dp horizontal and 8dp vertical space stays outside
    // the rounded fill and the coloured card is inset from the parent's edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(backgroundColor, RoundedCornerShape(16.dp)),
        contentAlignment = Alignment.TopStart,
    ) {
        // This inner 16dp padding keeps the title and content away from the card's rounded edge.
        Column(
            modifier = Modifier
                .padding(16.dp),
            Arrangement.Top,
            Alignment.Start,
        ) {
            // The let block returns Unit, which is not null, so the elvis branch runs only when
            // rowContent is null and draws the title alone. Otherwise the title and rowContent
            // share a FlowRow, which moves rowContent to a new line when space runs out, with 4dp
            // between lines.
            rowContent?.let {
                FlowRow(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    ManagementTitleBlock(title, titleColor)
                    it()
                }
            } ?: ManagementTitleBlock(title, titleColor)

            // Both title branches reach this spacer, so there is always a 4dp gap before content.
            LitresSpacer(4.dp)
            content()
        }
    }
}

/**
 * Both title branches call this one function to get the same style.
 */
@Composable
fun ManagementTitleBlock(
    title: String,
    color: Color,
) {
    Text(
        text = title,
        color = color,
        style = LitresTextStyles.title3,
    )
}
