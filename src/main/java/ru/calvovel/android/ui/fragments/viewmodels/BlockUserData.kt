package ru.calvovel.android.ui.fragments.viewmodels

/**
 * Holds a user id and a reply flag, the same pair the block-user dialog takes.
 */
data class BlockUserData(
    val userId: Long,
    val isReply: Boolean,
)
