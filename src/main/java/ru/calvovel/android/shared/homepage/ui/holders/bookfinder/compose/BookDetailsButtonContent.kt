/*
 * Draws the label for the book details button as bold body-L text, coloured to stand out on an
 * accent background, with 8 dp padding above and below and none at the sides.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.R

@Composable
fun RowScope.BookDetailsButtonContent() {
    Text(
        modifier = Modifier.padding(
            vertical = 8.dp,
        ),
        text = stringResource(R.string.book_details),
        color = MaterialTheme.colorScheme.getContentOnAccent(),
        fontWeight = FontWeight.Bold,
        style = LitresTextStyles.bodyL,
    )
}
