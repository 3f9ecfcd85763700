/*
 * Defines a set of text composables that each wrap a Material3 Text, or a foundation ClickableText
 * in the last one, with a fixed mix of font size, line height, base style and default color taken
 * from Dimens, Color extension values and the TextStyle helpers. Callers pass the string and a
 * Modifier. Some functions also accept alignment, color, font size, an overflow mode or a
 * single-line flag, and everything else is fixed inside the function. The functions keep no state
 * between calls and can be used in any order during composition. Wherever the single-line flag
 * appears, it switches between one ellipsized line and unlimited clipped lines.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * Holds no fields, so the functions share nothing between calls and are only grouped as
 * TextCollection.name.
 */
object TextCollection {
/**
 * Semi-bold title at Dimens.baseFontSize, with the style's line height replaced by
 * Dimens.titleLineHeight. A null textAlign passes no alignment, so whatever the style carries
 * applies. onTextLayout receives the measured layout, which a caller can use to learn, for
 * example, how many lines were drawn or whether the text overflowed.
 */
@Composable
fun offerMediumTitleText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.BlackAndWhite,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    // With isSingleLine true, maxLines is 1 and overflow is Ellipsis, so a string wider than the
    // available width is cut to one line that ends in an ellipsis. With false, maxLines is
    // Int.MAX_VALUE and overflow is Clip, so the text wraps onto as many lines as it needs and is
    // cut only where the height is bounded. The same pair of expressions recurs in every function
    // that takes isSingleLine.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.semiBoldTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * Centered caption text whose modifier gets wrapContentSize appended after the caller's. If the
 * caller forces a size larger than the text, the text is measured at its own size and centered in
 * that box instead of being stretched. No line limit is set, so long strings wrap.
 */
@Composable
fun webViewRepeatButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.BaseColor,
) {
    // The explicit fontSize argument takes precedence over any font size in the caption style.
    // lineHeight comes from the copied style as Dimens.chipLineHeight, so size and spacing are set
    // from two different Dimens entries.
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = TextAlign.Center,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.chipLineHeight),
    )
}

/**
 * Same parameters and single-line handling as offerMediumTitleText, but built on the caption style
 * instead of the semi-bold one, with Color.ELKDefaultSecondary as the default color.
 */
@Composable
fun infoCardTitleText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * Centered and wrapped to its content like webViewRepeatButtonText, but with Color.LightSecondary
 * as the default color and the description line height.
 */
@Composable
fun webViewRepeatDescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.LightSecondary,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = TextAlign.Center,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * The body is identical to infoCardTitleText, so a change to one does not carry over to the other
 * and both must be edited to keep them matching.
 */
@Composable
fun infoCardTitleType2Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * Takes both font size and line height from the chip entries in Dimens, and otherwise follows the
 * same single-line handling as the title texts.
 */
@Composable
fun offerMediumChipText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.chipFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.chipLineHeight),
    )
}

/**
 * Has no isSingleLine parameter, so Text's defaults apply: unlimited lines with Clip overflow. The
 * body matches infoCardLongDescriptionText.
 */
@Composable
fun infoCardLongDescriptionType2Text(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultPrimary,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * Uses Dimens.secondaryTitleFontSize with the title line height, and otherwise mirrors
 * infoCardTitleText.
 */
@Composable
fun infoCardType4TitleText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.secondaryTitleFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * Uses the description font size and line height together, with the usual single-line handling.
 */
@Composable
fun offerMediumDescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.descriptionFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * The font size is set inside the copied style rather than through Text's fontSize parameter,
 * which stays unspecified so the style's value applies. maxLines is 1 with Text's default Clip
 * overflow, so a label wider than its box is cut off without an ellipsis.
 */
@Composable
fun profileImageText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
) {
    // wrapContentWidth followed by wrapContentHeight sizes the text to its content on each axis in
    // turn, centering it wherever the caller's constraints force a larger size.
    Text(
        text = text,
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle.captionTextStyle().copy(
            fontSize = Dimens.profileImageFontSize,
            lineHeight = Dimens.profileImageLineHeight,
        ),
    )
}

/**
 * Same body as infoCardTitleText and infoCardTitleType2Text.
 */
@Composable
fun infoCardTitleTextType3(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * Pairs the base font size with the description line height, unlike the title variants, which pair
 * the base size with the title line height.
 */
@Composable
fun itemTextInfoText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * Takes both font size and line height from the ad label entries in Dimens.
 */
@Composable
fun offerMediumAdLabelText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.adLabelFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.adLabelLineHeight),
    )
}

/**
 * Same body as infoCardLongDescriptionType2Text, with no line limit and Clip overflow.
 */
