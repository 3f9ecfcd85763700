/*
 * Runs the side effects of the mail-attaching flow. Each effect becomes a call to a use case or
 * scenario, and the outcome goes back through the supplied dispatch callback as a domain message.
 * Opening OTP confirmation dispatches nothing when no user is loaded. An unhandled case only
 * reports its state and message and dispatches nothing. Account data is read from accountProvider
 * on each call, not cached.
 */
package ru.calvovel.android.attachmail

import ru.calvovel.android.account.domain.user.UpdateUserMailUseCase
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.SetMailToUserScenario
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase
import ru.calvovel.android.authorization.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckLoginAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.models.auth.UserAuthLogin
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull

class AttachUserMailEffectHandlerImpl(
    private val currentTimeProvider: CurrentTimeProvider,
    private val sendOtpUseCase: SendOtpUseCase,
    private val setMailToUserScenario: SetMailToUserScenario,
    private val checkLoginAvailableUseCase: CheckLoginAvailableUseCase,
    private val accountProvider: AccountProvider,
    private val updateUserMailUseCase: UpdateUserMailUseCase,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val checkOtpUseCase: CheckOtpUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario
) : AttachUserMailEffectHandler {

    override suspend operator fun invoke(
        effect: AttachUserMailEffect,
        dispatch: suspend (AttachUserMailMsg.DomainMsg) -> Unit
    ) {
        // Each branch awaits its use case before dispatching, so the message always carries a
        // finished result.
        when (effect) {
            is AttachUserMailEffect.CheckMailAvailable -> dispatch(checkMailAvailable(effect.email))
            is AttachUserMailEffect.RequestOtp -> dispatch(requestOtp(effect.userAuthLogin))
            is AttachUserMailEffect.SetMail -> dispatch(setMail(effect))
            is AttachUserMailEffect.OpenMailConfirmationByOTP -> openMailConfirmationByOTP(effect, dispatch)
            is AttachUserMailEffect.UnhandledCase -> notifyUnhandledCaseUseCase.invoke(effect.state, effect.msg)
            is AttachUserMailEffect.CheckOtp -> dispatch(checkOtp(effect))
        }
    }

    private suspend fun checkMailAvailable(email: String): AttachUserMailMsg.DomainMsg =
        AttachUserMailMsg.DomainMsg.MailAvailableResult(checkLoginAvailableUseCase.invoke(email))

    private suspend fun checkOtp(otp: AttachUserMailEffect.CheckOtp): AttachUserMailMsg.DomainMsg =
        AttachUserMailMsg.DomainMsg.CheckOtpResult(
            response = checkOtpUseCase.invoke(otpId = otp.otpId, code = otp.code)
        )

    private suspend fun openMailConfirmationByOTP(
        otp: AttachUserMailEffect.OpenMailConfirmationByOTP,
        dispatch: suspend (AttachUserMailMsg.DomainMsg) -> Unit
    ) {
        // With no current user this returns without dispatching, so the flow gets no confirmation
        // message.
        val user = accountProvider.getUser() ?: return
        // Every field is copied from the effect unchanged. The only added data is the user's
        // isMailNotConfirmedAndDisagreed flag.
        dispatch(
            AttachUserMailMsg.DomainMsg.OpenMailConfirmationByOTP(
                mail = otp.mail,
                step = otp.step,
                otpId = otp.otpId,
                requestOtpInfo = otp.requestOtpInfo,
                sourceInternal = otp.sourceInternal,
                prevState = otp.prevState,
                mailSubscriptionsAllowed = otp.mailSubscriptionsAllowed,
                isMailNotConfirmedAndDisagreed = user.isMailNotConfirmedAndDisagreed
            )
        )
    }

    /**
     * Both outcomes of sendOtpUseCase carry a retryAfter, so the cooldown is taken from either
     * side. For example, a response with retryAfter null yields a cooldown of 60.
     */
    private suspend fun requestOtp(login: UserAuthLogin): AttachUserMailMsg.DomainMsg =
        sendOtpUseCase.invoke(login)
            .let { either ->
                val retryAfter = when (either) {
                    is Either.Left -> either.value.retryAfter
                    is Either.Right -> either.value.retryAfter
                }
                // A failure is passed on as it is, while a success is narrowed to its otpId.
                val result = when (either) {
                    is Either.Left -> either
                    is Either.Right -> Either.Right(either.value.otpId)
                }
                // The timestamp is taken after the response arrives, so it marks when the cooldown
                // starts from this handler's point of view.
                AttachUserMailMsg.DomainMsg.OtpSendingResult(result, currentTimeProvider.getCurrentTime(), retryAfter ?: COOLDOWN_SEC)
            }

    private suspend fun setMail(mail: AttachUserMailEffect.SetMail): AttachUserMailMsg.DomainMsg {
        val user = accountProvider.getUser()
        // If the user, country or phone is missing, EMPTY_STRING is passed instead. A formatting
        // failure gives a null phone number rather than stopping the mail update.
        val phoneNumber =
            formattedPhoneScenario
                .invoke(user?.country ?: EMPTY_STRING, user?.phone ?: EMPTY_STRING)
                .rightOrNull()
        // The phone number is computed before the scenario runs, so both the failure and the
        // success message carry it.
        return when (
            val either = setMailToUserScenario.invoke(
                code = mail.code,
                email = mail.mail,
                otpId = mail.otpId,
                mailSubscriptionsAllowed = mail.mailSubscriptionsAllowed,
                sourceInternal = mail.sourceInternal
            )
        ) {
            is Either.Left -> AttachUserMailMsg.DomainMsg.SetMailResult(either, phoneNumber)
            is Either.Right -> {
                // The stored user's mail is updated only after the scenario succeeds and only if a
                // user was loaded, with true passed as the third argument. The success value is
                // then reduced to Unit.
                user?.let { updateUserMailUseCase(it, mail.mail, true) }
                AttachUserMailMsg.DomainMsg.SetMailResult(Either.Right(Unit), phoneNumber)
            }
        }
    }

    /**
     * COOLDOWN_SEC is used only by requestOtp. EMPTY_STRING is used only by setMail.
     */
    private companion object {
        const val EMPTY_STRING = ""
        // Fallback retry delay when the OTP response carries none
        const val COOLDOWN_SEC = 60
    }
}
