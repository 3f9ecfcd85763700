/*
 * Holds the homepage screen state: optional loading and section lists, the selected position, a
 * refresh flag, a search logo given by URL or drawable, and which reminder dialog to show.
 */
package ru.calvovel.android.homepage.ui.model

import android.graphics.drawable.Drawable

data class MainPageUiState(
    val loadingItems: List<HomepageDelegateItem>? = null,
    val items: List<HomepageSection>? = null,
    val currentPosition: Int? = null,
    val refreshed: Boolean = false,
    val searchLogoUrl: String? = null,
    val searchLogoDrawable: Drawable? = null,
    val remindStatus: RemindStatus = RemindStatus.NotNeed
)
