/*
 * Declares how a book and one of its art files resolve to an audio URI, which may be null.
 */
package ru.calvovel.android.playerx.downloader.di

import android.net.Uri
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface PlayerxDownloaderToDownloaderDependencyProvider {
    suspend fun provideGetAudioArtUrlScenario(bookInfo: BookInfoDomain, artFile: ArtFileDomainModel): Uri?
}
