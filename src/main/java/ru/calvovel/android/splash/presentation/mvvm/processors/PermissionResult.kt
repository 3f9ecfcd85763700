/*
 * Result of a permission request: granted, denied, or failed with its cause.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

sealed interface PermissionResult {
    data object Granted : PermissionResult
    data object Denied : PermissionResult
    data class Error(val throwable: Throwable) : PermissionResult
}
