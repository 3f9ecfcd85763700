/*
 * Exposes the downloader's audio URL lookup to the player downloader module. The single method
 * runs GetAudioArtUrlScenario for a book and one of its art files, keeps only a successful result,
 * takes its link and parses it into an Android Uri. A successful result with no link also gives
 * null.
 */
package ru.calvovel.android.downloader.di

import android.net.Uri
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.downloader.domain.GetAudioArtUrlScenario
import ru.calvovel.android.playerx.downloader.di.PlayerxDownloaderToDownloaderDependencyProvider

class PlayerxDownloaderToDownloaderDependencyProviderImpl(
    private val getAudioArtUrlScenario: GetAudioArtUrlScenario,
) : PlayerxDownloaderToDownloaderDependencyProvider {
    override suspend fun provideGetAudioArtUrlScenario(
        bookInfo: BookInfoDomain,
        artFile: ArtFileDomainModel,
    ): Uri? {
        // A failed lookup gives a null Uri; the caller decides how to handle a missing URL.
        return getAudioArtUrlScenario.invoke(bookInfo, artFile).rightOrNull()?.link?.let(Uri::parse)
    }

}
