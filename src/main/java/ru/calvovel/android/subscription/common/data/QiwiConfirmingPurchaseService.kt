package ru.calvovel.android.subscription.common.data

import android.net.Uri
import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.configs.CrashlyticsTrackerConfig
import ru.calvovel.android.core.models.subscription.CardProcessing
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.flipperdebug.FlipperHelper
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.base.setTimeouts
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.HttpFailure
import ru.calvovel.android.network.foundation.utils.NetworkFailure.NoConnection
import ru.calvovel.android.subscription.common.data.models.QiwiCardPaymentResponse
import ru.calvovel.android.subscription.common.data.models.QiwiPayment
import ru.calvovel.android.subscription.common.data.models.QiwiPaymentResponse
import ru.calvovel.android.subscription.common.domain.getQiwiErrorFromString

/**
 * Posts card payment data to the URL given in CardProcessing and maps the reply into Either:
 * transport and HTTP errors go Left, accepted statuses go Right.
 */
class QiwiConfirmingPurchaseService(
    private val crashlyticsTrackerConfig: CrashlyticsTrackerConfig,
    private val logger: Logger
) {
    /**
     * Codes here are shared with callers that branch on QiwiCardPaymentResponse.code and
     * HttpFailure.code.
     */
    companion object {
        /**
         * Negative so it cannot collide with a real HTTP status; used only when a successful reply
         * has no body.
         */
        const val EMPTY_RESPONSE_CODE: Int = -4
        /**
         * Any other paymentStatus, including null, is treated as a failure even with HTTP 200.
         */
        val appropriateStatuses =
            listOf("SUCCESS", "CONFIRMATION_REQUIRED")
    }

    /**
     * One client per service instance, so connection pooling is shared across payments made
     * through it.
     */
    private val httpClient =
        OkHttpClient.Builder().apply {
            // The debug interceptor is optional; when the helper returns null the client is built
            // without it.
            FlipperHelper.getNetworkInterceptor()?.let {
                addNetworkInterceptor(it)
            }
            setTimeouts()
        }.build()

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun makeCardPayment(
        arguments: CardProcessing,
        timeOnScreen: Long
    ): Either<NetworkFailure, QiwiCardPaymentResponse> =
        suspendCancellableCoroutine {
            // Card data must not leave over plain HTTP, so the request is never sent unless the
            // scheme is exactly "https" (case-sensitive, null counts as not https).
            val scheme = Uri.parse(arguments.url).scheme
            if (!"https".equals(scheme)) {
                logger.d("Scheme is not https for qiwi payment $scheme")
                // A rejected scheme still resumes with Right carrying code 10009 and empty fields,
                // so callers must check the code rather than only the Either side.
                it.safeResume(
                    Either.Right(
                        QiwiCardPaymentResponse(
                            10009,
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                )
                // Without this return the request would still be built and sent after the
                // coroutine has been resumed.
                return@suspendCancellableCoroutine
            }
            val jsonMediaType = "application/json; charset=utf-8".toMediaType()
            val body = Gson().toJson(
                QiwiPayment.generateQiwiPayment(
                    arguments,
                    timeOnScreen
                )
            ).toString().toRequestBody(jsonMediaType)

            val request = Request.Builder()
                .header("origin", "https://bookstore.example/")
                .url(arguments.url)
                .post(body)
                .build()
            // enqueue runs the call on OkHttp's threads; each branch below resumes exactly once,
            // and safeResume is relied on to ignore a resume after cancellation.
            httpClient.newCall(request).enqueue(
                object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        it.safeResume(Either.Left(NoConnection(e)))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A non-2xx reply is reported without reading the body.
                        if (!response.isSuccessful) {
                            response.close()
                            it.safeResume(
                                Either.Left(
                                    HttpFailure(
                                        response.code,
                                        response.message,
                                        null,
                                        null
                                    )
                                )
                            )
                        } else {
                            try {
                                val responseBody = response.body
                                if (responseBody != null) {
                                    // string() reads the whole body and can throw IOException,
                                    // which the outer catch turns into NoConnection.
                                    val jsonString = responseBody.string()
                                    val qiwiResponse =
                                        try {
                                            Gson().fromJson(
                                                jsonString,
                                                QiwiPaymentResponse::class.java
                                            )
                                        } catch (e: JsonSyntaxException) {
                                            logger.d(e, "Error on parsing result from qiwi")
                                            null
                                        }
                                    if (qiwiResponse == null
                                        || !appropriateStatuses.contains(qiwiResponse.paymentStatus)
                                        || qiwiResponse.qiwiError != null
                                    ) {
                                        logger.d("Error on getting info from qiwi side")
                                        // A known Qiwi error string is mapped to its code; with no
                                        // error object (bad status or unparsable body) the
                                        // fallback is 10009, the same code used for a non-https
                                        // URL.
                                        val code = qiwiResponse?.qiwiError?.let { qiwiError ->
                                            getQiwiErrorFromString(qiwiError.errorCode).code
                                        } ?: 10009
                                        val failure = HttpFailure(code, response.message, exception = null)
                                        it.safeResume(Either.Left(failure))
                                    } else {
                                        // 6001 carries the confirmation data, otherwise the HTTP code is passed on
                                        val resp = if (qiwiResponse.confirmationInfo != null) {
                                            // 6001 tells the caller a 3-D Secure step is needed,
                                            // with paReq, acsUrl and md taken from the reply;
                                            // htmlForm stays empty.
                                            QiwiCardPaymentResponse(
                                                6001,
                                                qiwiResponse.paymentUid,
                                                qiwiResponse.confirmationInfo.paReq,
                                                qiwiResponse.confirmationInfo.acsUrl,
                                                qiwiResponse.confirmationInfo.md,
                                                ""
                                            )
                                        } else {
                                            // Without confirmation data the payment needs no
                                            // further step and the HTTP code (e.g. 200) is
                                            // returned as the result code.
                                            QiwiCardPaymentResponse(
                                                response.code,
                                                "",
                                                "",
                                                "",
                                                "",
                                                ""
                                            )
                                        }
                                        it.safeResume(Either.Right(resp))
                                    }
                                } else {
                                    logger.d("Empty response from qiwi")
                                    // The payment URL is attached as a custom key only when
                                    // non-empty, so the recorded non-fatal can be traced to its
                                    // endpoint.
                                    crashlyticsTrackerConfig.info.let { key ->
                                        val url = arguments.url
                                        if (!TextUtils.isEmpty(url)) {
                                            FirebaseCrashlytics.getInstance()
                                                .setCustomKey(key, url)
                                        }
                                    }
                                    // The exception is created only for reporting and is never
                                    // thrown.
                                    val exception =
                                        NullPointerException("Empty server response")
                                    FirebaseCrashlytics.getInstance()
                                        .setCustomKey("non_fatal_priority", "error")
                                    FirebaseCrashlytics.getInstance().recordException(exception)
                                    logger.e(exception, "Empty server response")
                                    it.safeResume(
                                        Either.Left(
                                            HttpFailure(
                                                EMPTY_RESPONSE_CODE,
                                                "Empty response from server",
                                                null,
                                                null
                                            )
                                        )
                                    )
                                }
                            } catch (e: IOException) {
                                logger.e(e, "exception on payonline request")
                                it.safeResume(Either.Left(NoConnection(e)))
                            }
                        }
                    }
                }
            )
        }
}
