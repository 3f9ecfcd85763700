/*
 * Authentication repository that runs each foundation API call through executeFoundationRequest,
 * which turns IOException and HttpException into NetworkFailure values instead of letting them
 * escape. Every call that yields a session sid, whether from the foundation API or from the
 * catalit client, stores it in authSidHolder before returning it. Password recovery and mail-based
 * account registration use callback methods on catalitClient, bridged into coroutines with
 * suspendCancellableCoroutine, and fail with CatalitNetworkFailure. sendOtp picks a phone or mail
 * endpoint by login kind and returns the otp id together with the response headers. The
 * allowed-country list is kept in memory once fetched.
 */
package ru.calvovel.android.auth.data

import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Headers
import retrofit2.HttpException
import retrofit2.Response
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.auth.domain.AuthRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.foundation.api.AuthApi
import ru.calvovel.android.network.foundation.models.auth.AuthByLoginRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOneTimeCodeRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOnetimeSidRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOtpRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByPhoneRequest
import ru.calvovel.android.network.foundation.models.auth.ChangePasswordRequest
import ru.calvovel.android.network.foundation.models.auth.CheckLoginRequest
import ru.calvovel.android.network.foundation.models.auth.CheckPhoneRequest
import ru.calvovel.android.network.foundation.models.auth.CountryData
import ru.calvovel.android.network.foundation.models.auth.OtpResponse
import ru.calvovel.android.network.foundation.models.auth.RegisterByMailRequest
import ru.calvovel.android.network.foundation.models.auth.SendMailOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SendOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SetMailToUserRequest
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.response.SidResponse

/**
 * The only mutable state of its own is the country cache; the session sid is written to the shared
 * authSidHolder, so whichever sign-in or registration succeeds last decides the held value.
 */
