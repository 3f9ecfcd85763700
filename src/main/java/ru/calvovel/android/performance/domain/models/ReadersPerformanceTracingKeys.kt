package ru.calvovel.android.performance.domain.models

/**
 * Trace names of the readers and the player: preparing a book's file, and a screen loading,
 * started from the app or straight from the splash.
 */
object ReadersPerformanceTracingKeys {
    const val END_PREPARATION_BOOK = "readers_end_preparation_book"
    const val PREPARE_FB2 = "readers_prepare_fb2"
    const val PREPARE_PDF = "readers_prepare_pdf"
    const val PREPARE_WEBTOON = "readers_prepare_webtoon"
    const val TEXT_READER_SCREEN_LOAD = "text_reader_screen_load"
    const val TEXT_READER_SCREEN_LOAD_FROM_SPLASH = "text_reader_screen_load_from_splash"
    const val PDF_READER_SCREEN_LOAD = "pdf_reader_screen_load"
    const val PDF_READER_SCREEN_LOAD_FROM_SPLASH = "pdf_reader_screen_load_from_splash"
    const val WEBTOON_READER_SCREEN_LOAD = "webtoon_reader_screen_load"
    const val WEBTOON_READER_SCREEN_LOAD_FROM_SPLASH = "webtoon_reader_screen_load_from_splash"
    const val PLAYER_SCREEN_LOAD = "player_screen_load"
}