@Composable
fun infoCardLongDescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultPrimary,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.baseFontSize,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * Takes its sizing from the ad description entries in Dimens, with the same single-line handling
 * as the other offer texts.
 */
@Composable
fun offerMediumAdTextDescription(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.adDescriptionFontSize,
        textAlign = textAlign,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.adDescriptionLineHeight),
    )
}

/**
 * Uses the description font size and line height, and has no line limit, so long text wraps and is
 * clipped only under a bounded height.
 */
@Composable
fun infoCardLongType4DescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    color: Color = Color.ELKDefaultPrimary,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.descriptionFontSize,
        textAlign = textAlign,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * Passes no textAlign, overflow or maxLines, so the text wraps freely and keeps the style's
 * alignment. wrapContentSize centers it inside any larger size the caller sets.
 */
@Composable
fun phoneBlockPhoneText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.BaseColor,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = Dimens.baseFontSize,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * The color is fixed to Color.UserInfoText and cannot be overridden, unlike
 * userInfoDataType2BlockText, which uses the same font size and line height but exposes color.
 */
@Composable
fun infoCardValueText(
    text: String,
    modifier: Modifier = Modifier,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    // wrapContentSize comes after the caller's modifier, so the ellipsis point in single-line mode
    // is set by the width the caller allows.
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = Color.UserInfoText,
        fontSize = Dimens.valueFontSize,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.semiBoldTextStyle().copy(lineHeight = Dimens.valueLineHeight),
    )
}

// The default color is white in the dark theme and black otherwise.
@Composable
fun listSectionTitle(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color(if (ColorSchemeSelector.isDarkTheme()) 0xFFFFFFFF else 0xFF000000),
) {
    // The default color expression is evaluated at each call that omits color, so it follows
    // whatever ColorSchemeSelector.isDarkTheme() returns during that composition. Size and line
    // height come from the section title entries.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.sectionTitleFontSize,
        style = TextStyle.semiBoldTextStyle().copy(lineHeight = Dimens.sectionTitleLineHeight),
    )
}

/**
 * Uses the secondary title size with the title line height, and has no alignment parameter or line
 * limit.
 */
@Composable
fun itemDataButtonBlockText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.BaseColor,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.secondaryTitleFontSize,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.titleLineHeight),
    )
}

/**
 * fontSize is a parameter, but lineHeight stays at Dimens.descriptionLineHeight whatever size is
 * passed, so a larger size keeps the same line spacing.
 */
@Composable
fun userInfoType2Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = Dimens.descriptionFontSize,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = TextStyle.semiBoldTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * The overflow value is passed through while maxLines keeps Text's unlimited default, so the
 * chosen overflow matters only where the caller bounds the height.
 */
@Composable
fun errorTitleText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Center,
    overflow: TextOverflow = TextOverflow.Clip,
    color: Color = Color.UserInfoText,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = Dimens.valueFontSize,
        textAlign = textAlign,
        overflow = overflow,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.valueLineHeight),
    )
}

/**
 * Has no color or alignment parameters, so the text is always Color.UserInfoText and centered. It
 * is semi-bold at userInfoDataFontSize and keeps the style's own line height, since nothing is
 * copied.
 */
@Composable
fun userInfoDataBlockText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        color = Color.UserInfoText,
        fontSize = Dimens.userInfoDataFontSize,
        textAlign = TextAlign.Center,
        style = TextStyle.semiBoldTextStyle(),
    )
}

// The default color is a lighter gray in the dark theme.
@Composable
fun errorDescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    color: Color = Color(if (ColorSchemeSelector.isDarkTheme()) 0xFF8F8F8F else 0xFF838383),
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    // As with errorTitleText, no maxLines is set, so the overflow parameter takes effect only
    // under a bounded height. A null textAlign leaves alignment to the style.
    Text(
        text = text,
        modifier = modifier.wrapContentSize(),
        color = color,
        fontSize = Dimens.descriptionFontSize,
        textAlign = textAlign,
        overflow = overflow,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * Same body as userInfoDataEcomBlockText.
 */
@Composable
fun userInfoDataType2BlockText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.UserInfoText,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.valueFontSize,
        textAlign = textAlign,
        style = TextStyle.semiBoldTextStyle().copy(lineHeight = Dimens.valueLineHeight),
    )
}

/**
 * Passes no fontSize, so size and line height come entirely from captionTextStyle(), while color
 * and centering are fixed.
 */
@Composable
fun hotKeyText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        color = Color.UserInfoText,
        textAlign = TextAlign.Center,
        style = TextStyle.captionTextStyle(),
    )
}

