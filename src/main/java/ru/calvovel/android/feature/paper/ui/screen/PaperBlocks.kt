/*
 * Compose building blocks for a paper-book detail screen: a two-column characteristics grid, a
 * cover strip or single cover with a label, a header with a close action, the authors, title and
 * about section, and a report-error link. The composables take their UI models, the cover
 * LazyListState and click callbacks as parameters, so the caller owns scroll position and event
 * handling. MainInfoPaperBlock is a ColumnScope extension, so it can only be called inside a
 * Column, where its spacers and texts stack vertically.
 */
package ru.calvovel.android.feature.paper.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.feature.paper.R
import ru.calvovel.android.feature.paper.ui.viewmodel.CharacteristicPaperUI
import ru.calvovel.android.feature.paper.ui.viewmodel.PaperBookUIModel

/**
 * Splits the characteristics into two equal-weight columns and renders each list top to bottom in
 * its given order. No balancing happens here, so a longer left list simply makes the left column
 * taller.
 */
@Composable
fun CharacteristicInfo(characteristic: CharacteristicPaperUI) {
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The lambda parameter shadows the function's own characteristic parameter, so inside
            // this block the name refers to a single item.
            characteristic.leftColumn.forEach { characteristic ->
                CharacteristicInfoItem(characteristic)
            }
        }
        // The gap between the columns is this 16dp plus the left column's 8dp end padding, 24dp in
        // total.
        LitresSpacer(width = 16.dp)
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            characteristic.rightColumn.forEach { characteristic ->
                CharacteristicInfoItem(characteristic)
            }
        }

    }
}

/**
 * Emits nothing when the list is empty. With two or more cover strings it shows a horizontally
 * scrolling row driven by the caller's state. With exactly one it shows that cover alone.
 */
@Composable
fun CoverListPaperBook(
    cover: List<String>,
    stateImageList: LazyListState
) {
    if (cover.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // For example, three covers give a LazyRow of three items spaced 4dp apart with the
            // label at 28dp. One cover skips the row and puts the label at 12dp.
            if (cover.size > 1) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    LazyRow(
                        modifier = Modifier,
                        state = stateImageList,
                        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        items(cover) { item ->
                            PaperCoverItem(item)
                        }
                    }
                    // Declared after the LazyRow in a TopStart Box, so it is drawn over the
                    // top-left of the first cover. Its 28dp offset is the row's 16dp content
                    // padding plus the same 12dp used in the single-cover case. The label stays in
                    // place while the row scrolls.
                    PaperBookCoverLabel(
                        Modifier.padding(start = 28.dp)
                    )
                }
            } else {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    // This branch runs only when the list has exactly one element, so a first
                    // element is present.
                    PaperCoverItem(cover.requiredFirst())
                    PaperBookCoverLabel(
                        Modifier.padding(start = 12.dp)
                    )
                }
            }
        }
    }
}

/**
 * The title takes all width left after the 24dp close icon because of its weight. The icon is
 * centred vertically even though the row aligns to the top, and it forwards clicks to onClose.
 */
@Composable
fun HeaderPaperDetail(
    onClose: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.paperbook_title),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.title2,
        )
        ClickableIcon(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            imageVector = ImageVector.vectorResource(R.drawable.ic_ab_close),
            contentDescription = stringResource(id = R.string.reader_label_close),
            tint = MaterialTheme.colorScheme.getContentGray3(),
            onClick = onClose
        )
    }
}

/**
 * Authors and title are shown only when non-null and non-empty, and each brings its own spacer, so
 * a missing field leaves no gap. The about heading always appears. The description is shown
 * whenever it is non-null, even if it is empty.
 */
@Composable
fun ColumnScope.MainInfoPaperBlock(paperBook: PaperBookUIModel) {
    if (!paperBook.authors.isNullOrEmpty()) {
        LitresSpacer(height = 16.dp)
        Text(
            text = paperBook.authors,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Medium),
        )
    }
    if (!paperBook.title.isNullOrEmpty()) {
        LitresSpacer(height = 12.dp)
        Text(
            text = paperBook.title,
            color = MaterialTheme.colorScheme.getContentPrimary(),
            style = LitresTextStyles.title2,
        )
    }
    LitresSpacer(height = 32.dp)
    Text(
        text = stringResource(id = R.string.book_card_about_book),
        color = MaterialTheme.colorScheme.getContentPrimary(),
        style = LitresTextStyles.title2,
    )
    paperBook.description?.let {
        LitresSpacer(height = 16.dp)
        ExpandableText(
            it,
            backgroundColor = MaterialTheme.colorScheme.background
        )
    }
}

/**
 * The whole row is clickable, so a tap on the icon or the text calls the callback. The icon has no
 * content description, which leaves the text as the row's readable label.
 */
@Composable
fun ReportAboutErrorBlock(
    onReportAboutErrorClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .clickable {
                onReportAboutErrorClick()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_report_problem),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.getAccentBlueContent()
        )
        Text(
            text = stringResource(id = R.string.paperbook_report_error),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colorScheme.getAccentBlueContent(),
            style = LitresTextStyles.capture
        )
    }
}
