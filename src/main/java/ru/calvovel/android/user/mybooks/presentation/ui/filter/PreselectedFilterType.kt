package ru.calvovel.android.user.mybooks.presentation.ui.filter

/**
 * Filter chip a my-books section opens with; tag is the chip's filter tag.
 */
enum class PreselectedFilterType(val tag: String) {
    NOT_READ(TAG_NOT_READ_YET),
}
