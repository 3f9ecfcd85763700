/*
 * Builds the Compose screen that shows a user's sign-in data and security options: phone, email,
 * password, optional social networks, library linking and a pin code. LoginAndSecurityLayout picks
 * a body from the view model's UiState, and showDataLayout turns a Data state into one scrolling
 * list with a spinner overlay while loading. ContactRow, InfoBox and buttonText derive labels,
 * button styles and warnings from the phone and mail values and their confirmation flags. Every
 * user action leaves through one InfoForLoginCallbacks object, and none of these composables keeps
 * screen state of its own. A preview renders the Data variant with sample values.
 */
package ru.calvovel.android.ui.infoforlogin.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.CircularProgressIndicator
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Scaffold supplies the top bar and inner padding, and that padding is handed to the data and
 * progress bodies so their content clears the bar. The when covers each UiState subtype, so a new
 * subtype needs a branch here before this compiles.
 */
@Composable
fun LoginAndSecurityLayout(
    uiState: InfoForLoginViewModel.UiState,
    callbacks: InfoForLoginCallbacks
) {
    // Init shows the spinner, EmptyState the sign-in offer, Data the list; failures arrive inside
    // Data and as view model actions, not as states of their own.
    Scaffold(
        topBar = { InfoForLoginAppBar(callbacks.onBackClicked) },
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        content = { paddingValues ->
            when (uiState) {
                is InfoForLoginViewModel.UiState.Data ->
                    showDataLayout(
                        uiState,
                        callbacks,
                        paddingValues,
                        uiState.isLoading
                    )
                is InfoForLoginViewModel.UiState.EmptyState -> EmptyStateLoginLayout(
                    callbacks.onAuthClicked,
                    uiState.isLoading
                )
                // Init shows a spinner before the first load result arrives.
                InfoForLoginViewModel.UiState.Init -> showProgressLayout(paddingValues)
            }
        })
}

/**
 * Both the navigation click and the close click of the bar run the same back callback.
 */
@Composable
private fun InfoForLoginAppBar(onBackClicked: () -> Unit) {
    LitresTopAppBar(
        onNavigationClick = onBackClicked,
        onCloseClick = onBackClicked,
        title = {
            Text(
                text = stringResource(R.string.login_info_label),
                color = MaterialTheme.colorScheme.contentPrimary,
                fontWeight = FontWeight.Bold,
                style = LitresTextStyles.subhead,
            )
        }
    )
}

/**
 * Full-size centred spinner used for the Init state. The Scaffold padding keeps it below the top
 * bar.
 */
@Composable
private fun showProgressLayout(paddingValues: PaddingValues) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The width is set before the padding, so the slot is 64dp wide and the indicator gets the
        // 32dp left inside it.
        CircularProgressIndicator(
            modifier = Modifier
                .width(64.dp)
                .padding(16.dp)
        )
    }
}

/**
 * Renders a Data state as a list with an optional overlay on top. The caller passes the state's
 * own isLoading, so the overlay follows that flag.
 */
