/*
 * Lists the payment kinds. Each constant's ordinal serves as the adapter's view type.
 */
package ru.calvovel.android.ui.purchase.order.payment_types

enum class PaymentType {
    Card,
    NewCard,
    GooglePlay,
    SberOnline,
    Phone,
    SberThx,
    Paypal,
    YuMoney,
    QIWI,
    VkPay,
    WebMoney,
    MnogoRu,
    Kukuruza,
    Troika,
    Aeroflot
}
