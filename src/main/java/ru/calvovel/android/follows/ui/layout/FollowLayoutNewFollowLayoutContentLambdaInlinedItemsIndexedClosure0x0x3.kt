/*
 * Draws one entry of an indexed lazy list of follow content in Compose. It first works out whether
 * the scope and the index changed, then either skips the whole group or, by the item's subtype,
 * draws a content card or a loading placeholder. For a card, three click handlers are kept in the
 * composer's remembered slots and rebuilt only when the callbacks or the item instance change. A
 * 12 dp spacer is added unless the index equals the last index of data.contentData.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.di.callComposable
import ru.calvovel.android.design.compose.extensions.LitresSpacer_ziNgDLE_2
import ru.calvovel.android.follows.ui.components.FollowLoadingItem
import ru.calvovel.android.follows.ui.components.FollowsContentCard
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowData
import ru.calvovel.android.follows.ui.screens.FollowCallbacks

class FollowLayoutNewFollowLayoutContentLambdaInlinedItemsIndexedClosure0x0x3(
    val items: List<FollowContentItem>,
    val callbacks: FollowCallbacks,
    val data: FollowData
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, i: Int, composer: Composer, changed: Int) {
        // Marks the scope and the index as changed or unchanged so the item can be skipped
        var dirty = changed
        // Bits under mask 6 carry the scope's state; when both are zero the caller gave no answer,
        // so the composer is asked, giving 4 for changed and 2 for same.
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // Bits under 0x30 do the same for the index: 32 for changed, 16 for same.
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }
        // The group is skipped only when the masked flags equal 146, that is both scope and index
        // same (2 and 16), bit 128 set and bit 1 clear; for example dirty 0x92 gives 146, while
        // dirty 0x94 gives 0x90 and runs.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2039820996,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)"
                )
            }
            // An index outside items throws here.
            val item = items[i]
            // Fixed-key replace groups keep each branch's slots apart, so an item that switches
            // subtype drops the old branch's remembered values instead of reusing them.
            composer.startReplaceGroup(1541059062)
            when (item) {
                is FollowContentItem.ContentData -> {
                    composer.startReplaceGroup(-1612854361)
                    // rememberedValue returns the next slot in call order, and Composer.Empty
                    // means nothing was stored yet, so the first composition always builds the
                    // handler.
                    var menuClick = composer.rememberedValue()
                    // The non-short-circuit or makes both checks run every time, keeping the
                    // composer's comparison slots in step; a new callbacks or item instance
                    // rebuilds the handler.
                    if (composer.changed(callbacks) or composer.changedInstance(item) ||
                        menuClick === Composer.Empty
                    ) {
                        menuClick = ContentMenuClickAction(callbacks, item)
                        composer.updateRememberedValue(menuClick)
                    }
                    // The three remembered reads must stay in this order, since each returns the
                    // slot after the previous one.
                    var cardClick = composer.rememberedValue()
                    if (composer.changed(callbacks) or composer.changedInstance(item) ||
                        cardClick === Composer.Empty
                    ) {
                        cardClick = ContentClickAction(callbacks, item)
                        composer.updateRememberedValue(cardClick)
                    }
                    var updateReasonClick = composer.rememberedValue()
                    if (composer.changed(callbacks) or composer.changedInstance(item) ||
                        updateReasonClick === Composer.Empty
                    ) {
                        updateReasonClick = UpdateReasonClickAction(callbacks, item)
                        composer.updateRememberedValue(updateReasonClick)
                    }
                    // The built card has no update-reason button: updateReasonClick stays remembered
                    // (slot order) but is not shown.
                    callComposable(composer, 0) { FollowsContentCard(
                        Modifier,
                        item,
                        menuClick as () -> Unit,
                        cardClick as () -> Unit
                    ) }
                    composer.endReplaceGroup()
                }

                is FollowContentItem.ContentLoading -> {
                    composer.startReplaceGroup(-1612835619)
                    callComposable(composer, 0) { FollowLoadingItem() }
                    composer.endReplaceGroup()
                }
            }
            // Every item except the last one is followed by a gap
            if (i != data.contentData.lastIndex) {
                composer.startReplaceGroup(1541804797)
                // The scope's change bits (dirty and 0x0e) are passed through so the spacer need
                // not compare its scope again, and 0x30 is set in the slot of the constant 12 dp
                // argument.
                LitresSpacer_ziNgDLE_2(scope, 12.dp, composer, dirty and 0x0e or 0x30)
                composer.endReplaceGroup()
            } else {
                // The empty group keeps both branches at the same group position, so later slots
                // stay aligned when an item becomes or stops being the last.
                composer.startReplaceGroup(1541861496)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the stored output of the whole item is kept as it is.
            composer.skipToGroupEnd()
        }
    }
}
