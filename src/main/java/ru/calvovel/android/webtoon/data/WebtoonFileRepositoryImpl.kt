/*
 * Fetches a webtoon art file's file list from the API using the stored session id and wraps the
 * outcome in Either: mapped domain files on the Right, a NetworkFailure on the Left for I/O or
 * HTTP errors.
 */
package ru.calvovel.android.webtoon.data

import java.io.IOException

import kotlinx.coroutines.flow.first

import retrofit2.HttpException

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.datasource.UserDetailsDataStore
import ru.calvovel.android.network.foundation.api.WebtoonFilesApi
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.webtoon.domain.model.WebtoonFileDomain
import ru.calvovel.android.webtoon.domain.repo.WebtoonFileRepository

class WebtoonFileRepositoryImpl(
    private val webtoonFilesApi: WebtoonFilesApi,
    private val userDetailsDataStore: UserDetailsDataStore
) : WebtoonFileRepository {

    override suspend fun getFilesByArtFileId(fileId: Long): Either<NetworkFailure, List<WebtoonFileDomain>> {
        return try {
            // Reads only the current value of the flow; an empty session id becomes null, in which
            // case no request is made and an empty list is returned as success.
            val sid = userDetailsDataStore.userDetailsStorePreferencesFlow.first()
                .userSid!!
                .ifEmpty { null }

            if (sid != null) {
                val result = webtoonFilesApi.getWebtoonArtFiles(fileId, sid)
                Either.Right(result.map { it.mapToDomain() })
            } else {
                Either.Right(emptyList())
            }
        } catch (exception: IOException) {
            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            // HTTP failures keep the exception, the error parsed from the response body if any,
            // and the response headers or an empty map.
            Either.Left(
                NetworkFailure.HttpFailure(
                    exception,
                    exception.response()?.errorBody()?.string()?.errorResponse()?.error,
                    exception.response()?.headers()?.toMap() ?: mapOf()
                )
            )
        }
    }
}
