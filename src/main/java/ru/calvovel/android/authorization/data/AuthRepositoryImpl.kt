/*
 * Implements the authorization repository on top of AuthApi. Most public methods follow one
 * pattern: build a request model, call the suspend API, wrap the payload in Either.Right, and turn
 * an IOException or HttpException into a NetworkFailure on the Left. Any other exception type is
 * not caught and reaches the caller. Every flow that returns a session id stores it in
 * AuthSidHolder before returning, so later calls see the new session. getAuthMethod and sendOtp
 * pass phone or login/mail input to private helpers that share the same error mapping, and the
 * allowed-country list is kept in a field between calls.
 */
package ru.calvovel.android.authorization.data

import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Headers
import org.koin.java.KoinJavaComponent
import retrofit2.HttpException
import retrofit2.Response
import ru.calvovel.android.authorization.domain.AuthMethod
import ru.calvovel.android.authorization.domain.AuthMethodModel
import ru.calvovel.android.authorization.domain.AuthRepository
import ru.calvovel.android.core.models.LoginType
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.network.foundation.api.AuthApi
import ru.calvovel.android.network.foundation.models.auth.AuthByLoginRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOnetimeSidRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOtpRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByPhoneRequest
import ru.calvovel.android.network.foundation.models.auth.AuthMethodRequest
import ru.calvovel.android.network.foundation.models.auth.AuthMethodResponse
import ru.calvovel.android.network.foundation.models.auth.ChangePasswordRequest
import ru.calvovel.android.network.foundation.models.auth.CheckLoginRequest
import ru.calvovel.android.network.foundation.models.auth.CheckPhoneRequest
import ru.calvovel.android.network.foundation.models.auth.CountryData
import ru.calvovel.android.network.foundation.models.auth.MergeUserRequest
import ru.calvovel.android.network.foundation.models.auth.MfaData
import ru.calvovel.android.network.foundation.models.auth.OtpResponse
import ru.calvovel.android.network.foundation.models.auth.RegisterByLoginRequest
import ru.calvovel.android.network.foundation.models.auth.RegisterByMailRequest
import ru.calvovel.android.network.foundation.models.auth.SendMailOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SendOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SetMailToUserRequest
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpRequest
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.errorResponse
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess

/**
 * Holds only the country cache as mutable state. The session id is written to authSidHolder, not
 * kept here.
 */
