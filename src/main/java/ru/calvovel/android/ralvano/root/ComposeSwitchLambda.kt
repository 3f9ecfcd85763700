/*
 * Wraps screen and promo content calls in composable lambdas, so callers can pass them as slot
 * content with a ColumnScope or RowScope receiver.
 */
package ru.calvovel.android.ralvano.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import java.util.Locale

import org.koin.core.scope.Scope

import ru.calvovel.android.book.promotion.presentation.compose.PromoCongratulationBlock
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel

/**
 * The lambda only captures screen and koinScope; showScreen runs each time the lambda is composed,
 * not when this function is called.
 */
fun ralvaNoHostContent(
    screen: AttachUserPhoneScreen,
    koinScope: Scope,
): @Composable ColumnScope.() -> Unit = {
    // <editor-fold desc="RalvaNoHostScreen.kt:54">
    showScreen(screen, koinScope)
    // </editor-fold>
}

/**
 * promo.isActivated() is evaluated inside the lambda, so its value is read at each composition.
 */
fun promoCongratulationContent(
    promo: PromoNextBookUiModel,
    locale: Locale,
): @Composable RowScope.() -> Unit = {
    // <editor-fold desc="PromoNextBookView.kt:55">
    PromoCongratulationBlock(promo.activeTillMillis, promo.discountPercent, promo.isActivated(), locale)
    // </editor-fold>
}
