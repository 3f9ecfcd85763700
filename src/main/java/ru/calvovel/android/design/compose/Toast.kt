package ru.calvovel.android.design.compose

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

@Composable
fun ShowToastEffect(
    showToast: Any?,
    duration: Int = Toast.LENGTH_SHORT,
    afterShown: suspend CoroutineScope.() -> Unit = {},
    textOfNull: @Composable () -> CharSequence?,
) {
    val context = LocalContext.current
    val text = textOfNull()

    // Holds the hash of the last shown key so the toast survives recreation without repeating
    val isNotFirstLaunch = rememberSaveable { mutableIntStateOf(0) }
    // Comparison is by hash: two different keys with equal hashes show only once, and a null key
    // hashes to 0.
    if (showToast.hashCode() != isNotFirstLaunch.intValue) {
        // The hash is stored once the effect has run, so the branch stays in composition until
        // afterShown returns; if the text is null no toast is shown and the key still counts as
        // handled.
        LaunchedEffect(showToast) {
            text?.let {
                Toast.makeText(context, it, duration).show()
                afterShown()
            }
            isNotFirstLaunch.intValue = showToast.hashCode()
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ShowToastEffectPreview() {
    PreviewLitresTheme {
        ShowToastEffect(
            showToast = 5,
            textOfNull = {
                "textToast"
            }
        )
    }
}
