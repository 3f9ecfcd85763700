/*
 * Turns the user's cancel interview answers into a save request for the user API and reports the
 * outcome as an Either. The chosen reasons are packed into a reasons object, wrapped with the
 * apply time and offer id, and encoded to a JSON string. That string is sent along with the offer
 * id. Transport and HTTP errors become NetworkFailure values.
 */
package ru.calvovel.android.belverex.cancel.data.repository

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.belverex.cancel.data.entity.BelverexReasonRawJsonRequest
import ru.calvovel.android.belverex.cancel.data.entity.SelectedCancelReasonsJsonObject
import ru.calvovel.android.belverex.cancel.domain.entity.SelectedCancelReasonsCompoundEntity
import ru.calvovel.android.belverex.cancel.domain.repository.BelverexCancelInterviewRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.UserApi
import ru.calvovel.android.network.foundation.models.ErrorResponse
import ru.calvovel.android.network.foundation.models.user.belverex.BelverexSaveCancelReasonRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.subscription.belverex.BelverexPeriod

class BelverexCancelInterviewRepositoryImpl(api: UserApi) : BelverexCancelInterviewRepository {
    private val userApi = api

    /**
     * encodeDefaults writes properties that still hold their default values into the encoded
     * string instead of dropping them.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        encodeDefaults = true
    }

    override suspend fun sendBelverexCancelInterviewReasons(
        selectedCancelReasonsCompoundEntity: SelectedCancelReasonsCompoundEntity
    ): Either<NetworkFailure, Unit> {
        // A null free-text answer is sent as an empty string. The discount lookup keys the map by
        // the class id wrapped in BelverexPeriod.ClassId.
        val selectedCancelReasonsJsonObject = selectedCancelReasonsCompoundEntity.run{
            SelectedCancelReasonsJsonObject(
                belverexClassId = belverex.classId,
                // -1 when the belverex class has no known sale percent
                discount =  BelverexPeriod.allIdToSalePercent[BelverexPeriod.ClassId(belverex.classId)]?.percent ?: -1,
                realValidTill = belverex.realValidTill,
                reasons = selectedReasonsIds,
                anotherReasons = anotherReasonsText ?: ""
            )
        }
        val belverexReasonRawJsonRequest = BelverexReasonRawJsonRequest(
            tag = selectedCancelReasonsJsonObject,
            updated = selectedCancelReasonsCompoundEntity.interviewApplyTime,
            offerId = selectedCancelReasonsCompoundEntity.belverex.offerId
        )
        // The offer id is sent twice: inside the encoded payload and as a field of the outer
        // request. Encoding runs before the try block, so a serialization exception reaches the
        // caller rather than becoming a NetworkFailure.
        val belverexSaveCancelReasonRequest = BelverexSaveCancelReasonRequest(
            offerId = selectedCancelReasonsCompoundEntity.belverex.offerId,
            cancelReasonData = json.encodeToString(BelverexReasonRawJsonRequest.serializer(), belverexReasonRawJsonRequest)
        )

        return try {
            // A successful response becomes Right(Unit), and its body is not used.
            userApi.saveBelverexCancelReason(belverexSaveCancelReasonRequest).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (exception: IOException)  {
            // SSLPeerUnverifiedException is an IOException, so it is still reported as
            // NoConnection. It is also logged through a Logger fetched from the global Koin
            // context.
            if (exception is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).logWarning("Got error $exception on request")
            }
            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            // The error body can be read only once, so its text is kept and reused both for
            // parsing and as the raw body. With no response or body, the parsed error, payload and
            // body are null, and the headers are an empty map.
            val errorBody = exception.response()?.errorBody()?.string()
            val parsedError: ErrorResponse? = errorBody?.let { errorResponse(it) }
            Either.Left(
                NetworkFailure.HttpFailure(
                    exception,
                    parsedError?.error,
                    exception.response()?.headers()?.toMap() ?: emptyMap(),
                    parsedError?.payload,
                    errorBody
                )
            )
        }
    }
}
