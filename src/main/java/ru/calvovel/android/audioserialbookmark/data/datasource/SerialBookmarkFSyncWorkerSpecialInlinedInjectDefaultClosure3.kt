/*
 * Returns a BookmarkApi from Koin on each invoke, so nothing is resolved when this object is
 * created.
 */
package ru.calvovel.android.audioserialbookmark.data.datasource

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import ru.calvovel.android.network.foundation.api.BookmarkApi

internal class SerialBookmarkFSyncWorkerSpecialInlinedInjectDefaultClosure3(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?,
) : Function0<BookmarkApi> {

    override fun invoke(): BookmarkApi {
        // The lookup uses the component's own scope when it has one and the Koin root scope
        // otherwise.
        val actualComponent = if (component is KoinScopeComponent) {
            component.scope
        } else {
            component.getKoin().scopeRegistry.rootScope
        }
        return actualComponent.get(BookmarkApi::class, qualifier, function)
    }
}
