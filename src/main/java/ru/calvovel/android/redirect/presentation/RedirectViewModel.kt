package ru.calvovel.android.redirect.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.koin.core.Koin
import ru.calvovel.android.redirect.domain.RedirectDependencyProvider

class RedirectViewModel(private val redirectDependencyProvider: RedirectDependencyProvider) : ViewModel() {

    fun onFragmentStart(koin: Koin) {
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared.
        redirectDependencyProvider.processRedirectObject(viewModelScope, koin, ::onNavigationActionSelected)
    }

    // The redirect has been handled, so the screen that stood in for it is removed.
    private fun onNavigationActionSelected() {
        redirectDependencyProvider.removeRedirectFragment()
    }
}
