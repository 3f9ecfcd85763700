/*
 * Composes one row of a lazy bookmark list. Given a position, it takes the bookmark from items and
 * draws a BookmarkCard with delete and click actions bound to that bookmark. First the incoming
 * change bits for scope and index are completed by asking the composer. Those bits then decide
 * whether the row runs or is skipped. Each bound action is cached in the composer's slots and
 * rebuilt only when its callback or the model changes, so the card receives the same lambda
 * instances across recompositions.
 */
package ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ReaderBookmarksTabBookmarksListLambdaInlinedItemsDefaultClosure0x0x4(
    private val items: List<BookmarkUiModel>,
    private val onDelete: (BookmarkUiModel) -> Unit,
    private val onClick: (BookmarkUiModel) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        itemIndex: Int,
    ) {
        var itemIndex = itemIndex
        // When the bits for scope are still zero, they are filled from composer.changed(scope).
        // The next check does the same for index.
        if ((itemIndex and 0x6) == 0) {
            itemIndex =
                itemIndex or (if (composer.changed(scope)) 0x4 else 0x2)
        }
        if ((itemIndex and 0x30) == 0) {
            itemIndex = itemIndex or (if (composer.changed(index)) 0x20 else 0x10)
        }
        if (composer.shouldExecute((itemIndex and 0x93) != 0x92, itemIndex and 0x1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    itemIndex,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                )
            }
            // The row looks up its bookmark by position, so index must lie within items.
            val model = items[index]
            composer.startReplaceGroup(1014550127)
            val _tmp = onDelete
            // The action is keyed on both the callback and the model. If a row position now holds
            // a different bookmark, it gets a fresh lambda, so a delete acts on the bookmark
            // currently shown.
            val tmp0 = composer.changed(_tmp) or composer.changed(model)
            val value =
                composer.rememberedValue()
            val result =
                if (tmp0 ||
                    value === androidx.compose.runtime.Composer.Companion.Empty
                ) {
                    val `value$iv` = {
                        onDelete(model)
                    }
                    composer.updateRememberedValue(`value$iv`)
                    `value$iv`
                } else {
                    value
                }
            // This local shadows the onDelete property with the bound no-argument action. From
            // here on, onDelete means that wrapper.
            val onDelete = result as kotlin.jvm.functions.Function0<kotlin.Unit>
            val _tmp_1 = onClick
            val tmp0_1 = composer.changed(_tmp_1) or composer.changed(model)
            val value_1 =
                composer.rememberedValue()
            val result_1 =
                if (tmp0_1 ||
                    value_1 === androidx.compose.runtime.Composer.Companion.Empty
                ) {
                    val `value$iv_1` = {
                        onClick(model)
                    }
                    composer.updateRememberedValue(`value$iv_1`)
                    `value$iv_1`
                } else {
                    value_1
                }
            // The bound delete action is passed before the bound click action.
            BookmarkCard(
                model,
                onDelete,
                result_1 as kotlin.jvm.functions.Function0<kotlin.Unit>,
                composer,
                0,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
