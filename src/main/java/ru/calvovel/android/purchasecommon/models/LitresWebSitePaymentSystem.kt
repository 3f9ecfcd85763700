/*
 * Lists payment-system constants; four of them are PayPal variants told apart by a currency suffix
 * or by having none.
 */
package ru.calvovel.android.purchasecommon.models

enum class LitresWebSitePaymentSystem {
    PAY_PAL,
    PAY_PAL_EURO,
    PAY_PAL_PLN,
    PAY_PAL_USD,
    YU_MONEY,
    WEBMONEY,
    ROBOKASSA,
    QIWI_WALLET_WEB_CREDIT_CARD,
    MNOGO_RU,
    SBER_CARD
}
