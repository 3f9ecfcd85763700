/*
 * Decides whether a reader book can open as a compose screen inside MainActivity and, if so,
 * pushes that screen through AppNavigator. The Boolean result tells the caller whether navigation
 * happened, so the caller can take another route when it did not.
 */
package ru.calvovel.android.reader.readernew.navigation

import ru.calvovel.android.core.models.reader.ReaderScreenArgs
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.reader.readernew.domain.usecase.IsReaderInMainActivityEnabledUseCase
import ru.calvovel.android.ui.activities.MainActivity

class OpenComposeReaderScenario(
    private val appNavigator: AppNavigator,
    private val isReaderInMainActivityEnabled: IsReaderInMainActivityEnabledUseCase,
    private val currentActivityProvider: CurrentActivityProvider,
) {
    operator fun invoke(
        readerBookJson: String,
        openFrom: String?,
    ): Boolean {
        // Both the feature check and the current activity being MainActivity are required.
        if (!isReaderInMainActivityEnabled() || currentActivityProvider.provide() !is MainActivity) {
            return false
        }

        appNavigator.openComposeScreen(
            screen = ComposeScreen.Reader(
                ReaderScreenArgs(readerBookJson, openFrom == "source_synchrobook_player")
            ),
            launchSingleTop = SingleTopType.OVERRIDE,
            shouldHidePreviousFragment = true
        )
        return true
    }

}
