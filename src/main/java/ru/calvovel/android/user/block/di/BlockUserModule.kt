package ru.calvovel.android.user.block.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.scopedOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.calvovel.android.analytics.di.BlockUserReviewsAnalytics
import ru.calvovel.android.user.block.BlockUserReviewsAnalyticsImpl
import ru.calvovel.android.user.block.data.BlockUserRepositoryImpl
import ru.calvovel.android.user.block.domain.BlockUserRepository
import ru.calvovel.android.user.block.domain.BlockUserReviewsUseCase
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog
import ru.calvovel.android.user.block.ui.BlockUserReviewsViewModel

fun blockUserModule(): Module = module {
    // The view model is registered inside the dialog's scope, so it resolves only through that
    // fragment's scope.
    scope<BlockUserReviewsDialog> {
        viewModelOf(::BlockUserReviewsViewModel)
        // One analytics and one use case per open dialog, shared by what the dialog resolves.
        scopedOf(::BlockUserReviewsAnalyticsImpl) bind BlockUserReviewsAnalytics::class
        scopedOf(::BlockUserReviewsUseCase)
    }
    // The repository lives in the root scope, shared by every dialog and the review screens.
    singleOf(::BlockUserRepositoryImpl) bind BlockUserRepository::class
}
