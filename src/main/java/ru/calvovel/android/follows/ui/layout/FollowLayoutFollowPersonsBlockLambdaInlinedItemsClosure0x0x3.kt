/*
 * Draws the lazy-list cell at an index by reading items[index] and choosing a person card, a
 * show-more cell or nothing from the item's subtype. Dirty bits built from the changed flags
 * decide whether the body runs or is skipped. Click actions are cached in the composer's
 * remembered slots, so they keep their identity while the callback and the item instance stay the
 * same.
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

public class FollowLayoutFollowPersonsBlockLambdaInlinedItemsClosure0x0x3(
  private val items: List<FollowPersonItem>,
  private val onPersonClick: (FollowPersonItem.PersonData) -> Unit,
  private val onPersonIdClick: (idLibrary: Long) -> Unit,
  private val count: Int,
  private val onLoadMore: () -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
  override fun invoke(
    scope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    var dirty = changed
    // Scope is compared here only when the caller left bits 0x6 clear, which sets 0x4 if it
    // changed and 0x2 if not; index is handled the same way in bits 0x30.
    if (changed and 0x6 == 0) {
      dirty = dirty or if (composer.changed(scope)) 0x4 else 0x2
    }
    if (changed and 0x30 == 0) {
      dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
    }
    // Parameters count as unchanged only when dirty masked with 0x93 equals 0x92; e.g. changed
    // 0x80 with scope and index unchanged gives 0x92, so shouldExecute may skip.
    if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 1)) {
      if (isTraceInProgress()) traceEventStart(802480018, dirty, -1,
          "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
      val item = items[index]
      // Each subtype renders in its own replace group with a distinct key, so a type change at
      // this index replaces the old content instead of reusing it.
      composer.startReplaceGroup(1420366146)
      if (item is FollowPersonItem.PersonData) {
        composer.startReplaceGroup(1420439987)
        val modifier = Modifier.width(288.dp)
        val cover = item.cover
        val hasSmthNew = item.hasSmthNew
        val name = item.name
        val followersCount = item.followersCount
        val role = item.role
        var personClickChanged = composer.changed(onPersonClick)
        personClickChanged = personClickChanged or composer.changedInstance(item)
        // rememberedValue reads the next slot in order, so the two cached reads must keep this
        // sequence; an action is rebuilt on first composition (Empty) or when the callback or item
        // changes.
        var personClickValue = composer.rememberedValue()
        if (personClickChanged || personClickValue == Composer.Companion.Empty) {
          val value = PersonClickAction(onPersonClick, item)
          composer.updateRememberedValue(value)
          personClickValue = value
        }
        val onPersonClickAction = personClickValue as Function0<Unit>
        var personIdClickChanged = composer.changed(onPersonIdClick)
        personIdClickChanged = personIdClickChanged or composer.changedInstance(item)
        var personIdClickValue = composer.rememberedValue()
        if (personIdClickChanged || personIdClickValue == Composer.Companion.Empty) {
          val idValue = PersonIdClickAction(onPersonIdClick, item)
          composer.updateRememberedValue(idValue)
          personIdClickValue = idValue
        }
        callComposable(composer, 100663302) { ru.calvovel.android.follows.ui.components.FollowPersonItem(
          modifier,
          cover,
          hasSmthNew,
          name,
          role.mapToString(),
          followersCount,
          onPersonClickAction,
          (personIdClickValue as Function0<Unit>),
          null,
        ) }
        composer.endReplaceGroup()
      } else {
        if (item is FollowPersonItem.PersonsShowMore) {
          composer.startReplaceGroup(1421136495)
          // The more cell takes the block-level count and onLoadMore, not fields of the item.
          callComposable(composer, 0) { FollowPersonItemMore(count, onLoadMore) }
          composer.endReplaceGroup()
        } else {
          // PersonsLoading draws nothing but still opens and closes a group; any other subtype
          // throws NoWhenBranchMatchedException after closing its group.
          if (item is FollowPersonItem.PersonsLoading) {
            composer.startReplaceGroup(-1755264302)
            composer.endReplaceGroup()
          } else {
            composer.startReplaceGroup(-1755297055)
            composer.endReplaceGroup()
            throw NoWhenBranchMatchedException()
          }
        }
      }
      composer.endReplaceGroup()
      if (isTraceInProgress()) traceEventEnd()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
