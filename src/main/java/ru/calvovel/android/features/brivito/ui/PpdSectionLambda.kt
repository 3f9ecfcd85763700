package ru.calvovel.android.features.brivito.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.reader.readernew.additional.lists.tabs.quotes.DownloadAllQuotesButton

// Shared composable bodies: the subscription offer row, and the download-all-quotes item.

/**
 * The subscription offer row of SubscriptionItem (BriviToLayouts.kt): cover, title, introductory
 * offer and the two advantages, drawn by PpdSection.
 */
@Composable
internal fun RowScope.PpdSectionContent(item: IntroductoryPeriodDurationUiModel?) {
    PpdSection(introductoryPeriod = item)
}

/**
 * The download-all-quotes item of the quotes list (ReaderQuotesTab.kt), with 12dp vertical
 * padding around the button.
 */
@Composable
internal fun DownloadAllQuotesItemContent(onDownloadAllClick: () -> Unit) {
    DownloadAllQuotesButton(
        onDownloadAllClick,
        Modifier.padding(vertical = 12.dp),
    )
}
