package ru.calvovel.android.belverex.fragments.subscription

/**
 * Opens payment method screens for the belverex screen. BelverexFragment only holds it; it calls
 * no member yet.
 */
interface PaymentMethodNavigator
