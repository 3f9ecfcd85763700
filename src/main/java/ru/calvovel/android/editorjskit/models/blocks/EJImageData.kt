/*
 * Image payload; loadImage reads stretched to choose how the image is scaled.
 */
package ru.calvovel.android.editorjskit.models.blocks

data class EJImageData(
    val file: ImageFile,
    val caption: String?,
    val withBorder: Boolean,
    val stretched: Boolean,
    val withBackground: Boolean
) : EJData
