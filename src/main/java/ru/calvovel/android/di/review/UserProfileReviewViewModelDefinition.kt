package ru.calvovel.android.di.review

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.calvovel.android.ui.fragments.viewmodels.UserProfileReviewViewModel

/**
 * Koin factory definition of the review module's ReviewsListFragment scope for
 * UserProfileReviewViewModel: the user id is the optional first parameter (none means the signed-in
 * user), every other constructor argument is resolved from the scope by type.
 */
class UserProfileReviewViewModelDefinition : (Scope, ParametersHolder) -> UserProfileReviewViewModel {

    override fun invoke(scope: Scope, holder: ParametersHolder): UserProfileReviewViewModel =
        UserProfileReviewViewModel(
            holder.getOrNull(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(),
        )
}
