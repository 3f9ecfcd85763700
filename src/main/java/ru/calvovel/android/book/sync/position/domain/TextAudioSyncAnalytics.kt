/*
 * Declares the analytics events of the text–audio sync feature: the onboarding screen, the player
 * and reader sync buttons, and the offline, no-Wi-Fi and backend error views. Each method matches
 * one event name held in the companion object. The implementation sends that name with the art
 * type and, where the method takes them, availability, art id and source.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

interface TextAudioSyncAnalytics {

    fun onboardingOpened(artType: AnalyticArtType, isAvailable: Boolean, sourceInternal: SourceInternal)
    fun onboardingGoToAnotherVersionClicked(artType: AnalyticArtType, isAvailable: Boolean)
    fun onboardingClosedByUser(artType: AnalyticArtType, isAvailable: Boolean)
    fun goToAnotherVersionNoNetworkError(artType: AnalyticArtType)
    fun noWiFiAlertView(artType: AnalyticArtType)
    fun onboardingDisableClicked(artType: AnalyticArtType, isAvailable: Boolean)

    /**
     * The sourceInternal defaults let callers leave out the source, so these two buttons report
     * SynchroPlayer and SynchroReader unless a caller passes another value.
     */
    fun playerSynchroBookButtonClicked(artType: AnalyticArtType, artId: Long, isAvailable: Boolean, sourceInternal: SourceInternal = SourceInternal.SynchroPlayer)
    fun readerSynchroBookButtonClicked(artType: AnalyticArtType, artId: Long, isAvailable: Boolean, sourceInternal: SourceInternal = SourceInternal.SynchroReader)
    fun serverSyncTextError(artType: AnalyticArtType)

    companion object {
        const val SYNCHRO_ONBOARDING_SHOWED = "synchro_onboarding_view"
        const val SYNCHRO_ONBOARDING_BOOK_OPENED = "synchro_onboarding_go_button_click"
        const val SYNCHRO_ONBOARDING_CLOSED_BY_USER = "synchro_onboarding_close_button_click"
        const val SYNCHRO_ONBOARDING_DISABLED = "synchro_onboarding_hide_button_click"

        const val PLAYER_SYNCHRO_BOOK_CLICKED = "player_synchro_button_click"
        const val READER_SYNCHRO_BOOK_CLICKED = "reader_synchro_button_click"

        const val TEXT_AUDIO_SYNC_NO_NETWORK_ERROR = "offline_error_view"
        const val TEXT_AUDIO_SYNC_BACKEND_ERROR = "backend_error_view"

        const val NO_WIFI_ALERT_SHOWED = "no_wifi_alert_view"

        // These are the shared parameter keys; the implementation writes the art_type and
        // source_internal keys as literals instead.
        const val ART_ID_PARAM = "art_id"
        const val IS_AVAILABLE_PARAM = "is_available"
    }
}
