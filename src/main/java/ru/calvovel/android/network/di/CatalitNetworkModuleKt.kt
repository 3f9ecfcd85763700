package ru.calvovel.android.network.di

import app.network.di.NetworkServiceDefinition
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.calvovel.android.network.base.di.sslCertificateModule
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.helper.RemoveDomainMigrate

fun catalitNetworkModule(): Module = module {
    // One shared HostProvider per Koin container.
    single<HostProvider> { HostProviderImpl(get()) }
    // The domain migration that LTDomainHelper runs when it is created.
    factory { RemoveDomainMigrate() }
    // The SSL certificate repository and its use cases.
    includes(sslCertificateModule)
    // The shared catalit client instance.
    @Suppress("UNCHECKED_CAST")
    factory<LTCatalitClient>(definition = NetworkServiceDefinition(1) as Definition<LTCatalitClient>)
}
