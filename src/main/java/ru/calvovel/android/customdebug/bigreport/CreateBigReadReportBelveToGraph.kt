/*
 * Registers the big read report debug screen in a Navigation 3 entry provider, so navigating to
 * its key shows the screen. The navigator passed in is handed straight to the screen for closing
 * itself.
 */
package ru.calvovel.android.customdebug.bigreport

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.defaultContentKey
import kotlin.collections.emptyMap
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

fun EntryProviderScope<NavKey>.createBigReadReportNavGraph(
  composeFeatureNavigator: ComposeFeatureNavigator,
) {
  // Keyed by type, so every CreateBigReadReportsScreen key renders this content. It uses the
  // library's default content key and no metadata.
  entry<ComposeScreen.CreateBigReadReportsScreen>(
    clazzContentKey = { key: ComposeScreen.CreateBigReadReportsScreen ->
        defaultContentKey(key)
    },
    metadata = emptyMap(),
    content = {
      CreateBigReadReportsScreen(composeFeatureNavigator)
    }
  )
}
