/*
 * Builds a LitresLog from user, device and app data, sends it through LitresLoggerApi and reduces
 * the outcome to Either<Exception, Unit>. A remote config flag is checked first, and when it is
 * off the method returns a Left before any data is gathered. Network exceptions are mapped to
 * NetworkFailure variants in the try block and then unwrapped to their exception, so callers only
 * see failure or success.
 */
package ru.calvovel.android.litreslogger.data.repository

import android.os.Build
import android.util.Log
import androidx.compose.foundation.text.selection.MultiPurposeVariantFunction
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.ResponseBody
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.litreslogger.LitresLoggerInternal.Companion.LITRES_LOGGER_TAG
import ru.calvovel.android.litreslogger.data.api.LitresLoggerApi
import ru.calvovel.android.litreslogger.domain.models.LitresLog
import ru.calvovel.android.litreslogger.domain.models.LogAppInfo
import ru.calvovel.android.litreslogger.domain.models.LogDeviceInfo
import ru.calvovel.android.litreslogger.domain.repository.LitresLoggerRepository
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.logger.Priority
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.providers.device.DeviceInfoProvider
import ru.calvovel.android.providers.deviceid.DeviceIdProvider
import ru.calvovel.android.providers.user.UserProvider
import ru.calvovel.android.remoteconfig.RemoteConfig

/**
 * Implementation of [LitresLoggerRepository]
 */
internal class LitresLoggerRepositoryImpl(
    private val userProvider: UserProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val loggerApi: LitresLoggerApi,
    private val currentTimeProvider: CurrentTimeProvider,
    private val remoteConfig: RemoteConfig,
) : LitresLoggerRepository {
    override suspend fun sendLog(priority: Priority, tag: String, msg: String): Either<Exception, Unit> {
        // When the flag is off the caller gets a Left with IllegalStateException, which
        // LitresLoggerInternal logs as a send failure.
        if (!remoteConfig.getBoolean("feature_android_ldand42058")) {
            Log.d(LITRES_LOGGER_TAG, "Send to graylog disabled. Log not send")
            return Either.Left(IllegalStateException("Send to graylog disabled"))
        }
        val deviceId = deviceIdProvider.provide()
        // With no user the id is sent as -1.
        val userId = userProvider.getUser()?.userId ?: -1L
        // The version reads as versionName followed by versionCode in parentheses, e.g. "5.1
        // (512)".
        val logAppInfo = LogAppInfo(
            name = deviceInfoProvider.getAppName(),
            version = appConfigurationProvider.versionName +
                    " (" + appConfigurationProvider.versionCode + ")"
        )
        val logDeviceInfo = LogDeviceInfo(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            os = "Android"
        )
        val litresLog = LitresLog(
            deviceId = deviceId,
            userId = userId,
            application = logAppInfo,
            device = logDeviceInfo,
            priority = priority.name,
            tag = tag,
            message = msg,
            timestamp = currentTimeProvider.getCurrentTime()
        )
        // The log object's toString is written to logcat before the request.
        Log.d(LITRES_LOGGER_TAG, litresLog.toString())
        val result: Either<NetworkFailure, ResponseBody> = try {
            Either.Right(loggerApi.sendLogs(litresLog))
        } catch (exception: IOException) {
            // SSLPeerUnverifiedException is a subclass of IOException, so it is singled out here
            // and passed, with a Logger resolved from Koin, to MultiPurposeVariantFunction.d. Like
            // any other IO error it still ends as NoConnection.
            if (exception is SSLPeerUnverifiedException) {
                MultiPurposeVariantFunction.d(
                    "Got error ",
                    exception,
                    " on request",
                    KoinJavaComponent.get(Logger::class.java)
                )
            }

            Either.Left(NetworkFailure.NoConnection(exception))
        } catch (exception: HttpException) {
            // The error body can be read only once
            val errorBody = exception.response()?.errorBody()?.string()
            // The body string read once above is reused both for parsing error and payload and as
            // the raw body in HttpFailure; the headers become an empty map when there is no
            // response.
            val errorResponse = errorBody?.errorResponse()
            Either.Left(
                NetworkFailure
                    .HttpFailure(
                        exception,
                        errorResponse?.error,
                        exception.response()?.headers()?.toMap() ?: emptyMap(),
                        errorResponse?.payload,
                        errorBody
                    )
            )
        }
        // The response body is discarded, and a Left carries the failure's exception rather than
        // the NetworkFailure itself.
        return when (result) {
            is Either.Left -> Either.Left(result.value.exception!!)
            is Either.Right -> Either.Right(Unit)
        }
    }
}
