/*
 * A composition local for the feedback subcomponent; reading it with no provider above throws
 * IllegalStateException.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.compositionLocalOf

val LocalSdkConfig = compositionLocalOf<FeedbackSubcomponent> { error("NonImplementLocally") }
