/*
 * Turns changes of the fourth book offer into dialog requests while the observer is started. init
 * launches one coroutine that first calls the cache refresh and then collects the offer flow. Each
 * distinct non-null offer is wrapped in a FourBookDialog and passed to ShowDialogUseCase through
 * ActivityShownObserver.performAction. destroy cancels that coroutine, and the started flag lets
 * init run only once between destroy calls.
 */
package ru.calvovel.android.di.dialogmanager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.calvovel.android.core.lifecycle.ActivityShownObserver
import ru.calvovel.android.dialogmanager.domain.models.dialogs.CommonDialog
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.shared.fourthbook.domain.model.FourthBookOfferDomain
import ru.calvovel.android.shared.fourthbook.domain.usecase.GetFourthBookOfferFlowUseCase
import ru.calvovel.android.shared.fourthbook.domain.usecase.RefreshFourthBookOfferCacheUseCase

class EventForDialogManagerObserver(
    private val showDialogUseCase: ShowDialogUseCase,
    private val getFourthBookOfferFlowUseCase: GetFourthBookOfferFlowUseCase,
    private val refreshFourthBookOfferCacheUseCase: RefreshFourthBookOfferCacheUseCase,
) {
    /**
     * Coroutine from the last init, kept so that destroy can cancel it; it stays set after
     * cancellation.
     */
    private var job: Job? = null
    /**
     * True from init until destroy; a second init while it is true is ignored, even with a
     * different scope.
     */
    var started = false

    fun init(coroutineScope: CoroutineScope) {
        if (!started) {
            job = coroutineScope.launch {
                // The refresh call returns before the flow is requested. distinctUntilChanged runs
                // before filterNotNull, so offers A, null, A let A through twice, while A, A lets
                // it through once.
                refreshFourthBookOfferCacheUseCase()
                getFourthBookOfferFlowUseCase()
                    .distinctUntilChanged()
                    .filterNotNull()
                    .collect { fourthBookOfferChange(it) }
            }
            started = true
        }
    }

    private fun fourthBookOfferChange(fourthBookOfferDomain: FourthBookOfferDomain) {
        // The dialog is not shown here directly: the show call is handed to ActivityShownObserver
        // as an action.
        ActivityShownObserver.performAction {
            showDialogUseCase(CommonDialog.FourBookDialog(fourthBookOfferDomain))
        }
    }

    fun destroy() {
        // Cancels only when started, and clearing the flag lets a later init launch a fresh
        // coroutine.
        if(started) {
            job?.cancel()
            started = false
        }
    }
}
