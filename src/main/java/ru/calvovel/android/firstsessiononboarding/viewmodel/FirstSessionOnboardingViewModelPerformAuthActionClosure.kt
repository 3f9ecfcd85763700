/*
 * Handles the auth action of onboarding. When the status is Show, it first advances onboarding to
 * its next screen and then opens the auth screen in login mode, with the app onboarding as the
 * source. Any other status ends onboarding and opens no auth screen.
 */
package ru.calvovel.android.firstsessiononboarding.viewmodel

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.auth.AuthDefaultState
import ru.calvovel.android.core.models.auth.StartAuthArgs
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.firstsessiononboarding.domain.model.FirstSessionOnboardingStatus

internal class FirstSessionOnboardingViewModelPerformAuthActionClosure(
    private val viewModel: FirstSessionOnboardingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.status) {
            is FirstSessionOnboardingStatus.Hide,
            is FirstSessionOnboardingStatus.Init,
            is FirstSessionOnboardingStatus.Cancel,
            is FirstSessionOnboardingStatus.Loading -> {
                viewModel.exitFromOnboarding()
            }

            is FirstSessionOnboardingStatus.Show -> {
                // The status is read again and cast because a property of another object cannot be
                // smart-cast; this relies on status still being Show after the when check.
                viewModel.goToNextScreen(viewModel.status as FirstSessionOnboardingStatus.Show)
                // A new auth screen is always pushed, even if one is already on top, because
                // launchSingleTop is NONE.
                viewModel.appNavigator.openComposeScreen(
                    screen = ComposeScreen.Auth(
                        StartAuthArgs(
                            SourceInternal.AppOnboarding,
                            null,
                            null,
                            AuthDefaultState.Login,
                            false
                        )
                    ),
                    launchSingleTop = SingleTopType.NONE
                )
            }
        }
    }
}
