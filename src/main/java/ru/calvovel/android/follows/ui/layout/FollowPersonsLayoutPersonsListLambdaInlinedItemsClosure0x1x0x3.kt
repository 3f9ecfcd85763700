/*
 * Draws one row of a persons list for a lazy-list index, choosing the composable by the kind of
 * FollowPersonItem at that position. Person entries become a FollowPersonItem component whose
 * click and action lambdas are remembered in the composer's slots. Loading entries show
 * FollowLoadingItem, and show-more entries emit only an empty group. The list and both handlers
 * are fixed at construction, and the index alone picks the entry, so the index must lie within
 * items.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.di.callComposable
import ru.calvovel.android.follows.ui.components.FollowLoadingItem
import ru.calvovel.android.follows.ui.mapper.mapToString
import ru.calvovel.android.follows.ui.model.FollowPersonItem

class FollowPersonsLayoutPersonsListLambdaInlinedItemsClosure0x1x0x3(
    private val items: List<FollowPersonItem>,
    private val onPersonClick: (FollowPersonItem.PersonData) -> Unit,
    private val onPersonAction: (FollowPersonItem.PersonData) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Mark in the bit flags whether the scope and the index changed since the last composition
        var changed = changed
        // When neither bit of 0b0110 is set, the caller did not report the scope's state, so the
        // composer compares it itself. It sets 0b0100 if the scope changed and 0b0010 if it did
        // not.
        if ((changed and 0b0110) == 0) {
            changed =
                changed or if (composer.changed(item)) 0b0100 else 0b0010
        }
        // The index is handled the same way in bits 0b00110000. For example, an index that moved
        // from 3 to 4 sets 0b00100000.
        if ((changed and 0b00110000) == 0) {
            changed =
                changed or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // The body may be skipped only when the masked bits equal 0b10010010, meaning both the
        // scope and the index are unchanged and the force bit is clear. Either a changed scope or
        // a changed index keeps the body running.
        if (composer.shouldExecute((changed and 0b10010011) != 0b10010010, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    changed,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val personsItem = items[index]
            composer.startReplaceGroup(1042325646)
            when (personsItem) {
                is FollowPersonItem.PersonData -> {
                    composer.startReplaceGroup(1042417653)
                    val modifier = Modifier.fillMaxWidth()
                    val subTitle = personsItem.role
                    val onClick = onPersonClick
                    // The click lambda is rebuilt only when onClick or the person instance
                    // changes. Otherwise the remembered lambda is reused, so the row receives a
                    // stable lambda across recompositions.
                    val clickInvalid = composer.changed(onClick) or composer.changedInstance(personsItem)
                    var clickAction = composer.rememberedValue()
                    if (clickInvalid || clickAction == Composer.Empty) {
                        clickAction = { onClick(personsItem) }
                        composer.updateRememberedValue(clickAction)
                    }
                    val onAction = onPersonAction
                    val actionChanged = composer.changed(onAction)
                    val actionInvalid = composer.changedInstance(personsItem) or actionChanged
                    // This reads the slot after the click lambda. The two rememberedValue calls
                    // must stay in this order, or each would read the other's stored value.
                    var personAction = composer.rememberedValue()
                    if (actionInvalid || personAction == Composer.Empty) {
                        personAction = { onAction(personsItem) }
                        composer.updateRememberedValue(personAction)
                    }
                    callComposable(composer, 0) { ru.calvovel.android.follows.ui.components.FollowPersonItem(
                        modifier,
                        personsItem.cover,
                        personsItem.hasSmthNew,
                        personsItem.name,
                        subTitle.mapToString(),
                        personsItem.followersCount,
                        clickAction as () -> Unit,
                        personAction as () -> Unit,
                        personsItem.lastUpdate
                    ) }
                    composer.endReplaceGroup()
                }

                is FollowPersonItem.PersonsLoading -> {
                    composer.startReplaceGroup(1043157933)
                    callComposable(composer, 0) { FollowLoadingItem() }
                    composer.endReplaceGroup()
                }

                is FollowPersonItem.PersonsShowMore -> {
                    // Show-more entries draw nothing here, but the empty group still gives this
                    // branch its own keyed group, like the other branches.
                    composer.startReplaceGroup(1280580654)
                    composer.endReplaceGroup()
                }
            }
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
