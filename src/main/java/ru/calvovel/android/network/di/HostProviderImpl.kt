/*
 * HostProvider that forwards each property to the injected LTDomainHelper on every read.
 * applicationHost is null when mainEndPoint is null.
 */
package ru.calvovel.android.network.di

import ru.calvovel.android.network.foundation.utils.HostProvider
import ru.calvovel.android.network.helper.LTDomainHelper

internal class HostProviderImpl(private val domainHelper: LTDomainHelper) : HostProvider {
    override val applicationHost: String? get() {
        return domainHelper.mainEndPoint?.url
    }

    override val currentHost: String get() {
        return domainHelper.getCurrentHost()
    }

    override val domain: String? get() {
        return domainHelper.domain
    }
}
