package ru.calvovel.android.follows.model

/** The follows block of My Books: whether followed persons have news, and up to three followed books. */
data class LandeRio(
    val hasSmthNew: Boolean,
    val arts: List<FollowedArtDomain>,
)
