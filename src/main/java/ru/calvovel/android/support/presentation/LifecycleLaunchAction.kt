/*
 * Wraps one navigator call as a plain () -> Unit callback that any caller can invoke without its
 * own coroutine scope.
 */
package ru.calvovel.android.support.presentation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * Launches the navigator action in the activity's lifecycle scope.
 */
internal class LifecycleLaunchAction(
    private val navigator: ComposeFeatureNavigator,
    private val activity: FragmentActivity,
) : () -> Unit {
    override fun invoke() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, and invoke returns
        // at once without waiting for the action to finish.
        activity.lifecycleScope.launch {
            navigator.supportScreenCallbacksAction()
        }
    }
}
