/*
 * Sealed choice of extra text for audio, audio serial or webtoon items, with None meaning no extra
 * text.
 */
package ru.calvovel.android.tiles.viewholder.model

sealed class RemainingContentExtraData {
    data class Audio(val text: String): RemainingContentExtraData()
    data class AudioSerial(val text: String): RemainingContentExtraData()
    data class Webtoon(val text: String): RemainingContentExtraData()
    data object None: RemainingContentExtraData()
}
