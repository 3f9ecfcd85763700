/*
 * Reports how the user left the order-done screen as analytics events. Each method builds a string
 * map with the action and label, plus the book id for a book click. It then passes that map to
 * appAnalytics.trackEventAsync under the "Purchases" category, with the same action and label also
 * given as separate arguments. The methods share no state and can be called in any order.
 */
package ru.calvovel.android.analytics.impl

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.analytics.OrderDoneAnalytics

class OrderDoneAnalyticsImpl(private val appAnalytics: AppAnalytics): OrderDoneAnalytics {

    override fun trackOrderDoneBackButtonClick() {
        val params = buildMap<String, String> {
            this["action"] = "closed by back button click"
            this["label"] = "order done"
        }
        appAnalytics.trackEventAsync("Purchases", "closed by back button click", "order done", params)
    }

    override fun trackOrderDoneBookClick(bookId: Long) {
        val params = buildMap<String, String> {
            // The id goes in as its decimal string because the params map holds only strings, so
            // 42 becomes "42".
            this["bookId"] = bookId.toString()
            this["action"] = "closed by book click"
            this["label"] = "order done"
        }
        appAnalytics.trackEventAsync("Purchases", "closed by book click", "order done", params)
    }

    override fun trackOrderDoneFourBookGiftButtonClick() {
        val params = buildMap<String, String> {
            this["action"] = "closed by four book gift button click"
            this["label"] = "order done"
        }
        appAnalytics.trackEventAsync("Purchases", "closed by four book gift button click", "order done", params)
    }

    override fun trackOrderDoneStickyButtonClick() {
        val params = buildMap<String, String> {
            this["action"] = "closed by sticky button click"
            this["label"] = "order done"
        }
        appAnalytics.trackEventAsync("Purchases", "closed by sticky button click", "order done", params)
    }

}
