/*
 * Turns each navigator call into a ScreenNavCommand and queues it in a buffered channel, so
 * whoever collects commands performs the navigation in the order the calls were made.
 */
package ru.calvovel.android.commons.compose.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.core.navigator.SingleTopType

class ScreenNavigatorImpl : ScreenNavigator {

    /**
     * Buffering lets calls made before collection starts wait in the queue; trySend never
     * suspends, and when the buffer is full the command is not queued.
     */
    private val commandChannel = Channel<ScreenNavCommand>(capacity = Channel.BUFFERED)

    /**
     * receiveAsFlow hands each command to only one collector, even when several collect at once.
     */
    val commands: Flow<ScreenNavCommand> = commandChannel.receiveAsFlow()

    override fun show(
        screen: ComposeScreen,
        launchSingleTop: SingleTopType,
        popupTo: ComposeFeatureNavigator.PopupTo
    ) {
        commandChannel.trySend(ScreenNavCommand.Show(screen, launchSingleTop, popupTo))
    }

    override fun back() {
        commandChannel.trySend(ScreenNavCommand.Back)
    }

    override fun showExternal(navigate: (AppNavigator) -> Unit) {
        commandChannel.trySend(ScreenNavCommand.External(navigate))
    }
}
