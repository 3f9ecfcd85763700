/*
 * Draws one webtoon chapter row in Compose. WebtoonChapter reads item.status once and uses it to
 * pick the row background, the title colour, the trailing label and whether the row can be tapped.
 * Row taps and download-menu taps both reach the caller through the same onClick callback, as
 * different ActionType subtypes that carry the chapter id. WebtoonDropDownMenu keeps its open or
 * closed state locally and is added only when the status allows downloading. The two previews
 * differ only in whether a release date is present, so they show both title-column layouts.
 */
package ru.calvovel.android.bookcard.presentation.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.lambdas3.DefinitionDispatcher
import app.lambdas3.DefinitionFactory
import app.lambdas3.DispatchingFunction2
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus.Free
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus.Mine
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus.Paid
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus.Read
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus.Reading
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterStatus.SoonInSales
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentGreenContent
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Each property holds a ComposableLambda created once when the file's top-level properties
 * initialise, keyed by the integer passed first; the boolean argument is the tracked flag, here
 * false.
 */
internal val lambda1109723263: ComposableLambda = composableLambdaInstance(
    -1109723263,
    false,
    DispatchingFunction2(4)
)

internal val lambda1299808904: ComposableLambda = composableLambdaInstance(
    1299808904,
    false,
    DefinitionDispatcher(5)
)

internal val lambda876971465: ComposableLambda = composableLambdaInstance(
    -876971465,
    false,
    DefinitionFactory(8)
)

/**
 * The modifier goes only on the outer Column. onClick can receive either OnWebtoonChapterClick or
 * OnWebtoonChapterDownloadClick, so callers must tell them apart by subtype.
 */
