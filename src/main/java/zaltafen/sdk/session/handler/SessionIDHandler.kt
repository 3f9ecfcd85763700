/*
 * Runs session ID operations through a SessionIDInteractor that is fetched lazily from Koin on
 * first use. setSessionID lowercases and validates an ID, saves the ID it replaces to storage,
 * then stores the new one and pushes it remotely. setSessionID and terminateSession each return a
 * SessionIDAnswers value, which is also logged, and both return FeatureIsDisabledNow when the
 * feature is off. stopUpdatingSession and updateSession pass straight through to the interactor.
 */
package zaltafen.sdk.session.handler

import initialization.InitGuard
import sidcommon.WebViewWithCloseUpdate
import di.KoinHolder
import sidsession.SessionIDInteractor
import sidvalidation.SessionIdPatterns
import zaltafen.sdk.session.utils.SessionIDAnswers

object SessionIDHandler {

    private const val className = "SessionIDHandler"


    /**
     * Лениво получает SessionIDInteractor из Koin.
     * Если SID.Initializer.initialize() ещё не был вызван, бросает исключение.
     */
    private val sessionIDInteractor: SessionIDInteractor by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // If this block throws, Kotlin's lazy does not cache the failure and retries on the next
        // access, so calls made during initialization fail without leaving the interactor
        // permanently unset.
        if (InitGuard.isInitializing()) {
            throw IllegalStateException(
                "Используйте SID.Initializer.initialize(application: Application, clientId: String)" +
                        " для инициализации библиотеки, прежде чем использовать методы."
            )
        } else {
            KoinHolder.getKoin()?.scopeRegistry?.rootScope?.get<SessionIDInteractor>()
                ?: throw IllegalStateException(
                    """Класс ${SessionIDInteractor::class.java} не инициализирован.}"""
                )
        }
    }

    private fun alsoLogAnswers(answers: SessionIDAnswers): SessionIDAnswers {
        WebViewWithCloseUpdate.log(className, "$answers")
        return answers
    }

    internal fun setSessionID(sessionID: String): SessionIDAnswers {

        val sessionIDLowerCase: String = sessionID.lowercase()

        val answers = sessionIDInteractor.run {

            if (!isFeatureEnabled()) {

                SessionIDAnswers.FeatureIsDisabledNow

            } else {
                // Checks run in order, so a blank ID reports IDIsTooShort before any length or
                // pattern check; for example, a 37-character ID yields IDIsTooLong without ever
                // reaching the regex.
                val (isValid, myAnswers) = sessionIDLowerCase.run {
                when {
                    isBlank() -> false to SessionIDAnswers.IDIsTooShort
                    // максимальная длина Session ID
                    this.length > 36 -> false to SessionIDAnswers.IDIsTooLong
                    !SessionIdPatterns.sessionIdRegex.matches(this) -> false to SessionIDAnswers.IDIsNotValid
                    else -> true to SessionIDAnswers.Started
                }
            }

                // уведомляем сервер, если подменяем Session ID
                if (isValid && sessionIDLowerCase != currentSessionId) {
                    // Only a non-blank previous ID is saved, and setting the same ID again skips
                    // this save.
                    val previousSessionId = currentSessionId
                    if (!previousSessionId.isNullOrBlank())
                        storage.saveSession(previousSessionId)
                }

                // Invalid IDs leave the current ID unchanged and are not sent remotely.
                if (isValid) {

                    currentSessionId = sessionIDLowerCase
                    remoteUpdater.updateRemote(sessionIDLowerCase)
                }
                myAnswers
            }
    }

        return alsoLogAnswers(answers)
    }

    internal fun stopUpdatingSession() {

        sessionIDInteractor.sessionUpdater.stopUpdating()
    }

    internal fun terminateSession(): SessionIDAnswers {

        return alsoLogAnswers(
            sessionIDInteractor
                .run {
                    // return@run exits only the run block, so the disabled answer is still logged.
                    if (!isFeatureEnabled())
                        return@run SessionIDAnswers.FeatureIsDisabledNow
                    runner.onTerminateSession()
                    SessionIDAnswers.Stopped
                }
        )
    }

    internal fun updateSession() {

        sessionIDInteractor
            .update()
    }

}
