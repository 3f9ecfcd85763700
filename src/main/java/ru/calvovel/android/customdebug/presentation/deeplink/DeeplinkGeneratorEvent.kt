/*
 * One-off UI events sent by the deeplink generator screen.
 */
package ru.calvovel.android.customdebug.presentation.deeplink

sealed class DeeplinkGeneratorEvent {
    data class CopyDeeplinkToClipBoard(val deeplink: String) : DeeplinkGeneratorEvent()
}
