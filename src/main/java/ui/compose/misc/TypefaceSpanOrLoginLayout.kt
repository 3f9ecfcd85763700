/*
 * Applies a Compose span style's font as an Android typeface span over a text range, and picks
 * which login-info layout to draw from the view model's UI state.
 */
package ui.compose.misc

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import ru.calvovel.android.design.compose.components.LoadingDialog
import ru.calvovel.android.ui.infoforlogin.presentation.EmptyStateLoginLayout
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginCallbacks
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel
import ru.calvovel.android.ui.infoforlogin.presentation.showDataLayout

/**
 * The getter receives the style's font family as is, possibly null, with a null weight, style or
 * synthesis replaced by Normal, Normal and All; the span is exclusive at both ends, so text
 * inserted at the start or end stays unstyled.
 */
fun Spannable.applyTypefaceSpan(
    style: SpanStyle,
    start: Int,
    end: Int,
    typefaceGetter: (
        fontFamily: FontFamily?,
        fontWeight: FontWeight,
        fontStyle: FontStyle,
        fontSynthesis: FontSynthesis
    ) -> Typeface,
) =
    typefaceGetter(
        style.fontFamily,
        style.fontWeight ?: FontWeight.Normal,
        style.fontStyle ?: FontStyle.Normal,
        style.fontSynthesis ?: FontSynthesis.All,
    ).let { typeface ->
        setSpan(
            TypefaceSpan(typeface),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

@Composable
fun ShowStateLayout(
    state: InfoForLoginViewModel.UiState,
    callbacks: InfoForLoginCallbacks,
    innerPadding: PaddingValues,
) {

    when (state) {
        is InfoForLoginViewModel.UiState.Init -> {
            // remember keeps one no-op lambda across recompositions, so LoadingDialog gets a
            // stable callback.
            LoadingDialog(remember { {} }, false)
        }
        is InfoForLoginViewModel.UiState.EmptyState -> {
            EmptyStateLoginLayout(callbacks.onAuthClicked, state.isLoading)
        }
        is InfoForLoginViewModel.UiState.Data -> {
            // The data layout receives the whole state plus its loading flag separately, with the
            // caller's inner padding.
            showDataLayout(
                state,
                callbacks,
                innerPadding,
                state.isLoading
            )
        }
    }
}
