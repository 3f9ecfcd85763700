package ru.calvovel.android.network.foundation.books.sync

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.calvovel.android.network.foundation.models.books.sync.AudioBookSyncResponseWithError
import ru.calvovel.android.network.foundation.models.books.sync.SynchronizationsResponse
import ru.calvovel.android.network.foundation.models.books.sync.TextBookSyncResponseWithError

/**
 * Retrofit interface for sync between a text book and its audiobook: converts a position in one
 * edition into the matching position in the other, keyed by a synchronization id.
 */
interface TextAndAudioSyncApi {

    /**
     * @param syncId - идентификатор синхронизации
     * @param audioFileIndex - parameter from playing moment - index of the audio file in audiobook
     * @param playingSecond -  parameter from playing moment - current second from playing in audiobook
     * @return response with conversion audio moment to text moment
     */
    @GET("foundation/api/synchronizations/{sync_id}/convert-audio-to-text")
    suspend fun convertAudioToText(
        @Path("sync_id") syncId: Long,
        @Query("audiofile_index_number") audioFileIndex: Int,
        @Query("second") playingSecond: Int,
    ): TextBookSyncResponseWithError

    /**
     * @param syncId - идентификатор синхронизации
     * @param xPointer - параметр из момента чтения (строка, дающая определение положения в книге)
     * @return response with conversion text moment to audio moment
     */
    @GET("foundation/api/synchronizations/{sync_id}/convert-text-to-audio")
    suspend fun convertTextToAudio(
        @Path("sync_id") syncId: Long,
        @Query("xpointer") xPointer: String
    ): AudioBookSyncResponseWithError

    /**
     * Получение списка синхронизаций книги
     * @param artId идентификатор арта
     */
    @GET("foundation/api/synchronizations/{art_id}")
    suspend fun getSynchronizationsArts(
        @Path("art_id") artId: Long
    ): SynchronizationsResponse

}
