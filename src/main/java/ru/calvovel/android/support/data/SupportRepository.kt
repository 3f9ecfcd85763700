/*
 * Sends a support ticket through SupportApi and maps the outcome to an Either: Right(Unit) on
 * success, otherwise Left with a NetworkFailure. I/O errors become NoConnection, and HTTP errors
 * become HttpFailure carrying the parsed error body, headers and raw text.
 */
package ru.calvovel.android.support.data

import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import java.io.File
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException

class SupportRepository(
    private val supportApi: SupportApi,
) {
    suspend fun createTicket(
        subject: String,
        email: String,
        message: String,
        logs: File?,
    ): Either<NetworkFailure, Unit> {
        return try {
            // With no logs file an empty body is sent, so the request still carries a log part
            // named logs.zip.
            val logsFile = logs?.asRequestBody(MultipartBody.FORM) ?: ByteArray(0).toRequestBody(MultipartBody.FORM, 0, 0)
            val logPart = MultipartBody.Part.createFormData("log", "logs.zip", logsFile)
            val response = supportApi.createTicket(
                subject = subject.toRequestBody(MultipartBody.FORM),
                email = email.toRequestBody(MultipartBody.FORM),
                text = message.toRequestBody(MultipartBody.FORM),
                file = logPart
            )
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            // Only SSL peer verification failures are logged; every IOException still maps to
            // NoConnection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // The error body is read once into errorText, which is both parsed and kept raw in the
            // failure; headers fall back to an empty map when there is no response.
            val errorText = e.response()?.errorBody()?.string()
            val response = errorText?.errorResponse()
            Either.Left(NetworkFailure.HttpFailure(
                e,
                response?.error,
                e.response()?.headers()?.toMap() ?: emptyMap(),
                response?.payload,
                errorText
            ))
        }
    }
}
