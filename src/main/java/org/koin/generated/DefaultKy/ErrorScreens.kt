/*
 * Shows an error panel made of a title, a description and one action button, in one of four
 * layouts. ErrorScreen picks the layout from the error type and the withShadow flag. It also owns
 * the one piece of state they share, whether the description is expanded. Each layout reads its
 * texts and colours from SIDPreferences and passes that flag down to the description text. The
 * description's text layout reports a Boolean back, which feeds the next composition. Every button
 * calls the caller's onClick unchanged.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

import sid.sdk.auth.R
import sid.sdk.global.models.SIDErrorTypes
import sid.sdk.global.models.SIDPreferences

private val ErrorScreenColorA = Color(0xFF1B1C1D)

private val ErrorScreenColorB = Color(0xFFEDEFF2)

@Composable
internal fun ErrorScreen(
    types: SIDErrorTypes?,
    preferences: SIDPreferences?,
    modifier: Modifier = Modifier,
    catImageHeight: Dp = Dimens.errorImageHeight,
    withShadow: Boolean = false,
    onClick: () -> Unit,
) {
    // The state is remembered, so the description's expanded flag survives recomposition. Each
    // layout below only reads its value and never owns it, so switching layouts keeps the same
    // flag.
    val isExpanded = remember { mutableStateOf(false) }
    // Reports the description's expanded state back into the remembered state
    val lineCountObserver: (Boolean) -> Unit = remember(isExpanded) { { isExpanded.value = it } }
    // The layout is chosen from the type and withShadow. For example, LOGO_TYPE_2 with withShadow
    // = true gives the plain Type1 column with vertical padding. The same type with withShadow =
    // false gives the Type3 widget.
    when (types) {
        SIDErrorTypes.LOGO_TYPE_2 -> {
            // With a shadow, the plain column gets vertical screen padding added to the caller's
            // modifier. The padding is added here, not inside Type1, so it is not applied again
            // when Type1 sits inside the bubble.
            if (withShadow) {
                ErrorScreenType1(
                    modifier = modifier.padding(vertical = Dimens.screenVerticalPadding),
                    preferences = preferences,
                    isExpanded = isExpanded.value,
                    onExpandedChange = lineCountObserver,
                    onClick = onClick,
                )
            } else {
                ErrorScreenType3(
                    modifier = modifier,
                    preferences = preferences,
                    isExpanded = isExpanded.value,
                    onExpandedChange = lineCountObserver,
                    onClick = onClick,
                )
            }
        }

        // This branch ignores withShadow and is the only one that uses catImageHeight.
        SIDErrorTypes.LOGO_TYPE_1 -> {
            ErrorScreenType2(
                modifier = modifier,
                preferences = preferences,
                catImageHeight = catImageHeight,
                isExpanded = isExpanded.value,
                onExpandedChange = lineCountObserver,
                onClick = onClick,
            )
        }

        // A null type lands here too, so a missing error type still draws the same panel as a
        // general error.
        SIDErrorTypes.CLOSED_BECAUSE_OF_ERROR,
        SIDErrorTypes.GENERAL_ERROR,
        null,
        -> {
            if (withShadow) {
                ErrorScreenType1(
                    modifier = modifier.padding(vertical = Dimens.screenVerticalPadding),
                    preferences = preferences,
                    isExpanded = isExpanded.value,
                    onExpandedChange = lineCountObserver,
                    onClick = onClick,
                )
            } else {
                ErrorScreenType1WithBubble(
                    modifier = modifier,
                    preferences = preferences,
                    isExpanded = isExpanded.value,
                    onExpandedChange = lineCountObserver,
                    onClick = onClick,
                )
            }
        }

        // For this type nothing is drawn, so the call takes no space and onClick can't fire.
        SIDErrorTypes.SHOW_GENERAL_ERROR_SCREEN,
        -> { }
    }
}

@Composable
internal fun ErrorScreenType1(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    isExpanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // The theme colour is read once and used for the button's normal and disabled background, and
    // for its disabled content colour.
    val backgroundColor = preferences.getThemeColorOrDefault()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.contentHorizontalPadding, Dimens.contentVerticalPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With null preferences or texts, orEmpty gives an empty title instead of failing.
        errorTitleText(text = preferences?.texts?.titleError.orEmpty())
        Spacer(modifier = Modifier.height(Dimens.textSpacing))
        // The current expanded flag chooses which form getStringOrDefault returns. onTextLayout
        // sends a Boolean back up through onExpandedChange into ErrorScreen's state. The next
        // composition then passes that value back in as expandDescription.
        errorDescriptionText(
            text = preferences?.texts?.descriptionError.getStringOrDefault(
                expandDescription = isExpanded,
            ).orEmpty(),
            textAlign = TextAlign.Center,
            onTextLayout = onExpandedChange,
        )
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
        // This button sizes to its content plus horizontal padding. The Type2 button fills the
        // width instead.
        Button(
            modifier = Modifier
                .heightIn(min = Dimens.buttonMinHeight)
                .padding(horizontal = Dimens.contentHorizontalPadding),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = contentColorFor(SnackbarDefaults.backgroundColor),
                disabledBackgroundColor = backgroundColor,
                disabledContentColor = backgroundColor,
            ),
            onClick = onClick,
        ) {
            errorButtonText(preferences = preferences)
        }
    }
}

@Composable
internal fun ErrorScreenType2(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    catImageHeight: Dp = Dimens.errorImageHeight,
    isExpanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // This theme colour is used both to tint the wire layer of the image and to fill the button.
    val backgroundColor = preferences.getThemeColorOrDefault()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(Dimens.imageTopSpacing))
        // The Box is given the caller's catImageHeight, and TopStart stacks all three images from
        // the same corner. Later images draw over earlier ones, so the order is cat, then wire,
        // then nose.
        Box(
            modifier = Modifier.height(catImageHeight),
            contentAlignment = Alignment.TopStart,
        ) {
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_cat),
                contentDescription = stringResource(R.string.sid_error_screen_image_description),
            )
            // Only this layer takes the ColorFilter tint, so the wire follows the theme colour
            // while the other two keep their drawable colours.
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_wire),
                contentDescription = stringResource(R.string.sid_error_screen_image_description),
                colorFilter = ColorFilter.tint(color = backgroundColor),
            )
            Image(
                painter = painterResource(R.drawable.img_sid_cat_error_nose),
                contentDescription = stringResource(R.string.sid_error_screen_image_description),
            )
        }
        Spacer(modifier = Modifier.height(Dimens.textSpacing))
        errorTitleText(text = preferences?.texts?.titleError.orEmpty())
        Spacer(modifier = Modifier.height(Dimens.textSpacing))
        errorDescriptionText(
            text = preferences?.texts?.descriptionError.getStringOrDefault(
                expandDescription = isExpanded,
            ).orEmpty(),
            textAlign = TextAlign.Center,
            onTextLayout = onExpandedChange,
        )
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
        // The caller's modifier goes only on the outer Column. This button builds its own
        // fillMaxWidth chain, so it fills the column minus the horizontal padding.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = Dimens.buttonMinHeight)
                .padding(horizontal = Dimens.contentHorizontalPadding),
            shape = RoundedCornerShape(Dimens.buttonCornerRadius),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = backgroundColor,
                contentColor = contentColorFor(SnackbarDefaults.backgroundColor),
                disabledBackgroundColor = backgroundColor,
                disabledContentColor = backgroundColor,
            ),
            onClick = onClick,
        ) {
            errorButtonText(preferences = preferences)
        }
        // The trailing spacer mirrors the gap above the button, so the button isn't flush with the
        // bottom of the column.
        Spacer(modifier = Modifier.height(Dimens.buttonSpacing))
    }
}

@Composable
internal fun ErrorScreenType3(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    isExpanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // All four colours come from the preferences, so this layout takes its palette from the same
    // object that supplies its texts.
    val primaryColor = preferences.getPrimaryColorOrDefault()
    val secondaryColor = preferences.getSecondaryColorOrDefault()
    val themeColor = preferences.getThemeColorOrDefault()
    val widgetBackgroundColor = preferences.getWidgetBackgroundColorOrDefault()
    // The caller's modifier is extended with a minimum height, so the widget keeps at least
    // errorWidgetMinHeight even when its texts are empty.
    BackgroundContainer(
        modifier.heightIn(min = Dimens.errorWidgetMinHeight),
        widgetBackgroundColor,
    ) {
        // paint draws the background drawable behind the Box's content. FillBounds stretches it to
        // the Box's full size without keeping its aspect ratio, so it covers whatever height the
        // column ends up with.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .paint(
                    painter = painterResource(R.drawable.img_sid_error_background),
                    contentScale = ContentScale.FillBounds,
                ),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                // The title string is passed as strokeText and logoType2Text as fillText. The
                // secondary colour goes into the copied text style, and the primary colour goes to
                // the stroke. The shadow offset reuses the stroke width, so the shadow is drawn
                // one stroke width away.
                StrokeTextComponent(
                    strokeText = preferences?.texts?.titleError.orEmpty(),
                    fillText = preferences?.texts?.logoType2Text.orEmpty(),
                    textStyle = errorTitleText2TextStyle().copy(color = secondaryColor),
                    shadowColor = themeColor,
                    shadowOffsetDp = Dimens.strokeWidth,
                    strokeWidthDp = Dimens.strokeWidth,
                    strokeColor = primaryColor,
                )
                Spacer(modifier = Modifier.height(Dimens.subtitleSpacing))
                Text(
                    modifier = Modifier.padding(horizontal = Dimens.textSpacing),
                    text = stringResource(R.string.sid_error_screen_image_description),
                    color = primaryColor,
                    style = errorDescriptionText2TextStyle(),
                )
                Spacer(modifier = Modifier.height(Dimens.sectionSpacing))
                // No textAlign is passed here, unlike Types 1 and 2, so errorDescriptionText's own
                // default applies. The colour is set to the theme colour instead.
                errorDescriptionText(
                    text = preferences?.texts?.descriptionError.getStringOrDefault(
                        expandDescription = isExpanded,
                    ).orEmpty(),
                    textColor = themeColor,
                    onTextLayout = onExpandedChange,
                )
                Spacer(modifier = Modifier.height(Dimens.contentHorizontalPadding))
                // This layout uses SIDThemeButton with the preferences instead of a Material
                // Button with explicit colours. Its colours are therefore decided inside that
                // component.
                SIDThemeButton(
                    modifier = Modifier.padding(horizontal = Dimens.textSpacing),
                    preferences = preferences,
                    onClick = onClick,
                ) {
                    errorButtonText(preferences = preferences)
                }
                Spacer(modifier = Modifier.height(Dimens.bottomSpacing))
            }
        }
    }
}

@Composable
internal fun ErrorScreenType1WithBubble(
    modifier: Modifier = Modifier,
    preferences: SIDPreferences?,
    isExpanded: Boolean = false,
    onExpandedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // The caller's modifier, with vertical padding, goes on the bubble container. The inner Type1
    // gets the default Modifier, so the caller's modifier is applied only once, on the outside.
    BackgroundContainer(
        modifier.padding(vertical = Dimens.screenVerticalPadding),
        Color.UserInfoBackground,
    ) {
        // The inner column keeps its own fillMaxWidth and content padding. The bubble therefore
        // adds only the container background around an otherwise unchanged Type1 layout.
        ErrorScreenType1(
            preferences = preferences,
            isExpanded = isExpanded,
            onExpandedChange = onExpandedChange,
            onClick = onClick,
        )
    }
}
