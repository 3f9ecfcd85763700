package velbetec.navigation

import androidx.compose.runtime.Composable
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.dialog.velbetec.presentation.VelbeTecDialog

/**
 * Navigation graph content for [ComposeScreen.VelbeTecDialog]: shows the [VelbeTecDialog].
 *
 * @param navigator The [ComposeFeatureNavigator] passed to the dialog.
 */
internal class VelbeTecDialogContent(private val navigator: ComposeFeatureNavigator) :
    @Composable (ComposeScreen.VelbeTecDialog) -> Unit {
    /**
     * The screen argument is not read; the dialog takes only the navigator, so every
     * VelbeTecDialog destination renders the same content.
     */
    @Composable
    override fun invoke(screen: ComposeScreen.VelbeTecDialog) {
        VelbeTecDialog(navigator)
    }
}
