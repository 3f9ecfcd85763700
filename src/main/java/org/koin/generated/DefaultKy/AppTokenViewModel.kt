package org.koin.generated.DefaultKy

import androidx.lifecycle.ViewModel

/**
 * Holds only the injected token checker and defines no members of its own.
 */
internal class AppTokenViewModel(
    private val appTokenInteractor: AppTokenChecker
) : ViewModel() {

}
