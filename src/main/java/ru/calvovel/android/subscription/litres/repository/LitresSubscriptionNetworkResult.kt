package ru.calvovel.android.subscription.litres.repository

/** A generic class that holds a value (result of repository loading). */
sealed class LitresSubscriptionNetworkResult<T>
