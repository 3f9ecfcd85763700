/*
 * Handles taps in the paper offer footer. A click on the stored link text opens a fixed page
 * through the fragment's customTabsOpen; any other string is ignored.
 */
package ru.calvovel.android.subscription.ui

import ru.calvovel.android.commons.extensions.LinkListener

class PaperOfferLinkListener(
    private val linkText: String,
    private val fragment: PaperOfferFragment
) : LinkListener {

    override fun onClick(clickedString: String) {
        when (clickedString) {
            linkText -> {
                fragment.customTabsOpen.invoke("https://www.bookshop-partner.example/catalog/books-18030")
            }
        }
    }
}
