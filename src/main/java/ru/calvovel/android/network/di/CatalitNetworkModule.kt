package ru.calvovel.android.network.di

import org.koin.dsl.module
import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.helper.LTDomainHelper

/**
 * Registers one HostProvider whose getters call get<LTDomainHelper>() on every read, so each value
 * comes from the helper's state at that moment. applicationHost is null when no main endpoint is
 * set.
 */
internal fun catalitNetworkModule() = module {
    single<HostProvider> {
        object : HostProvider {
            override val applicationHost: String? get() {
                return get<LTDomainHelper>().mainEndPoint?.url
            }

            override val currentHost: String get() {
                return get<LTDomainHelper>().getCurrentHost()
            }

            override val domain: String? get() {
                return get<LTDomainHelper>().domain
            }

        }
    }
}
