/*
 * Book list callbacks extended with a handler for the list's "more" action.
 */
package ru.calvovel.android.subscription.fragments.subscription

import ru.calvovel.android.slider.BookListListeners

interface SubscriptionBookListListener : BookListListeners {
    fun onMoreClicked()
}
