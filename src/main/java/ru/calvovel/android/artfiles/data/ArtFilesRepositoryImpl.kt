/*
 * Loads, caches and refreshes the file lists of an art item, reading and writing through a local
 * data source and a remote one, with an audio syncer for the audio owner types. Network responses
 * become database entities through the mapper, are written by replacing all stored files for the
 * art, and each write emits the art id with its count of non-trial files on a shared flow. Every
 * read returns an Either, where the Left side holds an ArtFilesFailure. The getArtFilesForArt
 * entry point picks a cache, network or cache-then-network path from its config and logs any
 * failure. Responses that map to no files are reported to Crashlytics as non-fatal.
 */
package ru.calvovel.android.artfiles.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import kotlin.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import ru.calvovel.android.artfiles.domain.ArtFilesConfig
import ru.calvovel.android.artfiles.domain.ArtFilesFailure
import ru.calvovel.android.artfiles.domain.ArtFilesOwnerType
import ru.calvovel.android.artfiles.domain.ArtFilesRepository
import ru.calvovel.android.artfiles.domain.isAnyAudio
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncResult
import ru.calvovel.android.artfiles.syncer.ArtFilesSyncStrategy
import ru.calvovel.android.artfiles.syncer.AudioArtFilesSyncer
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.artfiles.ArtFileDomainModel
import ru.calvovel.android.core.models.artfiles.ArtFileEntity
import ru.calvovel.android.core.models.artfiles.ArtFileListWrapper
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.models.books.card.BookChaptersFilesDataFoundation
import ru.calvovel.android.network.foundation.models.books.card.BookFilesDataFoundation
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.requestdata.domain.RequestDataFailure

/**
 * Implements ArtFilesRepository. The audio syncer is injected lazily, so it is only created the
 * first time an audio type is refreshed through updateFromNetwork.
 */
