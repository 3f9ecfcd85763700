/*
 * Declares the suspend network operations behind sign-in: one-time codes and OTPs, login by phone,
 * login name, OTP or one-time sid, registration, account merging, password change, MFA data,
 * country lists, and attaching a phone or mail. Each call returns Either, with NetworkFailure on
 * one side and the result on the other, so callers must handle both branches. OTP flows take two
 * steps: sendOtp starts one, and then an otpId and the user's code go to checkOtp, authByOtp,
 * setMailToUser or setPhone.
 */
package ru.calvovel.android.authorization.domain

import okhttp3.Headers
import ru.calvovel.android.core.models.UserAuthCredentials
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.CountryData
import ru.calvovel.android.network.foundation.models.auth.MfaData
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import ru.calvovel.android.network.foundation.utils.NetworkFailure

interface AuthRepository {
    suspend fun getOneTimeCode(): Either<NetworkFailure, String>

    /**
     * The success value pairs a string with response headers, and the headers may be null.
     */
    suspend fun sendOtp(userAuthLogin: UserAuthLogin): Either<NetworkFailure, Pair<String, Headers?>>

    suspend fun checkOtp(
        otpId: String,
        code: String,
    ): Either<NetworkFailure, String>

    suspend fun getAuthMethod(userAuthLogin: UserAuthLogin): Either<NetworkFailure, AuthMethodModel>

    suspend fun authByOnetimeSid(sid: String): Either<NetworkFailure, UserAuthCredentials>

    suspend fun authByPhone(
        phone: String,
        country: String,
        password: String,
    ): Either<NetworkFailure, UserAuthCredentials>

    suspend fun authByLogin(
        login: String,
        password: String,
    ): Either<NetworkFailure, UserAuthCredentials>

    suspend fun authByOtp(
        otpId: String,
        code: String,
    ): Either<NetworkFailure, UserAuthCredentials>

    suspend fun mergeUser(
        donorLogin: String,
        donorPassword: String,
        sid: String,
    ): Either<NetworkFailure, Unit>


    suspend fun register(
        email: String,
        password: String,
        mailSubscriptionsAllowed: Boolean,
    ): Either<NetworkFailure, UserAuthCredentials>

    suspend fun registerWithSendPasswordToMail(
        login: String,
        password: String,
    ): Either<NetworkFailure, UserAuthCredentials>

    suspend fun mergeLibraryUser(
        donorLogin: String,
        donorPassword: String,
        sid: String,
    ): Either<NetworkFailure, Unit>

    /**
     * The Boolean only reports availability; a network error comes back as a NetworkFailure, never
     * as false.
     */
    suspend fun checkLoginAvailable(login: String): Either<NetworkFailure, Boolean>

    suspend fun changePassword(
        password: String,
        confirmPassword: String,
    ): Either<NetworkFailure, Unit>

    suspend fun getMfaInfo(
        requestId: String,
    ): Either<NetworkFailure, MfaData>

    suspend fun getAllowedCountries(
        needFilter: Boolean,
    ): Either<NetworkFailure, List<CountryData>>

    suspend fun checkPhoneAvailable(phone: String, country: String):
            Either<NetworkFailure, Boolean>

    /**
     * The arguments come in the order code, then otpId, which is the reverse of checkOtp and
     * setPhone. Both are Strings, so swapping them still compiles.
     */
    suspend fun setMailToUser(
        code: String,
        otpId: String,
        mailSubscriptionsAllowed: Boolean,
    ): Either<NetworkFailure, Unit>

    suspend fun setPhone(
        otpId: String,
        code: String,
    ): Either<NetworkFailure, SetPhoneByOtpData>
}
