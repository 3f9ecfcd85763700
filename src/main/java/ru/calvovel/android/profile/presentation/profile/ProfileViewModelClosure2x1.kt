/*
 * Suspend callback that shows the subscriptions entry only when a user is present and has any
 * operator subscription; a null user gives false.
 */
package ru.calvovel.android.profile.presentation.profile

import ru.calvovel.android.core.models.User

internal class ProfileViewModelClosure2x1(
    private val viewModel: ProfileViewModel,
) : suspend (User?) -> Unit {

    override suspend fun invoke(user: User?) {
        with(viewModel) {
            _mySubscriptionsVisibility.value =
                user != null && user.hasAnyOperatorSubscription
        }
    }
}
