/*
 * Holds quote text, its alignment, and an optional caption that is null when absent.
 */
package ru.calvovel.android.editorjskit.models.blocks

class EJQuoteData(
    val text: String,
    val alignment: AlignmentType,
    val caption: String? = null
) : EJData
