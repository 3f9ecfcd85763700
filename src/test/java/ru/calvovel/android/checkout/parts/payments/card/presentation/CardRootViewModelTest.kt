package ru.calvovel.android.checkout.parts.payments.card.presentation

import android.os.Looper
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.checkout.parts.payments.card.domain.CardPaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentMsg
import ru.calvovel.android.checkout.parts.payments.card.domain.models.CardPaymentState

@RunWith(RobolectricTestRunner::class)
class CardRootViewModelTest {

    @Test
    fun anActionProducedAgainAfterItWasConsumedReachesTheUi() {
        val states = MutableStateFlow<CardPaymentState>(CardPaymentState.None)
        val viewModel = CardRootViewModel(object : CardPaymentStateHandler {
            override val stateFlow = states
            override val msgFlow = MutableSharedFlow<CardPaymentMsg>()
            override suspend fun handle(msg: CardPaymentMsg) {}
        })
        val shown = mutableListOf<CardRootViewModel.UiAction>()
        // as CardRootFragment does: each action is handled, then consumed
        viewModel.actionFlow.onEach { shown += it; viewModel.actionConsumed() }.launchIn(viewModel.viewModelScope)
        listOf(CardPaymentState.Terminal.Cancelled, CardPaymentState.None, CardPaymentState.Terminal.Cancelled).forEach {
            states.value = it
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(CardRootViewModel.UiAction.ClosePayment, CardRootViewModel.UiAction.ClosePayment), shown)
    }
}
