/*
 * Suspend callback that turns an unread count into the view model's notification label, passing
 * whether news labels are enabled.
 */
package ru.calvovel.android.profile.presentation.profile

internal class ProfileViewModelClosure1x1(
    private val viewModel: ProfileViewModel,
) : suspend (Int) -> Unit {

    override suspend fun invoke(count: Int) {
        with(viewModel) {
            _unreadNotificationCount.value = count.toNotificationLabel(newsLabelEnabledUseCase())
        }
    }
}
