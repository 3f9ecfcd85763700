/*
 * Holds a chapter's id and comment count for the draft-comments button.
 */
package ru.calvovel.android.reader.ui.draftcomments

data class DraftSolnoVioButtonData(
    val id: Long,
    val commentsCount: Int
)
