package app.deferred.suppliers

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import ru.calvovel.android.design.compose.color.contentPrimary

/**
 * Text in the primary content colour, for the compiled-form Java lambdas: material3's Text has a
 * mangled JVM name that Java cannot call.
 */
@Composable
fun ContentPrimaryText(text: String, fontWeight: FontWeight, style: TextStyle) {
    Text(text, color = MaterialTheme.colorScheme.contentPrimary, fontWeight = fontWeight, style = style)
}
