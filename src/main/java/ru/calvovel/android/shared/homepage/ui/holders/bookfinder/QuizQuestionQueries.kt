package ru.calvovel.android.shared.homepage.ui.holders.bookfinder

/**
 * The quiz questions; query is the key under which the selected option is added to the content
 * url when the recommended arts are loaded.
 */
enum class QuizQuestionQueries(val query: String) {
    READ_FORMAT_QUERY("read_format"),
    PLOT_QUERY("plot"),
    ART_DURATION_QUERY("art_duration")
}
