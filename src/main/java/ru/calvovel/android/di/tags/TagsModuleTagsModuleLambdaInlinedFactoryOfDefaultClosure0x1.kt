/*
 * Builds a GetTagInfoUseCase in the Koin definition shape (Scope, ParametersHolder) -> result,
 * pulling the repository, application scope provider and dispatcher provider from the scope and
 * ignoring any call parameters.
 */
package ru.calvovel.android.di.tags

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.di.ApplicationScopeProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.genres.domain.tags.GetTagInfoUseCase
import ru.calvovel.android.genres.domain.tags.TagRepository

class TagsModuleTagsModuleLambdaInlinedFactoryOfDefaultClosure0x1 : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each scope.get throws if its type has no definition in the container, so construction
        // stops at the first missing dependency.
        val tagRepository = scope.get<TagRepository>()
        val applicationScopeProvider = scope.get<ApplicationScopeProvider>()
        val coroutineDispatcherProvider = scope.get<CoroutineDispatcherProvider>()
        return GetTagInfoUseCase(
            repository = tagRepository,
            applicationScopeProvider = applicationScopeProvider,
            coroutineDispatcherProvider = coroutineDispatcherProvider,
        )
    }
}
