/*
 * Keeps the first-session onboarding state in a StateFlow and loads the onboarding screens from
 * the API, turning the response into a Show, Hide or Cancel status. getOnboardingsScreens sets
 * Loading, runs the request and its mapping under a 3000 ms timeout, converts the network screens
 * into domain screens and emits the outcome. If cancelOnboarding replaced the status with Cancel
 * while loading was in progress, that Cancel is emitted and returned instead of the loaded result.
 * Cancel is sticky: later loads return it without a request until setOnboardingToInitState resets
 * the status to Init.
 */
package ru.calvovel.android.firstsessiononboarding.data.repo

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withTimeoutOrNull
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.firstsessiononboarding.domain.FirstSessionOnboardingScreenRepository
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingButtonActionDomain
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingCancelReason
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingDomain
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingImageUrlsDomain
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingReasonToCancel
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingScreenDomain
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus.Cancel
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus.Hide
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus.Init
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus.Loading
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus.Show
import ru.calvovel.android.network.foundation.api.OnboardingApi
import ru.calvovel.android.network.foundation.models.onboarding.FirstSessionOnboardingButtonAction
import ru.calvovel.android.network.foundation.utils.NetworkFailure

class FirstSessionOnboardingScreenRepositoryImpl(
    internal val onboardingApi: OnboardingApi
) : FirstSessionOnboardingScreenRepository {

    companion object {
        /**
         * When the response data id equals this value, the onboarding is hidden as
         * Hide.ControlGroup instead of shown, whatever screens came with it.
         */
        const val CONTROL_GROUP_ID = "empty"
        /**
         * Milliseconds allowed for the request plus mapping; exceeding it yields
         * Cancel(RequestTimeout).
         */
        const val TIMEOUT = 3000L
    }

    /**
     * The one state shared by loading and cancellation, starting at Init; only this repository
     * writes it, and callers see the read-only view.
     */
    private val _status = MutableStateFlow<FirstSessionOnboardingStatus>(Init)
    override val status: StateFlow<FirstSessionOnboardingStatus>
        get() = _status.asStateFlow()

    override suspend fun getOnboardingsScreens(): FirstSessionOnboardingStatus {
        // An earlier cancel short-circuits the load, so no Loading is emitted and no request is
        // made.
        if (status.value is Cancel) {
            return status.value
        }
        _status.emit(Loading)
        // If the timeout fires, withTimeoutOrNull gives null, and the elvis after the block turns
        // that into Cancel(RequestTimeout).
        val result = withTimeoutOrNull(TIMEOUT) {
            val requestResult = coroutineScope(
                FirstSessionOnboardingScreenRepositoryImplGetOnboardingsScreensOnboardingStatusDeferredClosure1x1(
                    this@FirstSessionOnboardingScreenRepositoryImpl
                )
            ).await()
            when (requestResult) {
                is Either.Right -> {
                    val data = requestResult.value.payload.data
                    // A screen is dropped when it lacks image urls, id, order, title, main button
                    // title or main button action; description and the second button fields may
                    // stay null. A null screens list becomes an empty list.
                    val commonScreens = data?.screens?.mapNotNull { screen ->
                        val mainImage = screen.imageUrls ?: return@mapNotNull null
                        FirstSessionOnboardingScreenDomain.CommonScreen(
                            uuid = screen.id ?: return@mapNotNull null,
                            order = screen.order ?: return@mapNotNull null,
                            title = screen.title ?: return@mapNotNull null,
                            description = screen.description,
                            imageUrls = FirstSessionOnboardingImageUrlsDomain(
                                medium = mainImage.medium,
                                large = mainImage.large
                            ),
                            mainButtonTitle = screen.mainButtonTitle ?: return@mapNotNull null,
                            mainButtonAction = screen.mainButtonAction?.let { mapButtonAction(it) } ?: return@mapNotNull null,
                            secondButtonText = screen.secondButtonTitle,
                            secondButtonAction = screen.secondSessionOnboardingButtonAction?.let { mapButtonAction(it) },
                            secondButtonFocusText = screen.secondButtonFocusText,
                        )
                    }.orEmpty()
                    // Checks run in this order: null data, then the control group id, then an
                    // empty screen list. For example, data with id "empty" and three valid screens
                    // is still hidden as a control group.
                    return@withTimeoutOrNull if (data == null) {
                        FirstSessionOnboardingStatus.Hide.EmptyOnboarding
                    } else if (data.id == CONTROL_GROUP_ID) {
                        FirstSessionOnboardingStatus.Hide.ControlGroup(data.id)
                    } else if (commonScreens.isEmpty()) {
                        FirstSessionOnboardingStatus.Hide.EmptyOnboarding
                    } else {
                        FirstSessionOnboardingStatus.Show(
                            FirstSessionOnboardingDomain(
                                id = data.id,
                                screens = buildList {
                                    // A FirstScreen built from the onboarding id is always placed
                                    // before the mapped screens, so a Show holds at least two
                                    // screens.
                                    add(
                                        FirstSessionOnboardingScreenDomain.FirstScreen(
                                            data.id
                                        )
                                    )
                                    addAll(commonScreens)
                                }
                            )
                        )
                    }
                }

                is Either.Left -> {
                    when (val error = requestResult.value) {
                        is NetworkFailure.HttpFailure -> {
                            // The HTTP status code is passed on as a string, for example "500".
                            return@withTimeoutOrNull FirstSessionOnboardingStatus.Cancel(
                                FirstSessionOnboardingCancelReason.BackendError(error.code.toString())
                            )
                        }

                        is NetworkFailure.NoConnection -> {
                            // A connection failure is reported with the same RequestTimeout reason
                            // as a real timeout.
                            return@withTimeoutOrNull FirstSessionOnboardingStatus.Cancel(
                                FirstSessionOnboardingCancelReason.RequestTimeout
                            )
                        }
                    }
                }
            }
        } ?: FirstSessionOnboardingStatus.Cancel(FirstSessionOnboardingCancelReason.RequestTimeout)
        // A cancellation that arrived while loading takes precedence over the loaded result
        val finalStatus = status.value as? Cancel ?: result
        _status.emit(finalStatus)
        return finalStatus
    }

    override fun setOnboardingToInitState() {
        // Resets even from Cancel; this is the only way to let the next getOnboardingsScreens call
        // make a request again.
        _status.value = Init
    }

    override fun cancelOnboarding(reason: FirstSessionOnboardingReasonToCancel) {
        // Only Show and Loading can be cancelled, so the first cancel reason is kept and later
        // calls change nothing.
        when (status.value) {
            is Init, is Cancel, is Hide -> {}
            is Show -> emitCancel(reason)
            is Loading -> emitCancel(reason)
        }
    }

    /**
     * Writes the value synchronously; a load still in progress picks this Cancel up when it
     * finishes.
     */
    private fun emitCancel(cancel: FirstSessionOnboardingReasonToCancel) {
        _status.value = Cancel(
            cancelReason = when (cancel) {
                FirstSessionOnboardingReasonToCancel.SHOWED_GOOGLE_PLAY_UPDATE_DIALOG -> {
                    FirstSessionOnboardingCancelReason.ShowedUpdateGoogleService
                }

                FirstSessionOnboardingReasonToCancel.OPEN_BOOK -> FirstSessionOnboardingCancelReason.OpenLocalBook

            }
        )
    }

    /**
     * Each network action maps to the domain action of the same meaning; NOTIFICATIONS_REQUEST
     * maps to NOTIFICATION_REQUEST.
     */
    private fun mapButtonAction(buttonAction: FirstSessionOnboardingButtonAction): FirstSessionOnboardingButtonActionDomain {
        return when (buttonAction) {
            FirstSessionOnboardingButtonAction.AUTH -> {
                FirstSessionOnboardingButtonActionDomain.AUTH
            }

            FirstSessionOnboardingButtonAction.NEXT_SCREEN -> {
                FirstSessionOnboardingButtonActionDomain.NEXT_SCREEN
            }

            FirstSessionOnboardingButtonAction.SUBSCRIPTION_LANDING -> {
                FirstSessionOnboardingButtonActionDomain.SUBSCRIPTION_LANDING
            }

            FirstSessionOnboardingButtonAction.NOTIFICATIONS_REQUEST -> {
                FirstSessionOnboardingButtonActionDomain.NOTIFICATION_REQUEST
            }

            FirstSessionOnboardingButtonAction.CLOSE -> {
                FirstSessionOnboardingButtonActionDomain.CLOSE
            }

            FirstSessionOnboardingButtonAction.UNKNOWN -> {
                FirstSessionOnboardingButtonActionDomain.UNKNOWN
            }
        }
    }

}
