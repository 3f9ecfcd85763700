package ru.calvovel.android.subscription.freeperiod.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.subscription.analytics.FreePeriodDialogAnalytics

/**
 * Dialog shown when the trial period has already been used: reports its view and clicks, and
 * closes itself through [events].
 */
class FreePeriodViewModel(
    private val analytics: FreePeriodDialogAnalytics,
    private val dispatchers: CoroutineDispatcherProvider
) : ViewModel() {

    private val eventChannel = Channel<FreePeriodEvent>(Channel.BUFFERED)

    val events: Flow<FreePeriodEvent> = eventChannel.receiveAsFlow()

    init {
        analytics.onShowFreePeriodDialog()
    }

    fun onDismissRequest() {
        analytics.onDismissRequest()
        sendEvent(FreePeriodEvent.CLOSE)
    }

    fun onSeeTariffsClick() {
        analytics.onSeeTariffsClick()
        sendEvent(FreePeriodEvent.CLOSE)
    }

    private fun sendEvent(event: FreePeriodEvent) {
        viewModelScope.launch(dispatchers.ui()) {
            eventChannel.send(event)
        }
    }

    enum class FreePeriodEvent {
        CLOSE
    }
}
