package ru.calvovel.android.core.models.analytic

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Analytics source of a user action; each nested object carries its source name.
@Parcelize
@Serializable
@SuppressLint("UnsafeOptInUsageError")
sealed class SourceInternal(private val nameParam: String) : Parcelable {

    /**
     * The string passed to the constructor is the source name; changing it changes the value these
     * objects carry, so existing names should stay as they are.
     */
    @Parcelize
    @Serializable
    object Drafts : SourceInternal("drafts")

    /**
     * Most sources are plain objects, but DraftCard and Gallery are data objects, so only these
     * two get a generated toString that prints their name.
     */
    @Parcelize
    @Serializable
    data object DraftCard : SourceInternal("draft_card")

    @Parcelize
    @Serializable
    object Goal : SourceInternal("goal")

    @Parcelize
    @Serializable
    object GoalRead : SourceInternal("goal_read")

    @Parcelize
    @Serializable
    object EditoralSet : SourceInternal("editoral_set")

    @Parcelize
    @Serializable
    object Factoids : SourceInternal("factoids")

    @Parcelize
    @Serializable
    object GridCollection : SourceInternal("grid_collection")

    @Parcelize
    @Serializable
    object Deeplink : SourceInternal("deeplink")

    /**
     * The spelling of the name and the string are kept as written.
     */
    @Parcelize
    @Serializable
    object Deffered : SourceInternal("deffered")

    @Parcelize
    @Serializable
    object EbookTrialUpsale : SourceInternal("ebook_trial_upsale")

    @Parcelize
    @Serializable
    object EbookTrialUpgrade : SourceInternal("ebook_trial_upgrade")

    @Parcelize
    @Serializable
    object EditorChoice : SourceInternal("editor_choice")

    @Parcelize
    @Serializable
    object EmptySearch : SourceInternal("empty_search")

    @Parcelize
    @Serializable
    data object Gallery : SourceInternal("gallery")
}
