/*
 * Pairs a home tab with its content, stored as one map entry.
 */
package ru.calvovel.android.homepage.converter

import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal data class HomePage(
    val tab: HomeTab,
    val content: Content,
)
