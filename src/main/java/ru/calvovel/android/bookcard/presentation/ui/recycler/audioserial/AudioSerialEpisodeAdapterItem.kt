/*
 * Holds what one audio-serial episode row shows: title, detail strings, comment count, optional
 * price and status flags. It plugs into the delegate adapter framework through id() and content().
 * The companion builds a placeholder item with fixed values.
 */
package ru.calvovel.android.bookcard.presentation.ui.recycler.audioserial

import androidx.compose.runtime.internal.StabilityInferred
import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

@StabilityInferred(parameters = 0)
data class AudioSerialEpisodeAdapterItem(
    val id: Long,
    val title: String,
    val details: List<String>,
    val commentsCount: Int,
    val price: String?,
    val isComingSoon: Boolean,
    val isCurrent: Boolean,
    val isAudioSerialCommentsEnabled: Boolean
) : DelegateAdapterItem {

    /**
     * Returns the episode id as the item's identity.
     */
    override fun id(): Long = id

    /**
     * Returns the item itself, so comparing contents uses data-class equality over every property.
     */
    override fun content(): Any = this

    companion object {

        /**
         * Only id and title vary. Every stub is current, has no price, is not coming soon and has
         * comments enabled.
         */
        fun getStub(
            id: Long,
            episodeTitle: String
        ) = AudioSerialEpisodeAdapterItem(
            id = id,
            title = episodeTitle,
            details = listOf("11.03.2024", "59 мин"),
            commentsCount = 300,
            price = null,
            isComingSoon = false,
            isCurrent = true,
            isAudioSerialCommentsEnabled = true
        )
    }
}
