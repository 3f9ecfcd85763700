/*
 * Suspends while collecting block-user events, applying each one through BlockUserStateCollector.
 */
package ru.calvovel.android.solnovio.ui

internal suspend fun SolnoVioViewModel.observeBlockUserState() {
    subscribeToBlockUserUseCase().collect(BlockUserStateCollector(this))
}
