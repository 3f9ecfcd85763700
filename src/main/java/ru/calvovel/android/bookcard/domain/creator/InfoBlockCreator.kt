/*
 * Builds the informational banners for a book card: a DRM notice and then a speech-gift notice,
 * each added only when its condition holds, so the list may be empty.
 */
package ru.calvovel.android.bookcard.domain.creator

import ru.calvovel.android.bookcard.presentation.ui.recycler.infoblock.InfoBlockItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

class InfoBlockCreator(
    private val resourceProvider: ResourceProvider
) {

    fun create(bookInfo: DetailedBookDomain): List<DelegateAdapterItem> {
        val infoBlocks = mutableListOf<DelegateAdapterItem>()
        // Needs drmType equal to 3 and a book that is neither a draft nor a TTS audiobook.
        if (bookInfo.drmType == 3 && !bookInfo.isDraft && !bookInfo.isTtsAudioBook) {
            infoBlocks.add(
                InfoBlockItem(
                    resourceProvider.getString(R.string.book_card_drm_only_in_litres),
                    resourceProvider.getString(R.string.book_card_what_is_drm),
                )
            )
        }
        if (bookInfo.isAutoSpeechGift) {
            // This banner has no headline, only the explanation text, and passes an orange accent
            // surface color attribute.
            infoBlocks.add(
                InfoBlockItem(
                    null,
                    resourceProvider.getString(R.string.book_card_what_is_tts),
                    ru.calvovel.android.commons.R.attr.colorAccentOrangeSurface
                )
            )
        }
        return infoBlocks
    }
}
