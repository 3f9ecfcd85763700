package ru.calvovel.android.network.di

import androidx.annotation.WorkerThread
import java.util.Currency

interface NetworkDependencyProvider {
    val currency: Currency
    val rubCurrency: Currency

    /**
     * Must be called off the main thread.
     */
    @WorkerThread
    fun setCurrencyIfNotSaved(currency: String)
}
