/*
 * Holds three composables that fill the header components with fixed texts, each kept as an object
 * field so one lambda instance is reused. The three differ in what they pass. The first gives two
 * titles, two periods, a price and a payment line. The second gives deposit amounts with one
 * period. The third gives titles and one period without price or payment.
 */
package ru.calvovel.android.subscription.management.presentation.compose.newlayouts

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object LitresSubscriptionManagementHeadersSingletons {

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val headersLambda1: @Composable () -> Unit = @Composable {
        // This header and the third share the same auto-renewal text colour literal; all three add
        // 8dp end padding.
        HeaderComponent(
            modifier = Modifier
                .padding(end = 8.dp),
            autoRenewalText = "Автопродление включено / отключено",
            autoRenewalTextColor = Color(0xFF949AA9),
            title1 = "РАБОЧИЙ ОФОРМЛЕНИЙ:",
            title2 = "Премиум",
            period1 = "01.02.22-дата",
            period2 = "28.03.25-дата",
            price = "Можно указать цену",
            paymentText = "РАБОЧИЙ ОФОРМЛЕНИЙ:",
        )
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val headersLambda2: @Composable () -> Unit = @Composable {
        // Takes no auto-renewal text or titles, only the deposit lines, one period, the price and
        // the payment text.
        HeaderComponent2(
            modifier = Modifier
                .padding(end = 8.dp),
            maxDepositionAmount = "Максимальная сумма внесения 500 ₽",
            wasDepositionAmount = "с прошлого месяца осталось:",

            period = "01.02.22-дата",
            price = "Можно указать цену",
            paymentText = "РАБОЧИЙ ОФОРМЛЕНИЙ:",
        )
    }

    //<композ-лямбда>
    @Suppress("NoLambdaComposable")
    internal val headersLambda3: @Composable () -> Unit = @Composable {
        HeaderComponent3(
            modifier = Modifier
                .padding(end = 8.dp),
            autoRenewalText = "Автопродление включено / отключено",
            autoRenewalTextColor = Color(0xFF949AA9),
            title1 = "РАБОЧИЙ ОФОРМЛЕНИЙ:",
            title2 = "Премиум",
            period = "01.02.22 — дата",
        )
    }
}
