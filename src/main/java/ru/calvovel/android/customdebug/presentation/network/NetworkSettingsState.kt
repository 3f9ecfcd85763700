/*
 * Immutable snapshot of six boolean flags and three nullable server strings, where null means that
 * value is absent; as a data class it compares by value and changes through copy.
 */
package ru.calvovel.android.customdebug.presentation.network

data class NetworkSettingsState(
    val isResolveDnsErrorEnabled: Boolean,
    val isDebugSslModeEnabled: Boolean,
    val isLongTimeoutEnabled: Boolean,
    val isAnalyticsProdModeEnabled: Boolean,
    val stagingServerHost: String?,
    val fullStagingFoundationServerAddress: String?,
    val fullStagingCatalitServerAddress: String?,
    val isStagingServerEnabled: Boolean,
    val isTestTimeOutSendReadReportEnabled: Boolean,
)
