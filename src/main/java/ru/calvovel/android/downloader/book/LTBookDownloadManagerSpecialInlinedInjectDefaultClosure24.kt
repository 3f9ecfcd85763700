/*
 * Produces a GetArtFilesLinkUseCase on demand from Koin, using the component's own scope where it
 * has one and the root scope otherwise.
 */
package ru.calvovel.android.downloader.book

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.artfiles.domain.link.GetArtFilesLinkUseCase

class LTBookDownloadManagerSpecialInlinedInjectDefaultClosure24(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<GetArtFilesLinkUseCase> {
    /**
     * Resolution happens per call, so the definition only needs to exist by the time invoke runs.
     */
    override fun invoke(): GetArtFilesLinkUseCase {
        // Scope components answer from their scope; any other KoinComponent goes through the Koin root scope.
        val t = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
        // Instance reuse across calls follows the Koin definition, not this class.
        return t.get(qualifier = qualifier, parameters = function, clazz = GetArtFilesLinkUseCase::class)
    }
}
