package ru.calvovel.android.auth.presentation.start.tabauth

import android.text.format.DateUtils

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.withLink

import ru.calvovel.android.authorization.presentation.catpchaSkipped
import ru.calvovel.android.authorization.presentation.fromHtml
import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneView
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.extensions.toAnnotatedString
import ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo.SubscriptionPromoActionLambda
import ru.calvovel.android.strings.R

/**
 * Composable body shared by two call sites and chosen by arity. Arity 0 renders the phone input,
 * and any other value renders the password visibility toggle. The three constructor values are
 * cast according to that branch.
 */
class TabAuthContentLambda(private val first: Any, private val second: Any, private val third: Any, private val arity: Int) : Function2<Any?, Any?, Any?> {
    
    override operator fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (arity) {
            0 -> {
                val uiState = first as TabAuthUiState
                val callbacks = second as TabAuthCallbacks
                val rawPhone = third as String

                val __composable = composerArg as Composer
                val __changed = (changedArg as Int)

                // Bit 0 of the changed mask asks for forced recomposition. When the low two bits
                // equal 2, the parameters are known unchanged, so the body is skipped unless the
                // composer still requires execution.
                if (__composable.shouldExecute((__changed and 0x3) != 2, __changed and 0x1)) {
                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventStart(-76188826, __changed, -1, "ru.calvovel.android.auth.presentation.start.tabauth.CredentialsInputContent.<anonymous> (TabAuthLayout.kt:185)")
                    }

                    // Строим annotated text ошибки, если ошибка есть
                    __composable.startReplaceGroup(-2141946680)
                    if (isTraceInProgress()) {
                        traceEventStart(-2141946680, 0, -1, "ru.calvovel.android.auth.presentation.start.tabauth.buildPhoneErrorText (TabAuthLayout.kt:206)")
                    }
                    // Every path below must close the replace group opened above, and the trace
                    // event too when tracing. Otherwise the composer's group stack becomes
                    // unbalanced.
                    val phoneInputError = uiState.phoneInputError
                    val phoneError: AnnotatedString?
                    if (phoneInputError == null) {
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        __composable.endReplaceGroup()
                        phoneError = null
                    } else {
                        // Each error variant opens its own replace group with a distinct key.
                        // Switching variants between recompositions then replaces the slot
                        // contents instead of mismatching remembered values.
                        phoneError = when (phoneInputError) {
                            is TabAuthPhoneInputError.WrongRegion -> {
                                __composable.startReplaceGroup(-404149508)
                                val regionText = stringResource(phoneInputError.textRes)
                                // Both branches open and close a group, including the empty one,
                                // so the remember call in the link branch keeps a stable position
                                // when the flag toggles.
                                val text = if (phoneInputError.showRegisterByMailAction) {
                                    __composable.startReplaceGroup(-404028019)
                                    val registerText = stringResource(R.string.authorization_register_by_mail)
                                    val builder = AnnotatedString.Builder()
                                    builder.append(regionText)
                                    builder.append("\n")
                                    val styles = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent))
                                    // The listener is keyed on callbacks. A new callbacks instance
                                    // builds a new listener, while an unchanged one reuses the
                                    // previous listener across recompositions.
                                    val listener: LinkInteractionListener = remember(callbacks) { RegisterByMailLinkListener(callbacks) }
                                    builder.withLink(LinkAnnotation.Clickable(registerText, styles, listener)) {
                                        append(registerText)
                                    }
                                    val linkedText = builder.toAnnotatedString()
                                    __composable.endReplaceGroup()
                                    linkedText
                                } else {
                                    __composable.startReplaceGroup(-403177286)
                                    __composable.endReplaceGroup()
                                    AnnotatedString(regionText)
                                }
                                __composable.endReplaceGroup()
                                text
                            }
                            is TabAuthPhoneInputError.Generic -> {
                                __composable.startReplaceGroup(-1121380512)
                                val text = AnnotatedString(stringResource(phoneInputError.textRes))
                                __composable.endReplaceGroup()
                                text
                            }
                            is TabAuthPhoneInputError.TooManyRequests -> {
                                __composable.startReplaceGroup(-1121371589)
                                val textRes = phoneInputError.textRes
                                // retryAfter is read as seconds. For example, 125 is formatted as
                                // "02:05" and inserted into the string resource before the HTML is
                                // parsed.
                                val retryText = DateUtils.formatElapsedTime(phoneInputError.retryAfter)
                                val text = stringResource(textRes, retryText).fromHtml().toAnnotatedString()
                                __composable.endReplaceGroup()
                                text
                            }
                            is TabAuthPhoneInputError.CaptchaRequired -> {
                                __composable.startReplaceGroup(-1121369207)
                                // The captcha text carries no resource id of its own. The matching
                                // login failure maps to 0 in stringRes, so it cannot be resolved
                                // there.
                                val text = AnnotatedString(catpchaSkipped())
                                __composable.endReplaceGroup()
                                text
                            }
                        }
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        __composable.endReplaceGroup()
                    }

                    // A null phoneError means there is no error, which covers the case where
                    // uiState.phoneInputError is null.
                    InputPhoneView(
                        modifier = Modifier.fillMaxWidth(),
                        countryCode = uiState.countryCode,
                        value = rawPhone,
                        errorText = phoneError,
                        onCountryClick = callbacks.onCountryClick,
                        onValueChange = callbacks.onPhoneChanged,
                        onDoneClick = callbacks.onContinueClick
                    )

                    if (androidx.compose.runtime.isTraceInProgress()) {
                        androidx.compose.runtime.traceEventEnd()
                    }
                } else {
                    __composable.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val visibleIcon = first as Painter
                val hiddenIcon = second as Painter
                val passwordVisible = third as MutableState<Boolean>
                val composer = composerArg as Composer
                val changed = changedArg as Int

                if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1711364211, changed, -1, "ru.calvovel.android.auth.presentation.password.PasswordTextField.<anonymous> (PasswordTextField.kt:64)")
                    }

                    // The icon and description are read from the same state value. The content
                    // lambda is recreated with them, so both flip together after a click.
                    val icon = if (passwordVisible.value) visibleIcon else hiddenIcon
                    val description = if (passwordVisible.value) "Hide password" else "Show password"
                    IconButton(
                        onClick = { passwordVisible.value = (passwordVisible.value.not()) },
                        content = rememberComposableLambda(
                            -79137365,
                            true,
                            SubscriptionPromoActionLambda(1, icon, description)
                        ) as @Composable () -> Unit
                    )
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
