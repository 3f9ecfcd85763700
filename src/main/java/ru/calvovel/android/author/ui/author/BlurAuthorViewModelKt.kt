/*
 * Turns an author's domain record into the screen's data state and builds the tab list that state
 * shows. toAuthorUiData formats the follower label, derives the expanded flag from the
 * subscription type and calls formAuthorScreenTabs with the record's books count, series count and
 * about text. The books-count closure calls formAuthorScreenTabs again later to rebuild the tabs.
 */
package ru.calvovel.android.author.ui.author

import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.author.R
import ru.calvovel.android.core.models.AuthorDomain
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.resourceprovider.ResourceProvider

/**
 * The books tab is always created, while the series and about tabs are created only when their
 * inputs are non-null. Positions stay fixed at 0, 1 and 2, so a dropped tab leaves a gap. For
 * example, books 0, series 3 and about null yields only the series tab, at position 1.
 */
internal fun formAuthorScreenTabs(
    authorBooksCount: Int?,
    authorSeriesCount: Int?,
    authorAboutValue: String?
) = listOfNotNull(
    AuthorTab(
        position = 0,
        labelResId = R.string.tab_books,
        count = authorBooksCount
    ),
    if (authorSeriesCount != null) {
        AuthorTab(
            position = 1,
            labelResId = R.string.author_card_tab_series_new,
            count = authorSeriesCount
        )
    } else {
        null
    },
    if (authorAboutValue != null) {
        AuthorTab(
            position = 2,
            labelResId = R.string.author_card_tab_about_new,
        )
    } else {
        null
    }
)
// Tabs with a known zero count are hidden
.filter { it.count != 0 }

fun AuthorDomain.toAuthorUiData(
    authorLabel: String,
    authorSubscription: AuthorSubscription?,
    resourceProvider: ResourceProvider,
) = AuthorUiState.AuthorData(
    authorId = id,
    fullName = fullName,
    followersCount = totalFollowers?.let {
        // Counts strictly above 1000 show whole thousands with the plural form for 0, so 2500
        // gives "2K". A count of exactly 1000 takes the plain branch.
        if (it.toInt() > 1000) {
            "${it.toInt() / 1000}K ${resourceProvider.getPlurals(R.plurals.followers_count, 0)}"
        } else {
            "$it ${resourceProvider
                .getPlurals(R.plurals.followers_count, it.toInt())}"
        }
    }.orEmpty(),
    imageUrl = imageUrl,
    authorLabel = authorLabel,
    authorBooksCount = artsCount,
    seriesCount = seriesCount,
    aboutAuthorHtml = aboutAuthorHtml,
    authorSocialsUrls = authorSocialsUrls ?: emptyList(),
    isExpandedState = authorSubscription?.notificationSubscriptionType
        ?.let { notificationSubscriptionType ->
            when (notificationSubscriptionType) {
                // Either subscribed state expands; any other type, or no subscription at all,
                // gives false.
                NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON,
                NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OF -> true

                NotificationSubscriptionType.NOT_SUBSCRIBED -> false

                else -> false
            }
        } ?: false,
    authorScreenTabs = formAuthorScreenTabs(
        authorBooksCount = artsCount,
        authorSeriesCount = seriesCount,
        authorAboutValue = aboutAuthorHtml
    ),
    authorSubscriptionCount = totalFollowers?.toInt() ?: 0
)
