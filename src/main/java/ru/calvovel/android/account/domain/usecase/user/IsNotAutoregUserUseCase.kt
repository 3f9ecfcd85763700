/*
 * Reports whether a non-auto user is currently signed in.
 */
package ru.calvovel.android.account.domain.usecase.user

import ru.calvovel.android.core.di.account.AccountProvider

class IsNotAutoregUserUseCase(
    private val accountProvider: AccountProvider
) {

    operator fun invoke(): Boolean = accountProvider.user != null && !accountProvider.isAutoUser
}
