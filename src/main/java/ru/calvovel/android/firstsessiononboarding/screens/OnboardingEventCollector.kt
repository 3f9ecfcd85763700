/*
 * Turns each onboarding event from a flow into a platform action: a notification permission
 * request, a fragment result posted through the navigator's hostFragment, or a navigation step.
 * Close and NavigateToSurvey publish the same request key with two booleans copied from the event.
 * Close pops the back stack first, while the survey path sets the result and then shows the survey
 * screen. The subscription path pops and sends an empty bundle under its own key.
 */
package ru.calvovel.android.firstsessiononboarding.screens

import android.Manifest
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingEvents

class OnboardingEventCollector(
    private val launcher: ManagedActivityResultLauncher<String, Boolean>,
    private val composeNavigator: ComposeFeatureNavigator
) : FlowCollector<OnboardingEvents> {
    override suspend fun emit(value: OnboardingEvents) {
        when (value) {
            is OnboardingEvents.RequestNotifications -> {
                // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). On older
                // versions this event does nothing and the launcher is never started, so its
                // result callback does not run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
            is OnboardingEvents.Close -> {
                composeNavigator.run {
                    // The pop happens before the result is posted, and the result is set through
                    // hostFragment on the navigator.
                    popBackStackOrClose()
                    // A listener for this request key reads both booleans, so the bundle key
                    // strings must match what that listener looks up exactly.
                    hostFragment.setFragmentResult(
                        requestKey = "END_FIRST_SESSION_ONBOARDING_RESULT",
                        result = bundleOf().apply {
                            putBoolean(
                                "IS_NEED_REQUEST_PERMISSION_AFTER_CLOSE_ONBOARDING_KEY",
                                value.isNeedRequestNotificationPermission
                            )
                            putBoolean(
                                "IS_NEED_CLEAR_AUTH_DATA_FROM_DEEPLINK",
                                value.isNeedRemoveAuthDataFromDeeplink
                            )
                        }
                    )
                }
            }
            is OnboardingEvents.NavigateToSurvey -> {
                composeNavigator.run {
                    // There is no pop here. The result is set first, then show is passed
                    // ClearCurrentFromBackStack as popupTo for the survey screen.
                    hostFragment.setFragmentResult(
                        requestKey = "END_FIRST_SESSION_ONBOARDING_RESULT",
                        result = bundleOf().apply {
                            putBoolean(
                                "IS_NEED_REQUEST_PERMISSION_AFTER_CLOSE_ONBOARDING_KEY",
                                value.isNeedRequestNotificationPermission
                            )
                            putBoolean(
                                "IS_NEED_CLEAR_AUTH_DATA_FROM_DEEPLINK",
                                value.isNeedRemoveAuthDataFromDeeplink
                            )
                        }
                    )
                    // The survey screen is opened with SourceInternal.AppOnboarding as its source.
                    show(
                        ComposeScreen.RecommendationsSurveyScreen(SourceInternal.AppOnboarding),
                        popupTo = ComposeFeatureNavigator.PopupTo.ClearCurrentFromBackStack
                    )
                }
            }
            is OnboardingEvents.NavigateToSubscriptionLanding -> {
                composeNavigator.run {
                    popBackStackOrClose()
                    // This path uses its own request key and an empty bundle, so the listener
                    // learns only that this event happened and receives no flags.
                    hostFragment.setFragmentResult(
                        requestKey = "SUBSCRIPTION_FIRST_SESSION_ONBOARDING_RESULT",
                        result = bundleOf()
                    )
                }
            }
        }
    }
}
