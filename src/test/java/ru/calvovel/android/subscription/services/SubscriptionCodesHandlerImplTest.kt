package ru.calvovel.android.subscription.services

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.subscription.R

class SubscriptionCodesHandlerImplTest {

    private val codes = SubscriptionCodesHandlerImpl()

    @Test
    fun resultCodesShareMessagesByGroupAndUnknownOnesFallBackToTheGenericError() {
        assertEquals(R.string.purchase_declined_error, codes.getMessageRes(3))
        assertEquals(codes.getMessageRes(1000), codes.getMessageRes(6003))
        assertEquals(R.string.no_money_error, codes.getMessageRes(101048))
        // the auto-renew switch's failure code (ChangeAutoRenewSubscriptionStatusUseCase)
        assertEquals(R.string.activate_prolong_error, codes.getMessageRes(-20003))
        assertEquals(R.string.subscription_payment_error, codes.getMessageRes(0))
    }
}
