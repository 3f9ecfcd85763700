/*
 * Holds the display state of one chapter row in the chooser list.
 */
package ru.calvovel.android.solnovio.ui.choosechapter

data class ChapterItem(
    val id: Long,
    val title: String,
    val commentsCount: Int,
    val isSelected: Boolean,
    val isClickable: Boolean
)
