/*
 * Shows a card where the user types a coupon code and activates it. The caller owns the text as a
 * MutableState: the field writes each edit into it, and the button trims it before handing it on.
 * Input that is empty or only spaces is cleared and never reaches onClick. Two previews show the
 * block with a prefilled code in the light and dark themes.
 */
package ru.calvovel.android.features.coupons.ui.layouts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import ru.calvovel.android.design.compose.components.LitresTextFieldDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentGray4
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
internal fun InputCouponToRedeemBlock(
    couponState: MutableState<String>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // remember keeps the same FocusRequester across recompositions. It is attached to the field,
    // but nothing in this block asks for focus.
    val focusRequester = remember { FocusRequester() }
    // The value is in dp, so the visible corner radius stays consistent across screen densities.
    val shape = RoundedCornerShape(12.dp)

    // Modifier order matters here. The background is drawn at the size limited by widthIn, so the
    // card is at most 960dp wide. Padding comes after the background, so the 16dp inset sits
    // inside the accent card.
    Column(
        modifier = modifier
            .background(
                color = MaterialTheme.colorScheme.backgroundAccent,
                shape = shape
            )
            .widthIn(max = 960.dp)
            .padding(all = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.redeem_coupon_block_title),
            color = MaterialTheme.colorScheme.contentPrimary,
            style = LitresTextStyles.subhead
        )
        LitresSpacer(height = 12.dp)
        // The field reads couponState and writes each change straight back to it, so the text is
        // kept untrimmed until the button is pressed.
        LitresTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester = focusRequester),
            value = couponState.value,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            onValueChange = {
                couponState.value = it
            },
            // The built field draws its own container; only the hint keeps its gray.
            placeholder = { CompositionLocalProvider(
                LocalContentColor provides MaterialTheme.colorScheme.contentGray4) {
                // The hint is a fixed literal shown in contentGray4, not a string resource.
                LitresTextFieldDefaults.PlaceholderText(text = "GIFT2023") } }
        )
        LitresSpacer(height = 12.dp)
        // The button checks the text from the moment it is pressed. For example, "  ab12 " is not
        // blank, so the state becomes "ab12" and onClick receives "ab12".
        LitresButton(
            onClick = {
                val activationCode = couponState.value
                if (activationCode.isNotBlank()) {
                    // The trimmed text is written back to the state so the field shows exactly
                    // what is sent.
                    couponState.value = couponState.value.trim()
                    // This reads the state again after the write, so the callback gets the trimmed
                    // value.
                    onClick(couponState.value)
                } else {
                    // Text of only spaces, such as "   ", resets to "" and onClick is not called.
                    couponState.value = ""
                }
            },
            text = stringResource(R.string.activate_label)
        )

        LitresSpacer(height = 8.dp)
        Text(
            text = stringResource(id =R.string.promocodes_small_faq),
            color = MaterialTheme.colorScheme.contentGray2,
            style = LitresTextStyles.capture
        )
    }
}

// White field background on light theme, theme default otherwise
private val ColorScheme.inputFieldContainer: Color
    /**
     * The getter is composable, so it can only be read during composition. Color.Unspecified
     * leaves the choice of color to whoever reads this value.
     */
    @Composable
    get() = if (isLight) LitresColors.White else Color.Unspecified

/**
 * remember keeps the preview's state, so text typed in interactive preview stays through
 * recomposition.
 */
@Preview
@Composable
fun RedeemCouponBlockPreview() {
    PreviewLitresTheme {
        InputCouponToRedeemBlock(
            onClick = {},
            couponState = remember {
                mutableStateOf("GIFT2023")
            }
        )
    }
}

@Preview
@Composable
fun RedeemCouponBlockDarkThemePreview() {
    // Passing true makes the preview theme dark, so this preview shows the card in the dark theme.
    PreviewLitresTheme(true) {
        InputCouponToRedeemBlock(
            onClick = {},
            couponState = remember {
                mutableStateOf("GIFT2023")
            }
        )
    }
}
