package ru.calvovel.android.book.sync.position.domain.entity

/**
 * This class store information about synchronized book.
 */
data class TextBookSyncEntity(
    val xPointer: String,
    val textArtId: Int,
    val audioArtId: Int,
)
