package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observer of the login info screen: on each resume, for example after coming back from
 * a social network's sign-in page, it clears a social-network sign-in that is still marked as
 * running.
 */
class InfoForLoginObserver(
    private val viewModel: InfoForLoginViewModel
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            viewModel.resetSocNetAuth()
        }
    }
}
