/*
 * Builds the combined sign-in and registration screen: a scrolling column holds a credentials
 * section, a social sign-in section and a terms footer. The credentials section has a title, an
 * animated switcher between mail/login and phone, the input for the chosen method and a continue
 * button. Everything drawn comes from one TabAuthUiState snapshot, and user actions go out through
 * the TabAuthCallbacks lambdas. The typed login and phone number arrive as separate strings rather
 * than inside the state. The selected method in the state decides both where the switcher thumb
 * slides and which input field is composed.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.presentation.general.CancelledAuthToastEffect
import ru.calvovel.android.auth.presentation.general.OtherMethodAuthoriseItem
import ru.calvovel.android.authorization.presentation.root.ClickableAuthTerms
import ru.calvovel.android.authorization.presentation.root.phone.InputPhoneView
import ru.calvovel.android.authorization.presentation.tooManyRequests
import ru.calvovel.android.commons.compose.localNeedToRequestFocus
import ru.calvovel.android.design.compose.color.getAccentBlueContent
import ru.calvovel.android.design.compose.color.getButtonSecondaryBackground
import ru.calvovel.android.design.compose.color.getButtonSecondaryContent
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.color.getContentGray5
import ru.calvovel.android.design.compose.color.getContentPrimary
import ru.calvovel.android.design.compose.color.getContentSecondary
import ru.calvovel.android.design.compose.components.CircularProgressIndicator
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextFieldWithCustomBorderThickness
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

/**
 * Screen entry point, where state, callbacks and the two typed values flow down into the sections.
 */
@Composable
fun TabAuthLayout(
    state: TabAuthUiState,
    callbacks: TabAuthCallbacks,
    phoneNumber: String,
    login: String
) {
    // Remembered so the scroll position survives recomposition; the verticalScroll below lets the
    // whole form scroll when it is taller than the space it gets.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // CredentialsBlock is declared as a ColumnScope extension, so it can only be called from
        // inside a Column like this one.
        CredentialsBlock(state, callbacks, phoneNumber, login)
        SocialsBlock(
            state, callbacks.onSocialClick, callbacks.onOtherMethodClick
        )
        Footer(callbacks)
    }

    // Placed outside the Column, so it adds no layout. It is driven by state.cancelled and gets
    // cancelNotifyConsumed to report that the notice has been handled.
    CancelledAuthToastEffect(
        visible = state.cancelled,
        onConsumed = callbacks.cancelNotifyConsumed
    )
}

@Composable
private fun Footer(callbacks: TabAuthCallbacks) {
    // The same 24dp gap sits above and below the terms, separating them from the socials block and
    // from the bottom of the scroll content.
    Spacer(Modifier.height(24.dp))
    // Both the terms text and its click handler come from the callbacks, so this footer keeps no
    // state of its own.
    ClickableAuthTerms(callbacks.terms, callbacks.onTermsClick)
    Spacer(Modifier.height(24.dp))
}

