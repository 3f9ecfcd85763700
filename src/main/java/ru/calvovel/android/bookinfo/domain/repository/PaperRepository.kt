/*
 * Fetches an ArtPaperDomain for an art, either by paper id plus art id or by art id alone, and
 * updates it; the update accepts null.
 */
package ru.calvovel.android.bookinfo.domain.repository

import ru.calvovel.android.core.models.book.domain.ArtPaperDomain

interface PaperRepository {

    suspend fun getPaperById(paperId: Long, artId: Long): ArtPaperDomain

    suspend fun getPaperByArtId(artId: Long): ArtPaperDomain

    suspend fun updatePaperBookInArt(artId: Long, paperDomain: ArtPaperDomain?)

}
