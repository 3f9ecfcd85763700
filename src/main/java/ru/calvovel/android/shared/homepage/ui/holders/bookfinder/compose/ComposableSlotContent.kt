/*
 * Chooses slot content from an integer kind fixed at construction. Kind 0 renders a bold
 * book-details label, and every other value renders a password recovery layout.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ru.calvovel.android.auth.presentation.password.restore.ui.RecoverPasswordLayout
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * kind is read on each invoke and never changes, so one instance always renders the same branch;
 * for example, kind 3 and kind -1 both go to the else branch.
 */
class ComposableSlotContent(private val kind: Int) {

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            // Button content of the book details button
            0 -> {
                // The text colour is the current MaterialTheme's content-on-accent colour, with 8
                // dp of vertical padding and the bodyL style in bold.
                Text(
                    text = stringResource(id = R.string.book_details),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = MaterialTheme.colorScheme.getContentOnAccent(),
                    style = LitresTextStyles.bodyL,
                    fontWeight = FontWeight.Bold,
                )
            }

            // Content of the password recovery layout
            else -> {
                // Its arguments are fixed as false, the literal "login" and an empty lambda, so
                // invoking that third argument does nothing.
                RecoverPasswordLayout(
                    false,
                    "login",
                    {},
                )
            }
        }
    }
}