@Composable
internal fun showDataLayout(
    state: InfoForLoginViewModel.UiState.Data,
    callbacks: InfoForLoginCallbacks,
    paddingValues: PaddingValues,
    isLoading: Boolean
) {
    // The Box lets the loading overlay stack above the list. The testTag strings here and below
    // are the handles Compose UI test lookups use to find these nodes.
    Box(modifier = Modifier.testTag("INFO_FOR_LOGIN_LAYOUT_ROOT_TAG").fillMaxSize()) {
        // contentPadding takes the Scaffold insets, so the first item starts below the top bar but
        // can scroll under it. The 16dp horizontal padding sits on the modifier instead.
        LazyColumn(
            modifier = Modifier
                .testTag("INFO_FOR_LOGIN_LAYOUT_LIST_TAG")
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            contentPadding = paddingValues
        ) {
            // The description, info box and all three contact rows form a single lazy item, so
            // they are composed and scrolled as one unit.
            item {
                Text(
                    text = stringResource(R.string.info_for_login_description),
                    modifier = Modifier
                        .testTag("INFO_FOR_LOGIN_LAYOUT_TEXT_TAG")
                        .padding(horizontal = 0.dp, vertical = 16.dp),
                    style = LitresTextStyles.bodyM,
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colorScheme.contentPrimary,
                )
                // InfoBox draws nothing when both phone and mail are confirmed, and then only the
                // 24dp spacer separates the text from the section title.
                InfoBox(state, callbacks.onInfoClicked)
                LitresSpacer(24.dp)
                SectionTitle(stringResource(R.string.info_for_login_private_info_title))
                // buttonText gets (confirmed, empty): a confirmed value offers change, an empty one
                // add, any other confirm. A confirmed value gets the quieter Tertiary button.
                ContactRow(
                    label = stringResource(R.string.info_for_login_phone_title),
                    value = state.phone.takeIf { it.isNotEmpty() }
                        ?: stringResource(R.string.info_for_login_add_phone_description),
                    buttonText = buttonText(state.isPhoneConfirmed, state.phone.isEmpty()),
                    onButtonClick = callbacks.onPhoneClicked,
                    buttonType = if (state.isPhoneConfirmed) ButtonType.Tertiary else ButtonType.Secondary,
                    unconfirmedText = if (state.phone.isEmpty() || state.isPhoneConfirmed) null else stringResource(R.string.info_for_login_phone_not_confirmed)
                )
                InfoForLoginDivider()
                LitresSpacer(8.dp)
                ContactRow(
                    label = stringResource(R.string.info_for_login_mail_title),
                    value = state.mail.takeIf { it.isNotEmpty() }
                        ?: stringResource(R.string.info_for_login_add_mail_description),
                    buttonText = buttonText(state.isMailConfirmed, state.mail.isEmpty()),
                    onButtonClick = callbacks.onMailClicked,
                    buttonType = if (state.isMailConfirmed) ButtonType.Tertiary else ButtonType.Secondary,
                    unconfirmedText = if (state.mail.isEmpty() || state.isMailConfirmed) null else stringResource(R.string.info_for_login_mail_not_confirmed)
                )
                InfoForLoginDivider()
                LitresSpacer(8.dp)
                // The password row never shows a real value. It always shows the same fixed mask,
                // the change label and a Tertiary button, with no warning line.
                ContactRow(
                    label = stringResource(R.string.info_for_login_password_title),
                    value = "********",
                    buttonText = stringResource(R.string.change_label),
                    onButtonClick = callbacks.onPasswordClicked,
                    buttonType = ButtonType.Tertiary,
                    unconfirmedText = null
                )
                // This check and the one guarding the per-network items must stay in step. When
                // socials are hidden, both the section heading and the rows are skipped.
                if (state.isSocialsVisible) {
                    SectionTitle(stringResource(R.string.info_for_login_social_networks_title))
                    Text(
                        text = stringResource(R.string.info_for_login_add_social_networks_description),
                        modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp),
                        style = LitresTextStyles.bodyM,
                        textAlign = TextAlign.Left,
                        color = MaterialTheme.colorScheme.contentSecondary,
                    )
                }
            }
            // One row per social network, each followed by a divider.
            if (state.isSocialsVisible) {
                // No key is given, so rows are tracked by their position in socnetList. An empty
                // list gives no rows but keeps the heading above.
                items(state.socnetList) { net ->
                    SocialNetworkItemLayout(net, callbacks.onSocNetClick)
                    InfoForLoginDivider()
                }
            }
            // The closing item is always present, whatever isSocialsVisible is.
            item {
                LibraryCloseLayout(callbacks.onAttachLibrary)
                InfoForLoginDivider()
                GetPinCode(callbacks.onGetPinClicked)
            }
        }

        // The overlay is declared after the LazyColumn in the same Box, so it draws on top and
        // catches taps first. Its no-op clickable, with a null indication, consumes taps without a
        // ripple. remember keeps one interaction source across recompositions.
        if (isLoading) {
            // Overlay that swallows clicks while loading
            Box(
                Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {}
                    )
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(48.dp)
                        .align(Alignment.Center)
                )
            }
        }
    }

}

