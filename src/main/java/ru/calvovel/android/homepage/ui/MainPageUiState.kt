/*
 * Holds the main page's screen state as an immutable data class. Every field has a default, so the
 * no-argument constructor gives the initial state: no loading items, tabs, position or search
 * logo, not refreshed, and RemindStatus.NotNeed.
 */
package ru.calvovel.android.homepage.ui

import android.graphics.drawable.Drawable

import ru.calvovel.android.homepage.ui.model.HomepageDelegateItem
import ru.calvovel.android.homepage.ui.model.RemindStatus
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

data class MainPageUiState(
    val loadingItems: List<HomepageDelegateItem>? = null,
    val items: List<HomeTab>? = null,
    val currentPosition: Int? = null,
    val refreshed: Boolean = false,
    val searchLogoUrl: String? = null,
    val searchLogoDrawable: Drawable? = null,
    val remindStatus: RemindStatus = RemindStatus.NotNeed
)
