package ru.calvovel.android.auth.domain.toplevel

import ru.calvovel.android.core.models.User

/**
 * The stored-user update of [UpdateUserPasswordScenario]: the user with the new password.
 */
internal class UserPasswordUpdateAction(
    private val user: User,
    private val password: String,
    private val scenario: UpdateUserPasswordScenario,
) : () -> User {
    override fun invoke(): User = user.also { it.setPassword(password) }
}
