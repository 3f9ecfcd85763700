/*
 * Draws one entry of a lazy list of followed persons in Compose. After computing change flags for
 * the scope and the index, it either skips the group or picks a branch by the item's subtype: a
 * 288 dp wide person card, a show-more item given moreCount and onShowMoreClicked, or nothing for
 * a loading item. The card's two click handlers are kept in the composer's remembered slots and
 * rebuilt only when their own callback or the item instance changes.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.di.callComposable
import ru.calvovel.android.follows.ui.components.FollowPersonItemMore
import ru.calvovel.android.follows.ui.mapper.mapToString
import ru.calvovel.android.follows.ui.model.FollowPersonItem

class FollowLayoutNewFollowPersonsBlockLoadedLambdaInlinedItemsClosure0x0x3(
    val items: List<FollowPersonItem>,
    val onPersonClicked: (FollowPersonItem.PersonData) -> Unit,
    val onPersonIdClicked: (Long) -> Unit,
    val moreCount: Int,
    val onShowMoreClicked: () -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, i: Int, composer: Composer, changed: Int) {
        // Marks the scope and the index as changed or unchanged so the item can be skipped
        var dirty = changed
        // Bits under mask 6 hold the scope's state; when both are zero the composer is asked,
        // giving 4 for changed and 2 for same, and bits under 0x30 below work the same way for the
        // index with 32 and 16.
        if (changed and 6 == 0) {
            dirty = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or (if (composer.changed(i)) 32 else 16)
        }
        // The masked value equals 146 only when scope and index are both same (2 and 16), bit 128
        // is set and bit 1 is clear; only then can the group be skipped.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)"
                )
            }
            val item = items[i]
            composer.startReplaceGroup(-1038296459)
            when (item) {
                is FollowPersonItem.PersonData -> {
                    composer.startReplaceGroup(-1038222618)
                    val modifier = Modifier.width(288.dp)
                    val cover = item.cover
                    val hasSmthNew = item.hasSmthNew
                    val name = item.name
                    val followersCount = item.followersCount
                    val role = item.role
                    // Slots are read in call order, so the person handler must stay before the
                    // follow handler.
                    var personClick = composer.rememberedValue()
                    if (composer.changed(onPersonClicked) or composer.changedInstance(item) ||
                        personClick === Composer.Empty
                    ) {
                        personClick = PersonClickAction(onPersonClicked, item)
                        composer.updateRememberedValue(personClick)
                    }
                    var followClick = composer.rememberedValue()
                    // This handler depends on onPersonIdClicked rather than onPersonClicked, so
                    // replacing only one callback rebuilds only its own handler.
                    if (composer.changed(onPersonIdClicked) or composer.changedInstance(item) ||
                        followClick === Composer.Empty
                    ) {
                        followClick = PersonIdClickAction(onPersonIdClicked, item)
                        composer.updateRememberedValue(followClick)
                    }
                    // The role is turned into text with mapToString each time this branch runs,
                    // and the card's last argument is passed as null.
                    callComposable(composer, 100663302) { ru.calvovel.android.follows.ui.components.FollowPersonItem(
                        modifier,
                        cover,
                        hasSmthNew,
                        name,
                        role.mapToString(),
                        followersCount,
                        personClick as () -> Unit,
                        followClick as () -> Unit,
                        null
                    ) }
                    composer.endReplaceGroup()
                }

                is FollowPersonItem.PersonsShowMore -> {
                    composer.startReplaceGroup(-1037526110)
                    callComposable(composer, 0) { FollowPersonItemMore(moreCount, onShowMoreClicked) }
                    composer.endReplaceGroup()
                }

                is FollowPersonItem.PersonsLoading -> {
                    // The empty group gives the loading branch its own group position, so a
                    // loading item draws nothing yet still swaps cleanly with the other branches.
                    composer.startReplaceGroup(243633983)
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
