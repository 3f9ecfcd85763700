/*
 * Draws one lazy-list row for a given index: a chapter header or a QuoteCard for a quote entry.
 * Compose change flags let the row be skipped when the item scope and index are unchanged. Each
 * quote row keeps five handlers in remembered slots, and each is rebuilt only when its callback or
 * the row's model changes. The row whose payload id matches selectedId is passed as the one that
 * should shake.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import ru.calvovel.android.reader.views.SelectionMenuChangeColorView

/**
 * The captured list, selected id and callbacks are fixed for this instance, and each invocation
 * reads from them by index.
 */
internal class ReaderQuotesTabQuotesListLambdaInlinedItemsDefaultClosure1x0x4(
    private val entries: List<QuoteListEntry>,
    private val selectedId: String?,
    private val onTap: (QuoteUiModel) -> Unit,
    private val onColorChange: (SelectionMenuChangeColorView.SelectionColor, QuoteUiModel) -> Unit,
    private val onRemove: (QuoteUiModel) -> Unit,
    private val onShare: (QuoteUiModel) -> Unit,
    private val onExport: (QuoteUiModel) -> Unit,
    private val onAddNote: () -> Unit
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Track whether the item scope and the index changed,
        // so the item can be skipped when nothing changed.
        val isParamsChanged = (changed and 0b0110) == 0
        // Bits 4–5 hold the index's change state the same way that bits 1–2 hold the scope's; zero
        // there means the caller did not know.
        val isIndexChanged = (changed and 0b110000) == 0
        // Shadowed as var so that flags learned from the composer can be added before the skip
        // check.
        @Suppress("NAME_SHADOWING") var changed = changed
        if (isParamsChanged) {
            // When the caller did not know, the composer is asked, and 0b0100 (changed) or 0b0010
            // (same) is recorded.
            changed = changed or if (composer.changed(items)) 0b0100 else 0b0010
        }
        if (isIndexChanged) {
            changed = changed or if (composer.changed(index)) 0b100000 else 0b010000
        }
        // The body runs unless the masked flags show both the scope and the index as unchanged;
        // otherwise the previous output is kept.
        if (composer.shouldExecute(
                (changed and 0b10010011) != 0b10010010,
                changed and 0b1
            )
        ) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }

            // index must lie within entries, or the list access throws.
            val entry = entries[index]
            // The outer replace group wraps whichever branch runs, and each branch has its own
            // key, so header and quote slots never overlap when a row changes kind.
            composer.startReplaceGroup(-2095840814)
            when (entry) {
                is QuoteListEntry.Header -> {
                    composer.startReplaceGroup(1317866712)
                    callComposable(composer, 0) { ReaderQuotesChapterHeader(entry.title) }
                    composer.endReplaceGroup()
                }
                is QuoteListEntry.Quote -> {
                    composer.startReplaceGroup(-2095698060)
                    val ui = entry.ui
                    // A payload with a null id never counts as selected, even when selectedId is
                    // also null.
                    val isSelected = ui.payload.id != null && ui.payload.id == selectedId

                    // Non-short-circuit or makes both changed calls run every time, so the values
                    // they record stay in the same order between compositions.
                    val tapChanged = composer.changed(onTap) or composer.changed(ui)
                    var tapValue = composer.rememberedValue()
                    // Composer.Empty is returned on first composition, before anything has been
                    // stored in this slot.
                    if (tapChanged || tapValue === Composer.Empty) {
                        tapValue = QuoteTapHandler(onTap, ui)
                        composer.updateRememberedValue(tapValue)
                    }
                    // The remembered value is untyped, so it is cast back to the lambda type
                    // QuoteTapHandler implements.
                    val listener = tapValue as () -> Unit

                    val colorChanged = composer.changed(onColorChange) or composer.changed(ui)
                    var colorValue = composer.rememberedValue()
                    if (colorChanged || colorValue === Composer.Empty) {
                        colorValue = QuoteColorHandler(onColorChange, ui)
                        composer.updateRememberedValue(colorValue)
                    }
                    val listener2 = colorValue as (SelectionMenuChangeColorView.SelectionColor) -> Unit

                    // The remaining handlers repeat the same check-then-remember steps in a fixed
                    // order, because slot positions depend on call order.
                    val removeChanged = composer.changed(onRemove) or composer.changed(ui)
                    var removeValue = composer.rememberedValue()
                    if (removeChanged || removeValue === Composer.Empty) {
                        removeValue = QuoteRemoveHandler(onRemove, ui)
                        composer.updateRememberedValue(removeValue)
                    }
                    val listener3 = removeValue as () -> Unit

                    val shareChanged = composer.changed(onShare) or composer.changed(ui)
                    var shareValue = composer.rememberedValue()
                    if (shareChanged || shareValue === Composer.Empty) {
                        shareValue = QuoteShareHandler(onShare, ui)
                        composer.updateRememberedValue(shareValue)
                    }
                    val listener4 = shareValue as () -> Unit

                    val exportChanged = composer.changed(onExport) or composer.changed(ui)
                    var exportValue = composer.rememberedValue()
                    if (exportChanged || exportValue === Composer.Empty) {
                        exportValue = QuoteExportHandler(onExport, ui)
                        composer.updateRememberedValue(exportValue)
                    }
                    val listener5 = exportValue as () -> Unit

                    // onAddNote is passed through unwrapped since it takes no model.
                    // The compiled call passes the handlers positionally, in the order they are
                    // remembered above; QuoteCard's parameters in that order are named here.
                    callComposable(composer, 0) {
                        QuoteCard(
                            item = ui,
                            shouldShake = isSelected,
                            onClick = listener,
                            onChangeColor = listener2,
                            onAddNote = listener3,
                            onShare = listener4,
                            onDelete = listener5,
                            onShakeFinished = onAddNote
                        )
                    }
                    composer.endReplaceGroup()
                }
                else -> {
                    composer.startReplaceGroup(1317865553)
                    composer.endReplaceGroup()
                    // The group is closed before throwing, so the composer's start and end calls
                    // stay paired on this path.
                    throw NoWhenBranchMatchedException()
                }
            }
            // Closes the outer group that was opened before the when.
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the previously composed content for this row.
            composer.skipToGroupEnd()
        }
    }
}
