/*
 * Header payload: the heading text and its numeric level.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJHeaderData(
    val text: String,
    val level: Int
) : EJData
