/*
 * Holds the raw text of a paragraph block as its data.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJParagraphData(
    val text: String
) : EJData
