package ru.calvovel.android.author.ui.author

import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.resourceprovider.ResourceProvider
import ru.calvovel.android.strings.R

/**
 * Both subscribed states count as subscribed whether notifications are on or off; a null
 * subscription or NOT_SUBSCRIBED gives false.
 */
internal fun isSubscribed(subscription: AuthorSubscription?): Boolean =
    when (subscription?.notificationSubscriptionType) {
        NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON,
        NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF -> true
        // Tabs whose count is 0 are dropped; the About tab keeps its default count, and Series is
        // absent when seriesCount is null.
        NotificationSubscriptionType.NOT_SUBSCRIBED, null -> false
    }

/**
 * Follower text is empty when totalFollowers is null, while the raw count falls back to 0.
 */
fun AuthorDomain.toAuthorUiData(
    authorLabel: String,
    authorSubscription: AuthorSubscription?,
    resourceProvider: ResourceProvider,
    isSupportButtonVisible: Boolean
): AuthorUiState.AuthorData = AuthorUiState.AuthorData(
    id,
    fullName,
    totalFollowers?.let { count ->
        // Counts above a thousand are shown in thousands
        if (count > 1000) {
            "${count / 1000}K " + resourceProvider.getPlurals(R.plurals.followers_count, 0)
        } else {
            "$count " + resourceProvider.getPlurals(R.plurals.followers_count, count)
        }
    } ?: "",
    imageUrl,
    authorLabel,
    artsCount,
    seriesCount,
    aboutAuthorHtml,
    authorSocialsUrls ?: emptyList(),
    isSubscribed(authorSubscription),
    listOfNotNull(
        AuthorTab(0, R.string.tab_books, artsCount),
        seriesCount?.let { AuthorTab(1, R.string.author_card_tab_series_new, it) },
        aboutAuthorHtml?.let { AuthorTab(2, R.string.author_card_tab_about_new) }
    ).filter { it.count != 0 },
    totalFollowers ?: 0,
    isSupportButtonVisible = isSupportButtonVisible
)
