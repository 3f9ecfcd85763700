/*
 * Converts art file data between three shapes: network responses, database entities and domain
 * models. Network lists go through mapNetworkResponseToDatabaseModel, which picks a per-format
 * mapper by ArtFilesOwnerType and returns that mapper's entities as they come. Audio serials are
 * the exception and must take the chapter-based mapAudioSerialNetworkResponseToDatabaseModel path,
 * which can report a failure instead of a list. The entity and domain conversions are plain field
 * copies, so stored rows can be read back as domain models and domain models written back as rows.
 */
package ru.calvovel.android.artfiles.data

import ru.calvovel.android.artfiles.data.audio.ArtFilesResponseAudioMapper
import ru.calvovel.android.artfiles.data.audioserial.ArtFilesResponseAudioSerialFiltrator
import ru.calvovel.android.artfiles.data.audioserial.ArtFilesResponseAudioSerialMapper
import ru.calvovel.android.artfiles.data.epub.ArtFilesResponseEpubMapper
import ru.calvovel.android.artfiles.data.fb3.ArtFilesResponseFb3Mapper
import ru.calvovel.android.artfiles.data.pdf.ArtFilesResponsePdfMapper
import ru.calvovel.android.artfiles.data.podcast.ArtFilesResponsePodcastCollectionMapper
import ru.calvovel.android.artfiles.data.webtoon.ArtFilesResponseWebtoonChapterMapper
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType
import ru.calvovel.android.core.annotations.AllOpen
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesDataFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation

@AllOpen
class ArtFilesMapper(
    private val artFilesResponseAudioMapper: ArtFilesResponseAudioMapper,
    private val artFilesResponsePdfMapper: ArtFilesResponsePdfMapper,
    private val artFilesResponsePodcastCollectionMapper: ArtFilesResponsePodcastCollectionMapper,
    private val artFilesResponseWebtoonChapterMapper: ArtFilesResponseWebtoonChapterMapper,
    private val artFileResponseEpubMapper: ArtFilesResponseEpubMapper,
    private val artFileResponseFb3Mapper: ArtFilesResponseFb3Mapper,
    private val artFilesResponseAudioSerialMapper: ArtFilesResponseAudioSerialMapper,
) {

    /**
     * The when has no else branch, so it must cover every ArtFilesOwnerType value, and a new owner
     * type needs its own branch here. Each branch passes artId and the whole list to exactly one
     * mapper, and this method adds nothing to what that mapper returns.
     */
    suspend fun mapNetworkResponseToDatabaseModel(
        artId: Long,
        artFilesOwnerType: ArtFilesOwnerType,
        bookFilesDataFoundationList: List<BookFilesDataFoundation>
    ): List<ArtFileEntity> = when(artFilesOwnerType) {
        ArtFilesOwnerType.PODCAST_COLLECTION ->
            artFilesResponsePodcastCollectionMapper.mapRemoteModelToDatabaseModel(artId, bookFilesDataFoundationList)
        ArtFilesOwnerType.ANY_AUDIO ->
            artFilesResponseAudioMapper.mapRemoteModelToDatabaseModel(artId, bookFilesDataFoundationList)
        // Calling this with AUDIO_SERIAL throws IllegalStateException through error(), because
        // audio serial files arrive as chapter file data rather than BookFilesDataFoundation;
        // route them to mapAudioSerialNetworkResponseToDatabaseModel.
        ArtFilesOwnerType.AUDIO_SERIAL ->
            error("Audio serial uses chapters files response, call mapAudioSerialNetworkResponseToDatabaseModel")
        ArtFilesOwnerType.CLASSIFIER_PDF ->
            artFilesResponsePdfMapper.mapRemoteModelToDatabaseModel(artId, bookFilesDataFoundationList)
        ArtFilesOwnerType.WEBTOON_CHAPTER ->
            artFilesResponseWebtoonChapterMapper.mapRemoteModelToDatabaseModel(artId, bookFilesDataFoundationList)
        ArtFilesOwnerType.FB3_FOR_LINK ->
            artFileResponseFb3Mapper.mapRemoteModelToDatabaseModel(artId, bookFilesDataFoundationList)
        ArtFilesOwnerType.EPUB_FOR_LINK ->
            artFileResponseEpubMapper.mapRemoteModelToDatabaseModel(artId, bookFilesDataFoundationList)
    }


    /**
     * Not suspend, unlike the generic path. The audio serial mapper reports a problem as the
     * Failure side of an Either, so callers must branch on the result rather than use it directly
     * as a list.
     */
    fun mapAudioSerialNetworkResponseToDatabaseModel(
        artId: Long,
        chaptersFilesDataFoundationList: List<BookChaptersFilesDataFoundation>
    ): Either<ArtFilesResponseAudioSerialFiltrator.Failure, List<ArtFileEntity>> =
        artFilesResponseAudioSerialMapper.mapRemoteModelToDatabaseModel(artId, chaptersFilesDataFoundationList)

    /**
     * Copies twelve fields one to one, and mapDatabaseModelToDomainModel copies the same twelve
     * back. A field added to both models must be added in both methods to survive a round trip.
     */
    fun mapDomainModelToDatabaseModel(
        artFileDomainModel: ArtFileDomainModel
    ): ArtFileEntity = ArtFileEntity(
        id = artFileDomainModel.id,
        chapterIndex = artFileDomainModel.chapterIndex,
        fileType = artFileDomainModel.fileType,
        artId = artFileDomainModel.artId,
        sizeInBytes = artFileDomainModel.sizeInBytes,
        durationInSeconds = artFileDomainModel.durationInSeconds,
        fileName = artFileDomainModel.fileName,
        mimeType = artFileDomainModel.mimeType,
        pages = artFileDomainModel.pages,
        chapterId = artFileDomainModel.chapterId,
        chapterNumber = artFileDomainModel.chapterNumber,
        isAvailable = artFileDomainModel.isAvailable
    )

    fun mapDatabaseModelToDomainModel(
        artFileEntity: ArtFileEntity
    ): ArtFileDomainModel = ArtFileDomainModel(
        id = artFileEntity.id,
        chapterIndex = artFileEntity.chapterIndex,
        fileType = artFileEntity.fileType,
        artId = artFileEntity.artId,
        sizeInBytes = artFileEntity.sizeInBytes,
        durationInSeconds = artFileEntity.durationInSeconds,
        fileName = artFileEntity.fileName,
        mimeType = artFileEntity.mimeType,
        pages = artFileEntity.pages,
        chapterId = artFileEntity.chapterId,
        chapterNumber = artFileEntity.chapterNumber,
        isAvailable = artFileEntity.isAvailable
    )
}
