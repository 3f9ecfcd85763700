/*
 * Pairs a home tab with its content so both travel together as one value.
 */
package ru.calvovel.android.homepage.data.converter

import ru.calvovel.android.shared.homepage.domain.models.Content
import ru.calvovel.android.shared.homepage.domain.models.HomeTab

internal data class HomePage(
    val tab: HomeTab,
    val content: Content
)
