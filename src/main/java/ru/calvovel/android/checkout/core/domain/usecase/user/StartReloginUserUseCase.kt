/*
 * Starts a relogin through AuthProvider in GlobalScope, so invoke returns at once and the work is
 * not cancelled with any caller.
 */
package ru.calvovel.android.checkout.core.domain.usecase.user

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import ru.calvovel.android.core.di.account.AuthProvider

class StartReloginUserUseCase(
    private val authProvider: AuthProvider
) {
    operator fun invoke() {
        // Opt-in is needed because GlobalScope is marked delicate.
        @OptIn(DelicateCoroutinesApi::class)
        GlobalScope.launch { authProvider.relogin() }
    }
}