@Composable
internal fun SocialsBlock(
    state: TabAuthUiState,
    onSocialClick: (SocNet) -> Unit,
    onOtherMethodClick: () -> Unit,
) {
    // Each social state gives a different result: Loading shows a spinner, Content may show the
    // block, and Error draws nothing at all.
    when (state.socialUiState) {
        is TabAuthSocialState.Loading -> {
            // Uses the same 24dp leading gap as the Content branch, so the spinner sits where the
            // divider would appear.
            Spacer(Modifier.height(24.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }

        is TabAuthSocialState.Content -> {
            // Even with loaded content, nothing is drawn unless showSocialsBlock is true, not even
            // the spacing, so the footer then follows the button directly.
            if (state.showSocialsBlock) {
                Spacer(Modifier.height(24.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Two 24x2dp bars flank the "or" text and form a short divider line; 16dp of
                    // horizontal padding on the text keeps them apart.
                    Box(
                        modifier = Modifier
                            .size(24.dp, 2.dp)
                            .background(getContentGray5(MaterialTheme.colorScheme))
                    )
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        text = stringResource(id = R.string.dialog_or),
                        style = LitresTextStyles.capture.copy(letterSpacing = 0.41.sp),
                        color = getContentGray3(MaterialTheme.colorScheme)
                    )
                    Box(
                        modifier = Modifier
                            .size(24.dp, 2.dp)
                            .background(getContentGray5(MaterialTheme.colorScheme))
                    )
                }
                Spacer(Modifier.height(24.dp))
                // spacedBy with CenterHorizontally keeps an 8dp gap between items and centres the
                // whole group, whatever the number of items.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // visibleItems is read from the Content case matched above. Each item receives
                    // both the social-network callback and the other-method callback.
                    state.socialUiState.visibleItems.forEach { item ->
                        OtherMethodAuthoriseItem(
                            item = item,
                            onSocNetClick = onSocialClick,
                            onOtherMethodClick = onOtherMethodClick
                        )
                    }
                }
            }
        }

        is TabAuthSocialState.Error -> {
            // Блок соцсетей не показывается при ошибке
        }
    }
}

/**
 * Two equal-width tabs with a thumb behind them that slides under the selected tab. The tab width
 * comes from the wider of the two titles, so both labels fit and the thumb fits either tab.
 */
@Composable
private fun AuthMethodSwitcher(
    modifier: Modifier = Modifier,
    selected: TabAuthMethodUi,
    onSelected: (TabAuthMethodUi) -> Unit
) {
    val emailOrLogin = stringResource(id = R.string.info_for_login_mail_title)
    val phone = stringResource(id = R.string.info_for_login_phone_title)
    val textMeasurer = rememberTextMeasurer()
    val textStyle = LitresTextStyles.bodyM.copy(fontWeight = FontWeight.Bold)
    // Measured in pixels with the same bold bodyM style that SwitcherItem renders, so the measured
    // widths match the drawn text.
    val phoneTextWidth = textMeasurer.measure(phone, textStyle).size.width
    val emailTextWidth = textMeasurer.measure(emailOrLogin, textStyle).size.width
    val switcherHorizontalPadding = 16.dp
    val switcherSpacing = 8.dp
    val switcherContainerPadding = 6.dp
    val switcherContainerHeight = 48.dp
    val switcherItemHeight = 36.dp
    val density = LocalDensity.current
    // Width of a single tab: the widest title plus horizontal padding on both sides
    val switcherMaxHorizontalPadding =
        switcherHorizontalPadding * 2 + density.run {
            maxOf(
                emailTextWidth,
                phoneTextWidth
            ).toDp()
        }
    // Worked example: if the wider title measures 100dp, each tab is 16*2+100 = 132dp, and the
    // container is 132*2 + 8 + 2*6 = 284dp. That is two tabs, the gap between them, and the inner
    // padding on both sides.
    val switcherSize =
        switcherMaxHorizontalPadding * 2 + switcherSpacing + 2 * switcherContainerPadding

    val border = getContentGray5(MaterialTheme.colorScheme)
    Box(
        modifier = modifier
            .width(switcherSize)
            .height(switcherContainerHeight)
            .border(
                width = 2.dp,
                color = border,
                shape = RoundedCornerShape(switcherItemHeight)
            )
            .padding(horizontal = switcherContainerPadding, vertical = switcherContainerPadding),
        contentAlignment = Alignment.TopStart
    ) {
        // The target is 0 for the first tab and tab width plus spacing for the second. With 132dp
        // tabs the thumb slides 140dp over 220ms.
        val selectedOffset by animateDpAsState(
            label = "switcherThumbOffset",
            targetValue = if (selected == TabAuthMethodUi.EmailOrLogin) {
                0.dp
            } else {
                switcherMaxHorizontalPadding + switcherSpacing
            },
            animationSpec = tween(durationMillis = 220)
        )
        // Declared before the Row, so it is drawn underneath the labels; the Box stacks later
        // children on top.
        Box(
            modifier = Modifier
                .offset(x = selectedOffset)
                .width(switcherMaxHorizontalPadding)
                .clip(RoundedCornerShape(20))
                .background(getButtonSecondaryBackground(MaterialTheme.colorScheme))
                .height(switcherItemHeight)
        )
        // Uses the same spacing and item width that the thumb offset is computed from, so the
        // thumb lands exactly under each label.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(switcherSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // Selecting a tab only calls onSelected. The highlight moves once the caller feeds a
            // new authMethod back in through the state.
            SwitcherItem(
                modifier = Modifier.width(switcherMaxHorizontalPadding),
                title = emailOrLogin,
                isSelected = selected == TabAuthMethodUi.EmailOrLogin,
                onClick = { onSelected(TabAuthMethodUi.EmailOrLogin) }
            )
            SwitcherItem(
                modifier = Modifier.width(switcherMaxHorizontalPadding),
                title = phone,
                isSelected = selected == TabAuthMethodUi.Phone,
                onClick = { onSelected(TabAuthMethodUi.Phone) }
            )
        }
    }
}

/**
 * The continue button is enabled by state.isEnabledContinue, shows progress from state.isLoading
 * and calls onContinueClick.
 */
