/*
 * Composable blocks for the paper book details screen: a cover strip, a header with a close
 * action, the author, title and description block, an error-report link and a two-column
 * characteristics grid. Each block reads only its parameters and reports user actions through the
 * callbacks it is given, so the caller owns all state, including the cover row's scroll state. The
 * blocks hold no shared state and can be called in any order.
 */
package ru.calvovel.android.paper.bookdetails.ui.screen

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
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.CharacteristicPaperUI
import ru.calvovel.android.paper.bookdetails.ui.viewmodel.PaperBookDetailsUiModel

@Composable
fun CoverListPaperBook(cover: List<String>, stateImageList: LazyListState) {
    // With an empty list nothing is emitted at all, not even the outer centering box.
    if (cover.isNotEmpty()) {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // With several covers they show in a scrolling row. With exactly one, the else branch
            // shows it as a fixed centered item.
            if (cover.size > 1) {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The row is built from the list without its first entry, so for three URLs it
                    // shows the second and third. The caller-supplied state keeps the scroll
                    // position across recompositions.
                    LazyRow(
                        state = stateImageList,
                        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        content = { items(cover.drop(1)) { PaperCoverItem(it) } }
                    )

                    // Declared after the row, so the label is drawn over it at the top start. Its
                    // 28dp offset is the row's 16dp content padding plus the 12dp used in the
                    // single-cover case, which lines it up with the first visible cover.
                    PaperBookCoverLabel(
                        Modifier.padding(start = 28.dp)
                    )
                }
            } else {
                Box(contentAlignment = Alignment.TopStart) {
                    // This branch is reached only when the list is non-empty and not larger than
                    // one, so it holds exactly one element.
                    PaperCoverItem(cover.requiredFirst())
                    PaperBookCoverLabel(
                        Modifier.padding(start = 12.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun HeaderPaperDetail(onClose: () -> Unit) {
    // The title takes weight 1f, so it fills the space left over and pushes the 24dp close icon to
    // the end of the row.
    Row(
        Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(R.string.paperbook_title),
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2,
        )
        ClickableIcon(
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.CenterVertically),
            imageVector = ImageVector.vectorResource(R.drawable.ic_ab_close),
            contentDescription = stringResource(R.string.reader_label_close),
            tint = MaterialTheme.colorScheme.contentGray3,
            onClick = onClose
        )
    }
}

@Composable
fun ColumnScope.MainInfoPaperBlock(paperBook: PaperBookDetailsUiModel) {
    // A null or empty author string skips both the text and its spacer, so no blank gap is left.
    // The title below follows the same rule.
    paperBook.authors.takeIf { !it.isNullOrEmpty() }?.let {

        LitresSpacer(16.dp)
        Text(
            text = it,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.bodyL.copy(fontWeight = FontWeight.Medium),
        )
    }

    paperBook.title.takeIf { !it.isNullOrEmpty() }?.let {
        LitresSpacer(12.dp)
        Text(
            text = it,
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.title2,
        )
    }

    // The "about the book" heading is always shown, even when there is no description under it.
    LitresSpacer(32.dp)
    Text(
        text = stringResource(id = R.string.book_card_about_book),
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title2,
    )

    // Only null is checked here, so an empty description still adds the spacer and an
    // ExpandableText. The fade uses the background color so it blends into the screen.
    paperBook.description?.let { value ->
        LitresSpacer(16.dp)
        ExpandableText(value, fadeColor = MaterialTheme.colorScheme.background)
    }
}

@Composable
fun ReportAboutErrorBlock(onReportAboutErrorClick: () -> Unit, canReport: Boolean) {
    // When reporting is not allowed, a gray chosen by theme lightness replaces the accent color,
    // and the same color tints both the icon and the text.
    val themeColor = if (canReport) MaterialTheme.colorScheme.accentBlueContent
    else {
        if (MaterialTheme.colorScheme.isLight) LitresColors.SatGray40
        else LitresColors.SatGray140
    }
    val title = if (canReport) stringResource(id = R.string.paperbook_report_error)
    else stringResource(id = R.string.paperbook_already_reported)

    // The clickable modifier is added only when canReport is true, so the "already reported" state
    // cannot be tapped.
    Row(
        modifier = if (canReport) Modifier.clickable(onClick = onReportAboutErrorClick) else Modifier,
    ) {
        // The content description is null because the text beside the icon already carries the
        // meaning.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_report_problem),
            contentDescription = null,
            tint = themeColor,
        )
        Text(
            text = title,
            modifier = Modifier.padding(start = 4.dp),
            color = themeColor,
            style = LitresTextStyles.capture,
        )
    }
}

@Composable
fun CharacteristicInfo(characteristic: CharacteristicPaperUI) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // Both columns use weight 1f, so they split the width left after the 16dp spacer equally.
        // The left column also gives up 8dp of end padding. Each column stacks its own items, so
        // rows are not aligned across the two columns.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
        ) {
            characteristic.leftColumn.forEach {
                CharacteristicInfoItem(it)
            }
        }
        LitresSpacer(16.dp)
        Column(
            modifier = Modifier
                .weight(1f)
        ) {
            characteristic.rightColumn.forEach {
                CharacteristicInfoItem(it)
            }
        }
    }
}
