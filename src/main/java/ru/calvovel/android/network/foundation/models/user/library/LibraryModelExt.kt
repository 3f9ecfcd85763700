/*
 * Converts a network LibraryModel and the user's library flags into the core LibraryDomain, mostly
 * by copying fields across under new names.
 */
package ru.calvovel.android.network.foundation.models.user.library

import ru.calvovel.android.core.models.LibraryDomain
import ru.calvovel.android.core.models.User
import kotlin.math.roundToInt

/**
 * Logo width is 72 times the logo ratio, rounded, so a ratio of 1.5 gives 108 and a missing ratio
 * gives 0. A null librarian flag counts as false.
 */
fun LibraryModel.toLibraryDomain(user: User,libraryInfo: UserLibraryInfo): LibraryDomain {
    return LibraryDomain(
        domain = host,
        libHubId = id,
        user = user,
        name = title,
        logoPath = logo.url,
        logoWidth = logo.ratio?.let { (72 * it.toFloat()).roundToInt() } ?: 0,
        moveToFund = showLibraryPage,
        libhouseGroup = libhouseGroup?.toString(),
        libRules = htmlDescription,
        libMail = email,
        libPhone = phone,
        blockReason = blockingInfo?.reason,
        blockTime = blockingInfo?.blockedAt,
        isBlocked = isBlocked,
        puid = libraryCardNumberId,
        // A default-named library hides its name (1).
        appHideName = if (title.isNullOrEmpty()) 1 else 0,
        isLibraryMan = libraryInfo.isLibrarian == true
    )
}
