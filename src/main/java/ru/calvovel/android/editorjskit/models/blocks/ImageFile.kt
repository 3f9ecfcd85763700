/*
 * Holds the location of an image file as a plain string.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class ImageFile(val url: String)
