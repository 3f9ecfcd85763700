package ru.calvovel.android.belverex.fragments.subscription

/**
 * Subscription operations for the belverex screen. BelverexFragment only holds it; it calls no
 * member yet.
 */
interface SubscriptionInteractor
