/*
 * Declares a Koin LazyModule with the review use cases as root-level factories, plus a
 * ReviewsListFragment scope that holds the profile review view model and that screen's paging
 * repository. The use cases take ReviewRepository, GetListBookItemUseCase, ReviewMapper and
 * BlockUserRepository from elsewhere in the graph by type. If any of these is not registered,
 * resolution fails when the factory that needs it runs.
 */
package ru.calvovel.android.di.review

import org.koin.core.definition.Definition
import org.koin.core.module.LazyModule
import org.koin.core.module.dsl.onOptions
import org.koin.dsl.bind
import org.koin.dsl.lazyModule
import ru.calvovel.android.bookinfo.domain.usecase.GetListBookItemUseCase
import ru.calvovel.android.foundation.booklist.data.ArtListPaginationFoundationRepositoryImpl
import ru.calvovel.android.network.foundation.models.review.ReviewMapper
import ru.calvovel.android.ralvifen.domain.ArtListPaginationFoundationRepository
import ru.calvovel.android.reviews.domain.ReviewRepository
import ru.calvovel.android.reviews.domain.usecase.GetProfileReviewScenario
import ru.calvovel.android.reviews.domain.usecase.GetReviewsForUserUseCase
import ru.calvovel.android.reviews.domain.usecase.GetReviewsWithoutPaginationUseCase
import ru.calvovel.android.ui.fragments.ReviewsListFragment
import ru.calvovel.android.ui.fragments.viewmodels.UserProfileReviewViewModel
import ru.calvovel.android.user.block.domain.BlockUserRepository
import ru.calvovel.android.user.block.domain.DisableBlockUserReviewsUseCase

// The module's definitions (MultiLambdaFunction index 4): factories are rebuilt on every
// resolution, so each injection gets a new use case.
@Suppress("UNCHECKED_CAST")
fun reviewModule(): LazyModule = lazyModule {
    factory { GetReviewsForUserUseCase(get<ReviewRepository>()) }
    // GetReviewsForUserUseCase comes from the factory above, so each scenario gets its own fresh
    // use case instance.
    factory { GetProfileReviewScenario(get<GetReviewsForUserUseCase>(), get<GetListBookItemUseCase>(), get<ReviewMapper>()) }
    factory { DisableBlockUserReviewsUseCase(blockUserRepository = get<BlockUserRepository>()) }
    factory { GetReviewsWithoutPaginationUseCase(get<ReviewRepository>()) }
    // Definitions inside this block live only as long as a ReviewsListFragment scope.
    scope<ReviewsListFragment> {
        // This is a factory, not a scoped definition, so each request within the fragment scope
        // builds a new view model through UserProfileReviewViewModelDefinition.
        factory<UserProfileReviewViewModel>(definition = UserProfileReviewViewModelDefinition() as Definition<UserProfileReviewViewModel>)
        // One scoped repository per fragment scope, also reachable through the
        // ArtListPaginationFoundationRepository interface.
        scoped<ArtListPaginationFoundationRepositoryImpl>(
            definition = ReviewModuleReviewModuleLambdaInlinedScopedOfDefaultClosure0x4x1() as Definition<ArtListPaginationFoundationRepositoryImpl>
        ).onOptions(null) bind ArtListPaginationFoundationRepository::class
    }
}
