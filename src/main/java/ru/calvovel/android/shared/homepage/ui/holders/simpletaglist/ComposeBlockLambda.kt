/*
 * Supplies one three-argument function object whose variant picks between two composable bodies: a
 * wrapped row of clickable tag chips, or a login-info section with phone, mail and password rows
 * and an optional social-network block. invoke casts the two captured values and the three call
 * arguments to the types that its variant expects, so a caller that pairs a variant with
 * mismatched objects gets a ClassCastException when the function is called. Each body takes the
 * Composer and an int of flags and asks the Composer whether to run. When it runs, its work sits
 * between optional trace events; otherwise it skips to the end of its group.
 */
package ru.calvovel.android.shared.homepage.ui.holders.simpletaglist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import ru.calvovel.android.audio.R
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.modifier.roundedBackground
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.ui.infoforlogin.presentation.ContactRow
import ru.calvovel.android.ui.infoforlogin.presentation.InfoBox
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginCallbacks
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel
import ru.calvovel.android.ui.infoforlogin.presentation.SectionTitle
import ru.calvovel.android.ui.infoforlogin.presentation.buttonText
import ru.calvovel.android.ui.infoforlogin.presentation.infoForLoginDivider

// Variant 0 renders the tag list items, any other variant renders the login info data section.
class ComposeBlockLambda(
    val variant: Int,
    val capturedFirst: Any,
    val capturedSecond: Any,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * p1 is the receiver scope, p2 the Composer and p3 the flags. Nothing is returned, because
     * each body emits its UI through the Composer.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        // Only 0 selects the tag list; every other value, negative ones included, falls through to
        // the login-info body.
        when (variant) {
            0 -> invokeFlowRowItemsLambda(
                tagItems = capturedFirst as PersistentList<SimpleTagListItem>,
                onItemClick = capturedSecond as Function2<Int, SimpleTagListItem, Unit>,
                flowRowScope = p1 as FlowRowScope,
                composer = p2 as Composer,
                flags = p3 as Int,
            )

            else -> invokeShowDataItemsLambda(
                data = capturedFirst as InfoForLoginViewModel.UiState.Data,
                callbacks = capturedSecond as InfoForLoginCallbacks,
                itemScope = p1 as LazyItemScope,
                composer = p2 as Composer,
                flags = p3 as Int,
            )
        }
    }
}

