/*
 * Draws the reader's bottom control bar as a composable lambda object that receives the Composer
 * and the changed flags directly. Displayed data arrives as State objects that the child
 * composables read, while click and seek events leave through the stored callbacks.
 * onSettingsChange is shared by the header, the settings button, the bookmark button and the
 * comments button. The body stacks a header row, a seekbar, a page counter and an actions row in a
 * column. That column is width-capped when compact and centred in an inset-padded box. The trace
 * sections for the bar and for the actions row are nested, so their start and end calls must stay
 * in matching order.
 */
package app.reader.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.reader.readernew.ui.components.controls.BookmarkButton
import ru.calvovel.android.reader.readernew.ui.components.controls.DraftCommentsButton
import ru.calvovel.android.reader.readernew.ui.components.controls.HeaderRow
import ru.calvovel.android.reader.readernew.ui.components.controls.MaxBarWidth
import ru.calvovel.android.reader.readernew.ui.components.controls.PageCounterText
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderListenButton
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors
import ru.calvovel.android.reader.uikit.components.ReaderSeekbar

/**
 * Content of the reader bottom bar: header row, seekbar, page counter and the actions row.
 */
class ReaderBottomBarContent(
    private val compact: Boolean,
    private val pageState: State<Int>,
    private val progressState: State<Float>,
    private val chaptersState: State<Int?>,
    private val themeState: State<Boolean>,
    private val onSettingsChange: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val seekProgress: State<Float>,
    private val seekMax: State<Float>,
    private val onSeekChange: (Float) -> Unit,
    private val onSeekFinished: () -> Unit,
    private val seekEnabledState: State<Boolean>,
    private val textState: State<String?>,
    private val bookmarkState: State<Any?>,
    private val isBookmarkedState: State<Boolean>,
    private val pageCountState: State<Int>,
    private val brightnessState: State<Int>,
    private val fontState: State<Int>,
    private val onClose: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // A value of 2 in the low bits means the caller reports no changed inputs, which lets the
        // composer skip the whole bar. Any other value, for example 0 or 1, makes the first
        // argument true and the body runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1821684124,
                    changed,
                    -1,
                    "ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBar.<anonymous> (ReaderBottomBar.kt:109)",
                )
            }
            // The box pads for the navigation bars plus only the horizontal part of the display
            // cutout, so side cutouts add padding and a top cutout does not. TopCenter keeps a
            // capped column centred.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(
                            WindowInsets.navigationBars.union(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal)),
                        ),
                contentAlignment = Alignment.TopCenter,
            ) {
                Column(
                    modifier =
                        Modifier
                            .then(
                                if (compact) {
                                    // When compact, the column is at most MaxBarWidth wide instead
                                    // of filling the box. The 9 dp side padding and the 20 dp top
                                    // and bottom padding fall inside that width.
                                    Modifier.widthIn(max = MaxBarWidth)
                                } else {
                                    Modifier.fillMaxWidth()
                                },
                            ).padding(
                                start = 9.dp,
                                top = 20.dp,
                                end = 9.dp,
                                bottom = 20.dp,
                            ),
                ) {
                    // Keyed on onSettingsChange, so a new header handler is built only when a
                    // different callback instance arrives.
                    val onHeaderClick = remember(onSettingsChange) { HeaderClickLambda(0, onSettingsChange) }
                    // HeaderRow receives the State objects rather than their values, so the reads
                    // happen inside the child. The last argument is left null.
                    HeaderRow(
                        pageState,
                        progressState,
                        chaptersState,
                        themeState,
                        onHeaderClick,
                        onBack,
                        null,
                    )

                    LitresSpacer(10.dp)

                    ReaderSeekbar(
                        seekProgress,
                        seekMax,
                        onSeekChange,
                        onSeekFinished,
                        Modifier.fillMaxWidth(),
                        themeState,
                        seekEnabledState,
                    )

                    // The -4 dp offset moves the counter text up toward the seekbar without
                    // changing the space the column reserves for it.
                    PageCounterText(
                        textState,
                        themeState,
                        Modifier.fillMaxWidth().offset(y = (-4).dp),
                    )

                    // Actions row: settings button followed by the bookmark, comments and listen buttons
                    val actionsModifier = Modifier.padding(top = 8.dp).align(Alignment.CenterHorizontally)
                    // A second trace section opens inside the bar's section with a fixed flags
                    // value. It is closed after the row and before the outer section closes.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            916402086,
                            432,
                            -1,
                            "ru.calvovel.android.reader.readernew.ui.components.controls.ActionsRow (ReaderBottomBar.kt:270)",
                        )
                    }
                    // The palette is read once from the composition local and captured by the
                    // settings icon below.
                    val colors = LocalLitresReaderColors.current
                    Row(
                        modifier = actionsModifier,
                        horizontalArrangement = Arrangement.spacedBy(20.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Like the header handler, this click handler is keyed on onSettingsChange
                        // and is rebuilt only when that callback instance changes.
                        IconButton(onClick = remember(onSettingsChange) { SettingsClickLambda(0, onSettingsChange) }) {
                            // The icon is the dispatcher's tag 0 body called with changed 0. Since
                            // (0 and 3) != 2, shouldExecute gets true and the tinted settings icon
                            // is emitted whenever this slot composes.
                            ComposeLambdaDispatcher(colors, 0)(currentComposer, 0)
                        }
                        // The bookmark and comments buttons report through the same
                        // onSettingsChange callback as the header and settings button, while the
                        // listen button gets onClose.
                        BookmarkButton(bookmarkState, isBookmarkedState, pageCountState, onSettingsChange)
                        DraftCommentsButton(brightnessState, onSettingsChange)
                        ReaderListenButton(fontState, onClose)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When no change is reported and nothing has invalidated the group, the bar's earlier
            // output is kept.
            composer.skipToGroupEnd()
        }
    }
}
