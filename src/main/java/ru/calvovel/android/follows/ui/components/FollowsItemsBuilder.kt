package ru.calvovel.android.follows.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.x_2
import androidx.compose.material.b2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.follows.ui.model.FollowContentItem
import app.di.typed

internal class FollowsItemsBuilder(
    private val items: ImmutableList<FollowContentItem.ContentData>,
    private val onItemClick: (FollowContentItem.ContentData) -> Unit,
    private val onFollowClick: (FollowContentItem.ContentData) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = with(scope) {
        // One lazy item per entry; key and content type are computed per index from items.
        items(
            count = items.size,
            key = FollowsContentBlockItemsFollowsInlinedItemsClosure(x_2(6), items).typed(),
            contentType = FollowsContentBlockItemsFollowsInlinedItemsClosure2(b2_2(8), items),
            itemContent = composableLambdaInstance(
                802480018,
                true,
                FollowsContentBlockItemsFollowsInlinedItemsClosure3(items, onItemClick, onFollowClick),
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
