/*
 * Renders the paper-book chip, a single Text on a rounded gray background, which LoadingLayout
 * places above its placeholder cards.
 */
package ru.calvovel.android.paper.orderhistory.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun PaperLabel(
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. The caller's modifier applies first. Then a 12.dp bottom gap is
    // added outside the fill, the 20.dp-rounded background is drawn, and the last padding insets
    // the text 14.dp horizontally and 8.dp vertically inside it.
    Text(
        modifier = modifier
            .padding(bottom = 12.dp)
            .background(
                getContentGray5(MaterialTheme.colorScheme),
                RoundedCornerShape(20.dp),
            )
            .padding(horizontal = 14.dp, vertical = 8.dp),
        text = stringResource(id = ru.calvovel.android.paper.R.string.paperbook_paper_book),
        color = getContentPrimary(MaterialTheme.colorScheme),
        style = LitresTextStyles.bodyM,
    )
}
