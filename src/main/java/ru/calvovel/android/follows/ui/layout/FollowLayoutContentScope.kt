/*
 * Fills the follows lazy list in a fixed order: the persons header item, a 16 dp spacer, a sticky
 * filter header, and then either one more spacer or the content rows. Construction captures every
 * input, and invoke emits the items into the given LazyListScope. The header and filter bodies are
 * FollowLayoutHeaderItem and FollowFilterHeaderItem, each wrapped as a composable lambda. The
 * content rows come from followData.contentData, using closures for keys, content types and the
 * row body.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import ru.calvovel.android.follows.ui.model.FollowContentItem
import ru.calvovel.android.follows.ui.model.FollowData
import ru.calvovel.android.follows.ui.model.FollowsContentFilter
import ru.calvovel.android.follows.ui.screens.FollowCallbacks
import app.di.typed

class FollowLayoutContentScope(
    private val hasLoadingItems: Boolean,
    private val followData: FollowData,
    private val callbacks: FollowCallbacks,
    private val showHeader: Boolean,
    private val listState: LazyListState,
    private val filters: ImmutableList<FollowsContentFilter>,
    private val selectedFilters: ImmutableSet<FollowsContentFilter>
) : Function1<LazyListScope, Unit> {

    override fun invoke(content: LazyListScope) {
        // showHeader becomes the header item's hasNewContent, which that item passes on as
        // isLoading.
        content.item(
            content = composableLambdaInstance(
                -869247065,
                true,
                FollowLayoutHeaderItem(followData, callbacks, showHeader, listState)
            ).typed()
        )

        content.item {
            Spacer(modifier = Modifier.height(16.dp)) // as FollowLayoutNew's spacer after the persons block
        }

        // The header is sticky, so the filter row stays pinned at the top while the content below
        // it scrolls.
        content.stickyHeader(
            content = composableLambdaInstance(
                -1150103269,
                true,
                FollowFilterHeaderItem(filters, selectedFilters, callbacks)
            ).typed()
        )
        val contentData = followData.contentData
        // While loading, the placeholder is shown only if no loading item is in the list yet
        val isContentLoadingItems = hasLoadingItems &&
            contentData.none { it is FollowContentItem.ContentLoading }
        // Example: if hasLoadingItems is true and contentData holds no ContentLoading entry, the
        // flag is true, so only a spacer is emitted and none of the contentData rows appear. If a
        // ContentLoading entry is present, or hasLoadingItems is false, every row is emitted.
        if (isContentLoadingItems) {
            content.item {
                Spacer(modifier = Modifier.height(16.dp)) // as FollowLayoutNew's spacer after the persons block
            }
        } else {
            content.items(
                contentData.size,
                FollowLayoutNewFollowLayoutContentLambdaInlinedItemsIndexedClosure0x0x1(
                    { _: Int, item: FollowContentItem ->
                        when (item) {
                            is FollowContentItem.ContentData -> {
                                // Data rows use their hashCode as the key, so the key follows the
                                // item's value rather than its position in the list.
                                item.hashCode()
                            }

                            is FollowContentItem.ContentLoading -> {
                                // Loading rows use their own id as the key.
                                item.id
                            }

                        }
                    },
                    contentData
                ),
                FollowLayoutNewFollowLayoutContentLambdaInlinedItemsIndexedClosure0x0x2(contentData),
                composableLambdaInstance(
                    2039820996,
                    true,
                    FollowLayoutNewFollowLayoutContentLambdaInlinedItemsIndexedClosure0x0x3(
                        contentData,
                        callbacks,
                        followData
                    )
                ).typed()
            )
        }
    }
}
