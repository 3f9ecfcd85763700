/*
 * Carries out the side effects of the phone-attach flow: each AttachUserPhoneEffect becomes a call
 * to a use case or scenario, and the result is wrapped in a DomainMsg and handed back through
 * dispatch. Most branches dispatch exactly one message. UnhandledCase only reports through
 * notifyUnhandledCaseUseCase and dispatches nothing. The effect handler keeps no state of its own;
 * it reads the signed-in user from accountProvider and the clock from currentTimeProvider.
 */
package ru.calvovel.android.ralvano

import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.CheckOtpResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.CountryLoadingResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.OtpCheckingAvailableResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.OtpSendingResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.PhoneAvailableResult
import ru.calvovel.android.ralvano.AttachUserPhoneMsg.DomainMsg.SetPhoneResult
import ru.calvovel.android.authorization.domain.scenario.CheckOtpAvailableScenario
import ru.calvovel.android.authorization.domain.scenario.FormattedPhoneScenario
import ru.calvovel.android.authorization.domain.scenario.SetPhoneScenario
import ru.calvovel.android.authorization.domain.usecase.CheckOtpUseCase
import ru.calvovel.android.authorization.domain.usecase.NotifyUnhandledCaseUseCase
import ru.calvovel.android.authorization.domain.usecase.RequestCountriesUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.CheckPhoneAvailableUseCase
import ru.calvovel.android.authorization.domain.usecase.auth.SendOtpUseCase
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.di.account.AccountProvider
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.core.utils.rightOrNull

internal class AttachUserPhoneEffectHandlerImpl(
    private val currentTimeProvider: CurrentTimeProvider,
    private val requestCountriesUseCase: RequestCountriesUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val checkPhoneAvailableUseCase: CheckPhoneAvailableUseCase,
    private val checkOtpAvailableScenario: CheckOtpAvailableScenario,
    private val setPhoneScenario: SetPhoneScenario,
    private val checkOtpUseCase: CheckOtpUseCase,
    private val notifyUnhandledCaseUseCase: NotifyUnhandledCaseUseCase,
    private val formattedPhoneScenario: FormattedPhoneScenario,
    private val accountProvider: AccountProvider,
) : AttachUserPhoneEffectHandler {
    /**
     * The `when` is used as an expression and covers every effect the flow handles, so each branch
     * ends in the call whose result is returned; for UnhandledCase that is the notify call, not a
     * dispatch.
     */
    override suspend fun invoke(
        effect: AttachUserPhoneEffect,
        dispatch: suspend (AttachUserPhoneMsg.DomainMsg) -> Unit
    ) = when (effect) {
        is AttachUserPhoneEffect.CheckPhoneAvailable -> accountProvider.user?.phone.let { currentPhone ->
            val isCurrentPhoneTheSame = currentPhone == effect.phoneNumber.codeWithNumber
            checkPhoneAvailableUseCase(effect.phoneNumber.codeWithNumber, effect.phoneNumber.country)
                .let { dispatch(PhoneAvailableResult(it, isCurrentPhoneTheSame)) }
        }

        // The filtered country list, as the sign-in flow asks for it.
        AttachUserPhoneEffect.LoadCountryList -> requestCountriesUseCase(true).let { dispatch(CountryLoadingResult(it)) }

        is AttachUserPhoneEffect.RequestOtp -> sendOtpUseCase(effect.userAuthLogin)
            .let { requestOtpResult ->
                val retryAfter = when (requestOtpResult) {
                    is Either.Left -> requestOtpResult.value.retryAfter
                    is Either.Right -> requestOtpResult.value.retryAfter
                }
                // Left passes through unchanged, while Right is narrowed to just the otpId, so the
                // message holds only what the next steps use.
                val otpRequestResult = when (requestOtpResult) {
                    is Either.Left -> requestOtpResult
                    is Either.Right -> Either.Right(requestOtpResult.value.otpId)
                }
                // Fallback when the result carries no retry delay
                dispatch(OtpSendingResult(otpRequestResult, currentTimeProvider.currentTime, retryAfter ?: 60))
            }

        is AttachUserPhoneEffect.SetPhone -> {
            // The user is read before setPhoneScenario runs, so the formatted number is built from
            // the country and phone stored at that moment.
            val user = accountProvider.user
            val defaultCountry = user?.country.orEmpty()
            val defaultNumber = user?.phone.orEmpty()
            // A formatting failure is turned into null instead of stopping the branch, so
            // SetPhoneResult is dispatched whatever formatting returns.
            val formattedPhoneNumber = formattedPhoneScenario(defaultCountry, defaultNumber).rightOrNull()
            val setPhoneMsg = setPhoneScenario(effect.otpId, effect.code)
            dispatch(SetPhoneResult(setPhoneMsg, formattedPhoneNumber))
        }

        is AttachUserPhoneEffect.CheckOtpAvailable -> checkOtpAvailableScenario(effect.phoneNumber, effect.isConfirmation)
            .let { dispatch(OtpCheckingAvailableResult(it)) }
        is AttachUserPhoneEffect.CheckOtp -> checkOtp(effect).let { dispatch(it) }
        is AttachUserPhoneEffect.UnhandledCase -> notifyUnhandledCaseUseCase(
            state = effect.state,
            msg = effect.msg,
        )
    }

    /**
     * Returns the use case result unchanged inside a CheckOtpResult; the caller dispatches it.
     */
    private suspend fun checkOtp(effect: AttachUserPhoneEffect.CheckOtp) =
        checkOtpUseCase(effect.otpId, effect.code).let(::CheckOtpResult)
}
