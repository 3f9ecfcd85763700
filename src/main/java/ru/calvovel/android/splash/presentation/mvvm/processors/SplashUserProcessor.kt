/*
 * Suspends the splash flow until a user session can be used. With stored credentials it launches a
 * user refresh and a review-status request on the application scope and resumes at once. Without
 * them it registers a temporary auth delegate, starts the create-user duration trace and launches
 * auto-user creation, then resumes when the delegate reports either login or failure. Background
 * work runs in the application scope, so it keeps going if the caller is cancelled.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.calvovel.android.account.domain.credentials.GetUserCredentialsUseCase
import ru.calvovel.android.account.domain.user.refresh.RefreshUserScenario
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.di.account.AuthProvider
import ru.calvovel.android.core.di.account.UserAuthDelegate
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.User
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.performance.interaction.tracker.StartAppPerformanceTrace
import ru.calvovel.android.year.review.domain.RequestUserReviewStatusUseCase

class SplashUserProcessor(
    private val authProvider: AuthProvider,
    private val startAppPerformanceTrace: StartAppPerformanceTrace,
    private val logger: Logger,
    private val applicationScopeProvider: ApplicationScopeProvider,
    private val refreshUserScenario: RefreshUserScenario,
    private val requestUserReviewStatusUseCase: RequestUserReviewStatusUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val userAuthCredentialsUseCase: GetUserCredentialsUseCase,
) {

    /**
     * Returning does not mean the refresh or review request has finished, because both are only
     * launched and never awaited.
     */
    suspend fun refreshUser() {
        val login = userAuthCredentialsUseCase()
        suspendCancellableCoroutine { continuation ->
            if (login != null) {
                val applicationScope = applicationScopeProvider.applicationScope
                applicationScope.launch(coroutineDispatcherProvider.io()) {
                    refreshUserScenario()
                }

                applicationScope.launch(coroutineDispatcherProvider.io()) {
                    requestUserReviewStatusUseCase()
                }
                continuation.safeResume(Unit)
            } else {
                // No stored credentials: wait until an auto user has been created (or creation failed)
                val userAuthDelegate = object : UserAuthDelegate {

                    override fun didFailToLogin(login: String, errorCode: Int, reason: String) {
                        // The isActive check means that stopping the trace, removing the delegate
                        // and logging happen only while the caller is still waiting; the resume
                        // call below runs either way.
                        if (continuation.isActive) {
                            startAppPerformanceTrace.stopCreateUserDurationTrack()
                            authProvider.removeDelegate(this)
                            logger.i("splash", "resumeStart() from didFailToLogin")
                        }
                        continuation.safeResume(Unit)
                    }

                    override fun userDidLogin() {
                        if (continuation.isActive) {
                            startAppPerformanceTrace.stopCreateUserDurationTrack()
                            authProvider.removeDelegate(this)
                            logger.i("splash", "resumeStart() from userDidLogin")
                        }
                        continuation.safeResume(Unit)
                    }

                    // A logout does not resume the continuation, so the caller keeps waiting for a
                    // login or a failure.
                    override fun userDidLogout(loginUser: User?) {
                    }
                }
                // The trace starts before the delegate is added and creation is launched, so the
                // measured time covers the whole creation.
                startAppPerformanceTrace.startCreateUserDurationTrack()
                // The delegate is registered before createAutoUser is launched, so a quick login
                // or failure callback can't fire before anyone is listening.
                authProvider.addDelegate(userAuthDelegate)
                applicationScopeProvider.applicationScope.launch(coroutineDispatcherProvider.io()) {
                    try {
                        authProvider.createAutoUser()
                    } catch (e: Throwable) {
                        logger.e(e)
                    }
                }

                // Cancellation only unregisters the delegate, and the auto-user job keeps running
                // in the application scope.
                continuation.invokeOnCancellation {
                    authProvider.removeDelegate(userAuthDelegate)
                }
            }
        }
    }
}
