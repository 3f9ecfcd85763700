package ru.calvovel.android.network.foundation.models.user.library

import ru.calvovel.android.core.models.LibraryDomain
import ru.calvovel.android.core.models.User
import tb.FloatMath

/**
 * Image size is 72 times the logo ratio, rounded, so a ratio of 1.5 gives 108; a missing ratio
 * gives 0. A library counts as default-named when its title is null or empty. Librarian status
 * comes from the user-level info, and a null flag counts as false.
 */
fun LibraryModel.toLibraryDomain(user: User,libraryInfo: UserLibraryInfo): LibraryDomain {
    return LibraryDomain(
        domain = host,
        libraryId = id,
        user = user,
        libraryName = title,
        imageUrl = logo.url,
        imageSize = logo.ratio?.let { FloatMath.roundToInt(72 * it.toFloat()) } ?: 0,
        showInAutoDiscovery = showLibraryPage,
        libhouseGroupId = libhouseGroup?.toString(),
        htmlDescription = htmlDescription,
        libraryUrl = email,
        contactPhone = phone,
        blockingInfo = blockingInfo?.reason,
        blockedAt = blockingInfo?.blockedAt,
        isBlocked = isBlocked,
        libraryCardNumberId = libraryCardNumberId,
        isDefaultName = title.isNullOrEmpty(),
        isLibrarian = libraryInfo.isLibrarian == true
    )
}
