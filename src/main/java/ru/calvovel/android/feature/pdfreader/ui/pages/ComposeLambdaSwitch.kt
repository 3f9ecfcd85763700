/*
 * Wraps two composable bodies in one Function3 and picks one by kind. Its invoke passes the
 * composer and 0 to callComposable. Inside, it casts captured to the type that the chosen kind
 * expects. The caller must pair each kind with the matching object, or the cast throws
 * ClassCastException.
 */
package ru.calvovel.android.feature.pdfreader.ui.pages

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.di.callComposable
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.ui.holders.secretroom.SecretRoomLoadedState

// Shared body of two composable lambdas; kind 0 is the brightness overlay, any other the secret room button text.
class ComposeLambdaSwitch(private val captured: Any, private val kind: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) = callComposable(composer, 0) {
        when (kind) {
            0 -> {
                // Going through Number accepts any numeric state and truncates toward zero, so
                // 42.9f becomes 42. Reading value inside this block ties the overlay to changes in
                // that state.
                val brightness = captured as State<*>
                BrightnessChangeOverlay((brightness.value as Number).toInt())
            }
            else -> {
                // Every kind except 0, including negative ones, lands here. buttonText goes to
                // stringResource, so it must be a string resource id.
                val state = captured as SecretRoomLoadedState
                Text(
                    text = stringResource(state.buttonText),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = MaterialTheme.colorScheme.getContentOnAccent(),
                    fontWeight = FontWeight.Bold,
                    style = LitresTextStyles.bodyL
                )
            }
        }
    }
}
