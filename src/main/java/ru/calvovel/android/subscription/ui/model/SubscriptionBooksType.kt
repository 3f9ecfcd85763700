package ru.calvovel.android.subscription.ui.model

import androidx.annotation.StringRes
import ru.calvovel.android.strings.R

/**
 * The book lists of the subscription landing: each loads from its list address and shows its
 * title above the books.
 */
enum class SubscriptionBooksType(val url: String, @StringRes val titleRes: Int) {
    BEST_SELLERS(
        "/api/arts/facets?only_litres_subscription_arts=true&o=popular",
        R.string.subscription_books_best_sellers
    ),
    BEST_BY_SUBSCRIPTION(
        "/api/collections/176898/arts?o=popular",
        R.string.subscription_books_best_by_subscription
    ),
    EXCLUSIVES(
        "/api/arts/facets?only_litres_subscription_arts=true&only_litres_exclusives=true",
        R.string.subscription_books_exclusives
    ),
    NEW_BOOKS(
        "/api/arts/facets?only_litres_subscription_arts=true&o=new",
        R.string.subscription_books_new_books
    )
}
