/*
 * Exposes the Application and its application-wide coroutine scope.
 */
package ru.calvovel.android.commons.di

import android.app.Application
import kotlinx.coroutines.CoroutineScope

interface ApplicationScopeProvider {
    val application: Application
    val applicationScope: CoroutineScope

    /**
     * The JvmName keeps this function from clashing with the property's own getApplicationScope
     * getter on the JVM.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("applicationScopeFn")
    fun getApplicationScope(): CoroutineScope = applicationScope
}
