/*
 * Shares one book, identified by the artId given at construction, each time share is called.
 */
package ru.calvovel.android.shared.homepage.ui.holders.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.bookinfo.domain.usecase.GetDetailedCardBookInfoUseCase
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.requestdata.domain.RequestDataStrategy
import ru.calvovel.android.sharemanager.api.ShareManager

public class ShareBookBlockViewmodel(
    private val artId: Long,
    private val shareManager: ShareManager,
    private val getDetailedCardBookInfoUseCase: GetDetailedCardBookInfoUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) : ViewModel() {

    public fun share() {
        // Loading runs on the IO dispatcher inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared. A null book info ends the coroutine without sharing or reporting
        // anything.
        viewModelScope.launch(dispatcherProvider.io()) {
            val bookInfo = getDetailedCardBookInfoUseCase.invoke(
                artId,
                RequestDataStrategy.CACHE_OR_NETWORK,
            ) ?: return@launch

            // The share call runs on the UI dispatcher. It is given whichever Activity
            // ActivityShownObserver reports as currently shown, and its trailing lambda argument
            // is empty.
            withContext(dispatcherProvider.ui()) {
                shareManager.shareBook(
                    ActivityShownObserver.getCurrentShownActivity(),
                    bookInfo,
                    { },
                )
            }
        }
    }
}
