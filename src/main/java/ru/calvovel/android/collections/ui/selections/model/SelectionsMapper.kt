/*
 * Maps a CollectionItem to the list item model that decides its selection layout. With the new UI,
 * each of the first three top arts counts as audio (AUDIO, PODCAST or PODCAST_EPISODE) or as text.
 * Those counts pick one of four layout types, and the covers may be reordered to fit that layout's
 * slots, with any further arts kept after them. With the old UI, the first art's id picks a colour
 * and one of three cover styles, so the same item always gets the same look.
 */
package ru.calvovel.android.collections.ui.selections.model

import ru.calvovel.android.collections.domain.models.CollectionItem
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem
import ru.calvovel.android.network.foundation.models.common.ArtType

private fun isAudioType(type: ArtType) =
    type == ArtType.AUDIO || type == ArtType.PODCAST || type == ArtType.PODCAST_EPISODE

internal fun CollectionItem.toDelegateAdapterItem(isNewUiEnabled: Boolean): DelegateAdapterItem {
    if (isNewUiEnabled) {
        // A null topArts gives empty lists here, so both counts are zero and the item reaches the
        // final SelectionType3Text fallback with topArts still null.
        val currentTopArts = topArts?.take(3) ?: listOf()
        val leftover = topArts?.drop(3) ?: listOf()

        // The two counts always add up to the number of covers taken, which is at most three.
        val audioTypeCoversCount = currentTopArts.count {
            isAudioType(it.artType)
        }

        val textTypeCoversCount = currentTopArts.count {
            !isAudioType(it.artType)
        }

        if (textTypeCoversCount == 3) {
            val item = this.copy(topArts = currentTopArts + leftover)
            return SelectionType3Text(item)
        }
        // Example: [audio A, text T, audio B] and [T, A, B] both become [A, T, B].
        if (textTypeCoversCount == 1 && audioTypeCoversCount == 2) {
            val onlyTextType =
                currentTopArts.first { !isAudioType(it.artType) } //1 text
            val onlyAudioType =
                currentTopArts.filter { isAudioType(it.artType) } //2 audio

            // the text cover goes between the two audio covers
            val newCurrentTopArtsList = listOf(
                onlyAudioType[0],
                onlyTextType,
                onlyAudioType[1]) + leftover

            val item = this.copy(topArts = newCurrentTopArtsList)
            return SelectionType2Audio1Text(item)
        }
        if (textTypeCoversCount == 2 && audioTypeCoversCount == 1) {
            val onlyTextType =
                currentTopArts.filterNot { isAudioType(it.artType) } // 2 text
            val onlyAudioType = currentTopArts.filter { isAudioType(it.artType) } //1 audio

            // Example: [audio A, text T1, text T2] becomes [T1, T2, A].
            val newCurrentTopArtsList = onlyTextType + onlyAudioType + leftover

            val item = this.copy(topArts = newCurrentTopArtsList)
            return SelectionType2Text1Audio(item)
        }
        if (audioTypeCoversCount == 3) {
            val item = this.copy(topArts = currentTopArts + leftover)
            return SelectionType3Audio(item)
        }
        // Reached only with fewer than three covers, because every full triple is handled above.
        // Leftover is therefore empty and nothing is lost here. One audio plus one text cover also
        // gets the audio layout.
        if (audioTypeCoversCount == 2 || audioTypeCoversCount == 1) {
            val item = this.copy(topArts = currentTopArts)
            return SelectionType3Audio(item)
        }
        // Reached only when no audio cover is among fewer than three covers, or when there are no
        // covers at all.
        val item = this
        return SelectionType3Text(item)
    } else {
        // Example: id 27 gives 27 % 10 = 7, so the colour is 7 % 4 = 3 (GRAY) and the style is 7 %
        // 3 = 1 (Rotate). A missing art uses 0, which gives GREEN and Overlay.
        val itemId = topArts?.getOrNull(0)?.id ?: 0// first of three images
        val numTemplate = 4
        val selectionColorType = when (itemId % 10 % numTemplate) {
            0L -> {
                SelectionColorType.GREEN
            }
            1L -> {
                SelectionColorType.BLUE
            }
            2L -> {
                SelectionColorType.ORANGE
            }
            else -> {
                //3
                SelectionColorType.GRAY
            }
        }
        val style = when ((itemId % 10) % 3) {
            0L -> {
                SelectionTypeOverlay(this, selectionColorType) //обложка1
            }
            1L -> {
                SelectionTypeRotate(this, selectionColorType) //обложка2
            }
            else -> {
                SelectionTypeScale(this, selectionColorType) //обложка3
            }
        }
        return style
    }

}
