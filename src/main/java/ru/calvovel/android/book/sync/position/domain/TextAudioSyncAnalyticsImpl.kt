/*
 * Sends each sync analytics event to AnalyticManager.trackEvent as an event name plus a map of
 * parameters. Every event carries art_type, taken from the art type's nameParam. Onboarding events
 * add is_available, and the button events add art_id and is_available. The onboarding-opened and
 * button events also send source_internal from its nameParam. The methods keep no state, so they
 * can be called in any order.
 */
package ru.calvovel.android.book.sync.position.domain

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.core.models.analytic.AnalyticArtType
import ru.calvovel.android.core.models.analytic.SourceInternal

class TextAudioSyncAnalyticsImpl(private val analyticsManager: AnalyticManager) : TextAudioSyncAnalytics {

    /**
     * Both this and noWiFiAlertView send only art_type, so the two differ only in event name.
     */
    override fun goToAnotherVersionNoNetworkError(artType: AnalyticArtType) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.TEXT_AUDIO_SYNC_NO_NETWORK_ERROR,
            mapOf("art_type" to artType.nameParam))
    }

    override fun noWiFiAlertView(artType: AnalyticArtType) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.NO_WIFI_ALERT_SHOWED,
            mapOf("art_type" to artType.nameParam))
    }

    /**
     * The closed, disabled and go-to-another-version events share the same two-key map of art_type
     * and is_available, so a report can split them only by event name.
     */
    override fun onboardingClosedByUser(artType: AnalyticArtType, isAvailable: Boolean) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.SYNCHRO_ONBOARDING_CLOSED_BY_USER,
            mapOf(
                "art_type" to artType.nameParam,
                TextAudioSyncAnalytics.IS_AVAILABLE_PARAM to isAvailable,
            )
        )
    }

    override fun onboardingDisableClicked(artType: AnalyticArtType, isAvailable: Boolean) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.SYNCHRO_ONBOARDING_DISABLED,
            mapOf(
                "art_type" to artType.nameParam,
                TextAudioSyncAnalytics.IS_AVAILABLE_PARAM to isAvailable,
            )
        )
    }

    override fun onboardingGoToAnotherVersionClicked(artType: AnalyticArtType, isAvailable: Boolean) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.SYNCHRO_ONBOARDING_BOOK_OPENED,
            mapOf(
                "art_type" to artType.nameParam,
                TextAudioSyncAnalytics.IS_AVAILABLE_PARAM to isAvailable,
            )
        )
    }

    /**
     * This is the only onboarding event that carries source_internal. The value comes from the
     * caller, because this method has no default for it.
     */
    override fun onboardingOpened(artType: AnalyticArtType, isAvailable: Boolean, sourceInternal: SourceInternal) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.SYNCHRO_ONBOARDING_SHOWED,
            mapOf(
                "art_type" to artType.nameParam,
                TextAudioSyncAnalytics.IS_AVAILABLE_PARAM to isAvailable,
                "source_internal" to sourceInternal.nameParam
            )
        )
    }

    /**
     * artId is put into the map as a Long value, not a string. It goes with the same four keys the
     * reader button sends; their order in the map differs, but the keys are the same.
     */
    override fun playerSynchroBookButtonClicked(artType: AnalyticArtType, artId: Long, isAvailable: Boolean, sourceInternal: SourceInternal) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.PLAYER_SYNCHRO_BOOK_CLICKED,
            mapOf(
                "art_type" to artType.nameParam,
                TextAudioSyncAnalytics.ART_ID_PARAM to artId,
                TextAudioSyncAnalytics.IS_AVAILABLE_PARAM to isAvailable,
                "source_internal" to sourceInternal.nameParam
            )
        )

    }

    override fun readerSynchroBookButtonClicked(artType: AnalyticArtType, artId: Long, isAvailable: Boolean, sourceInternal: SourceInternal) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.READER_SYNCHRO_BOOK_CLICKED,
            mapOf(
                "art_type" to artType.nameParam,
                TextAudioSyncAnalytics.ART_ID_PARAM to artId,
                "source_internal" to sourceInternal.nameParam,
                TextAudioSyncAnalytics.IS_AVAILABLE_PARAM to isAvailable
            )
        )
    }

    /**
     * Sends backend_error_view with art_type only, the same shape as the offline error event.
     */
    override fun serverSyncTextError(artType: AnalyticArtType) {
        analyticsManager.trackEvent(TextAudioSyncAnalytics.TEXT_AUDIO_SYNC_BACKEND_ERROR,
            mapOf("art_type" to artType.nameParam))
    }

}
