/*
 * Lists three kinds of change: an insertion, a deletion or an update.
 */
package ru.calvovel.android.ralvifen.di

enum class ChangeType {
    INSERT,
    DELETE,
    UPDATE
}
