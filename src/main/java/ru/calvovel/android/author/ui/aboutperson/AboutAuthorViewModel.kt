/*
 * Loads the author once, when the view model is created, on the IO dispatcher, and publishes the
 * result as a read-only state flow. The state starts as None. On success it is replaced by the
 * author's data. On failure it stays None, and only an error code of 404 sends a non-fatal report.
 */
package ru.calvovel.android.author.ui.aboutperson

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.nonfatal.NonFatal
import ru.calvovel.android.core.nonfatal.SendNonFatalUseCase
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.shared.author.domain.GetAuthorUseCase

public class AboutAuthorViewModel(
    private val authorServerId: String,
    private val getAuthorUseCase: GetAuthorUseCase,
    private val sendNonFatalUseCase: SendNonFatalUseCase,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) : ViewModel() {

    /**
     * This is the mutable, internal state; the getter below exposes it to callers only as a
     * read-only StateFlow.
     */
    internal val aboutAuthorUiState: MutableStateFlow<AboutAuthorUiState> =
        MutableStateFlow(AboutAuthorUiState.None)
    public fun getAboutAuthorUiState(): StateFlow<AboutAuthorUiState> =
        aboutAuthorUiState.asStateFlow()

    init {
        // The work runs in viewModelScope, so it is cancelled when the view model is cleared;
        // launching it from init starts the load once per instance.
        viewModelScope.launch(coroutineDispatcherProvider.io()) {
            when (val result = getAuthorUseCase.invoke(authorServerId)) {
                is Either.Left -> {
                    // A missing author (HTTP 404) is reported as a non-fatal
                    if (result.value.errorCode == 404) {
                        sendNonFatalUseCase.invoke(NonFatal.AuthorLoadFailure(authorServerId))
                    }
                }
                is Either.Right -> {
                    // Setting value from the IO coroutine is allowed because MutableStateFlow is
                    // thread-safe.
                    aboutAuthorUiState.value = result.value.toAboutAuthorInfo()
                }
            }
        }
    }
}