@Composable
fun ColumnScope.CredentialsBlock(
    state: TabAuthUiState,
    callbacks: TabAuthCallbacks,
    phoneNumber: String,
    login: String
) {
    Text(
        text = stringResource(id = R.string.authorisation_login_or_register),
        style = LitresTextStyles.title2,
        color = getContentPrimary(MaterialTheme.colorScheme)
    )
    LitresSpacer(16.dp)
    AuthMethodSwitcher(
        selected = state.authMethod,
        onSelected = callbacks.onMethodSelected
    )
    Spacer(Modifier.height(24.dp))
    // The arguments are passed as login then phoneNumber, the reverse of this function's own
    // parameters, to match CredentialsInputContent's signature.
    CredentialsInputContent(state, callbacks, login, phoneNumber)
    Spacer(Modifier.height(20.dp))
    LitresButton(
        text = stringResource(id = R.string.authorization_continue),
        onClick = callbacks.onContinueClick,
        enabled = state.isEnabledContinue,
        isLoading = state.isLoading
    )
}

@Composable
fun CredentialsInputContent(
    state: TabAuthUiState,
    callbacks: TabAuthCallbacks,
    login: String,
    phoneNumber: String
) {
    // Only the input for the selected method is composed; switching tabs removes the other field
    // from the composition.
    when (state.authMethod) {
        TabAuthMethodUi.EmailOrLogin -> {
            // The keyboard's Done action calls the same onContinueClick as the continue button, so
            // both submit the form the same way.
            LitresTextFieldWithCustomBorderThickness(
                modifier = Modifier.fillMaxWidth(),
                value = login,
                onValueChange = callbacks.onLoginChanged,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = { callbacks.onContinueClick() }
                ),
                errorText = state.loginInputError?.textRes?.let { errorText ->
                    AnnotatedString(
                        stringResource(id = errorText)
                    )
                },
                borderThickness = 2.dp,
                height = 52.dp,
                shape = RoundedCornerShape(8.dp)
            )
        }

        TabAuthMethodUi.Phone -> {
            // Overrides localNeedToRequestFocus to false for everything composed inside the phone
            // block.
            CompositionLocalProvider(localNeedToRequestFocus provides false) {
                PhoneInputBlock(state, callbacks, phoneNumber)
            }
        }
    }
}

@Composable
fun SwitcherItem(
    modifier: Modifier,
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Remembered so the same source is kept across recompositions. Passed with indication = null,
    // so taps show no ripple and the sliding thumb alone marks the selection.
    val interactionSource = remember { MutableInteractionSource() }
    // The colour animates between the selected and secondary colours whenever isSelected changes,
    // together with the thumb slide.
    val textColor = animateColorAsState(
        label = "switcherItemTextColor",
        targetValue = if (isSelected) {
            getButtonSecondaryContent(MaterialTheme.colorScheme)
        } else {
            getContentSecondary(MaterialTheme.colorScheme)
        }
    )
    Box(
        modifier = modifier
            .height(36.dp)
            .clip(RoundedCornerShape(20))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            style = LitresTextStyles.bodyM.copy(
                fontWeight = FontWeight.Bold
            ),
            color = textColor.value
        )
    }
}

/**
 * The phone tab: country code and number; its error shows under the field (a rate limit with the
 * wait time), and a wrong region may offer switching to the mail tab.
 */
@Composable
private fun PhoneInputBlock(
    state: TabAuthUiState,
    callbacks: TabAuthCallbacks,
    phoneNumber: String
) {
    // Copied into a local val so the when and the if below can smart-cast it to its specific error
    // types.
    val error = state.phoneInputError
    InputPhoneView(
        modifier = Modifier.fillMaxWidth(),
        countryCode = state.countryCode,
        phoneNumber = phoneNumber,
        errorText = when (error) {
            null -> null
            is TabAuthPhoneInputError.TooManyRequests -> tooManyRequests(error.retryAfter)
            else -> AnnotatedString(stringResource(error.textRes))
        },
        onCountryClick = callbacks.onCountryClick,
        onTextChanged = callbacks.onPhoneChanged,
        onDone = callbacks.onContinueClick
    )
    // The link appears only for WrongRegion when showRegisterByMailAction is set. Clicking it goes
    // through the same onMethodSelected path as tapping the mail tab.
    if (error is TabAuthPhoneInputError.WrongRegion && error.showRegisterByMailAction) {
        Spacer(Modifier.height(8.dp))
        ClickableText(
            text = AnnotatedString(stringResource(R.string.authorization_register_by_mail)),
            style = LitresTextStyles.capture.copy(color = getAccentBlueContent(MaterialTheme.colorScheme)),
            onClick = { callbacks.onMethodSelected(TabAuthMethodUi.EmailOrLogin) }
        )
    }
}
