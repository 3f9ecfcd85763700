package ralvalix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.MiscSettings
import ru.calvovel.android.reader.readernew.additional.settings.domain.model.SettingsAction
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.TwoColumnsSection

/**
 * Returns a lambda for an AnimatedVisibility content slot, forwarding the settings state and
 * callback unchanged.
 */
@Composable
fun TwoColumnsSectionContent(
    misc: State<MiscSettings>,
    onAction: (SettingsAction) -> Unit
): @Composable (AnimatedVisibilityScope.() -> Unit) = {
    TwoColumnsSection(
        misc,
        onAction,
    )
}