/**
 * The text column takes weight(1f), so the button keeps its fixed width and long values fall back
 * to two lines with an ellipsis instead.
 */
@Composable
fun ContactRow(
    label: String,
    value: String,
    buttonText: String,
    onButtonClick: () -> Unit,
    buttonType: ButtonType,
    unconfirmedText: String?,
) {
    Row(
        modifier = Modifier
            .testTag("INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_ROOT_TAG")
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .testTag("INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_TAG")
                .weight(1f)
        ) {
            LitresSpacer(8.dp)
            Text(
                text = label,
                style = LitresTextStyles.capture,
                color = MaterialTheme.colorScheme.contentGray2,
                modifier = Modifier.testTag("INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_TITLE_TEXT_TAG")
            )
            LitresSpacer(2.dp)
            Text(
                text = value,
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentGray3,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier.testTag("INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_VALUE_TEXT_TAG")
            )
            LitresSpacer(4.dp)
            // A null unconfirmedText drops the orange warning line entirely, but the 4dp and 8dp
            // spacers around it still take space.
            if (unconfirmedText != null) {
                Text(
                    text = unconfirmedText,
                    style = LitresTextStyles.bodyM,
                    color = MaterialTheme.colorScheme.accentOrangeContent,
                    modifier = Modifier.testTag("INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_UNCONFIRMED_TEXT_TAG")
                )
            }
            LitresSpacer(8.dp)
        }
        // The padding comes before the width, so the padding lies outside it. The row reserves
        // 152dp: 136dp of button plus 8dp on each side.
        LitresButton(
            text = buttonText,
            onClick = onButtonClick,
            type = buttonType,
            modifier = Modifier
                .testTag("INFO_FOR_LOGIN_LAYOUT_CONTACT_ITEM_ACTION_BTN_TAG")
                .padding(8.dp)
                .width(136.dp)
        )
    }
}

/**
 * Shows a prompt naming the first missing step, checked in order: add phone, confirm phone, add
 * mail, confirm mail. Example: phone "123" unconfirmed with an empty mail picks the confirm-phone
 * part, since the phone checks come first.
 */
@Composable
fun InfoBox(uiState: InfoForLoginViewModel.UiState.Data, onInfoClicked: () -> Unit) {
    if (uiState.isPhoneConfirmed && uiState.isMailConfirmed) return
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(color = MaterialTheme.colorScheme.backgroundAccent, shape = RoundedCornerShape(12.dp))
        .padding(12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start) {
        Icon(imageVector = ImageVector.vectorResource(R.drawable.ic_info),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.accentBlueContent)
        LitresSpacer(8.dp)
        // The chosen part text is both the tinted span and the delimiter used below to split the
        // full sentence.
        val clickableConformationTranslate =
            if (uiState.phone.isEmpty()) {
                stringResource(R.string.info_clickable_part_add_phone)
            } else if (!uiState.isPhoneConfirmed) {
                stringResource(R.string.info_clickable_part_confirm_phone)
            } else if (uiState.mail.isEmpty()) {
                stringResource(R.string.info_clickable_part_add_mail)
            } else if (!uiState.isMailConfirmed) {
                stringResource(R.string.info_clickable_part_confirm_mail)
            } else {
               ""
            }
        // The part is substituted into the format string, then found again in the result, so the
        // surrounding words come from the translation and only the part gets tinted.
        val text = stringResource(R.string.info_for_login_confirm_info_description, clickableConformationTranslate)
        // This splits at the first occurrence of the part. Example: for a formatted text "Please X
        // now" with part "X", the prefix is "Please " and the suffix is " now".
        val prefix = text.substringBefore(clickableConformationTranslate, missingDelimiterValue = "")
        val suffix = text.substringAfter(clickableConformationTranslate)
        val annotatedString = buildAnnotatedString {
            append(prefix)
            // Only the substituted part gets the blue accent colour; the prefix and suffix take
            // the plain text style set below.
            withStyle(style = SpanStyle(color = MaterialTheme.colorScheme.accentBlueContent)) {
                append(clickableConformationTranslate)
            }
            append(suffix)
        }
        val style = LitresTextStyles.bodyM.copy(
            color = MaterialTheme.colorScheme.contentPrimary
        )
        // onClick ignores the character offset it receives, so a tap anywhere in the text, not
        // only on the blue part, calls onInfoClicked.
        ClickableText(
            text = annotatedString,
            style = style,
            modifier = Modifier
                .align(Alignment.Bottom),
            onClick = {
                onInfoClicked()
            }
        )
    }
}

