/*
 * Holds a fixed set of app-start trace keys and forwards start, stop and remove calls for them to
 * one shared OncePerSessionPerformanceTracker. The splash sub-steps pass SPLASH_DURATION_TRACK as
 * the second argument to startTrackOnce, and the homepage sub-steps pass
 * HOMEPAGE_FULL_LOAD_DURATION_TRACK. The class keeps no state of its own, so any rule about how
 * often a trace may run is left to the tracker.
 */
package ru.calvovel.android.performance.interaction.tracker

class StartAppPerformanceTrace(private val oncePerSessionTracker: OncePerSessionPerformanceTracker){

    /**
     * Splash trace keys: changing these strings changes the keys the tracker receives.
     */
    private val OPEN_BOOK_DURATION_TRACK = "splash_open_book"
    private val CREATE_USER_DURATION_TRACK = "splash_create_user"
    private val SPLASH_PREPARE_DATA_DURATION_TRACK = "splash_prepare_data"
    private val SPLASH_DURATION_TRACK = "splash_duration"

    private val MAIN_ACTIVITY_OPEN_HOMEPAGE_DURATION_TRACK = "main_activity_open_homepage"
    private val HOMEPAGE_FULL_LOAD_DURATION_TRACK = "homepage_full_load"
    private val HOMEPAGE_RENDER_ART_SLIDER_TRACE = "homepage_render_art_slider"
    private val HOMEPAGE_LOAD_TABS_DURATION_TRACE = "homepage_load_tabs"
    private val HOMEPAGE_LOAD_ART_IN_SLIDER_DURATION_TRACE = "homepage_load_art_in_slider"
    private val HOMEPAGE_LOAD_FROM_ONBOARDING_DURATION_TRACK = "homepage_load_from_onboarding"

    fun startOpenBookDurationTrack(){
        oncePerSessionTracker.startTrackOnce(OPEN_BOOK_DURATION_TRACK, SPLASH_DURATION_TRACK)
    }

    fun stopOpenBookDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(OPEN_BOOK_DURATION_TRACK)
    }

    fun startCreateUserDurationTrack(){
        oncePerSessionTracker.startTrackOnce(CREATE_USER_DURATION_TRACK, SPLASH_DURATION_TRACK)
    }

    fun stopCreateUserDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(CREATE_USER_DURATION_TRACK)
    }

    fun startSplashPrepareDataDurationTrack(){
        oncePerSessionTracker.startTrackOnce(SPLASH_PREPARE_DATA_DURATION_TRACK, SPLASH_DURATION_TRACK)
    }

    fun stopSplashPrepareDataDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(SPLASH_PREPARE_DATA_DURATION_TRACK)
    }

    /**
     * The enclosing splash trace is started with no second argument, unlike the three splash
     * sub-steps above.
     */
    fun startSplashDurationTrack(){
        oncePerSessionTracker.startTrackOnce(SPLASH_DURATION_TRACK)
    }

    fun stopSplashDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(SPLASH_DURATION_TRACK)
    }

    fun startMainActivityOpenHomepageDurationTrack(){
        oncePerSessionTracker.startTrackOnce(MAIN_ACTIVITY_OPEN_HOMEPAGE_DURATION_TRACK, HOMEPAGE_FULL_LOAD_DURATION_TRACK)
    }

    fun stopMainActivityOpenHomepageDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(MAIN_ACTIVITY_OPEN_HOMEPAGE_DURATION_TRACK)
    }

    /**
     * Started with no second argument. Its only stop call is inside
     * stopHomepageRenderArtSliderDurationTrack, and removeHomepageFullLoadTrace is the only other
     * call that uses this key.
     */
    fun startMainActivityHomepageFullLoadDurationTrack(){
        oncePerSessionTracker.startTrackOnce(HOMEPAGE_FULL_LOAD_DURATION_TRACK)
    }

    fun removeHomepageFullLoadTrace(){
        oncePerSessionTracker.removeTrace(HOMEPAGE_FULL_LOAD_DURATION_TRACK)
    }

    fun startHomepageRenderArtSliderDurationTrack(){
        oncePerSessionTracker.startTrackOnce(HOMEPAGE_RENDER_ART_SLIDER_TRACE, HOMEPAGE_FULL_LOAD_DURATION_TRACK)
    }

    /**
     * Stops the slider render step first and then the full homepage load, so finishing the art
     * slider render is what closes the full-load trace. The tabs and slider-art load stops do not
     * touch it.
     */
    fun stopHomepageRenderArtSliderDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(HOMEPAGE_RENDER_ART_SLIDER_TRACE)
        oncePerSessionTracker.stopTrackOnce(HOMEPAGE_FULL_LOAD_DURATION_TRACK)
    }

    fun startHomepageLoadTabsDurationTrack(){
        oncePerSessionTracker.startTrackOnce(HOMEPAGE_LOAD_TABS_DURATION_TRACE, HOMEPAGE_FULL_LOAD_DURATION_TRACK)
    }

    fun stopHomepageLoadTabsDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(HOMEPAGE_LOAD_TABS_DURATION_TRACE)
    }

    fun startHomepageLoadArtsInSliderDurationTrack(){
        oncePerSessionTracker.startTrackOnce(HOMEPAGE_LOAD_ART_IN_SLIDER_DURATION_TRACE, HOMEPAGE_FULL_LOAD_DURATION_TRACK)
    }

    fun stopHomepageLoadArtsInSliderDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(HOMEPAGE_LOAD_ART_IN_SLIDER_DURATION_TRACE)
    }

    /**
     * The onboarding path uses its own key and passes no second argument, so it is never given
     * HOMEPAGE_FULL_LOAD_DURATION_TRACK.
     */
    fun startRenderHomePageFromOnboardingDurationTrack(){
        oncePerSessionTracker.startTrackOnce(HOMEPAGE_LOAD_FROM_ONBOARDING_DURATION_TRACK)
    }

    fun stopRenderHomePageFromOnboardingDurationTrack(){
        oncePerSessionTracker.stopTrackOnce(HOMEPAGE_LOAD_FROM_ONBOARDING_DURATION_TRACK)
    }

    fun removeRenderHomePageFromOnboardingDurationTrack(){
        oncePerSessionTracker.removeTrace(HOMEPAGE_LOAD_FROM_ONBOARDING_DURATION_TRACK)
    }

}
