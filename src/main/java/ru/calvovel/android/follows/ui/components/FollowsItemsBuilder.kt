/*
 * Fills a lazy list with one item per FollowContentItem, keyed by each item's id. Every item gets
 * a null content type. Each cell is drawn by a composable lambda that holds the list and both
 * click callbacks, so menu and item clicks reach the caller. The count is read from the list
 * captured at construction, so a new list needs a new builder.
 */
package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.follows.ui.model.FollowContentItem
import app.di.typed

internal class FollowsItemsBuilder(
    private val items: ImmutableList<FollowContentItem>,
    private val onContentMenuClick: (FollowContentItem.ContentData) -> Unit,
    private val onContentItemClick: (eventId: Long) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // The key lambda casts each element to FollowContentItem to read its id, so elements of
        // another type fail the cast; keys must stay unique across the list.
        items(
            count = items.size,
            key = FollowsContentBlockItemsFollowsInlinedItemsClosure({ item: Any -> (item as FollowContentItem).id }, items).typed(),
            contentType = FollowsContentBlockItemsFollowsInlinedItemsClosure2({ _: Any -> null }, items),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                FollowsContentBlockItemsFollowsInlinedItemsClosure3(items, onContentMenuClick, onContentItemClick),
            ).typed()
        )
    }
}
