/*
 * Extends the slider book-list listeners with one callback for a more click.
 */
package ru.calvovel.android.belverex.fragments.subscription

import ru.calvovel.android.slider.BookListListeners

interface BelverexBookListListener : BookListListeners {
    fun onMoreClicked()
}
