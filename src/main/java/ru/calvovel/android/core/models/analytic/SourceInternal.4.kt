package ru.calvovel.android.core.models.analytic

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

// Analytics sources: singleton objects, each serializable and parcelable, carrying the source name.
@Serializable
@SuppressLint("UnsafeOptInUsageError")
@Parcelize
sealed class SourceInternal(
    val source: String
) : Parcelable {
    /**
     * Each object passes a fixed string up to the sealed class; that string, not the Kotlin name,
     * is the value analytics receives, so renaming an object leaves reports unchanged while
     * editing the string changes them.
     */
    @Serializable
    object New : SourceInternal("new")

    @Serializable
    object Notification : SourceInternal("notification")

    /**
     * Declared as a data object, so toString prints the bare name, unlike the plain objects here.
     */
    @Serializable
    data object NoveltyPage : SourceInternal("homepage_books_new")

    /**
     * The source string is kept exactly as written, since the analytics value must match it
     * character for character.
     */
    @Serializable
    object OrderDone : SourceInternal("thaks_order_done")

    @Serializable
    object PersonCard : SourceInternal("person_card")

    @Serializable
    object PersonalRecommendations : SourceInternal("personal_recommendations")

    @Serializable
    object Player : SourceInternal("player")

    @Serializable
    data object PodcastBookCard : SourceInternal("podcast_card")

    @Serializable
    object Podcasts : SourceInternal("podcasts")

    @Serializable
    object Popular : SourceInternal("popular")

    @Serializable
    object Preorder : SourceInternal("preorder")

    @Serializable
    object Profile : SourceInternal("profile")

    @Serializable
    object Push : SourceInternal("push")

    @Serializable
    object Quote : SourceInternal("quote")

    @Serializable
    object Quotes : SourceInternal("quotes")
}
