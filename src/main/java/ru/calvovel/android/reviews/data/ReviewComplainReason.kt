package ru.calvovel.android.reviews.data

/**
 * The reasons of a review complaint, in the order of the complaint dialog's choices; [id] is the
 * reason sent to the server.
 */
enum class ReviewComplainReason(val id: Int) {
    DRUG_PROPAGANDA(1),
    SUICIDE_PROPAGANDA(2),
    VIOLENCE_PROPAGANDA(3),
    OTHER(4)
}
