package ru.calvovel.android.userlocalbook.data

import android.content.Context
import android.net.Uri

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import java.io.IOException

import javax.net.ssl.SSLPeerUnverifiedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

import okhttp3.MultipartBody

import org.koin.java.KoinJavaComponent

import retrofit2.HttpException

import ru.calvovel.android.core.db.room.userlocalbook.UserLocalBookDao
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.helpers.file.UserFileExtractorHelper
import ru.calvovel.android.core.models.userlocalbook.data.UserLocalBookEntity
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.MyBooksApi
import ru.calvovel.android.network.foundation.models.books.my.BookUploadState
import ru.calvovel.android.network.foundation.models.books.my.CustomBookUploadStatusResponse
import ru.calvovel.android.network.foundation.models.books.my.UserLocalBookInProcess
import ru.calvovel.android.network.foundation.models.books.my.UserLocalBookUploadResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.userlocalbook.domain.UploadBookRepository
import ru.calvovel.android.userlocalbook.domain.UploadError
import ru.calvovel.android.userlocalbook.domain.UserLocalBookDomain
import ru.calvovel.android.userlocalbook.utils.fileToMD5

class UploadBookRepositoryImpl(
    internal val myBooksApi: MyBooksApi,
    internal val userLocalBookDao: UserLocalBookDao,
    internal val userFileExtractorHelper: UserFileExtractorHelper,
    private val logger: Logger,
    application: Context,
    internal val timeUtils: TimeUtils,
    dispatcherProvider: CoroutineDispatcherProvider
) : UploadBookRepository {
    internal val context: Context = application
    private val coroutineDispatcherProvider = dispatcherProvider

    /**
     * SupervisorJob keeps a failure in one launched coroutine from cancelling the other, so the
     * failure observer and the cleanup loop stay independent.
     */
    private val scope = CoroutineScope(SupervisorJob() + coroutineDispatcherProvider.io())

    /**
     * Every IOException, an SSL peer error included, is reported as NoConnection.
     */
    private fun IOException.noConnection(): NetworkFailure.NoConnection {
        if (this is SSLPeerUnverifiedException) {
            KoinJavaComponent.get<Logger>(Logger::class.java).w("Got error $this on request")
        }
        return NetworkFailure.NoConnection(this)
    }

    private fun HttpException.httpFailure(): NetworkFailure.HttpFailure {
        // An OkHttp error body can be read only once, so it is read into a string here and that
        // string serves both for parsing and as the raw text.
        val errorBodyString = response()?.errorBody()?.string()
        val errorResponse = errorBodyString?.errorResponse()
        return NetworkFailure.HttpFailure(
                this,
                errorResponse?.error,
                response()?.headers()?.toMap().orEmpty(),
                errorResponse?.payload,
                errorBodyString
        )
    }

    /**
     * Values go into a buffer and send suspends once it is full. Because of receiveAsFlow, each
     * value reaches just one collector, not all of them.
     */
    internal val failUploadChannel = Channel<Boolean>(Channel.BUFFERED)

    init {
        scope.launch {
            startObserveFailUpload()
        }

        // Cleans up local books that were not uploaded, repeating every 10 minutes
        scope.launch {
            // The first cleanup runs right away at construction, before the first delay.
            checkAndDeleteNotUploadedUserLocalBook()
            while (true) {
                delay(10 * 60 * 1000L)
                checkAndDeleteNotUploadedUserLocalBook()
            }
        }
    }

    private suspend fun startObserveFailUpload() {
        withContext(coroutineDispatcherProvider.io(), UploadBookRepositoryImplStartObserveFailUploadClosure2(this))
    }

    /**
     * Suspends while collecting the DAO flow: rows whose upload has not finished within ten minutes
     * are deleted, each time the stored list changes.
     */
    private suspend fun checkAndDeleteNotUploadedUserLocalBook() {
        withContext(coroutineDispatcherProvider.io(), UploadBookRepositoryImplCheckAndDeleteNotUploadedUserLocalBookClosure2(this))
    }

    /**
     * A network or HTTP error gives null instead of an Either, so callers cannot tell a failure
     * from having nothing to report.
     */
    private suspend fun getUserUploadsArtsInProgress(): List<UserLocalBookInProcess>? =
        withContext(coroutineDispatcherProvider.io(), UploadBookRepositoryImplGetUserUploadsArtsInProgressClosure2(this))

    internal suspend fun deleteByUploadId(userUploadId: Int) {
        withContext(coroutineDispatcherProvider.io(), UploadBookRepositoryImplDeleteByUploadIdClosure2(this, userUploadId))
    }

    private suspend fun uploadUserBookFile(filePart: MultipartBody.Part): Either<NetworkFailure, UserLocalBookUploadResponse> =
        withContext(coroutineDispatcherProvider.io(), UploadBookRepositoryImplUploadUserBookFileClosure4(this, filePart))

    /**
     * Creates and inserts a new user local book entity based on the provided URI.
     *
     * @param fileUri The [Uri] of the file to be inserted.
     * @return [Either] a [UploadError] with a file error if book information cannot be extracted,
     * or [Unit] on successful insertion of the book entity.
     */
    private suspend fun createAndInsertUserLocalBook(fileUri: Uri): Either<UploadError, Unit> {
        val book = userFileExtractorHelper.extractInfoByUri(fileUri) ?: return Either.Left(UploadError.FileError("Cannot extractInfoByUri"))
        // The uri string is the row key, and uploadUserBookFile later passes the same string to
        // updateUserUploadId. Both must come from the same Uri.
        val entity = UserLocalBookEntity(
                fileUri.toString(),
                null,
                book.title,
                book.author,
                book.imagePath,
                timeUtils.getCurrentTime()
        )

        userLocalBookDao.insertUserLocalBook(entity)
        return Either.Right(Unit)
    }

    /**
     * Deletes all user local books from the database and removes associated images from storage.
     *
     * This function operates on the IO dispatcher.
     * It first retrieves all image paths from the user local books and deletes the corresponding images.
     * Finally, it deletes all entries from the user local book table in the database.
     */
    override suspend fun deleteAllUserLocalBook() {
        withContext(coroutineDispatcherProvider.io()) {
            // Image paths come from the rows, so images are deleted first. Clearing the table
            // first would lose the paths.
            userLocalBookDao.getAllImagePaths().forEach { imagePath ->
                userFileExtractorHelper.deleteImageByPath(imagePath)
            }

            userLocalBookDao.deleteAllUserLocalBook()
        }
    }

    /**
     * Provides a flow of the upload failure values sent to the failure channel.
     *
     * @return A [Flow] backed by the failure channel.
     */
    override fun failUpload(): Flow<Boolean> = failUploadChannel.receiveAsFlow()

    /**
     * Suspends the calling coroutine and retrieves the upload state for a specified user upload ID.
     *
     * This function performs a network request to fetch the upload state of a user-uploaded file.
     * The result is returned as an [Either] type that
     * encapsulates either a successful [BookUploadState] or a [NetworkFailure].
     *
     * @param uploadId The identifier of the user upload whose state is to be fetched.
     * @return An [Either] containing a [BookUploadState] if the request is successful, or a [NetworkFailure] if it fails.
     */
    override suspend fun getUploadState(uploadId: Long): Either<NetworkFailure, BookUploadState> {
        return withContext(coroutineDispatcherProvider.io()) {
            val either: Either<NetworkFailure, CustomBookUploadStatusResponse> = try {
                Either.Right(myBooksApi.getUploadState(uploadId))
            } catch (e: IOException) {
                Either.Left(e.noConnection())
            } catch (e: HttpException) {
                Either.Left(e.httpFailure())
            }
            // Only the status is kept from a successful response, and a failure passes through
            // unchanged.
            when (either) {
                is Either.Left -> either
                is Either.Right -> Either.Right(either.value.payload.data.status)
            }
        }
    }

    /**
     * Retrieves all user-uploaded local books and transforms them into domain models.
     *
     * This function retrieves all user local books from the database and maps them to
     * a flow of [UserLocalBookDomain] models.
     *
     * @return A [Flow] of a list of [UserLocalBookDomain] representing the user's uploaded local books.
     */
    override suspend fun getUserUploadArtsFromDb(): Flow<List<UserLocalBookDomain>> =
        UploadBookRepositoryImplGetUserUploadArtsFromDbInlinedMapClosure(userLocalBookDao.getAllUserLocalBook())

    /**
     * Checks if any user-uploaded books are ready for refreshing.
     *
     * This function retrieves the list of user-uploaded books in process,
     * then it gets the current upload state for each book. Books whose upload
     * reached a terminal state are removed by their upload id.
     *
     * @return `true` if any of the books has been uploaded, `false` otherwise.
     */
    override suspend fun shouldRefreshAfterUpload(): Boolean {
        // If the in-progress list cannot be loaded, nothing is deleted and no refresh is asked
        // for.
        val userUploadArtsInProgress = getUserUploadsArtsInProgress() ?: return false
        val userUploadArtsState = userUploadArtsInProgress.mapNotNull {
            // A book whose state cannot be fetched is dropped from the list. It is neither deleted
            // nor counted as uploaded.
            val res = getUploadState(it.userUploadId.toLong()).rightOrNull() ?: return@mapNotNull null
            it to res
        }

        // Rows are removed only for terminal states, and rows still in progress are checked again
        // on the next call.
        userUploadArtsState.filter { it.second.isTerminal() }.forEach {
            deleteByUploadId(it.first.userUploadId)
        }

        // Only UPLOADED asks for a refresh. Other terminal states remove the row without one.
        return userUploadArtsState.any { (_, state) -> state == BookUploadState.UPLOADED }
    }

    /**
     * Enqueues a work request to upload a user file book via the [UploadUserFileBookWorker].
     *
     * This function creates a one-time work request with the provided file URI and enqueues it
     * using the [WorkManager]. The work request is constrained to run when the device has any
     * network connection, and it is uniquely identified by the name "UPLOAD_USER_FILE_WORKER_TAG".
     *
     * @param fileUri The URI of the user file book to be uploaded.
     */
    override fun startWorkForUploadUserFile(fileUri: String) {
        // The key and the work name are plain strings, so anything reading them must use the same
        // text.
        val inputData = Data.Builder()
            .putString("USER_FILE_URI_KEY", fileUri)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The tag carries the same text as the unique name, but the failure observer looks up the
        // unique name, not the tag.
        val workRequest = OneTimeWorkRequest.Builder(UploadUserFileBookWorker::class.java)
            .setConstraints(constraints)
            .setInputData(inputData)
            .addTag("UPLOAD_USER_FILE_WORKER_TAG")
            .build()

        // With KEEP, a request is dropped if unfinished work under this name already exists. A
        // second file picked during an upload does not queue behind it.
        WorkManager.getInstance(context)
            .beginUniqueWork(
                "UPLOAD_USER_FILE_WORKER_TAG", ExistingWorkPolicy.KEEP, workRequest
            )
            .enqueue()
    }

    override suspend fun uploadUserBookFile(fileUri: Uri): Either<UploadError, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            // The row is inserted before the upload starts. If building the multipart body or the
            // request fails, the row stays without an upload id.
            val created = createAndInsertUserLocalBook(fileUri)
            if (created is Either.Left) {
                return@withContext created
            }

            val filePart = userFileExtractorHelper.createMultipartFromUri(fileUri)
                ?: return@withContext Either.Left(UploadError.FileError("Failed to create multipart body for uri: $fileUri"))

            when (val uploadResult = uploadUserBookFile(filePart)) {
                is Either.Left -> Either.Left(UploadError.NetworkError(uploadResult.value))
                is Either.Right -> {
                    // Only the first item of the response is used. If data is empty, no upload id
                    // is stored, yet the result is still success.
                    val userUploadArts = uploadResult.value.payload.data.firstOrNull()
                    userUploadArts?.let {
                        userLocalBookDao.updateUserUploadId(
                            fileUri.toString(),
                            it.userUploadId
                        )
                    }
                    Either.Right(Unit)
                }
            }
        }
    }

    /**
     * Uploads a hash of a user file to the book provider API.
     *
     * This function first attempts to create a hash from the file's URI. If the hashing fails, it returns a
     * FileError. If the hash is successfully created, it attempts to upload the hash to the server. If the
     * request is successful, it returns a Right with unit data. If the request fails, it maps the error to
     * a NetworkFailure and returns it as a NetworkError.
     */
    override suspend fun uploadUserFileHash(fileUri: Uri): Either<UploadError, Unit> {
        return withContext(coroutineDispatcherProvider.io()) {
            // If hashing fails, no request is sent.
            val hash = fileToMD5(fileUri, logger) ?: return@withContext Either.Left(UploadError.FileError("Failed to create artHash"))
            val either: Either<NetworkFailure, Unit> = try {
                myBooksApi.uploadFileHash(hash).throwIfNotSuccess()
                Either.Right(Unit)
            } catch (e: IOException) {
                Either.Left(e.noConnection())
            } catch (e: HttpException) {
                Either.Left(e.httpFailure())
            }
            when (either) {
                is Either.Left -> Either.Left(UploadError.NetworkError(either.value))
                is Either.Right -> either
            }
        }
    }
}
