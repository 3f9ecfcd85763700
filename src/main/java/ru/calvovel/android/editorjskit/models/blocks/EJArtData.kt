/*
 * Payload of an art block, holding the art id, cover and type; isMine defaults to false.
 */
package ru.calvovel.android.editorjskit.models.blocks

import ru.calvovel.android.core.models.book.domain.ArtCover

data class EJArtData(
    val artId: Long,
    val coverUrl: ArtCover,
    val artType: EJArtType,
    val isMine: Boolean = false
) : EJData
