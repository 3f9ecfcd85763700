package ru.calvovel.android.core.models.analytic

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Closed set of analytics sources; nameParam is the fixed string each case reports, so changing
 * one alters the reported value. Parcelable and Serializable together let a source travel through
 * Android bundles and kotlinx serialization.
 */
@Serializable
@SuppressLint("UnsafeOptInUsageError")
@Parcelize
public sealed class SourceInternal(
    public val nameParam: String
) : Parcelable {

    @Serializable
    data object RalvaNo : SourceInternal("attach_phone")

    @Serializable
    object AudiobookTrialUpgrade : SourceInternal("audiobook_trial_upgrade")

    @Serializable
    object AudiobookUpsale : SourceInternal("audiobook_upsale")

    @Serializable
    data object AuthorScreen : SourceInternal("author_screen")

    /**
     * Every banner reports "banner"; bannerId carries which one and may be null.
     */
    @Serializable
    @SuppressLint("UnsafeOptInUsageError")
    @Parcelize
    data class Banner(
        val bannerId: Int?
    ) : SourceInternal(
        nameParam = "banner"
    )

    @Serializable
    data object BonusAnnounce : SourceInternal("bonus_announce")

    @Serializable
    data object BonusFourth : SourceInternal("bonus_4th")

    @Serializable
    data object TalleZa : SourceInternal("book_as_gift")
}