internal class ArtFilesRepositoryImpl(
    private val artFilesRemoteDataSource: ArtFilesRemoteDataSource,
    private val artFilesLocalDataSource: ArtFilesLocalDataSource,
    internal val artFilesMapper: ArtFilesMapper,
    private val audioArtFilesSyncerLazy: Lazy<AudioArtFilesSyncer>,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val accountProvider: AccountProvider,
    private val logger: Logger,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ArtFilesRepository {

    /**
     * Has no replay and no buffer, so emit suspends until every current collector has taken the
     * value. With no collectors, the value is dropped.
     */
    private val updatedArtFilesFlow = MutableSharedFlow<UpdatedArtFiles>()
    override fun getUpdatedArtFiles(): Flow<UpdatedArtFiles> = updatedArtFilesFlow.asSharedFlow()

    /**
     * Every network failure becomes a RequestDataFailure.NetworkFailure inside
     * RequestDataFailureWrapper, so callers see one failure shape for network errors.
     */
    private suspend fun getFromNetwork(
        artId: Long
    ): Either<ArtFilesFailure, List<BookFilesDataFoundation>> {
        return artFilesRemoteDataSource.getByBookId(artId).mapLeft {
            ArtFilesFailure.RequestDataFailureWrapper(
                RequestDataFailure.NetworkFailure(CommonNetworkFailure.Foundation(it))
            )
        }
    }

    /**
     * Fetches files for one owner type and saves them to storage. AUDIO_SERIAL uses the
     * chapter-files endpoint. Every other type uses the general files endpoint.
     */
    private suspend fun getFromNetworkAndUpdateDatabase(
        artId: Long,
        artFilesOwnerType: ArtFilesOwnerType
    ): Either<ArtFilesFailure, Unit> =
        if (artFilesOwnerType == ArtFilesOwnerType.AUDIO_SERIAL) {
            getAudioSerialFromNetworkAndUpdateDatabase(artId)
        } else {
            getFromNetwork(artId).flatMap { networkResponse ->
                val databaseModel = artFilesMapper.mapNetworkResponseToDatabaseModel(
                    artId,
                    artFilesOwnerType,
                    networkResponse
                )
                // An empty mapping is reported but not rejected. It still reaches updateDatabase
                // below, which clears the stored files and emits a count of 0.
                if (databaseModel.isEmpty()) {
                    reportInvalidArtFilesResponse(artId, artFilesOwnerType)
                }
                // For example, webtoon entities with pages 12, 0 and 8 give WebtoonIndexFailure,
                // and the database is left untouched.
                if (artFilesOwnerType == ArtFilesOwnerType.WEBTOON_CHAPTER
                    && databaseModel.isNotEmpty()
                    && databaseModel.any { it.pages == 0 }
                ) {
                    return@flatMap Either.Left(ArtFilesFailure.WebtoonIndexFailure)
                }

                return@flatMap updateDatabase(artId, databaseModel)
            }
        }

    /**
     * Updates files for [artId] from network.
     * Audio files are synced through the audio syncer.
     */
    private suspend fun updateFromNetwork(
        artId: Long,
        artFilesOwnerType: ArtFilesOwnerType
    ): Either<ArtFilesFailure, Unit> =
        when {
            // Non-audio types go straight to the network. Audio types are synced with the FORCE
            // strategy.
            !artFilesOwnerType.isAnyAudio() -> {
                getFromNetworkAndUpdateDatabase(artId, artFilesOwnerType)
            }

            else -> {
                val result = audioArtFilesSyncerLazy.value.sync(artId, ArtFilesSyncStrategy.FORCE)

                when (result) {
                    // Offline and a network failure both become a NoConnection failure with a
                    // fixed IOException, so callers cannot tell these two cases apart.
                    ArtFilesSyncResult.Offline,
                    ArtFilesSyncResult.NetworkFailure -> {
                        Either.Left(
                            ArtFilesFailure.RequestDataFailureWrapper(
                                RequestDataFailure.NetworkFailure(
                                    CommonNetworkFailure.Foundation(
                                        NetworkFailure.NoConnection(IOException("No connection for art files sync"))
                                    )
                                )
                            )
                        )
                    }
                    // The syncer declined this item, so files are fetched and stored the usual
                    // way.
                    ArtFilesSyncResult.NotSupported -> {
                        getFromNetworkAndUpdateDatabase(artId, artFilesOwnerType)
                    }
                    // Each of these outcomes counts as success, and the caller then reads whatever
                    // is in storage.
                    ArtFilesSyncResult.NotUpdated,
                    ArtFilesSyncResult.SkippedByRevision,
                    ArtFilesSyncResult.Updated,
                    ArtFilesSyncResult.UpdatedWithReconfigured,
                    ArtFilesSyncResult.NoChaptersAvailable -> Either.Right(Unit)
                }
            }
        }

    /**
     * Replaces all stored files for the art with the given domain models, which are mapped to
     * entities first.
     */
    override suspend fun overrideArtFiles(artId: Long, artFileList: List<ArtFileDomainModel>) {
        val entities = artFileList.map(artFilesMapper::mapDomainModelToDatabaseModel)
        artFilesLocalDataSource.overrideArtFilesForArt(artId = artId, newArtFileEntityList = entities)
        // The count is taken from what storage holds after the override, not from the list passed
        // in. For example, 5 stored files of which 2 are trial emit a count of 3.
        val paidFilesCount = artFilesLocalDataSource.getAllArtFilesForArt(artId).filterNot { it.fileType.isTrial() }.size
        updatedArtFilesFlow.emit(UpdatedArtFiles(artId, paidFilesCount))
    }

    /**
     * Returns null when storage has no file with this id.
     */
    override suspend fun getArtFileByIdFromLocalStorage(artFileId: Long): ArtFileDomainModel? {
        val artFile = artFilesLocalDataSource.getArtFileById(artFileId)

        return if (artFile != null) {
            artFilesMapper.mapDatabaseModelToDomainModel(artFile)
        } else {
            null
        }
    }

    /**
     * Looks up files for several art ids in one query. An empty id list returns an empty map
     * without touching storage.
     */
    override suspend fun getArtFileByIdFromLocalStorage(ids: List<Long>): Map<Long, ArtFileListWrapper> =
        if (ids.isEmpty()) {
            emptyMap()
        } else {
            // Results are grouped by each entity's artId. Art ids with no stored files have no key
            // in the map.
            artFilesLocalDataSource.getAllArtFilesForArtList(ids).groupBy { it.artId }
                .map { entry ->
                    entry.key to ArtFileListWrapper(entry.value.map(artFilesMapper::mapDatabaseModelToDomainModel))
                }
                .toMap()
        }

    override suspend fun getArtFilesForArt(
        artFilesConfig: ArtFilesConfig
    ): Either<ArtFilesFailure, ArtFileListWrapper> {
        // ForceCache only reads storage. ForceNetwork refreshes, using the syncer for audio types,
        // then reads storage again. CacheOrNetwork goes to the network, without the syncer, only
        // when the storage read fails.
        val result = when (artFilesConfig) {
            is ArtFilesConfig.ForceCache -> getFromDatabase(artFilesConfig.artId)
            is ArtFilesConfig.ForceNetwork -> updateFromNetwork(
                artFilesConfig.artId,
                artFilesConfig.ownerType
            ).flatMap {
                // The result is re-read from storage rather than taken from the response, so a
                // refresh that stored nothing still ends as NoDataInLocalStorage.
                getFromDatabase(artFilesConfig.artId)
            }
            is ArtFilesConfig.CacheOrNetwork -> getFromDatabase(artFilesConfig.artId).fold(
                ifLeft = {
                    getFromNetworkAndUpdateDatabase(
                        artFilesConfig.artId,
                        artFilesConfig.ownerType
                    ).flatMap { getFromDatabase(artFilesConfig.artId) }
                },
                ifRight = { Either.Right(it) }
            )
        }

        // The failure is only logged here. The same result is returned to the caller unchanged.
        result.onLeft {
            val errorMessage = when (it) {
                ArtFilesFailure.NoDataInLocalStorage -> {
                    "No data in local storage!"
                }
                is ArtFilesFailure.RequestDataFailureWrapper -> {
                    // Sub-types that are not listed fall into the generic message with the
                    // failure's own string form.
                    when (it.requestDataFailure) {
                        is RequestDataFailure.UpdateDatabaseFailure -> {
                            "UpdateDatabaseFailure : ${it.requestDataFailure.sqlException.message}"
                        }
                        is RequestDataFailure.GetFromDatabaseFailure -> {
                            "GetFromDatabaseFailure : ${it.requestDataFailure.sqlException.message}"
                        }
                        is RequestDataFailure.NetworkFailure -> {
                            "NetworkFailure : ${it.requestDataFailure.foundationErrorMessage}"
                        }
                        else -> {
                            "Unexpected art files failure: ${it.requestDataFailure}"
                        }
                    }
                }
                ArtFilesFailure.WebtoonIndexFailure -> {
                    "Webtoon index is failed"
                }
            }
            // ForceCache has no owner type, so the log shows null for it.
            val ownerType = when (artFilesConfig) {
                is ArtFilesConfig.ForceCache -> null
                is ArtFilesConfig.CacheOrNetwork -> artFilesConfig.ownerType
                is ArtFilesConfig.ForceNetwork -> artFilesConfig.ownerType
            }
            logger.e(
                "Get Art Files Error!\n" +
                        "ArtId: ${artFilesConfig.artId}\n" +
                        "OwnerType: $ownerType\n" +
                        "ErrorMessage: $errorMessage"
            )
        }

        return result
    }

    /**
     * Reads the stored files for the art through the data source's WithUnavailable query, mapped
     * to domain models, with no Either and no empty-result failure.
     */
    override suspend fun getArtFilesForArtWithUnavailable(artId: Long): ArtFileListWrapper {
        val result: List<ArtFileEntity> =
            artFilesLocalDataSource.getAllArtFilesForArtWithUnavailable(artId)

        return ArtFileListWrapper(
            result.map(artFilesMapper::mapDatabaseModelToDomainModel)
        )
    }

    /**
     * Wraps the storage observation together with this repository in
     * ArtFilesRepositoryImplGetArtFilesForArtWithUnavailableFlowInlinedMapClosure. flowOn moves
     * everything upstream of this point onto the IO dispatcher.
     */
    override fun getArtFilesForArtWithUnavailableFlow(artId: Long): Flow<ArtFileListWrapper> {
        return ArtFilesRepositoryImplGetArtFilesForArtWithUnavailableFlowInlinedMapClosure(
            artFilesLocalDataSource.observeAllArtFilesForArtWithUnavailable(artId),
            this
        ).flowOn(coroutineDispatcherProvider.io())
    }

    /**
     * Returns artFiles for [artId].
     * An empty result is returned as [ArtFilesFailure.NoDataInLocalStorage].
     */
    private suspend fun getFromDatabase(artId: Long): Either<ArtFilesFailure, ArtFileListWrapper> {
        // The non-trial count that updateDatabase emits does not affect this read. All stored
        // entries for the art are mapped.
        val artFilesList = artFilesLocalDataSource.getAllArtFilesForArt(artId)
            .map(artFilesMapper::mapDatabaseModelToDomainModel)

        return if (artFilesList.isEmpty()) {
            Either.Left(ArtFilesFailure.NoDataInLocalStorage)
        } else {
            Either.Right(ArtFileListWrapper(artFilesList))
        }
    }

    /**
     * Overrides the stored files for [artId] with [databaseModel]
     * and emits the count of non-trial files.
     */
    private suspend fun updateDatabase(
        artId: Long,
        databaseModel: List<ArtFileEntity>
    ): Either.Right<Unit> {
        artFilesLocalDataSource.overrideArtFilesForArt(artId, databaseModel)
        // Counted from the entities being written. For example, 4 entities with 1 trial give 3,
        // and an empty list gives 0.
        val paidFilesCount = databaseModel.filterNot { it.fileType.isTrial() }.size
        updatedArtFilesFlow.emit(UpdatedArtFiles(artId, paidFilesCount))

        return Either.Right(Unit)
    }

    /**
     * Goes through the same mapping as the stored path, but nothing is written and nothing is
     * emitted on updatedArtFilesFlow.
     */
    private suspend fun fetchGeneralArtFiles(
        artId: Long,
        artFilesOwnerType: ArtFilesOwnerType
    ): Either<ArtFilesFailure, ArtFileListWrapper> = getFromNetwork(artId).map { networkResponse ->
        val databaseModel = artFilesMapper.mapNetworkResponseToDatabaseModel(
            artId,
            artFilesOwnerType,
            networkResponse
        )
        // Only reports when the mapping dropped every entry of a non-empty response. An empty
        // response passes without a report, unlike the storing path.
        if (databaseModel.isEmpty() && networkResponse.isNotEmpty()) {
            reportInvalidArtFilesResponse(artId, artFilesOwnerType)
        }
        return@map ArtFileListWrapper(databaseModel.map(artFilesMapper::mapDatabaseModelToDomainModel))
    }

    private suspend fun fetchAudioSerialArtFiles(
        artId: Long,
    ): Either<ArtFilesFailure, ArtFileListWrapper> {
        return getAudioSerialFromNetwork(artId).map { networkResponse ->
            val entities = networkResponse.toAudioSerialEntities(artId)
            // If the mapping fails, the entity list is empty, so this returns an empty wrapper,
            // not a failure.
            ArtFileListWrapper(
                entities.map(artFilesMapper::mapDatabaseModelToDomainModel)
            )
        }
    }

    /**
     * Fetches files for [artId] from network without saving them to the database.
     */
    override suspend fun fetchArtFilesForArt(
        artId: Long,
        artFilesOwnerType: ArtFilesOwnerType
    ): Either<ArtFilesFailure, ArtFileListWrapper> =
        when (artFilesOwnerType) {
            // AUDIO_SERIAL uses the chapter-files endpoint. Every other type uses the general one.
            ArtFilesOwnerType.AUDIO_SERIAL -> fetchAudioSerialArtFiles(artId)
            else -> fetchGeneralArtFiles(artId, artFilesOwnerType)
        }

    /**
     * A mapping failure becomes an empty list here, and updateAudioSerialDatabase decides whether
     * that list may replace stored files.
     */
    private suspend fun getAudioSerialFromNetworkAndUpdateDatabase(
        artId: Long
    ): Either<ArtFilesFailure, Unit> =
        getAudioSerialFromNetwork(artId).flatMap { response ->
            val files = response.toAudioSerialEntities(artId)
            // An empty list reaches this call both from an empty response and from a failed
            // mapping.
            updateAudioSerialDatabase(artId, files)
        }

    /**
     * Network failures are wrapped the same way as in getFromNetwork.
     */
    private suspend fun getAudioSerialFromNetwork(
        artId: Long
    ): Either<ArtFilesFailure, List<BookChaptersFilesDataFoundation>> =
        artFilesRemoteDataSource.getAudioSerialFilesByBookId(artId)
            .mapLeft {
                ArtFilesFailure.RequestDataFailureWrapper(
                    RequestDataFailure.NetworkFailure(CommonNetworkFailure.Foundation(it))
                )
            }

    /**
     * If the mapper returns Left, the response is reported and turned into an empty list. The Left
     * value itself is discarded.
     */
    private fun List<BookChaptersFilesDataFoundation>.toAudioSerialEntities(artId: Long): List<ArtFileEntity> =
        artFilesMapper.mapAudioSerialNetworkResponseToDatabaseModel(artId, this).fold(
            ifLeft = {
                reportInvalidArtFilesResponse(artId, ArtFilesOwnerType.AUDIO_SERIAL)
                emptyList()
            },
            ifRight = { it }
        )

    /**
     * Updates audio serial files for [artId].
     * An empty list does not override files that are already stored.
     */
    private suspend fun updateAudioSerialDatabase(
        artId: Long,
        files: List<ArtFileEntity>
    ): Either<ArtFilesFailure, Unit> {
        // Storage is read first so that an empty response can be checked against what is already
        // held.
        val existingFiles = artFilesLocalDataSource.getAllArtFilesForArt(artId)
        // For example, 0 new files and 4 stored keeps the 4 and emits nothing. 0 new files and 0
        // stored still calls updateDatabase, which emits a count of 0.
        if (files.isEmpty() && existingFiles.isNotEmpty()) {
            return Either.Right(Unit)
        }
        return updateDatabase(artId, files)
    }

    /**
     * Sets custom keys on the Crashlytics instance before recording the exception. A null owner
     * type is logged as UNKNOWN.
     */
    private fun reportInvalidArtFilesResponse(artId: Long, artFilesOwnerType: ArtFilesOwnerType?) {
        // With no signed-in user this is null, and toString below turns it into the text "null".
        val userId = accountProvider.getUser()?.userId
        firebaseCrashlytics.run {
            setCustomKey("non_fatal_priority", "error")
            setCustomKey("Error Message Prefix : ", "Invalid response for art files!")
            setCustomKey("ArtId : ", artId)
            setCustomKey("OwnerType : ", artFilesOwnerType?.name ?: "UNKNOWN")
            setCustomKey("UserId : ", userId.toString())
            // Recorded as a non-fatal exception. The custom keys set above are attached to this
            // report.
            recordException(IllegalStateException("Invalid ArtFiles State!"))
        }
    }
}
