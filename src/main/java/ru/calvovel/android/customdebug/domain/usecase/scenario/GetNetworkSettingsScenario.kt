/*
 * Gathers the current network debug settings into one NetworkSettingsEntity by asking eight
 * injected use cases for one field each. The use cases are only read here, never written, so each
 * result is a snapshot of what their sources hold at call time. Nothing is cached between calls,
 * so invoking the scenario again picks up any changes made through the matching setters.
 */
package ru.calvovel.android.customdebug.domain.usecase.scenario

import ru.calvovel.android.customdebug.domain.models.network.NetworkSettingsEntity
import ru.calvovel.android.customdebug.domain.usecase.analytics.GetAnalyticsProdModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.analytics.GetTestTimeOutSendReadReportUseCase
import ru.calvovel.android.customdebug.domain.usecase.debugmode.GetDebugSslModeUseCase
import ru.calvovel.android.customdebug.domain.usecase.resolvednserror.GetResolveDnsErrorUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.GetCatalitStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingServerAddressUseCase
import ru.calvovel.android.customdebug.domain.usecase.staging.GetStagingSettingsUseCase
import ru.calvovel.android.customdebug.domain.usecase.timeout.GetLongTimeoutUseCase

class GetNetworkSettingsScenario(
    private val getDebugSslModeUseCase: GetDebugSslModeUseCase,
    private val getLongTimeoutUseCase: GetLongTimeoutUseCase,
    private val getAnalyticsProdModeUseCase: GetAnalyticsProdModeUseCase,
    private val getStagingSettingsUseCase: GetStagingSettingsUseCase,
    private val getStagingServerAddressUseCase: GetStagingServerAddressUseCase,
    private val getCatalitStagingServerAddressUseCase: GetCatalitStagingServerAddressUseCase,
    private val getTestTimeOutSendReadReportUseCase: GetTestTimeOutSendReadReportUseCase,
    private val getResolveDnsErrorUseCase: GetResolveDnsErrorUseCase
) {
    /**
     * Each call builds a new entity. Named arguments are evaluated top to bottom as written, so
     * the staging flag is read after both staging addresses. Either address may come back null,
     * since those use cases return String?.
     */
    operator fun invoke(): NetworkSettingsEntity {
        return NetworkSettingsEntity(
            isDebugSslModeEnabled = getDebugSslModeUseCase(),
            isLongTimeoutEnabled = getLongTimeoutUseCase(),
            isAnalyticsProdModeEnabled = getAnalyticsProdModeUseCase(),
            stagingServerAddress = getStagingServerAddressUseCase(),
            catalitStagingServerAddress = getCatalitStagingServerAddressUseCase(),
            isStagingEnabled = getStagingSettingsUseCase(),
            isTestTimeOutSendReadReportEnabled = getTestTimeOutSendReadReportUseCase(),
            isResolveDnsErrorEnabled = getResolveDnsErrorUseCase()
        )
    }
}
