package ru.calvovel.android.network.di

import org.koin.dsl.module
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.helper.LTDomainHelper

internal fun catalitNetworkModule() = module {
    // Each call asks Koin for LTDomainHelper again rather than caching it, so it reflects the
    // helper at call time.
    single<HostProvider> {
        object : HostProvider {
            override fun getApplicationHost(): String? {
                return get<LTDomainHelper>().mainEndPoint?.url
            }

            override fun getCurrentHost(): String {
                return get<LTDomainHelper>().getCurrentHost()
            }

            override fun getDomain(): String? {
                return get<LTDomainHelper>().domain
            }

        }
    }
}
