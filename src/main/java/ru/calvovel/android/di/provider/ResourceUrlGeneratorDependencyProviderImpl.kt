/*
 * Supplies the URL generator with hosts read from the domain helper on every call, so a host
 * change shows up in the next HostHolder without rebuilding this provider.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.book.url.generator.HostHolder
import ru.calvovel.android.book.url.generator.ResourceUrlGeneratorDependencyProvider
import ru.calvovel.android.network.helper.LTDomainHelper

class ResourceUrlGeneratorDependencyProviderImpl(
    private val domainHelper: LTDomainHelper,
) : ResourceUrlGeneratorDependencyProvider {
    override fun getCurrentHosts(): HostHolder =
        with(domainHelper) {
            HostHolder(currentHost, currentImageHost)
        }
}
