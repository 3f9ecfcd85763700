/*
 * Builds a partial-update payload that lists which display fields of an art item changed, so a
 * view holder can redraw just those parts. make compares the new and old item field by field and
 * appends one element per differing field, each carrying the new value. When no compared field
 * differs, it returns the None marker rather than an empty list.
 */
package ru.calvovel.android.tiles.payload

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.tiles.viewholder.model.ArtContent

data class ArtContentPayload(
    val elements: List<PayloadElement>,
) : DelegateAdapterItem.Payloadable {

    companion object {

        fun make(newItem: ArtContent, oldItem: ArtContent): DelegateAdapterItem.Payloadable {
            val payloads = mutableListOf<PayloadElement>()

            if (newItem.favorite != oldItem.favorite) {
                payloads.add(
                    PayloadElement.FavoriteElement(newItem.favorite)
                )
            }
            if (newItem.bookLoading != oldItem.bookLoading) {
                payloads.add(PayloadElement.DownloadProgress(newItem.bookLoading))
            }
            if (newItem.bookReading != oldItem.bookReading) {
                // Only signals that reading progress changed; the new bookReading value is not
                // carried.
                payloads.add(PayloadElement.PlayerProgress)
            }
            if (newItem.openButtonState != oldItem.openButtonState) {
                payloads.add(PayloadElement.OpenButtonElement(newItem.openButtonState))
            }
            if (newItem.biblioStatus != oldItem.biblioStatus) {
                payloads.add(PayloadElement.BiblioStatusElement(newItem.biblioStatus))
            }
            if (newItem.priceOfferParams != oldItem.priceOfferParams) {
                payloads.add(PayloadElement.PriceElement(newItem.priceOfferParams))
            }
            if (newItem.tripleDot != oldItem.tripleDot) {
                payloads.add(PayloadElement.TripleDotElement(newItem.tripleDot))
            }
            if (newItem.cover != oldItem.cover) {
                payloads.add(PayloadElement.CoverElement(newItem.cover))
            }
            // Only the blur flag triggers this element; a change in artNaming alone adds nothing,
            // though the element carries the current naming.
            if (newItem.shouldBlurAndLimitAccess != oldItem.shouldBlurAndLimitAccess) {
                payloads.add(
                    PayloadElement.AuthorAndTitleElement(
                        artNaming = newItem.artNaming,
                        needBlur = newItem.shouldBlurAndLimitAccess
                    )
                )
            }
            if (newItem.openAudioFragmentButtonState != oldItem.openAudioFragmentButtonState) {
                payloads.add(PayloadElement.OpenAudioFragmentElement(newItem.openAudioFragmentButtonState))
            }
            // Example: if only favorite and cover differ, elements holds FavoriteElement then
            // CoverElement, in the order of the checks above.
            return if (payloads.size > 0) {
                ArtContentPayload(payloads)
            } else {
                DelegateAdapterItem.Payloadable.None
            }
        }
    }
}
