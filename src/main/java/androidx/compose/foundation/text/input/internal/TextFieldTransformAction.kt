/*
 * Runs one of four no-argument actions chosen by kind: kind 0 computes a transformed view of a
 * text field's text, kind 1 forwards to VKID.g, kind 2 clears a homepage search logo, and every
 * other kind opens a support page. target and argument are cast per branch, so a mismatched pair
 * throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.ui.text.TextRange
import com.vk.id.VKID
import com.vk.id.internal.di.VKIDDeps
import ru.calvovel.android.homepage.ui.HomepageViewModel
import ru.calvovel.android.paper.orderdetails.presentation.WelvoViaDetailsViewModel

/**
 * Shared no-argument action; [kind] selects which of the four behaviours runs.
 */
class TextFieldTransformAction(val kind: Int, val target: Any?, val argument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = target as TransformedTextFieldState
                val transformation = argument as CodepointTransformation
                // state.e?.value?.a is preferred, and state.a.value is used only when any step of
                // that chain is null.
                val untransformed: TextFieldCharSequence = state.e?.value?.a ?: state.a.value
                val selectionWedgeAffinity = state.selectionWedgeAffinity
                val calculator = OffsetMappingCalculator()
                val visualText = untransformed.toVisualText(transformation, calculator)
                var composition: TextRange? = null
                var result: Any? = null
                // toVisualText hands back the same instance when the transformation changes
                // nothing. This identity check then makes the branch return null instead of
                // building a mapped copy.
                if (visualText !== untransformed) {
                    // Selection and composition are mapped with the state's wedge affinity through
                    // the calculator that toVisualText filled. A missing composition stays null.
                    val selection = TransformedTextFieldState.Companion.c(
                        untransformed.selection, calculator, selectionWedgeAffinity
                    )
                    val untransformedComposition = untransformed.composition
                    if (untransformedComposition != null) {
                        composition = TransformedTextFieldState.Companion.c(
                            untransformedComposition, calculator, selectionWedgeAffinity
                        )
                    }
                    val transformedText = TextFieldCharSequence(visualText, selection, composition)
                    result = TransformedTextFieldState.a_2(transformedText, calculator)
                }
                return result
            }
            1 -> return VKID.g(target as VKIDDeps, argument as VKID)
            2 -> {
                val viewModel = target as HomepageViewModel
                val logoUrl = argument as String?
                if (viewModel.mutableUiState.value.searchLogoUrl == logoUrl) {
                    val uiState = viewModel.mutableUiState
                    uiState.value = uiState.value.copy(searchLogoUrl = null)
                }
                return Unit
            }
            else -> {
                val viewModel = target as WelvoViaDetailsViewModel
                val context = argument as Context
                viewModel.onSupportWriteButtonClicked()
                val intent = Intent(
                    "android.intent.action.VIEW",
                    Uri.parse("https://www.bookstore.example/feedback")
                )
                // The page opens only when some activity resolves the VIEW intent, since
                // startActivity throws ActivityNotFoundException when nothing can handle it. The
                // view model is notified either way.
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent)
                }
                return Unit
            }
        }
    }
}
