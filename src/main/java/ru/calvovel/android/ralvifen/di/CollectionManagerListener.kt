/*
 * Callbacks for data changes, a change of one book collection tagged by type, and load errors with
 * an optional message.
 */
package ru.calvovel.android.ralvifen.di

import ru.calvovel.android.core.models.BookCollection

interface CollectionManagerListener {

    fun onDataChanged()
    fun onBookCollectionChanged(type: ChangeType, bookCollection: BookCollection)
    fun onLoadError(errorCode: Int, errorMessage: String?)
}
