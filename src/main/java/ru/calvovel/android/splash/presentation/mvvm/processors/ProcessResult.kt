/*
 * Success, or failure with the throwable kept for the caller.
 */
package ru.calvovel.android.splash.presentation.mvvm.processors

sealed interface ProcessResult {
    data object Success : ProcessResult
    data class Error(val throwable: Throwable) : ProcessResult
}
