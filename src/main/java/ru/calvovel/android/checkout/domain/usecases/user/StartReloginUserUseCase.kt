/*
 * Starts a relogin through AuthProvider in a fire-and-forget coroutine, so invoke returns without
 * waiting for the result.
 */
package ru.calvovel.android.checkout.domain.usecases.user

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ru.calvovel.android.core.di.account.AuthProvider

class StartReloginUserUseCase(private val authProvider: AuthProvider) {

    operator fun invoke() {
        // GlobalScope is bound to no caller's lifecycle, so the relogin keeps running after the
        // caller goes away.
        GlobalScope.launch {
             authProvider.relogin()
        }
    }
}
