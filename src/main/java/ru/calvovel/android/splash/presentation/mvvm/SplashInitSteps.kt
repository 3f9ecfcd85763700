package ru.calvovel.android.splash.presentation.mvvm

/** The steps that the splash screen runs before the app opens, in the order of SplashOperationOrchestrator's list. */
enum class SplashInitSteps {
    SELECT_LANGUAGE,
    REFRESH_USER,
    CHECK_GOOGLE_PLAY,
    GENERATE_APP_ID,
    REFRESH_COLLECTION,
    INIT_PARTNERS,
    POST_AID,
    REFRESH_SHELVES,
}
