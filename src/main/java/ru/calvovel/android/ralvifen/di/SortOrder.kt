/*
 * Offers two keys for ordering items: by date or by date added.
 */
package ru.calvovel.android.ralvifen.di

enum class SortOrder{
    DATE,
    ADDED_DATE
}
