/*
 * Provides the bodies of three composable lambdas, chosen by kind: social provider items inside a
 * FlowRow, a full-screen author description in a scrolling column, or a sale title inside a promo
 * row. first and second carry the captured values each body needs; arg1 is the receiver scope or
 * padding, arg2 the Composer and arg3 the change flags. Every branch follows the same frame:
 * decide from the flags whether to run or skip, trace only while tracing is on, then return Unit.
 */
package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.di.callComposable
import java.util.Locale
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.presentation.general.OtherMethodAuthoriseItem
import ru.calvovel.android.auth.presentation.social.SocialAuthViewModel
import ru.calvovel.android.author.ui.aboutperson.AboutAuthorUiState
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.book.promotion.presentation.compose.SaleNextBookTitle
import ru.calvovel.android.book.promotion.presentation.model.PromoNextBookUiModel
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

// Three-argument composable content whose layout is selected by [kind].
class SwitchComposable(val kind: Int, val first: Any, val second: Any) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val composer = arg2 as Composer
        val changed = arg3 as Int
        when (kind) {
            0 -> {
                val state = first as SocialAuthViewModel.SocListState
                val onAction = second as (Any?) -> Any?
                val scope = arg1 as FlowRowScope
                
                // With changed = 16, the mask 0x11 leaves 16, so the first argument is false and a
                // composer that is able to skip calls skipToGroupEnd below; with changed = 17 the
                // mask leaves 17, and the body runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-782637301, changed, -1, "ru.calvovel.android.auth.presentation.social.ui.SocialAuthMethods.<anonymous>.<anonymous> (SocialAuthLayout.kt:94)")
                    }
                    // The cast assumes the caller passes only a Complete state; SocialAuthContent
                    // creates this body only in that branch.
                    val provider = state as SocialAuthViewModel.SocListState.Complete
                    callComposable(composer, 0) {
                    // Items follow the list's order, one OtherMethodAuthoriseItem per provider,
                    // and each provider click goes to onAction.
                    for (providerItem in provider.socNetList) {
                        // A key group on the provider keeps each item's remembered state
                        // attached to that provider when the list reorders.
                        key(providerItem) {
                        // Created once on first composition and reused on later recompositions:
                        // the other-method click does nothing here.
                        val remembered = remember { {} }
                        // The first argument (modifier) is left to its default.
                        OtherMethodAuthoriseItem(item = providerItem, onSocNetClick = onAction as (SocNet) -> Unit, onOtherMethodClick = remembered)
                        }
                    }
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val scrollState = first as ScrollState
                val uiState = second as State<AboutAuthorUiState>
                // dirty starts from the caller's flags and may gain the padding bits below.
                var dirty = changed
                val paddingValues = arg1 as PaddingValues
                // When both padding bits are zero, the caller has not said whether paddingValues
                // changed, so the composer is asked: 4 marks the padding as changed, 2 as
                // unchanged.
                if ((dirty and 0x6) == 0) {
                    dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
                }
                // Example: changed = 16 with the same padding gives dirty = 18, which masks to 18
                // and allows a skip; new padding gives dirty = 20, which masks to 16 and forces
                // the body to run.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1439523703, dirty, -1, "ru.calvovel.android.author.ui.aboutperson.AuthorDescriptionFullScreen.<anonymous> (AuthorDescriptionFullScreen.kt:63)")
                    }
                    // The 16 dp side padding and the incoming padding both sit outside the scroll,
                    // so the scrolled content stays inset rather than moving under them.
                    val columnModifier = Modifier.fillMaxSize()
                        .padding(horizontal = Dp(16.0f))
                        .padding(paddingValues)
                        .verticalScroll(scrollState)
                    val verticalArrangement = Arrangement.Top
                    val horizontalAlignment = Alignment.Start
                    callComposable(composer, 0) {
                    Column(columnModifier, verticalArrangement, horizontalAlignment) {
                    val columnScope = this
                    // Only loaded author data draws anything; any other state leaves the column
                    // empty.
                    when (uiState.value as AboutAuthorUiState) {
                        is AboutAuthorUiState.AboutAuthorData -> {
                            columnScope.LitresSpacer(Dp(16.0f))
                            val content = uiState.value
                            val aboutAuthorHtml = (content as AboutAuthorUiState.AboutAuthorData).aboutAuthorHtml
                            // A null HTML yields a null Spanned, which is shown as empty
                            // text.
                            val spanned = aboutAuthorHtml?.fromHtml()
                            // toString keeps the characters of the parsed HTML but drops its
                            // spans, so the text is shown without styling.
                            val annotatedString = spanned?.toString() ?: ""
                            val litresTextStyles = LitresTextStyles
                            Text(annotatedString, style = litresTextStyles.bodyL)
                            columnScope.LitresSpacer(Dp(16.0f))

                        }

                        else -> {
                        }
                    }
                    // Closes the column opened above.
                    }
                    }
                    
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previous column and its content as they are in the slot
                    // table.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val data = first as PromoNextBookUiModel
                val locale = second as Locale
                val scope = arg1 as RowScope
                
                // Same skip rule as kind 0: with changed = 16, a composer that is able to skip
                // leaves the title as it was.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1243325202, changed, -1, "ru.calvovel.android.book.promotion.presentation.compose.PromoNextBookView.<anonymous> (PromoNextBookView.kt:56)")
                    }
                    // The discount is shown in the given locale, with its end time from
                    // activeTillMillis.
                    // The sale title of the promo block (this version's SaleNextBookTitle: same Long, Int, Boolean, Locale)
                    callComposable(composer, 0) { SaleNextBookTitle(data.activeTillMillis, data.discountPercent, data.isActivated, locale) }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

}
