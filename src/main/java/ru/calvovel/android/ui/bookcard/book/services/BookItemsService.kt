/*
 * Chooses which price pair a book shows. The in-app prices are used when not all payments are
 * enabled for this build and the book has an in-app name. Otherwise the regular prices are used.
 */
package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild

fun BookInfoDomain.getActualBasePrice(): Float {
    return if (!isAllPaymentsEnabledForGpBuild() && inAppName != null) {
        inAppBasePrice
    } else {
        basePrice
    }
}

fun BookInfoDomain.getActualPrice(): Float {
    return if (!isAllPaymentsEnabledForGpBuild() && inAppName != null) {
        inAppPrice
    } else {
        price
    }
}
