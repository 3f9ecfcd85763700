package ru.calvovel.android.checkout.parts.payments.mobile.presentation

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.bookinfo.domain.repository.BookInfoRepository
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.checkout.core.domain.model.CheckoutItem
import ru.calvovel.android.checkout.core.domain.usecase.GetFormattedPriceWithDotUseCase
import ru.calvovel.android.checkout.parts.payments.mobile.domain.MobilePaymentStateHandler
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentMsg
import ru.calvovel.android.checkout.parts.payments.mobile.domain.model.MobilePaymentState
import ru.calvovel.android.checkout.parts.payments.mobile.presentation.model.InputPhoneItem
import ru.calvovel.android.purchases.common.di.PurchaseUtilsDependency
import ru.calvovel.android.strings.R

@RunWith(RobolectricTestRunner::class)
class PhonePaymentViewModelTest {

    private fun <T> unused(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    private val handled = mutableListOf<MobilePaymentMsg>()
    private val handler = object : MobilePaymentStateHandler {
        override val stateFlow = MutableStateFlow<MobilePaymentState>(MobilePaymentState.None)
        override val msgFlow = MutableSharedFlow<MobilePaymentMsg>()
        override suspend fun handle(msg: MobilePaymentMsg) { handled += msg }
    }

    @Test
    fun payWithAnInvalidPhoneSaysWhy() {
        val viewModel = PhonePaymentViewModel(
            handler,
            GetListBookItemUseCase(unused(BookInfoRepository::class.java)),
            GetFormattedPriceWithDotUseCase(unused(PurchaseUtilsDependency::class.java)),
        )
        viewModel.mutableUiState.value = PhonePaymentViewModel.UiState(
            "100", CheckoutItem.TopUp("1", defaultSum = 100), listOf(InputPhoneItem("123", true, null))
        )
        viewModel.startPayment()
        shadowOf(Looper.getMainLooper()).idle()
        val input = viewModel.mutableUiState.value!!.items.single() as InputPhoneItem
        assertEquals(R.string.phone_payment_screen_phone_invalid, input.errorStringRes)
        assertTrue(handled.isEmpty())
    }
}
