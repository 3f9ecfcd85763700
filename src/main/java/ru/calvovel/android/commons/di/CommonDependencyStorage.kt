package ru.calvovel.android.commons.di

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object CommonDependencyStorage : KoinComponent {
    /**
     * inject is lazy, so resolution waits until the first get, after Koin has started.
     */
    private val dependencyProviderLazy: Lazy<CommonDependencyProvider> = inject()

    fun getCommonDependencyProvider() = dependencyProviderLazy.value

    /** The same provider in the property form that Kotlin callers use. */
    val commonDependencyProvider: CommonDependencyProvider
        @JvmName("commonDependencyProvider") get() = dependencyProviderLazy.value
}
