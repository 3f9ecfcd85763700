/*
 * Koin definition that creates an ArtListResponseFilter from the AppConfigurationProvider and
 * TimeUtils taken from the Scope.
 */
package ru.calvovel.android.foundation.booklist.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.utils.time.TimeUtils
import ru.calvovel.android.foundation.booklist.data.ArtListResponseFilter

class FoundationBookListModuleFoundationBookListModuleLambdaInlinedFactoryOfDefaultClosure0x3 : Function2<Scope, ParametersHolder, ArtListResponseFilter> {
    override fun invoke(scope: Scope, holder: ParametersHolder): ArtListResponseFilter {
        // The ArtListFoundationRepositoryImpl definition requests this filter, so building that
        // repository runs this function whenever Koin needs a new filter instance.
        return ArtListResponseFilter(
            scope.get(AppConfigurationProvider::class, null, null),
            scope.get(TimeUtils::class, null, null)
        )
    }
}
