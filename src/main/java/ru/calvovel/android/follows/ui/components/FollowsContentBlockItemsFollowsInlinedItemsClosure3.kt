/*
 * Composes one lazy-list row from its index: ContentData becomes a FollowsContentCard, and
 * ContentLoading becomes FollowLoadingItem.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.di.callComposable
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowContentItem.ContentData
import ru.calvovel.android.follows.ui.model.FollowContentItem.ContentLoading

internal class FollowsContentBlockItemsFollowsInlinedItemsClosure3(
    private val items: List<FollowContentItem>,
    private val onContentMenuClick: (ContentData) -> Unit,
    private val onContentItemClick: (Long) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = callComposable(composer, 0) {
        // The index must fall within items, so items must be the same list whose size the lazy
        // list uses for its item count.
        val item = items[index]
        when (item) {
            is ContentData -> {
                // Keyed on the callback and the item, so the same action objects are reused across
                // recompositions until one of them changes.
                val menuClick = remember(onContentMenuClick, item) {
                    FollowContentClickAction(onContentMenuClick, item)
                }
                val itemClick = remember(onContentItemClick, item) {
                    FollowContentIdClickAction(onContentItemClick, item)
                }
                // The remembered actions are passed to the card as plain no-argument callbacks.
                FollowsContentCard(
                    contentItem = item,
                    onMenuClick = menuClick as () -> Unit,
                    onContentClicked = itemClick as () -> Unit
                )
            }

            is ContentLoading -> FollowLoadingItem()
        }
    }
}
