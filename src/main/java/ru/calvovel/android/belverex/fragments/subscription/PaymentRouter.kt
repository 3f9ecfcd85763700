package ru.calvovel.android.belverex.fragments.subscription

/**
 * Routes the belverex screen to payment. BelverexFragment only holds it; it calls no member yet.
 */
interface PaymentRouter
