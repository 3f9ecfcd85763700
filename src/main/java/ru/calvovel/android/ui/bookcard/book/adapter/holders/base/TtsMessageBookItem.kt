/*
 * Row item of type TTS_MESSAGE that holds only an isAudio flag.
 */
package ru.calvovel.android.ui.bookcard.book.adapter.holders.base

class TtsMessageBookItem(
    val isAudio: Boolean
) : BookItem(BookItemType.TTS_MESSAGE)
