package ru.calvovel.android.commons.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope

/**
 * The returned scope is meant to outlive individual screens.
 */
interface ApplicationScopeProvider {
    fun getApplication(): Application
    fun getApplicationScope(): CoroutineScope
}
