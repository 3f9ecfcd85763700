/*
 * Holds one process-wide AccountDependency, created on first access through a synchronized lazy.
 */
package ru.calvovel.android.account.di

object AccountDependencyStorage {
    private val accountDependencyLazy: Lazy<AccountDependency> = lazy {
        AccountDependency()
    }

    val accountDependency: AccountDependency
        get() = accountDependencyLazy.value
}
