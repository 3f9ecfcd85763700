/*
 * Bundles two composable bodies into one callable object, and its kind picks which body runs: kind
 * 0 draws the reader's bottom bar and any other kind shows the search dashboard layout. Each
 * public constructor fixes the kind and packs its arguments into the untyped first to fourth
 * slots, and invoke casts them back in the same order. The number slot serves both bodies: it
 * holds the page count for the bar and the change flags given at construction for the dashboard.
 * Each call builds the body afresh and runs it through a keyed composable lambda instance with the
 * given composer.
 */
package ru.calvovel.android.feature.pdfreader.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.block.list.compose.ContentBlockLazyColumnExtraCallBacks
import ru.calvovel.search.ui.compose.SearchDashboardLayout

/**
 * The slots are typed Any? so one class can carry either argument set; because the primary
 * constructor is private, only the two public forms below can fill them, which keeps each kind
 * paired with the argument order its branch expects.
 */
@Suppress("LongMethod", "UNCHECKED_CAST")
class PdfReaderBottomBarLambda private constructor(
    val kind: Int,
    val number: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : (Composer, Int) -> Unit {

    /**
     * Bar form: kind 0, and number holds pageCount, which becomes the slider's upper bound.
     */
    constructor(
        pageCount: Int,
        onSliderChangeFinished: (Float) -> Unit,
        currentPageNum: String,
        progress: State<Number>,
        sliderPage: MutableFloatState,
    ) : this(0, pageCount, onSliderChangeFinished, currentPageNum, progress, sliderPage)

    /**
     * Dashboard form: kind 1, and number holds the change flags passed here instead of a page
     * count.
     */
    constructor(
        modifier: Modifier,
        blocks: PersistentList<ContentBlock>,
        tab: HomeTab,
        contentBlockCallBacks: ContentBlockLazyColumnExtraCallBacks,
        changed: Int,
    ) : this(1, changed, modifier, blocks, tab, contentBlockCallBacks)

    /**
     * The changed value received here is forwarded only by the bar branch; the dashboard branch
     * uses the flags stored at construction instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // region [ComposableLambda] PdfReaderBottomBar(...) — content lambda.
            0 -> {
                // The casts follow the bar constructor's argument order: first is the release
                // callback, second the label text, third the progress state and fourth the slider
                // state.
                val onSliderChangeFinished = first as (Float) -> Unit
                val currentPageNum = second as String
                val progress = third as State<Number>
                val sliderPage = fourth as MutableFloatState
                val content: @Composable () -> Unit = {
                    Column(
                        modifier = Modifier
                            .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_TAG")
                            .fillMaxWidth()
                            .navigationBarsPadding(),
                    ) {
                        // A 0.5 dp hairline separates the bar from the pages above it.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 0.5.dp,
                            color = MaterialTheme.colorScheme.contentGray4,
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = 16.dp,
                                    end = 16.dp,
                                    bottom = 8.dp,
                                ),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceBetween,
                        ) {
                            // Weight 1f gives the label whatever width the percent text leaves,
                            // and the 36 dp end padding keeps a gap between them; a long label
                            // wraps to two lines and then ends with an ellipsis.
                            Text(
                                text = currentPageNum,
                                modifier = Modifier
                                    .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_BOOK_NAME_TAG")
                                    .weight(1f)
                                    .padding(end = 36.dp),
                                maxLines = 2,
                                style = LitresTextStyles.bodyM,
                                color = MaterialTheme.colorScheme.contentGray2,
                                overflow = TextOverflow.Ellipsis,
                            )
                            // toInt truncates rather than rounds, so a progress of 42.9 shows as
                            // 42%.
                            Text(
                                text = "${progress.value.toInt()}%",
                                modifier = Modifier
                                    .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_PERCENT_TAG")
                                    .align(Alignment.CenterVertically),
                                style = LitresTextStyles.bodyM,
                                color = MaterialTheme.colorScheme.contentGray2,
                            )
                        }
                        // Dragging only writes sliderPage, so the thumb follows the finger without
                        // reporting each step; onValueChangeFinished then hands the final float
                        // over once on release. For example, with pageCount 120, a drag that stops
                        // at 37.4 passes 37.4 unrounded. The range runs from 0 to pageCount, so 0
                        // is a reachable position.
                        Slider(
                            modifier = Modifier
                                .testTag("PDF_READER_LAYOUT_BOTTOM_BAR_SLIDER_TAG")
                                .padding(
                                    start = 6.dp,
                                    end = 6.dp,
                                    bottom = 8.dp,
                                ),
                            value = sliderPage.floatValue,
                            onValueChange = { page ->
                                sliderPage.floatValue = page
                            },
                            valueRange = 0f..number.toFloat(),
                            onValueChangeFinished = {
                                onSliderChangeFinished(sliderPage.floatValue)
                            },
                            colors = sliderColors(),
                            thumb = {
                                SliderDefaults.Thumb(interactionSource = remember { MutableInteractionSource() })
                            },
                            track = { sliderState ->
                                SliderDefaults.Track(sliderState = sliderState)
                            },
                        )
                    }
                }
                // The body is wrapped with a fixed key and tracking turned on, then run with the
                // caller's composer and flags.
                composableLambdaInstance(-875440569, true, content).invoke(composer, changed)
            }
            // endregion
            // region Recomposition of SearchDashboardLayout(...).
            else -> {
                // The casts follow the dashboard constructor's order: modifier, block list, tab,
                // then the extra callbacks.
                val modifier = first as Modifier
                val blocks = second as PersistentList<ContentBlock>
                val tab = third as HomeTab
                val contentBlockCallBacks = fourth as ContentBlockLazyColumnExtraCallBacks
                val content: @Composable () -> Unit = {
                    SearchDashboardLayout(
                        modifier = modifier,
                        blocks = blocks,
                        homeTab = tab,
                        callback = contentBlockCallBacks,
                    )
                }
                // The body runs with the stored flags and their lowest bit forced on, not with the
                // changed value passed to invoke.
                composableLambdaInstance(-897237423, true, content).invoke(composer, number or 1)
            }
            // endregion
        }
    }
}
