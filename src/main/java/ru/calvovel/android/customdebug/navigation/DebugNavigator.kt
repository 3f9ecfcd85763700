/*
 * Declares the entry points that callers use to open each debug tool. Only the
 * unfreeze-subscription screen takes an argument from the caller.
 */
package ru.calvovel.android.customdebug.navigation

import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource

interface DebugNavigator {
    fun openDesignSystem()
    fun openComposeBookList()
    fun openDebugLogsScreen()
    fun openDeeplinkGenerator()
    fun openXmlToComposeBookList()
    fun openPushGenerationScreen()
    fun openCreateBigReadReportScreen()
    fun openUrlDecoderScreen()
    fun openExperimentalScreen()
    fun openFreezeSubscription()
    /**
     * The implementation copies this source unchanged into the unfreeze screen's arguments. It is
     * the only caller-supplied value.
     */
    fun openUnfreezeSubscription(source: UnfreezeSubscriptionNavigationSource)
    fun openDatabaseSettings()
    fun openEinkDebugInfo()
    fun openNetworkSettings()
    fun openReaderContentSettings()
    fun openAbTestsSettings()
}