/**
 * Padding comes after wrapContentWidth and wrapContentHeight, so it lies inside the wrapped box.
 * The box is the text's size plus descriptionHorizontalPadding on each side and
 * descriptionVerticalPadding at top and bottom. TextAlign.Left stays on the left in right-to-left
 * layouts, unlike Start.
 */
@Composable
fun dsDescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Left,
) {
    // The color is hard-coded with no parameter, so callers cannot change it.
    Text(
        text = text,
        modifier = modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .padding(
                start = Dimens.descriptionHorizontalPadding,
                top = Dimens.descriptionVerticalPadding,
                end = Dimens.descriptionHorizontalPadding,
                bottom = Dimens.descriptionVerticalPadding,
            ),
        // Semi-transparent dark gray.
        color = Color(0x88080808),
        fontSize = Dimens.captionFontSize,
        textAlign = textAlign,
        style = TextStyle.captionTextStyle(),
    )
}

/**
 * Like profileImageText, the font size goes into the copied style, here taken from the parameter
 * and paired with the title line height. The text is limited to one clipped line.
 */
@Composable
fun profileImageEcomText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    fontSize: TextUnit = Dimens.captionFontSize,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        color = color,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = TextStyle.captionTextStyle().copy(
            fontSize = fontSize,
            lineHeight = Dimens.titleLineHeight,
        ),
    )
}

/**
 * Caption style with captionFontSize passed explicitly. There is no line height override, so the
 * style's own line height applies.
 */
@Composable
fun userInfoPhoneText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    textAlign: TextAlign = TextAlign.Center,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        color = color,
        fontSize = Dimens.captionFontSize,
        textAlign = textAlign,
        style = TextStyle.captionTextStyle(),
    )
}

/**
 * Same body as userInfoType2Text: semi-bold, with the font size taken from the parameter and a
 * fixed description line height.
 */
@Composable
fun userInfoPhoneEcomText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    textAlign: TextAlign = TextAlign.Center,
    fontSize: TextUnit = Dimens.descriptionFontSize,
) {
    Text(
        text = text,
        modifier = modifier.wrapContentWidth().wrapContentHeight(),
        color = color,
        fontSize = fontSize,
        textAlign = textAlign,
        style = TextStyle.semiBoldTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * Same body as userInfoDataType2BlockText.
 */
@Composable
fun userInfoDataEcomBlockText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.UserInfoText,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.valueFontSize,
        textAlign = textAlign,
        style = TextStyle.semiBoldTextStyle().copy(lineHeight = Dimens.valueLineHeight),
    )
}

/**
 * Has no textAlign parameter, so alignment always comes from the caption style.
 */
@Composable
fun infoCardDescriptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.UserInfoText,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = Dimens.descriptionFontSize,
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        style = TextStyle.captionTextStyle().copy(lineHeight = Dimens.descriptionLineHeight),
    )
}

/**
 * Fixed Color.LightSecondary color, centered, in the semi-bold style with no size override. The
 * text wraps with no line limit.
 */
@Composable
fun browserHeaderText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.LightSecondary,
        textAlign = TextAlign.Center,
        style = TextStyle.semiBoldTextStyle(),
    )
}

/**
 * The font size goes into the style copy rather than Text's fontSize parameter. The rendered size
 * is the same, because Text's own fontSize is left unspecified.
 */
@Composable
fun errorScreenButtonTextType1(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    fontSize: TextUnit = Dimens.baseFontSize,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyle.captionTextStyle().copy(
            fontSize = fontSize,
            lineHeight = Dimens.titleLineHeight,
        ),
    )
}

/**
 * Semi-bold with the style's own size and line height, and only the color can be changed.
 */
@Composable
fun errorScreenButtonTextType2(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyle.semiBoldTextStyle(),
    )
}

/**
 * ClickableText has no color or fontSize parameters, so color, size and line height are all placed
 * in the copied style. Spans inside the AnnotatedString can still override them for their ranges.
 * onTextClick receives the character offset of the tap, so tapping the third character passes 2.
 */
@Composable
fun itemTextInfoClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.ELKDefaultSecondary,
    isSingleLine: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = { },
    onTextClick: (Int) -> Unit = { },
) {
    // ClickableText keeps each new layout for hit testing and also forwards it to onTextLayout, so
    // the caller sees the same result that resolves click offsets.
    ClickableText(
        text = text,
        modifier = modifier,
        style = TextStyle.captionTextStyle().copy(
            color = color,
            fontSize = Dimens.descriptionFontSize,
            lineHeight = Dimens.descriptionLineHeight,
        ),
        overflow = if (isSingleLine) TextOverflow.Ellipsis else TextOverflow.Clip,
        maxLines = if (isSingleLine) 1 else Int.MAX_VALUE,
        onTextLayout = onTextLayout,
        onClick = onTextClick,
    )
}
}