class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val catalitClient: LTCatalitClient,
    private val authSidHolder: AuthSidHolder,
) : AuthRepository {

    /**
     * Null until getAllowedCountries first succeeds; an empty list is treated the same as null, so
     * an empty server answer is never served from memory and triggers a new request next time.
     */
    private var allowedCountries: List<CountryData>? = null

    // Runs a foundation API call, turning IO errors into NoConnection and HTTP errors into HttpFailure.
    private inline fun <T> executeFoundationRequest(request: () -> T): Either<NetworkFailure, T> =
        try {
            // Because the function is inline, the lambda may call suspend API methods when the
            // caller is suspending; exceptions other than IOException and HttpException are not
            // caught and reach the caller.
            Either.Right(request())
        } catch (e: IOException) {
            Either.Left(NetworkFailure.NoConnection(e))
        } catch (e: HttpException) {
            // Any null along the chain (no response, no error body, unparsable body) leaves error
            // as null, and missing headers fall back to an empty map, so HttpFailure is always
            // built.
            val error = e.response()?.errorBody()?.errorResponse()?.error
            val headers = e.response()?.headers()?.toMap() ?: emptyMap()
            Either.Left(NetworkFailure.HttpFailure(e, error, headers))
        }

    override suspend fun authByLogin(
        login: String,
        password: String
    ): Either<NetworkFailure, String> {
        val either = executeFoundationRequest {
            authApi.authByLogin(AuthByLoginRequest(login, password))
        }
        // A Left passes through unchanged; only a Right is unwrapped.
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val sid = either.value.payload.data.sid
                // The sid is stored before it is returned, so the holder is already updated when
                // the caller sees the result.
                authSidHolder.authSid = sid
                Either.Right(sid)
            }
        }
    }

    /**
     * The sid argument is only sent in the request; the sid read from the response is the one
     * stored and returned.
     */
    override suspend fun authByOnetimeSid(sid: String): Either<NetworkFailure, String> {
        val either = executeFoundationRequest {
            authApi.authByOneTimeSid(AuthByOnetimeSidRequest(sid))
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val sidData = either.value.payload.data.sid
                authSidHolder.authSid = sidData
                Either.Right(sidData)
            }
        }
    }

    /**
     * sendOtp returns an otpId; this call sends an otpId together with the entered code and, on
     * success, stores the returned sid.
     */
    override suspend fun authByOtp(otpId: String, code: String): Either<NetworkFailure, String> {
        val either = executeFoundationRequest {
            authApi.authByOtp(AuthByOtpRequest(otpId, code))
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val sid = either.value.payload.data.sid
                authSidHolder.authSid = sid
                Either.Right(sid)
            }
        }
    }

    override suspend fun authByPhone(
        phone: String,
        country: String,
        password: String
    ): Either<NetworkFailure, String> {
        val either = executeFoundationRequest {
            authApi.authByPhone(
                AuthByPhoneRequest(phone, country, password)
            )
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val sid = either.value.payload.data.sid
                authSidHolder.authSid = sid
                Either.Right(sid)
            }
        }
    }

    /**
     * Sends the code to the authByOneTimeCode endpoint and handles the returned sid the same way
     * as the other sign-in methods.
     */
    override suspend fun authByPin(
        code: String
    ): Either<NetworkFailure, String> {
        val either = executeFoundationRequest {
            authApi.authByOneTimeCode(AuthByOneTimeCodeRequest(code))
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val sid = either.value.payload.data.sid
                authSidHolder.authSid = sid
                Either.Right(sid)
            }
        }
    }

    /**
     * throwIfNotSuccess runs inside the wrapper, so anything it throws for an unsuccessful
     * response goes through the same IOException/HttpException mapping; the whole Response is
     * returned because sendOtp needs its headers as well as its body.
     */
    private suspend fun handleSendPhoneOtp(
        phone: UserAuthLogin.Phone,
        captchaToken: String?
    ): Either<NetworkFailure, Response<OtpResponse>> = executeFoundationRequest {
        // The request carries the phone number with its code and the country separately, and the
        // captcha token, possibly null, is passed alongside it.
        val response = authApi.sendOtp(
            SendOtpRequest(
                phone.phoneNumber.codeWithNumber,
                phone.phoneNumber.country
            ),
            captchaToken
        )
        response.throwIfNotSuccess()
        response
    }

    /**
     * Mail counterpart of handleSendPhoneOtp: only mail.login is sent, plus the same optional
     * captcha token.
     */
    private suspend fun handleSendMailOtp(
        mail: UserAuthLogin.LoginOrMail,
        captchaToken: String?
    ): Either<NetworkFailure, Response<OtpResponse>> = executeFoundationRequest {
        val response = authApi.sendMailOtp(
            SendMailOtpRequest(
                mail.login,
            ), captchaToken
        )
        response.throwIfNotSuccess()
        response
    }

    /**
     * The response body is not read; success is reported as Unit once throwIfNotSuccess returns
     * without throwing.
     */
    override suspend fun changePassword(
        password: String,
        confirmPassword: String
    ): Either<NetworkFailure, Unit> = executeFoundationRequest {
        val response = authApi.changePassword(ChangePasswordRequest(password, confirmPassword))
        response.throwIfNotSuccess()
        Unit
    }

    override suspend fun checkLoginAvailable(
        login: String
    ): Either<NetworkFailure, Boolean> {
        val either = executeFoundationRequest {
            authApi.checkLogin(CheckLoginRequest(login))
        }
        // Only the available flag from the payload is returned; the rest of the response is
        // dropped.
        return when (either) {
            is Either.Left -> either
            is Either.Right -> Either.Right(either.value.payload.data.available)
        }
    }

    override suspend fun checkPhoneAvailable(
        phone: String,
        country: String
    ): Either<NetworkFailure, Boolean> {
        val either = executeFoundationRequest {
            authApi.checkPhone(CheckPhoneRequest(phone, country))
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> Either.Right(either.value.payload.data.available)
        }
    }

    /**
     * Example: the first call has no cache, fetches, say, three countries and stores them; a
     * second call returns those three without a request. A Left result leaves the cache unchanged,
     * so the next call tries again.
     */
    override suspend fun getAllowedCountries(): Either<NetworkFailure, List<CountryData>> {
        if (!allowedCountries.isNullOrEmpty()) {
            // Non-null here follows from the isNullOrEmpty check above.
            return Either.Right(allowedCountries!!)
        }
        val either = executeFoundationRequest {
            authApi.getAllowedCountries()
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val countries = either.value.payload.data.countries
                allowedCountries = countries
                Either.Right(countries)
            }
        }
    }

    /**
     * Suspends until the continuation handed to both callback objects is resumed; if the calling
     * coroutine is cancelled, the wait ends with cancellation.
     */
    override suspend fun recoverPassword(
        login: String,
        password: String,
        emailWouldBeSend: String,
        type: Int
    ): Either<CatalitNetworkFailure, Unit> = suspendCancellableCoroutine { continuation ->
        catalitClient.recoverPassword(
            login,
            password,
            emailWouldBeSend,
            type,
            AuthRepositoryImplRecoverPasswordInlinedExecuteCatalitRequestWithoutDataClosure(continuation),
            AuthRepositoryImplRecoverPasswordInlinedExecuteCatalitRequestWithoutDataClosure2(continuation)
        )
    }

    /**
     * Registration by mail returns a sid directly, which is stored like a sign-in sid.
     */
    override suspend fun register(
        email: String,
        password: String,
        mailSubscriptionsAllowed: Boolean
    ): Either<NetworkFailure, String> {
        val either = executeFoundationRequest {
            authApi.register(
                RegisterByMailRequest(email, password, mailSubscriptionsAllowed)
            )
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val sid = either.value.payload.data.sid
                authSidHolder.authSid = sid
                Either.Right(sid)
            }
        }
    }

    override suspend fun registerWithSendPasswordToMail(
        login: String,
        password: String
    ): Either<CatalitNetworkFailure, String> {
        // Same callback-to-coroutine bridge as recoverPassword, but the result carries a
        // SidResponse.
        val either: Either<CatalitNetworkFailure, SidResponse> = suspendCancellableCoroutine { continuation ->
            catalitClient.registerAccount(
                login,
                password,
                AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure(continuation),
                AuthRepositoryImplRegisterWithSendPasswordToMailInlinedExecuteCatalitRequestClosure2(continuation)
            )
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                // Here the sid comes straight from SidResponse rather than from a payload/data
                // wrapper.
                val sid = either.value.sid
                authSidHolder.authSid = sid
                Either.Right(sid)
            }
        }
    }

    override suspend fun sendOtp(
        userAuthLogin: UserAuthLogin,
        captchaToken: String?
    ): Either<NetworkFailure, Pair<String, Headers>> {
        // The endpoint is chosen by login type: LoginOrMail goes to the mail OTP endpoint, Phone
        // to the phone OTP endpoint.
        val either = when (userAuthLogin) {
            is UserAuthLogin.LoginOrMail -> handleSendMailOtp(
                mail = userAuthLogin,
                captchaToken = captchaToken
            )
            is UserAuthLogin.Phone -> handleSendPhoneOtp(
                phone = userAuthLogin,
                captchaToken = captchaToken
            )
        }
        return when (either) {
            is Either.Left -> either
            is Either.Right -> {
                val response = either.value
                // This runs outside executeFoundationRequest, so a successful response with a null
                // body throws IllegalArgumentException to the caller instead of becoming a Left.
                val body = requireNotNull(response.body())
                // Example: a body whose otpId is "x" yields Right("x" to headers); the caller gets
                // the headers along with the id.
                Either.Right(body.payload.data.otpId to response.headers())
            }
        }
    }

    override suspend fun setMailToUser(
        code: String,
        otpId: String,
        mailSubscriptionsAllowed: Boolean
    ): Either<NetworkFailure, Unit> = executeFoundationRequest {
        // The request is built with code, the subscription flag and otpId in that order, which
        // differs from this method's parameter order.
        val response = authApi.setMailToUser(
            SetMailToUserRequest(
                code,
                mailSubscriptionsAllowed,
                otpId
            )
        )
        response.throwIfNotSuccess()
        Unit
    }

    override suspend fun setPhone(
        otpId: String,
        code: String
    ): Either<NetworkFailure, SetPhoneByOtpData> {
        val either = executeFoundationRequest {
            authApi.setPhone(SetPhoneByOtpRequest(otpId, code))
        }
        // The whole data object from the payload is returned, not a single field.
        return when (either) {
            is Either.Left -> either
            is Either.Right -> Either.Right(either.value.payload.data)
        }
    }
}
