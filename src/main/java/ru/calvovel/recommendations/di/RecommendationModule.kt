/*
 * Registers the recommendations feature's Koin bindings in a lazy module: the API and the use
 * cases are built anew on each request, while the repository is one shared instance. The scenario
 * resolves both use cases, which resolve that same repository.
 */
package ru.calvovel.recommendations.di

import org.koin.core.module.LazyModule
import org.koin.dsl.lazyModule
import ru.calvovel.recommendations.data.RecommendationsApi
import ru.calvovel.recommendations.data.RecommendationsMapper
import ru.calvovel.recommendations.data.RecommendationsRepositoryImpl
import ru.calvovel.recommendations.domain.RecommendationsRepository
import ru.calvovel.recommendations.domain.usecases.GetRecommendationBlocksUseCase
import ru.calvovel.recommendations.domain.usecases.GetRecommendationPreparedDataScenario
import ru.calvovel.recommendations.domain.usecases.GetRecommendationRawDataUseCase

fun recommendationModule(): LazyModule = lazyModule {
    factory {
        RecommendationsApi(get())
    }

    // Built once, on first request; its recommendationApi comes from the factory above, so that
    // API instance then lives as long as the repository.
    single<RecommendationsRepository> {
        RecommendationsRepositoryImpl(
            recommendationApi = get(),
            searchApi = get(),
            mapper = RecommendationsMapper()
        )
    }

    factory<GetRecommendationBlocksUseCase> {
        GetRecommendationBlocksUseCase(get())
    }

    factory<GetRecommendationRawDataUseCase> {
        GetRecommendationRawDataUseCase(get())
    }

    factory<GetRecommendationPreparedDataScenario> {
        // Both get() calls resolve by parameter type, to the two use-case factories above.
        GetRecommendationPreparedDataScenario(get(), get())
    }
}
