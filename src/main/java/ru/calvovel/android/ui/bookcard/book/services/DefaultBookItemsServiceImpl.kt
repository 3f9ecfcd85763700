package ru.calvovel.android.ui.bookcard.book.services

import ru.calvovel.android.core.models.BaseBookInfo
import ru.calvovel.android.utils.isAllPaymentsEnabledForGpBuild

// True when not all payments are enabled and the book has no in-app product
internal fun needAsterisk(info: BaseBookInfo): Boolean = !isAllPaymentsEnabledForGpBuild() && info.inAppName == null

/**
 * For an in-app product when not all payments are enabled, the in-app price is used; otherwise the
 * regular price is used.
 */
val BaseBookInfo.actualBasePrice get() = if (!isAllPaymentsEnabledForGpBuild() && inAppName != null) inAppBasePrice else basePrice
val BaseBookInfo.actualPrice get() = if (!isAllPaymentsEnabledForGpBuild() && inAppName != null) inAppPrice else price
