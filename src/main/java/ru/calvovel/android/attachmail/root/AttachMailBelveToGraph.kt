package ru.calvovel.android.attachmail.root

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen

/**
 * NavGraph «Почта» для Compose-стека. Регистрирует destination [ComposeScreen.UserAttach.Mail] в
 * общем Compose-навстеке с метаданными диалоговой сцены.
 */
@Suppress("MagicNumber")
fun EntryProviderScope<NavKey>.attachMailNavGraph(composeFeatureNavigator: ComposeFeatureNavigator) {
    // The map is built once per graph registration and the same instance is returned for every
    // entry.
    val metadata = mapOf("DialogScene" to true)
    // The entry's content is the host screen inside the focus provider (attachMailNavGraphContent).
    entry<ComposeScreen.UserAttach.Mail>(
        metadata = metadata,
        content = attachMailNavGraphContent(composeFeatureNavigator),
    )
}
