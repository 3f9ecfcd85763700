package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbSettings

/**
 * Holds the SDK settings the app passed in; they may be replaced while the SDK runs.
 */
class UxFbSettingsWrapper(var settings: UxFbSettings)
