/*
 * Stores a new A/B test value for the current user, skipping the write when there is no stored
 * user, the ids differ, or the value is unchanged.
 */
package ru.calvovel.android.account.domain.user

import ru.calvovel.android.core.models.User

class UpdateUserABTestUseCase(
    private val repository: UserDbRepository,
) {
    /**
     * Обновляет только тестовые данные пользователя.
     */
    suspend operator fun invoke(currentUser: User, abTestResult: String) {
        val user = repository.getCurrentUser() ?: return
        if (user.userId != currentUser.userId) return
        if (abTestResult == currentUser.testHubAB) return
        currentUser.testHubAB = abTestResult
        // Both objects are updated, but only currentUser is persisted.
        user.testHubAB = abTestResult
        repository.fullUpdateUser(currentUser)
    }
}