class AuthRepositoryImpl(
    private val authApi: AuthApi,
    private val authSidHolder: AuthSidHolder
) : AuthRepository {
    /**
     * Stays null until the first successful country fetch and always holds the unfiltered server
     * list, so callers asking for filtered and unfiltered results share one cached copy. An empty
     * cached list counts as no cache.
     */
    private var cachedCountries: List<CountryData>? = null

    /**
     * Signs in with login and password. On success the returned sid is written to authSidHolder
     * first, then credentials are built that keep the caller's login and password with
     * LoginType.LoginPassword.
     */
    override suspend fun authByLogin(
        login: String,
        password: String
    ): Either<NetworkFailure, UserAuthCredentials> {
        return try {
            val authResponse = authApi.authByLogin(
                AuthByLoginRequest(login, password)
            )
            // The sid is stored before the Right value is created. If setAuthSid throws, nothing
            // is returned and the exception propagates past both catch blocks.
            authResponse.payload.data.sid.let { sid ->
                authSidHolder.setAuthSid(sid)
                Either.Right(
                    UserAuthCredentials(
                        sid = sid,
                        login = login,
                        password = password,
                        loginType = LoginType.LoginPassword
                    )
                )
            }
        } catch (e: IOException) {
            // Network-level failures, including TLS errors, all become NoConnection through the
            // extension at the end of the class.
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Exchanges a one-time sid for an authorized session sid. The new sid, not the argument, is
     * stored and returned, with blank login and password and LoginType.OneTimeSid.
     */
    override suspend fun authByOnetimeSid(sid: String): Either<NetworkFailure, UserAuthCredentials> {
        return try {
            val authResponse = authApi.authByOneTimeSid(
                AuthByOnetimeSidRequest(sid)
            )
            authResponse.payload.data.sid.let { authSid ->
                authSidHolder.setAuthSid(authSid)
                Either.Right(
                    UserAuthCredentials(
                        sid = authSid,
                        login = "",
                        password = "",
                        loginType = LoginType.OneTimeSid
                    )
                )
            }
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Completes an OTP sign-in. otpId is the first element of the pair that sendOtp returns, and
     * code is what the user entered. The credentials carry LoginType.Otp and no login or password.
     */
    override suspend fun authByOtp(
        otpId: String,
        code: String
    ): Either<NetworkFailure, UserAuthCredentials> {
        return try {
            val authResponse = authApi.authByOtp(
                AuthByOtpRequest(otpId, code)
            )
            authResponse.payload.data.sid.let { sid ->
                authSidHolder.setAuthSid(sid)
                Either.Right(
                    UserAuthCredentials(
                        sid = sid,
                        login = "",
                        password = "",
                        loginType = LoginType.Otp
                    )
                )
            }
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Phone sign-in keeps the password but leaves login blank. It is still tagged
     * LoginType.LoginPassword, the same as authByLogin.
     */
    override suspend fun authByPhone(
        phone: String,
        country: String,
        password: String
    ): Either<NetworkFailure, UserAuthCredentials> {
        return try {
            val authPhoneResponse = authApi.authByPhone(
                AuthByPhoneRequest(phone = phone, country = country, password = password)
            )
            authPhoneResponse.payload.data.sid.let { sid ->
                authSidHolder.setAuthSid(sid)
                Either.Right(
                    UserAuthCredentials(
                        sid = sid,
                        login = "",
                        password = password,
                        loginType = LoginType.LoginPassword
                    )
                )
            }
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Both password fields go to the server unchanged. Whether the two match is not checked here.
     */
    override suspend fun changePassword(
        password: String,
        confirmPassword: String
    ): Either<NetworkFailure, Unit> {
        return try {
            val response = authApi.changePassword(
                ChangePasswordRequest(password = password, repeatPassword = confirmPassword)
            )
            // The call's result is passed to throwIfNotSuccess. Any HttpException it raises is
            // handled by the catch below, and in that case Unit is not returned.
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Only reports the server's available flag. It does not touch authSidHolder.
     */
    override suspend fun checkLoginAvailable(login: String): Either<NetworkFailure, Boolean> {
        return try {
            val checkLoginResponse = authApi.checkLogin(
                CheckLoginRequest(login = login)
            )
            Either.Right(checkLoginResponse.payload.data.available)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Sends the same AuthByOtpRequest body as authByOtp but to the checkOTP endpoint. It also
     * stores the returned sid in authSidHolder, yet returns only the sid string instead of
     * credentials.
     */
    override suspend fun checkOtp(otpId: String, code: String): Either<NetworkFailure, String> {
        return try {
            val authResponse = authApi.checkOTP(
                AuthByOtpRequest(otpId = otpId, code = code)
            )
            authResponse.payload.data.sid.let { sid ->
                authSidHolder.setAuthSid(sid)
                Either.Right(sid)
            }
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Phone availability depends on both the number and its country, mirroring what authByPhone
     * sends.
     */
    override suspend fun checkPhoneAvailable(
        phone: String,
        country: String
    ): Either<NetworkFailure, Boolean> {
        return try {
            val checkPhoneResponse = authApi.checkPhone(
                CheckPhoneRequest(phone = phone, country = country)
            )
            Either.Right(checkPhoneResponse.payload.data.available)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Serves the allowed-country list, filtered when needFilter is true. For example, a first call
     * with needFilter=true finds the cache null, fetches and caches the full list, and returns
     * only entries with isOtpEnabled. A later call with needFilter=false then skips the network
     * and returns the whole cached list.
     */
    override suspend fun getAllowedCountries(needFilter: Boolean): Either<NetworkFailure, List<CountryData>> {
        // The elvis branch returns from the function: on a cache miss, the try block's Either is
        // the final result, and the line after it runs only on a cache hit. A failed fetch leaves
        // the cache as it was, and an empty server list is cached but fetched again on the next
        // call.
        val countries = cachedCountries?.takeIf { it.isNotEmpty() } ?: return try {
            val response = authApi.getAllowedCountries()
            val countries = response.payload.data.countries
            cachedCountries = countries
            Either.Right(if (needFilter) countries.filter { it.isOtpEnabled } else countries)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
        // Filtering is applied on every cache hit, so the cached list itself is never narrowed.
        return Either.Right(if (needFilter) countries.filter { it.isOtpEnabled } else countries)
    }

    /**
     * Picks the phone or login/mail request by the runtime type of userAuthLogin. The when must
     * cover every UserAuthLogin subtype to be used as an expression.
     */
    override suspend fun getAuthMethod(userAuthLogin: UserAuthLogin): Either<NetworkFailure, AuthMethodModel> {
        val value = when (userAuthLogin) {
            is UserAuthLogin.Phone -> handleAuthMethodByPhone(userAuthLogin)
            is UserAuthLogin.LoginOrMail -> handleAuthMethodByMail(userAuthLogin)
        }
        // The mapping lambda runs on the Right value. It converts the method string through
        // AuthMethod.fromString and keeps the needResetPassword flag, while a failure from the
        // helper is left as it is.
        return value.mapRight { authModelResponse ->
            AuthMethodModel(
                AuthMethod.fromString(authModelResponse.payload.data.method),
                authModelResponse.payload.data.needResetPassword
            )
        }
    }

    /**
     * Returns the MFA payload for requestId as received, with no conversion.
     */
    override suspend fun getMfaInfo(requestId: String): Either<NetworkFailure, MfaData> {
        return try {
            val mfaResponse = authApi.getMFA(requestId)
            Either.Right(mfaResponse.payload.data)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Returns only the code field from the response payload.
     */
    override suspend fun getOneTimeCode(): Either<NetworkFailure, String> {
        return try {
            Either.Right(authApi.getOneTimeCode().payload.data.code)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Uses the sid passed by the caller as sessionId, not the one in authSidHolder, so a caller
     * can merge under a session other than the stored one.
     */
    override suspend fun mergeLibraryUser(
        donorLogin: String,
        donorPassword: String,
        sid: String
    ): Either<NetworkFailure, Unit> {
        return try {
            authApi.mergeLibraryUser(
                request = MergeUserRequest(donorLogin, donorPassword),
                sessionId = sid
            ).throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Same shape as mergeLibraryUser but a different endpoint, with the request and sid given
     * positionally.
     */
    override suspend fun mergeUser(
        donorLogin: String,
        donorPassword: String,
        sid: String
    ): Either<NetworkFailure, Unit> {
        return try {
            authApi.mergeUser(MergeUserRequest(donorLogin, donorPassword), sid)
                .throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Registers by e-mail and stores the new sid at once, so the user is signed in after
     * registering. The returned credentials keep the password but leave login blank.
     */
    override suspend fun register(
        email: String,
        password: String,
        mailSubscriptionsAllowed: Boolean
    ): Either<NetworkFailure, UserAuthCredentials> {
        return try {
            val response = authApi.register(
                RegisterByMailRequest(
                    email = email,
                    password = password,
                    mailSubscriptionsAllowed = mailSubscriptionsAllowed
                )
            )
            response.payload.data.sid.let { sid ->
                authSidHolder.setAuthSid(sid)
                Either.Right(
                    UserAuthCredentials(
                        sid = sid,
                        login = "",
                        password = password,
                        loginType = LoginType.LoginPassword
                    )
                )
            }
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Registers through registerByLogin and keeps both login and password in the returned
     * credentials, unlike register.
     */
    override suspend fun registerWithSendPasswordToMail(
        login: String,
        password: String
    ): Either<NetworkFailure, UserAuthCredentials> {
        return try {
            val response = authApi.registerByLogin(
                RegisterByLoginRequest(login, password)
            )
            response.payload.data.sid.let { sid ->
                authSidHolder.setAuthSid(sid)
                Either.Right(
                    UserAuthCredentials(
                        sid = sid,
                        login = login,
                        password = password,
                        loginType = LoginType.LoginPassword
                    )
                )
            }
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Returns the otpId with the raw response headers. Callers pass the otpId to authByOtp,
     * checkOtp, setPhone or setMailToUser. The headers come from the helper's full Response, not
     * just its body.
     */
    override suspend fun sendOtp(userAuthLogin: UserAuthLogin): Either<NetworkFailure, Pair<String, Headers>> {
        return when (userAuthLogin) {
            is UserAuthLogin.Phone -> handleSendPhoneOtp(userAuthLogin)
            is UserAuthLogin.LoginOrMail -> handleSendMailOtp(userAuthLogin)
        }.mapRight { response ->
            requireNotNull(response.body()).payload.data.otpId to response.headers()
        }
    }

    /**
     * otpId and code come from a prior sendOtp for the mail address. Success carries no data
     * beyond Unit.
     */
    override suspend fun setMailToUser(
        code: String,
        otpId: String,
        mailSubscriptionsAllowed: Boolean
    ): Either<NetworkFailure, Unit> {
        return try {
            val response = authApi.setMailToUser(
                SetMailToUserRequest(
                    code = code,
                    mailSubscriptionsAllowed = mailSubscriptionsAllowed,
                    otpId = otpId
                )
            )
            response.throwIfNotSuccess()
            Either.Right(Unit)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Returns the server's SetPhoneByOtpData unchanged. It does not update authSidHolder.
     */
    override suspend fun setPhone(
        otpId: String,
        code: String
    ): Either<NetworkFailure, SetPhoneByOtpData> {
        return try {
            val response = authApi.setPhone(
                SetPhoneByOtpRequest(
                    otpId = otpId,
                    code = code
                )
            )
            Either.Right(response.payload.data)
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * The LoginOrMail value goes into the request's mail field whether it holds a login or an
     * address.
     */
    private suspend fun handleAuthMethodByMail(mail: UserAuthLogin.LoginOrMail): Either<NetworkFailure, AuthMethodResponse> {
        return try {
            Either.Right(
                authApi.getAuthMethod(AuthMethodRequest(mail = mail.login))
            )
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Sends the number in its codeWithNumber form, leaving the mail field of AuthMethodRequest
     * unset.
     */
    private suspend fun handleAuthMethodByPhone(phone: UserAuthLogin.Phone): Either<NetworkFailure, AuthMethodResponse> {
        return try {
            Either.Right(
                authApi.getAuthMethod(AuthMethodRequest(phone = phone.phoneNumber.codeWithNumber))
            )
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Wraps the whole Retrofit Response instead of its body so that sendOtp can read both the
     * headers and the otpId.
     */
    private suspend fun handleSendMailOtp(mail: UserAuthLogin.LoginOrMail): Either<NetworkFailure, Response<OtpResponse>> {
        return try {
            Either.Right(
                with(authApi.sendMailOtp(SendMailOtpRequest(mail.login))) {
                    // The check runs before the response is wrapped, so a Right only ever carries
                    // a response that throwIfNotSuccess accepted.
                    throwIfNotSuccess()
                    this
                }
            )
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * The phone OTP request carries both codeWithNumber and the separate country value.
     */
    private suspend fun handleSendPhoneOtp(phone: UserAuthLogin.Phone): Either<NetworkFailure, Response<OtpResponse>> {
        return try {
            Either.Right(
                with(
                    authApi.sendOtp(
                        SendOtpRequest(phone.phoneNumber.codeWithNumber, phone.phoneNumber.country)
                    )
                ) {
                    throwIfNotSuccess()
                    this
                }
            )
        } catch (e: IOException) {
            Either.Left(e.noConnection())
        } catch (e: HttpException) {
            Either.Left(e.httpFailure())
        }
    }

    /**
     * Every IOException becomes NoConnection with the original exception attached. Only
     * SSLPeerUnverifiedException is logged as well.
     */
    private fun IOException.noConnection(): NetworkFailure.NoConnection {
        // Certificate verification failures are logged before being reported as no connection
        if (this is SSLPeerUnverifiedException) {
            // The Logger is looked up from Koin on each such failure, not injected through the
            // constructor.
            KoinJavaComponent.get<Logger>(Logger::class.java).e("Got error $this on request")
        }
        return NetworkFailure.NoConnection(this)
    }

    /**
     * Builds an HttpFailure from the exception, the parsed error's error and payload fields, the
     * response headers as a map (empty when there is no response), and the raw error text.
     */
    private fun HttpException.httpFailure(): NetworkFailure.HttpFailure {
        // OkHttp's ResponseBody.string() consumes the body, so it is read once into errorBody and
        // that string is used both for parsing and as the raw text.
        val errorBody = response()?.errorBody()?.string()
        val errorResponse = errorBody?.errorResponse()
        return NetworkFailure.HttpFailure(this,
            errorResponse?.error,
            response()?.headers()?.toMap().orEmpty(),
            errorResponse?.payload,
            errorBody,
        )
    }
}