/**
 * The first flag wins over the second. For example, (true, anything) gives change, (false, true)
 * gives add and (false, false) gives confirm.
 */
@Composable
private fun buttonText(notNeedToAdd: Boolean, needToAdd: Boolean): String {
    return if (notNeedToAdd) {
        stringResource(R.string.change_label)
    } else if (needToAdd) {
        stringResource(R.string.add_label)
    } else {
        stringResource(R.string.confirm_label)
    }
}

/**
 * Pin code row: the button width is capped at 132dp with widthIn, unlike ContactRow's fixed width,
 * so a short label can make it narrower.
 */
@Composable
internal fun GetPinCode(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.code_for_enter_litres),
            color = MaterialTheme.colorScheme.onSurface,
            style = LitresTextStyles.capture,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(8.dp)
        )

        LitresButton(
            text = stringResource(R.string.get_label),
            onClick = { onClick() },
            type = ButtonType.Secondary,
            modifier = Modifier
                .padding(8.dp)
                .widthIn(max = 132.dp)
        )
    }
}

/**
 * Bold bodyL heading with 8dp of vertical padding, used for the private data and social network
 * sections.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyL,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(vertical = 8.dp)
    )
}

/**
 * Both flags are true here, so InfoBox is hidden and both contact rows show change with Tertiary
 * buttons. The socials section shows one entry.
 */
@Preview(showBackground = true)
@Composable
fun PreviewSecurityAndLoginScreen() {
    val registeredSocnets = listOf(
        SocnetItem(
            isAttached = false,
            socnetLabel = "Ya",
            iconId = R.drawable.ic_ok_logo_32,
            shortName = "Ya"
        )
    )
    val data = InfoForLoginViewModel.UiState.Data(
        phone = "09876543210",
        mail = "user@mail.ru",
        isLoading = false,
        isMailConfirmed = true,
        isPhoneConfirmed = true,
        isSocialsVisible = true,
        socnetList = registeredSocnets,
        failure = null
    )
    // Every callback is a no-op, so taps in the preview do nothing.
    val callbacks = InfoForLoginCallbacks(
        onInfoClicked = {},
        onPhoneClicked = {},
        onMailClicked = {},
        onPasswordClicked = {},
        onAuthClicked = {},
        onBackClicked = {},
        onSocNetClick = {},
        onGetPinClicked = {},
        onAttachLibrary = {}
    )

        LoginAndSecurityLayout(data, callbacks)
}

/**
 * A row with a 32dp icon and a name, each preceded by an 8dp gap, with 8dp vertical padding.
 */
@Composable
private fun SocnetRow(name: String, iconResourceId: Int) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically) {
        LitresSpacer(8.dp)
        Image(
            painter = painterResource(iconResourceId),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )
        LitresSpacer(8.dp)
        Text(text = name,
            style = LitresTextStyles.bodyM,
            color = MaterialTheme.colorScheme.onSurface)
    }
}

/**
 * A single 1dp divider in contentGray4, shared by the contact rows, the social items and the
 * closing block.
 */
@Composable
internal fun InfoForLoginDivider() {
    Divider(
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.contentGray4
    )
}
