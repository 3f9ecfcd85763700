package ru.calvovel.android.user.block.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ru.calvovel.android.user.block.ui.BlockUserReviewsDialog
import ru.calvovel.android.user.block.ui.BlockUserReviewsViewModel

fun blockUserModule(): Module = module {
    // The view model is registered inside the dialog's scope, so it resolves only through that
    // fragment's scope.
    scope<BlockUserReviewsDialog> {
        viewModelOf(::BlockUserReviewsViewModel)
    }
}
