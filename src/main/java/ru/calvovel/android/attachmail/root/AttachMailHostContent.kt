package ru.calvovel.android.attachmail.root

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import org.koin.core.scope.Scope
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.auth.AttachMailArgs

// Содержимое AuthLayout для текущего шага привязки почты
internal fun attachMailHostContent(
    screen: AttachUserMailScreen,
    scope: Scope,
    navigator: ComposeFeatureNavigator,
    args: AttachMailArgs
): @Composable ColumnScope.() -> Unit = {
    ShowScreen(
        screen,
        scope,
        navigator,
        args
    )
}
