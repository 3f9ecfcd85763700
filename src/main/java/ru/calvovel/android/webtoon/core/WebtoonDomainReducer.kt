/*
 * Folds domain messages into webtoon state. Cached chapter data replaces whatever state exists
 * with a fresh Content state and asks for the chapter's auto-bookmark. Image results, bookmarks
 * and upsell ids only update a Content state, and they leave None, Loading and Terminal unchanged.
 * Image results rewrite the matching item through replaceItemImage. Only the cached-data branch
 * returns an effect; every other branch returns an empty set.
 */
package ru.calvovel.android.webtoon.core

import android.graphics.Bitmap
import ru.calvovel.android.webtoon.domain.model.WebtoonImageRequest
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonImage
import ru.calvovel.android.webtoon.presentation.ui.model.WebtoonItem
import ru.calvovel.tea.Reducer

class WebtoonDomainReducer : Reducer<WebtoonState, WebtoonDomainMsg, WebtoonEffect> {

    override operator fun invoke(
        state: WebtoonState,
        msg: WebtoonDomainMsg
    ): Pair<WebtoonState, Set<WebtoonEffect>> {
        // The when over the sealed message class is exhaustive, so a new message type needs its
        // own branch here.
        return when (msg) {
            is WebtoonDomainMsg.CachedDataForWebtoonLoaded -> {
                // The state is built without looking at the previous one, which clears any
                // bookmark and upsell id. For example, currentPage 4 with 20 images gives
                // NeedJump(4), currentPage 4 and totalPages 20.
                WebtoonState.Progress.Content(
                    chapterId = msg.chapterId,
                    webtoonId = msg.webtoonId,
                    webtoonItems = msg.images,
                    chapterTitle = msg.chapterTitle,
                    pageToJump = WebtoonState.Progress.Content.PageToJump.NeedJump(msg.currentPage),
                    currentPage = msg.currentPage,
                    bookmark = null,
                    upsaleNextChapterId = null,
                    totalPages = msg.images.size
                ) to setOf(WebtoonEffect.RequestAutoBookmark(msg.chapterId))
            }

            is WebtoonDomainMsg.DataForWebtoonImageFailed -> {
                // Outside Content there are no items to patch, so the failure is dropped.
                when (state) {
                    WebtoonState.None,
                    is WebtoonState.Progress.Loading,
                    is WebtoonState.Terminal -> state
                    is WebtoonState.Progress.Content -> {
                        // Passing a null bitmap makes replaceItemImage mark the item as an error.
                        state.copy(
                            webtoonItems = state.webtoonItems.replaceItemImage(
                                msg.imageId,
                                null,
                                msg.request
                            )
                        )
                    }
                } to emptySet()
            }

            is WebtoonDomainMsg.DataForWebtoonImageLoaded -> {
                when (state) {
                    WebtoonState.None,
                    is WebtoonState.Progress.Loading,
                    is WebtoonState.Terminal -> state
                    is WebtoonState.Progress.Content -> {
                        // The loaded bitmap replaces only the item whose id matches.
                        state.copy(
                            webtoonItems = state.webtoonItems.replaceItemImage(
                                msg.imageId,
                                msg.bitmap,
                                msg.request
                            )
                        )
                    }
                } to emptySet()
            }

            is WebtoonDomainMsg.ShowAutoBookmarkDialog -> {
                when (state) {
                    WebtoonState.None,
                    is WebtoonState.Progress.Loading,
                    is WebtoonState.Terminal -> state
                    is WebtoonState.Progress.Content -> {
                        // Only the bookmark field changes, so items, pages and the jump target are
                        // kept.
                        state.copy(
                            bookmark = msg.bookmark
                        )
                    }
                } to emptySet()
            }

            is WebtoonDomainMsg.ShowWebtoonUpsellScreen -> {
                (
                    if (state is WebtoonState.Progress.Content) {
                        // The upsell id is stored only in Content; other states pass through
                        // unchanged.
                        state.copy(
                            upsaleNextChapterId = msg.nextChapterId
                        )
                    } else {
                        state
                    }
                    ) to emptySet()
            }
        }
    }

    // Replaces the image of the item with the given id: a bitmap image when loaded, an error otherwise.
    private fun List<WebtoonItem>.replaceItemImage(
        imageId: String,
        bitmap: Bitmap?,
        request: WebtoonImageRequest
    ): List<WebtoonItem> {
        // The map keeps the list's order and size. Items that don't match are reused as they are.
        // Every item with a matching id is replaced, and if nothing matches the items stay the
        // same.
        return this.map {
            if (it.id == imageId) {
                if (bitmap != null) {
                    // The ratio is width over height in floating point. For example, 800 by 1600
                    // gives 0.5, and a zero height gives an infinite or NaN value.
                    it.copy(
                        image = WebtoonImage.BitmapImage(
                            imageId = imageId,
                            bitmap = bitmap,
                            sizeRatio = bitmap.width.toFloat() / bitmap.height
                        )
                    )
                } else {
                    // The failed request is stored in the error image.
                    it.copy(image = WebtoonImage.Error(request))
                }
            } else {
                it
            }
        }
    }
}
