/*
 * Sends captcha check requests through CaptchaApi and keeps one captcha status in a state flow
 * that starts at Init. captchaCheck maps the info to request data and catches IOException and
 * HttpException as NetworkFailure values in an Either. It then reduces the Either to Success with
 * the response token, or to ErrorResponse. setNewCaptchaStatus writes the flow, and
 * getCaptchaStatusStateFlow exposes it read-only, so every collector sees the status last set.
 */
package ru.calvovel.android.features.yandexcaptcha.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.features.yandexcaptcha.mappers.toRequestData
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.CaptchaApi
import ru.calvovel.android.network.foundation.models.captcha.CaptchaCheckResponse
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.shared.captcha.domain.CaptchaRepository
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckInfo
import ru.calvovel.android.shared.captcha.domain.models.CaptchaCheckStatus

class CaptchaRepositoryImpl(
    captchaApi: CaptchaApi
) : CaptchaRepository {

    private val api: CaptchaApi = captchaApi

    private val captchaStatusFlow: MutableStateFlow<CaptchaCheckStatus> =
        MutableStateFlow(CaptchaCheckStatus.Init)

    /**
     * Other exception types are not caught and reach the caller. The failure details built below
     * are dropped by the final when, so callers only ever see ErrorResponse.
     */
    override suspend fun captchaCheck(info: CaptchaCheckInfo): CaptchaCheckStatus.Result {
        val either: Either<NetworkFailure, CaptchaCheckResponse> = try {
            Either.Right(api.captchaCheck(info.toRequestData()))
        } catch (e: IOException) {
            // SSLPeerUnverifiedException is an IOException, so it lands here; it is the only case
            // that gets logged, through a Logger fetched from Koin, and it is then reported like a
            // lost connection.
            if (e is SSLPeerUnverifiedException) {
                KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $e on request")
            }
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // Keep the server's error body, parsed error and headers for the failure
            val body = e.response()?.errorBody()?.string()
            val errorModel = body?.let { errorResponse(it) }
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(
                NetworkFailure.HttpFailure(e, errorModel?.error, headers, errorModel?.payload, body)
            )
        }
        return when (either) {
            is Either.Left -> CaptchaCheckStatus.Result.ErrorResponse
            is Either.Right -> CaptchaCheckStatus.Result.Success(either.value.payload.data.token)
        }
    }

    override fun getCaptchaStatusStateFlow(): StateFlow<CaptchaCheckStatus> =
        captchaStatusFlow.asStateFlow()

    override fun setNewCaptchaStatus(captchaCheckStatus: CaptchaCheckStatus) {
        // An in-progress status does not replace one that is already in progress
        if (captchaCheckStatus.inProgress && captchaStatusFlow.value.inProgress) {
            return
        }
        // A status that is not in progress always overwrites, even an in-progress one; StateFlow
        // does not re-emit a value equal to the current one.
        captchaStatusFlow.value = captchaCheckStatus
    }
}
