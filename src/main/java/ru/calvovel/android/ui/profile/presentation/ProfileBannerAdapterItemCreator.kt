/*
 * Builds the list item for a profile banner from string resources, and returns null for kinds that
 * have no banner view. Only the old bonus program alert yields an item. Its title comes from a
 * string resource. Its description is a spannable built from text, a space and a tappable details
 * link coloured from the theme.
 */
package ru.calvovel.android.ui.profile.presentation

import android.content.Context

import ru.calvovel.android.R
import ru.calvovel.android.core.models.ProfileBannerDomain
import ru.calvovel.android.core.utils.TextParts
import ru.calvovel.android.core.utils.toSpannableString
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.resourceprovider.ResourceProvider

class ProfileBannerAdapterItemCreator(private val resourceProvider: ResourceProvider) {
    fun createBonusWarningItem(
        context: Context,
        profileBannerDomain: ProfileBannerDomain,
        onDetailsClick: (String) -> Unit
    ): ProfileBannerAdapterItem? {
        // Returning null for None and YearReview gives callers no item to add, so no banner row is
        // shown for those kinds.
        when (profileBannerDomain) {
            ProfileBannerDomain.None -> return null
            ProfileBannerDomain.YearReview -> return null
            ProfileBannerDomain.OldBonusProgramAlert -> {
                val title =
                    resourceProvider.getString(R.string.old_bonus_alert_title)
                // The parts are joined in order, so the single space keeps the description text
                // from running into the link text.
                val description = listOf(
                    TextParts.Text(resourceProvider.getString(R.string.old_bonus_alert_description)),
                    TextParts.Text(" "),
                    TextParts.Link(
                        text = resourceProvider.getString(R.string.old_bonus_alert_details),
                        url = "https://www.bookshop.example/landing/bonus-change/",
                        onClick = { selectedLink -> onDetailsClick.invoke(selectedLink) },
                        isUnderlineText = false,
                        linkColorInt = context.resolveColorInt(R.attr.colorAccentBlueContent)
                    )
                ).toSpannableString()
                return ProfileBannerAdapterItem(profileBannerDomain, title, description)
            }
        }
    }

    companion object
}