@Composable
@OptIn(ExperimentalLayoutApi::class)
private fun invokeFlowRowItemsLambda(
    tagItems: PersistentList<SimpleTagListItem>,
    onItemClick: (Int, SimpleTagListItem) -> Unit,
    flowRowScope: FlowRowScope,
    composer: Composer,
    flags: Int,
) {
    var restartFlags = flags
    // The first argument is false only when the flags masked with 17 equal exactly 16. For
    // example, flags of 16 give false, while 17 or 0 give true. If shouldExecute returns false,
    // the else branch skips the whole group and keeps the earlier output.
    if (composer.shouldExecute(restartFlags and 17 != 16, restartFlags and 1)) {
        // Tracing is opt-in, and the start and end calls must stay paired, so both are guarded by
        // the same check.
        if (isTraceInProgress()) {
            traceEventStart(
                772650179, restartFlags, -1,
                "ru.calvovel.android.shared.homepage.ui.holders.simpletaglist.SimpleTagListLayout.<anonymous>.<anonymous> (SimpleTagListBlock.kt:157)"
            )
        }

        // Emits one Text chip per item, in list order; an empty list emits nothing.
        tagItems.forEachIndexed { index, item ->
            val clickAction = remember(onItemClick, index, item) {
                SimpleTagListItemClickAction(onItemClick, index, item)
            }

            // roundedBackground receives the clickable modifier as its base, and padding is
            // chained after its result.
            Text(
                text = item.title,
                modifier = roundedBackground(
                    12f,
                    Modifier.clickable(onClick = clickAction),
                    MaterialTheme.colorScheme.backgroundAccentNew,
                )
                    .padding(horizontal = 12f.dp, vertical = 8f.dp),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.contentPrimary,
            )
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // Reached when shouldExecute returns false; no chip composables are called on this pass.
        composer.skipToGroupEnd()
    }
}

@Composable
private fun invokeShowDataItemsLambda(
    data: InfoForLoginViewModel.UiState.Data,
    callbacks: InfoForLoginCallbacks,
    itemScope: LazyItemScope,
    composer: Composer,
    flags: Int,
) {
    var restartFlags = flags

    // If flags masked with 6 is zero, composer.changed(itemScope) is asked and 4 (changed) or 2
    // (unchanged) is merged in. For example, flags of 16 with an unchanged scope become 18.
    if (flags and 6 == 0) {
        restartFlags = flags or if (composer.changed(itemScope)) 4 else 2
    }

    // Continuing that example, 18 masked with 19 equals 18, so the first argument is false. A
    // changed scope gives 16 or 4 = 20, which makes it true.
    if (composer.shouldExecute(restartFlags and 19 != 18, restartFlags and 1)) {
        if (isTraceInProgress()) {
            traceEventStart(
                257199356,
                restartFlags,
                -1,
                "ru.calvovel.android.ui.infoforlogin.presentation.ShowDataLayout.<anonymous>.<anonymous>.<anonymous>.<anonymous> (InfoForLoginLayout.kt:132)",
            )
        }

        Text(
            text = stringResource(id = R.string.info_for_login_description),
            modifier = Modifier
                .testTag("INFO_FOR_LOGIN_LAYOUT_TEXT_TAG")
                .padding(horizontal = 0.dp, vertical = 16.dp),
            style = LitresTextStyles.bodyM,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.contentPrimary,
        )

        // InfoBox gets the whole UiState.Data together with the info-click callback.
        InfoBox(
            data,
            callbacks.onInfoClicked,
            composer,
            0,
        )

        // The flags passed on come from restartFlags. For example, 18 and 14 is 2, and 2 or 48
        // gives 50.
        LitresSpacer(
            itemScope,
            24f.dp,
            composer,
            restartFlags and 14 or 48,
        )

        SectionTitle(
            stringResource(id = R.string.info_for_login_private_info_title),
            composer,
            0,
        )

        val phoneTitle = stringResource(id = R.string.info_for_login_phone_title)

        // The replace group brackets the stringResource call that only runs when the phone is
        // empty, so that conditional call has its own group.
        composer.startReplaceGroup(-1939493608)
        // An empty phone shows the add-phone prompt instead of a blank value.
        val phoneValue = data.phone
            .takeIf { it.isNotEmpty() }
            ?: stringResource(id = R.string.info_for_login_add_phone_description)
        composer.endReplaceGroup()

        // buttonText picks the label from the confirmed flag and from whether the phone is empty.
        val phoneButtonText = buttonText(
            data.isPhoneConfirmed,
            data.phone.isEmpty(),
            composer,
        )
        // A confirmed contact gets the tertiary button style; an unconfirmed one gets the
        // secondary style.
        val phoneButtonType = if (data.isPhoneConfirmed) {
            ButtonType.Tertiary
        } else {
            ButtonType.Secondary
        }
        val phoneNotConfirmedText = stringResource(id = R.string.info_for_login_phone_not_confirmed)

        // The not-confirmed warning is passed only for a non-empty, unconfirmed phone; an empty or
        // confirmed phone passes null.
        ContactRow(
            phoneTitle,
            phoneValue,
            phoneButtonText,
            callbacks.onPhoneClicked,
            phoneButtonType,
            if (data.phone.isEmpty() || data.isPhoneConfirmed) null else phoneNotConfirmedText,
            composer,
            ButtonType.`$stable` shl 12,
        )

        infoForLoginDivider(
            composer,
            0,
        )

        LitresSpacer(
            itemScope,
            8f.dp,
            composer,
            restartFlags and 14 or 48,
        )

        val mailTitle = stringResource(id = R.string.info_for_login_mail_title)

        // Grouped the same way as the phone value, around the conditional lookup of the mail
        // prompt.
        composer.startReplaceGroup(-1939467817)
        val mailValue = data.mail
            .takeIf { it.isNotEmpty() }
            ?: stringResource(id = R.string.info_for_login_add_mail_description)
        composer.endReplaceGroup()

        val mailButtonText = buttonText(
            data.isMailConfirmed,
            data.mail.isEmpty(),
            composer,
        )
        val mailButtonType = if (data.isMailConfirmed) {
            ButtonType.Tertiary
        } else {
            ButtonType.Secondary
        }
        val mailNotConfirmedText = stringResource(id = R.string.info_for_login_mail_not_confirmed)

        // The mail row follows the phone row's rules: its warning is null when the mail is empty
        // or confirmed.
        ContactRow(
            mailTitle,
            mailValue,
            mailButtonText,
            callbacks.onMailClicked,
            mailButtonType,
            if (data.mail.isEmpty() || data.isMailConfirmed) null else mailNotConfirmedText,
            composer,
            ButtonType.`$stable` shl 12,
        )

        infoForLoginDivider(
            composer,
            0,
        )

        LitresSpacer(
            itemScope,
            8f.dp,
            composer,
            restartFlags and 14 or 48,
        )

        // The password row does not depend on data: it shows a fixed mask, a change label and the
        // tertiary style, with no warning.
        ContactRow(
            stringResource(id = R.string.info_for_login_password_title),
            "********",
            stringResource(id = R.string.change_label),
            callbacks.onPasswordClicked,
            ButtonType.Tertiary,
            null,
            composer,
            (ButtonType.Tertiary.`$stable` shl 12) or 196656,
        )

        // Both branches open and close a replace group under different keys, so showing or hiding
        // the socials block swaps one group.
        if (data.isSocialsVisible) {
            composer.startReplaceGroup(7148782)

            SectionTitle(
                stringResource(id = R.string.info_for_login_social_networks_title),
                composer,
                0,
            )

            Text(
                text = stringResource(id = R.string.info_for_login_add_social_networks_description),
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 8f.dp),
                style = LitresTextStyles.bodyM,
                textAlign = TextAlign.Left,
                color = MaterialTheme.colorScheme.contentSecondary,
            )

            composer.endReplaceGroup()
        } else {
            // The empty group keeps the group structure in place while socials are hidden.
            composer.startReplaceGroup(7663878)
            composer.endReplaceGroup()
        }

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // Skips the whole section when shouldExecute returned false, leaving the previous UI in
        // place.
        composer.skipToGroupEnd()
    }
}
