/*
 * Declares the network side of authentication: sending OTPs, signing in by login, phone, OTP,
 * one-time sid or pin, registering, recovering and changing passwords, checking availability,
 * listing countries, and attaching mail or phone. Every call suspends and returns an Either whose
 * left side is the failure. recoverPassword and registerWithSendPasswordToMail report
 * CatalitNetworkFailure, and the rest report NetworkFailure.
 */
package ru.calvovel.android.auth.domain

import okhttp3.Headers
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.models.auth.CountryData
import ru.calvovel.android.network.foundation.models.auth.SetPhoneByOtpData
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CatalitNetworkFailure

interface AuthRepository {
    /**
     * captchaToken defaults to null, so callers without a captcha can omit it; on success a string
     * is paired with the response headers.
     */
    suspend fun sendOtp(userAuthLogin: UserAuthLogin, captchaToken: String? = null): Either<NetworkFailure, Pair<String, Headers>>
    suspend fun authByPhone(phone: String, country: String, password: String): Either<NetworkFailure, String>
    suspend fun authByLogin(login: String, password: String): Either<NetworkFailure, String>

    suspend fun authByOtp(otpId: String, code: String): Either<NetworkFailure, String>
    suspend fun authByOnetimeSid(sid: String): Either<NetworkFailure, String>

    suspend fun recoverPassword(
        login: String,
        password: String,
        emailWouldBeSend: String,
        type: Int,
    ): Either<CatalitNetworkFailure, Unit>

    suspend fun register(email: String, password: String, mailSubscriptionsAllowed: Boolean): Either<NetworkFailure, String>
    suspend fun registerWithSendPasswordToMail(
        login: String,
        password: String,
    ): Either<CatalitNetworkFailure, String>

    suspend fun checkLoginAvailable(login: String): Either<NetworkFailure, Boolean>
    suspend fun checkPhoneAvailable(phone: String, country: String): Either<NetworkFailure, Boolean>

    suspend fun getAllowedCountries(): Either<NetworkFailure, List<CountryData>>

    suspend fun authByPin(code: String): Either<NetworkFailure, String>
    suspend fun changePassword(password: String, confirmPassword: String): Either<NetworkFailure, Unit>

    /**
     * Takes code before otpId, while setPhone takes otpId before code; use named arguments so the
     * two are not swapped.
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
