/*
 * Groups network debug settings into one immutable value: six boolean switches and two staging
 * server addresses that may be null.
 */
package ru.calvovel.android.customdebug.domain.models.network

data class NetworkSettingsEntity(
    val isDebugSslModeEnabled: Boolean,
    val isLongTimeoutEnabled: Boolean,
    val isAnalyticsProdModeEnabled: Boolean,
    val stagingServerAddress: String?,
    val catalitStagingServerAddress: String?,
    val isStagingEnabled: Boolean,
    val isTestTimeOutSendReadReportEnabled: Boolean,
    val isResolveDnsErrorEnabled: Boolean,
)
