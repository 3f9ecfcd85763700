package ru.calvovel.android.ralvifen.models

import ru.calvovel.android.mybooks.data.BookDataSourceFailure

/**
 * The local book source failed to load a page.
 */
data class Failed(val failure: BookDataSourceFailure) : State()
