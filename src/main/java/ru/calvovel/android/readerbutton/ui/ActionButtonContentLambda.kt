package ru.calvovel.android.readerbutton.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.readerbutton.model.ActionButton

// Button content: the action title, vertically centered in the row
internal fun ActionButtonContentLambda(
    action: ActionButton,
    color: Color,
): @Composable RowScope.() -> Unit = {
    Text(
        text = action.title,
        modifier = Modifier.align(Alignment.CenterVertically),
        color = color,
        style = LitresTextStyles.bodyM.merge(
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center

        )
    )
}
