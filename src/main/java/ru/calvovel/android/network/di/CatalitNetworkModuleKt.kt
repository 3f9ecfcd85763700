package ru.calvovel.android.network.di

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.network.foundation.utils.HostProvider

fun catalitNetworkModule(): Module = module {
    // One shared HostProvider per Koin container.
    single<HostProvider> { HostProviderImpl(get()) }
}