@Composable
internal fun WebtoonChapter(
    item: WebtoonChapterAdapterItem,
    onClick: (ActionType) -> Unit,
    modifier: Modifier = Modifier,
) {
    val status = item.status
    // Only Read chapters get the accent background; every other status uses the theme's plain
    // background.
    val backgroundColor = when (status) {
        is Read -> MaterialTheme.colorScheme.backgroundAccent
        else -> MaterialTheme.colorScheme.background
    }
    val typography = LitresTextStyles
    // SoonInSales rows are still drawn, but the row click is disabled, so tapping them emits no
    // OnWebtoonChapterClick.
    val isClickable = status !is SoonInSales

        // The content row sits above a full-width divider, so consecutive chapters are separated
        // without any spacing from the caller.
        Column(
        modifier = modifier
            .testTag("WEBTOON_CHAPTER_LAYOUT_ROOT_TAG")
            .background(backgroundColor)
            .clickable(isClickable) { onClick(ActionType.OnWebtoonChapterClick(item.chapterId)) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the price group to the end. The 72 dp minimum height keeps one-line
        // rows as tall as rows that also show a date.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 72.dp)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because of weight(1f), this column is measured after the spacer and price group and
            // takes the remaining width, so a long title wraps instead of pushing the price
            // off-screen.
            Column(
                modifier = Modifier
                    .testTag("WEBTOON_CHAPTER_LAYOUT_ITEM_TAG")
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title turns orange only for Reading. There is no maxLines, so Visible
                // overflow lets the title wrap onto as many lines as it needs.
                Text(
                    modifier = Modifier.testTag("WEBTOON_CHAPTER_LAYOUT_TITLE_TAG"),
                    style = typography.bodyL,
                    color = when (status) {
                        is Reading -> MaterialTheme.colorScheme.accentOrangeContent
                        else -> MaterialTheme.colorScheme.contentPrimary
                    },
                    text = item.chapterTitle,
                    overflow = TextOverflow.Visible,
                )

                // An empty date drops both the spacer and the date text, leaving the title alone
                // in the column, as in WebtoonChapterNoDatePreview.
                if (item.chapterReleaseDate.isNotEmpty()) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = item.chapterReleaseDate,
                        style = typography.capture,
                        modifier = Modifier.testTag("WEBTOON_CHAPTER_LAYOUT_RELEASE_DATE_TAG"),
                        color = MaterialTheme.colorScheme.contentGray3
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            Row(
                modifier = Modifier.testTag("WEBTOON_CHAPTER_LAYOUT_PRICE_ITEM_TAG"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Free, Paid, SoonInSales and Read each show one Text here; Mine and Reading show
                // no trailing label.
                when (status) {
                    is Free -> {
                        // The Free text comes from status.label, so its wording is supplied by the
                        // item rather than by a string resource.
                        Text(
                            modifier = Modifier
                                .testTag("WEBTOON_CHAPTER_LAYOUT_FREE_TAG")
                                .padding(end = 16.dp)
                                .align(Alignment.CenterVertically),
                            style = typography.bodyM,
                            color = MaterialTheme.colorScheme.accentGreenContent,
                            text = status.label
                        )
                    }

                    is Paid -> {
                        // The price is shown through toString with no formatting; for example, a
                        // price of 49 appears as "49". Unlike Free and Read, this text has no end
                        // padding.
                        Text(
                            modifier = Modifier
                                .testTag("WEBTOON_CHAPTER_LAYOUT_PRICE_TAG")
                                .align(Alignment.CenterVertically),
                            style = typography.bodyL,
                            color = MaterialTheme.colorScheme.accentBlueContent,
                            text = status.price.toString(),
                            fontWeight = FontWeight.Medium
                        )
                    }

                    is SoonInSales -> {
                        // The background is applied before the padding, so the grey fill also
                        // covers the 2 dp by 8 dp padding and forms a chip around the "soon" text.
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .background(MaterialTheme.colorScheme.contentGray5)
                                .padding(vertical = 2.dp, horizontal = 8.dp),
                            style = typography.capture,
                            text = stringResource(R.string.soon),
                            color = MaterialTheme.colorScheme.contentPrimary,
                            fontWeight = FontWeight.Normal
                        )

                    }

                    is Read -> {
                        // Read uses the same end padding and text style as Free, but shows a grey
                        // string resource instead of a label from the item.
                        Text(
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .align(Alignment.CenterVertically),
                            style = typography.bodyM,
                            text = stringResource(R.string.already_read),
                            color = MaterialTheme.colorScheme.contentGray3
                        )

                    }

                    is Mine, is Reading -> {}
                }

                // canDownload is checked apart from the status subtype, so the menu can appear on
                // any status, including a non-clickable SoonInSales row.
                if (item.status.canDownload) {
                    WebtoonDropDownMenu(
                        onDownLoadClick = { onClick(ActionType.OnWebtoonChapterDownloadClick(item.chapterId)) }
                    )
                }
            }
        }
        // The divider is drawn outside the padded Row, so it runs the full width of the row.
        Divider(color = MaterialTheme.colorScheme.contentGray5)
    }
}

@Preview
@Composable
internal fun WebtoonChapterNoDatePreview() {
    // With an empty release date, the title column holds only the title.
    PreviewLitresTheme {
        WebtoonChapter(
            item = WebtoonChapterAdapterItem(
                chapterId = 1,
                chapterTitle = "Chapter 1",
                chapterReleaseDate = "",
                status = WebtoonChapterStatus.Free(canDownload = false, label = "Free"),
            ),
            onClick = { /* preview ignore */ },
        )
    }
}

@Preview
@Composable
internal fun WebtoonChapterPreview() {
    // Same as the previous preview, but with a release date, so the spacer and date line are
    // shown.
    PreviewLitresTheme {
        WebtoonChapter(
            item = WebtoonChapterAdapterItem(
                chapterId = 1,
                chapterTitle = "Chapter 1",
                chapterReleaseDate = "November 11",
                status = WebtoonChapterStatus.Free(canDownload = false, label = "Free"),
            ),
            onClick = { /* preview ignore */ },
        )
    }
}

/**
 * The menu's open state lives inside this composable instead of being passed in, so it resets when
 * the composable leaves composition.
 */
@Composable
internal fun WebtoonDropDownMenu(modifier: Modifier = Modifier, onDownLoadClick: () -> Unit) {
    // remember keeps the flag across recompositions; without it, each recomposition would close
    // the menu again.
    val isShowMenu = remember { mutableStateOf(false) }
    Box(
        modifier = modifier.wrapContentHeight()
    ) {
        // Tapping the icon only opens the menu; a download needs a second tap on the menu item.
        ClickableIcon(
            modifier = Modifier.testTag("WEBTOON_CHAPTER_LAYOUT_DOWNLOADED_TAG"),
            imageVector = ImageVector.vectorResource(id = ru.calvovel.android.tiles.R.drawable.vector_triple_dots),
            contentDescription = stringResource(id = R.string.action_download),
            tint = MaterialTheme.colorScheme.contentSecondary,
            onClick = { isShowMenu.value = true }
        )
        // Dismissing the menu by tapping outside or pressing back closes it without calling
        // onDownLoadClick.
        DropdownMenu(expanded = isShowMenu.value, onDismissRequest = { isShowMenu.value = false }) {
            // The menu is closed before the callback runs, so it does not stay open while the
            // download action is handled.
            DropdownMenuItem(
                text = { Text(text = stringResource(id = R.string.action_download)) },
                onClick = {
                    isShowMenu.value = false
                    onDownLoadClick()
                }
            )
        }
    }
}
