/*
 * Packages a controller action as a suspend lambda that takes a coroutine scope.
 */
package ru.calvovel.android.player.shared.data

import androidx.media3.session.MediaController
import kotlinx.coroutines.CoroutineScope

// Prepares the controller, then runs the action on it.
internal class ControlPlayerRepositoryImplExecuteMediaPlayerActionClosure2x1(
    private val mediaController: MediaController,
    private val action: (MediaController) -> Any?
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused. prepare is called before every action, and the action's result is
     * returned as is.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        mediaController.prepare()
        return action(mediaController)
    }
}
