package ru.calvovel.android.webtoon.navigation

import androidx.fragment.app.FragmentActivity
import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavKey
import org.koin.core.Koin
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.webtoon.presentation.ui.WebtoonRoute

fun EntryProviderScope<NavKey>.webtoonNavGraph(
    composeFeatureNavigator: ComposeFeatureNavigator,
    activity: FragmentActivity,
    koin: Koin,
) {
    // Every ComposeScreen.Webtoon key on the back stack renders WebtoonRoute (the reader entry; WebtoonNavContent stands nowhere) with the
    // activity, navigator and Koin instance given to this graph.
    entry<ComposeScreen.Webtoon> { screen ->
        WebtoonRoute(
            screen = screen,
            composeFeatureNavigator = composeFeatureNavigator,
            activity = activity,
            koin = koin
        )
    }
}
