/*
 * Registers the tag feature's Koin definitions: one shared repository, use cases created anew on
 * every lookup, and the popular-tags view model that consumes them. Because lazyModule is used,
 * the block runs when Koin loads the module, not when tagsModule() is called.
 */
package ru.calvovel.android.di.tags

import app.lambdas3.ComposeDispatchLambda
import app.lambdas3.IndexedLambda
import app.lambdas3.RalvaNoInputCodeDefinition
import app.lambdas3.SwitchFunction22
import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.genres.data.TagRepositoryImpl
import ru.calvovel.android.genres.domain.tags.ClearArtsCacheUseCase
import ru.calvovel.android.genres.domain.tags.ClearTagsCacheUseCase
import ru.calvovel.android.genres.domain.tags.GetTagInfoUseCase
import ru.calvovel.android.genres.domain.tags.RequestMostPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsByGenreIdUseCase
import ru.calvovel.android.genres.domain.tags.RequestPopularTagsUseCase
import ru.calvovel.android.genres.domain.tags.RequestTopArtsByTagIdUseCase
import ru.calvovel.android.genres.domain.tags.TagRepository
import ru.calvovel.android.genres.presentation.tags.popular.PopularTagsViewModel

fun tagsModule(): LazyModule = lazyModule {
    // One TagRepositoryImpl instance is kept per Koin container, and bind makes lookups by
    // TagRepository return that same instance.
    singleOf(::TagRepositoryImpl) bind TagRepository::class
    factoryOf(::ClearTagsCacheUseCase)
    factoryOf(::ClearArtsCacheUseCase)
    @Suppress("UNCHECKED_CAST")
    factory<RequestTopArtsByTagIdUseCase>(definition = IndexedLambda(6) as Definition<RequestTopArtsByTagIdUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<RequestPopularTagsUseCase>(definition = ComposeDispatchLambda(6) as Definition<RequestPopularTagsUseCase>)
    factoryOf(::GetTagInfoUseCase)
    @Suppress("UNCHECKED_CAST")
    factory<RequestMostPopularTagsUseCase>(definition = SwitchFunction22(4) as Definition<RequestMostPopularTagsUseCase>)
    @Suppress("UNCHECKED_CAST")
    factory<RequestPopularTagsByGenreIdUseCase>(definition = RalvaNoInputCodeDefinition(3) as Definition<RequestPopularTagsByGenreIdUseCase>)

    viewModelOf(::PopularTagsViewModel)
}
