/*
 * Draws the design system's button through three public LitresButton overloads, all of which
 * funnel into the private OutlinedLitresButton. That function works out the enabled state, colors,
 * size metrics, width and click gating, then lays out either a spinner or a row of icon, text and
 * label with an optional progress bar beneath. Colors come from the ButtonType and the theme's
 * ColorScheme, but three composition locals let an enclosing scope override the container color,
 * keep the button at its natural width, or change the alignment of the row. A Tertiary button
 * cannot show any loader and throws instead. Two previews render sample buttons in light and night
 * mode.
 */
package ru.calvovel.android.design.compose.components

import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.color.getButtonPrimaryBackground
import ru.calvovel.android.design.compose.color.getButtonTertiaryContent
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme

/**
 * A non-null value replaces the enabled container color for every ButtonType, Tertiary included.
 * The disabled container color still follows the type. The null default leaves the choice to the
 * type.
 */
val localButtonBackground: ProvidableCompositionLocal<Color?> = compositionLocalOf { null }

/**
 * When true, the caller's modifier is used as given, so the button keeps the width it is given or
 * that its content needs. When false (the default), fillMaxWidth is appended, so the button
 * stretches across its parent.
 */
val localButtonShortState: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/**
 * Sets the horizontal arrangement of the items inside the button. A provided null falls back to
 * CenterHorizontally where it is read, which matches the default.
 */
val localButtonTextAlignment: ProvidableCompositionLocal<Alignment.Horizontal?> = compositionLocalOf { Alignment.CenterHorizontally }

/* The same locals, under the names that callers read them by. */
@get:JvmName("localButtonBackgroundByCallerName")
val LocalButtonBackground: ProvidableCompositionLocal<Color?> get() = localButtonBackground
/**
 * The lowercase and capitalized properties would both compile to a JVM getter named
 * getLocalButton…, so the JvmName annotations keep them from clashing. The capitalized getters
 * return the very same local objects, so providing either name changes what OutlinedLitresButton
 * reads.
 */
@get:JvmName("localButtonShortStateByCallerName")
val LocalButtonShortState: ProvidableCompositionLocal<Boolean> get() = localButtonShortState

/**
 * Forwards every argument to OutlinedLitresButton and supplies only the text slot, so spans inside
 * the AnnotatedString are drawn over the size-chosen style.
 */
@Composable
fun LitresButton(
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.Primary(isAccent = false),
    size: ButtonSize = ButtonSize.M,
    icon: Painter? = null,
    text: AnnotatedString,
    label: String? = null,
    onButtonClick: () -> Unit,
    loader: ButtonLoader = ButtonLoader.Spinner,
    loading: Boolean = false,
    enabled: Boolean = true
) {
    OutlinedLitresButton(
        modifier = modifier,
        buttonType = buttonType,
        size = size,
        icon = icon,
        label = label,
        onButtonClick = onButtonClick,
        loader = loader,
        loading = loading,
        enabled = enabled,
    ) {
        // Holds the TextStyle passed as style, not a font family: L gets labelLarge, while M and S
        // share labelMedium.
        val fontFamily = when (size) {
            ButtonSize.L -> MaterialTheme.typography.labelLarge
            ButtonSize.M, ButtonSize.S -> MaterialTheme.typography.labelMedium
        }

        Text(
            text = text,
            style = fontFamily
        )
    }
}

/**
 * Every overload ends here. The content lambda is the text slot, placed between the optional icon
 * and the optional label.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun OutlinedLitresButton(
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.Primary(isAccent = false),
    size: ButtonSize = ButtonSize.M,
    icon: Painter? = null,
    label: String? = null,
    onButtonClick: () -> Unit,
    loader: ButtonLoader = ButtonLoader.Spinner,
    loading: Boolean = false,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {

    // The spinner loader additionally blocks the button while the flag is set
    val state = when (loader) {
        // With the linear loaders the button's own enabled state simply follows `enabled`,
        // regardless of `loading`.
        ButtonLoader.LinearLoader -> enabled

        // Example: enabled = true, loading = false gives an active button; enabled = true, loading
        // = true gives an inactive one. With the defaults (loading = false, enabled = true) the
        // button is active.
        ButtonLoader.Spinner -> enabled && !loading

        is ButtonLoader.LinearLoaderWithProgress -> enabled
    }
    // Read on every recomposition, so a theme switch or a newly provided localButtonBackground
    // takes effect at once.
    val colors = buttonType.outlinedButtonColors()

    // Recomputed only when size changes, and used as the FlowRow's minimum height. For example,
    // size M gives a content area at least 24.dp tall, plus 12.dp of vertical padding above and
    // below.
    val maxHeight = remember(size) {
        when (size) {
            ButtonSize.L -> 32.dp
            ButtonSize.M -> 24.dp
            ButtonSize.S -> 14.dp
        }
    }
    // L gets 16.dp corners, while M and S share 12.dp.
    val cornerRadius = remember(size) {
        when (size) {
            ButtonSize.L -> 16.dp
            ButtonSize.M -> 12.dp
            ButtonSize.S -> 12.dp
        }
    }

    // Only S differs: 11.dp of vertical padding against 12.dp for L and M.
    val contentPaddingVertical = when (size) {
        ButtonSize.L -> 12.dp
        ButtonSize.M -> 12.dp
        ButtonSize.S -> 11.dp
    }

    val shortState = localButtonShortState.current
    // The caller's modifier comes first, so a fixed width set by the caller still bounds the
    // appended fillMaxWidth.
    val layoutModifier = if (shortState) {
        modifier
    } else {
        modifier.fillMaxWidth()
    }

    // Horizontal padding is 16.dp for every size. For example, size S gives 16.dp left and right
    // and 11.dp top and bottom.
    val contentPadding = PaddingValues(horizontal = 16.dp, vertical = contentPaddingVertical)
    val shape = RoundedCornerShape(cornerRadius)
    // The callback runs only while `loading` is false; while it is true, taps are swallowed here
    // even if the underlying button still accepts input. Keying the remember on both values
    // rebuilds the lambda whenever either changes, so a stale `loading` is never captured.
    val onClick = remember(onButtonClick, loading) {
        {
            if (!loading) {
                onButtonClick()
            }
        }
    }

    // border = null drops OutlinedButton's default outline, so only the container color marks the
    // button's bounds. enabled = state decides whether the enabled or the disabled colors from
    // outlinedButtonColors apply.
    OutlinedButton(
        onClick = onClick,
        modifier = layoutModifier,
        enabled = state,
        shape = shape,
        colors = colors,
        border = null,
        contentPadding = contentPadding
    ) {
        // When `loading` is set and the loader is the spinner, the spinner replaces the icon, text
        // and label entirely, so the button keeps only its padding and shape around it.
        if (loading && loader is ButtonLoader.Spinner) {
            // For Tertiary this call throws, since SpinnerLoader has no Tertiary branch that
            // draws.
            SpinnerLoader(buttonType)
        } else {
            val buttonTextAlignment = localButtonTextAlignment.current
            // Items wrap onto a new line when they do not fit the width, with 2.dp gaps both
            // between items and between lines. The order is icon, then content, then label.
            FlowRow(
                Modifier.heightIn(min = maxHeight),
                horizontalArrangement = Arrangement.spacedBy(2.dp, buttonTextAlignment ?: Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                icon?.let {
                    // With no tint given, the Icon takes the content color that OutlinedButton
                    // provides, so it greys out together with the text. It is centred vertically
                    // within its line.
                    Icon(
                        icon,
                        contentDescription = null,
                        modifier = Modifier.align(Alignment.CenterVertically)
                    )
                }
                content()
                // The label's color is picked by hand from state, so it matches the enabled or
                // disabled content color. A null label adds nothing to the row.
                label?.let { txt ->
                    Text(
                        text = txt,
                        color = if (state) colors.contentColor else colors.disabledContentColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }

            // The progress bar is drawn below the FlowRow inside the same button content, so it
            // adds height under the text rather than overlaying it. The progress variant is always
            // shown, while the plain linear bar appears only when `loading` is set.
            if (loader is ButtonLoader.LinearLoaderWithProgress) {
                // This bar is drawn whatever the value of loading. A Tertiary button with this
                // loader therefore throws on its first composition.
                buttonProgressIndicatorWithProgress(
                    type = buttonType,
                    progress = loader.progress,
                )
            } else if (loader is ButtonLoader.LinearLoader && loading) {
                buttonProgressIndicator(
                    type = buttonType,
                )
            }
        }
    }

}

/**
 * Draws an indeterminate bar. Primary draws white over Blue80, or over Orange140 when isAccent is
 * set; Secondary draws Blue100 over SatGray40. For Tertiary, error() throws IllegalStateException,
 * so this bar must only be reached with Primary or Secondary, that is, whenever LinearLoader is
 * paired with loading = true.
 */
@Composable
private fun buttonProgressIndicator(type: ButtonType) {
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth(),
        color = when (type) {
            is ButtonType.Primary -> LitresColors.White
            ButtonType.Secondary -> LitresColors.Blue100
            ButtonType.Tertiary -> error("Нельзя в Tertiary делать прогресс")
        },
        trackColor = when (type) {
            is ButtonType.Primary -> if (type.isAccent) LitresColors.Orange140 else LitresColors.Blue80
            ButtonType.Secondary -> LitresColors.SatGray40
            ButtonType.Tertiary -> error("Нельзя в Tertiary делать прогресс")
        }
    )
}

/**
 * Draws a determinate bar with the same colors as the indeterminate one. The progress value is
 * wrapped in a lambda remembered per value, so a changed progress builds a new lambda and the bar
 * redraws with it.
 */
@Composable
private fun buttonProgressIndicatorWithProgress(
    type: ButtonType,
    progress: Float
) {
    LinearProgressIndicator(
        progress = remember<() -> Float>(progress) { { progress } },
        modifier = Modifier
            .fillMaxWidth(),
        color = when (type) {
            is ButtonType.Primary -> LitresColors.White
            ButtonType.Secondary -> LitresColors.Blue100
            ButtonType.Tertiary -> error("Нельзя в Tertiary делать прогресс")
        },
        trackColor = when (type) {
            is ButtonType.Primary -> if (type.isAccent) LitresColors.Orange140 else LitresColors.Blue80
            ButtonType.Secondary -> LitresColors.SatGray40
            ButtonType.Tertiary -> error("Нельзя в Tertiary делать прогресс")
        }
    )
}

/**
 * Resolves the four button colors. The container color takes the local override first and falls
 * back to the type. For example, Primary with isAccent = true and no override gives Orange100,
 * while Tertiary gives Transparent. Disabled content uses one color for all types, and only
 * Tertiary keeps a transparent container when disabled.
 */
@Composable
private fun ButtonType.outlinedButtonColors(): ButtonColors {
    val colorScheme = MaterialTheme.colorScheme
    val buttonLocalBackground = localButtonBackground.current
    // The elvis operator lets a provided local color win even for Tertiary, which would otherwise
    // be transparent.
    val buttonContainerColor = buttonLocalBackground ?: when (this) {
        is ButtonType.Primary -> if (isAccent) {
            primaryAccentButtonBackgroundColor
        } else {
            colorScheme.primaryButtonBackgroundColor
        }

        is ButtonType.Secondary -> colorScheme.secondaryButtonBackgroundColor

        is ButtonType.Tertiary -> Color.Transparent
    }

    // Primary text is white whatever the accent flag and the theme mode. Secondary and Tertiary
    // text follow the scheme.
    val buttonColor = when (this) {
        is ButtonType.Primary -> primaryButtonTextColor
        ButtonType.Secondary -> colorScheme.secondaryButtonTextColor
        ButtonType.Tertiary -> colorScheme.tertiaryButtonTextColor
    }

    return ButtonDefaults.outlinedButtonColors(
        containerColor = buttonContainerColor,
        contentColor = buttonColor,
        disabledContentColor = colorScheme.disabledButtonTextColor,
        disabledContainerColor = when (this) {
            is ButtonType.Primary -> colorScheme.disabledButtonBackgroundColor
            is ButtonType.Secondary -> colorScheme.disabledButtonBackgroundColor
            is ButtonType.Tertiary -> Color.Transparent
        },
    )
}

/**
 * The only public color getter in the file. It delegates to getButtonPrimaryBackground from the
 * color package.
 */
val ColorScheme.primaryButtonBackgroundColor: Color
    @Composable get() = getButtonPrimaryBackground()

/**
 * Not a ColorScheme extension, so the accent background is the same orange in both modes.
 */
private val primaryAccentButtonBackgroundColor: Color
    @Composable get() = LitresColors.Orange100

private val ColorScheme.secondaryButtonBackgroundColor: Color
    /**
     * This getter and the three other isLight-based getters below pick the first color for a light
     * scheme and the second otherwise.
     */
    @Composable get() = if (isLight()) LitresColors.Blue20 else LitresColors.SatGray160

private val ColorScheme.disabledButtonBackgroundColor: Color
    @Composable get() = if (isLight()) LitresColors.SatGray10 else LitresColors.SatGray140

/**
 * White in both modes, used for every Primary button whether or not isAccent is set.
 */
private val primaryButtonTextColor: Color
    @Composable get() = LitresColors.White

private val ColorScheme.secondaryButtonTextColor: Color
    @Composable get() = if (isLight()) LitresColors.Blue100 else LitresColors.White

private val ColorScheme.tertiaryButtonTextColor: Color
    /**
     * The Tertiary text color comes from getButtonTertiaryContent rather than from a light/dark
     * pair chosen here.
     */
    @Composable get() = getButtonTertiaryContent()

private val ColorScheme.disabledButtonTextColor: Color
    @Composable get() = if (isLight()) LitresColors.SatGray40 else LitresColors.SatGray180

/**
 * Draws a small (SpinnerSize.S) spinner for Primary and Secondary. It is public, so a caller can
 * draw the same spinner outside a button.
 */
@Composable
fun SpinnerLoader(type: ButtonType) {
    when (type) {
        is ButtonType.Primary, ButtonType.Secondary -> LitresSpinner(
            size = SpinnerSize.S,
        )

        // A Tertiary button with the spinner throws here once `loading` is set, because the
        // spinner branch is taken then.
        ButtonType.Tertiary -> error("Нельзя в Tertiary делать прогресс")
    }
}

/**
 * Same as the AnnotatedString overload but takes a plain String. The size-based style is chosen
 * inline instead of through a local.
 */
@Composable
fun LitresButton(
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.Primary(isAccent = false),
    size: ButtonSize = ButtonSize.M,
    icon: Painter? = null,
    text: String,
    label: String? = null,
    onButtonClick: () -> Unit,
    loader: ButtonLoader = ButtonLoader.Spinner,
    loading: Boolean = false,
    enabled: Boolean = true
) {
    OutlinedLitresButton(
        modifier = modifier,
        buttonType = buttonType,
        size = size,
        icon = icon,
        label = label,
        onButtonClick = onButtonClick,
        loading = loading,
        enabled = enabled,
        loader = loader
    ) {
        // labelLarge for L, labelMedium for M and S, matching the other overload so both text
        // forms look the same.
        Text(
            text = text,
            style = when (size) {
                ButtonSize.L -> MaterialTheme.typography.labelLarge
                ButtonSize.M, ButtonSize.S -> MaterialTheme.typography.labelMedium
            }
        )
    }
}

/**
 * The form most callers use: text and click first, the style as `type`, and `isLoading` for the
 * loader flag; it draws the same button as the overloads above.
 */
@Composable
fun LitresButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    type: ButtonType = ButtonType.Primary(isAccent = false),
    size: ButtonSize = ButtonSize.M,
    icon: Painter? = null,
    label: String? = null,
    loader: ButtonLoader = ButtonLoader.Spinner,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // Renames the arguments as it passes them on: type becomes buttonType, onClick becomes
    // onButtonClick, and isLoading becomes loading. Because text is a String, this call resolves
    // to the String overload rather than to itself.
    LitresButton(
        modifier = modifier,
        buttonType = type,
        size = size,
        icon = icon,
        text = text,
        label = label,
        onButtonClick = onClick,
        loader = loader,
        loading = isLoading,
        enabled = enabled,
    )
}

/**
 * The preview shows every button type, with both the spinner and the linear loader, using the
 * default `loading` and `enabled` values.
 */
@Preview(showBackground = true)
@Composable
fun ButtonsPreview() {
    // The theme wrapper gives MaterialTheme and the isLight-based color getters a scheme to read.
    PreviewLitresTheme {
        Column(Modifier.padding(16.dp)) {
            // Only this first group is drawn inside the gradient border.
            Column(Modifier.border(BorderStroke(1.dp, brush = Brush.linearGradient(colors = listOf(Color.Magenta, Color.Blue))), RoundedCornerShape(4.dp))) {
                Text(
                    text = "Cтандартный в книжной",
                    color = Color(0xFF333333),
                    fontSize = 22.sp,
                    textAlign = TextAlign.Start
                )
                // The two buttons differ only by an explicit loading = false, which is the
                // default, so both render as active buttons with their default fillMaxWidth.
                Row {

                    LitresButton(
                        modifier = Modifier,
                        buttonType = ButtonType.Primary(isAccent = false),
                        size = ButtonSize.M,
                        text = "Читать",
                        onButtonClick = { Log.d("Button", "Click") },
                        loader = ButtonLoader.Spinner,
                    )

                    LitresButton(
                        modifier = Modifier,
                        buttonType = ButtonType.Primary(isAccent = false),
                        size = ButtonSize.M,
                        text = "Читать",
                        onButtonClick = { Log.d("Button", "Click") },
                        loader = ButtonLoader.Spinner,
                        loading = false,
                    )
                }

                Spacer(Modifier.height(20.dp))

                LitresButton(
                    modifier = Modifier,
                    buttonType = ButtonType.Primary(isAccent = false),
                    size = ButtonSize.M,
                    text = "Кнопочка",
                    onButtonClick = { Log.d("Button", "Click") },
                    loader = ButtonLoader.Spinner,
                )

                Spacer(Modifier.height(20.dp))

                LitresButton(
                    modifier = Modifier,
                    buttonType = ButtonType.Secondary,
                    size = ButtonSize.M,
                    text = "Кнопочка",
                    onButtonClick = { Log.d("Button", "Click") },
                    loader = ButtonLoader.LinearLoader,
                )

                Spacer(Modifier.height(20.dp))

                // Tertiary with LinearLoader is safe here only because loading stays false, so no
                // progress bar is built.
                LitresButton(
                    modifier = Modifier,
                    buttonType = ButtonType.Tertiary,
                    size = ButtonSize.M,
                    text = "Кнопочка",
                    onButtonClick = { Log.d("Button", "Click") },
                    loader = ButtonLoader.LinearLoader,
                )

                Spacer(Modifier.height(20.dp))

                // width(200.dp) comes before the appended fillMaxWidth, so the accent button ends
                // up exactly 200.dp wide.
                LitresButton(
                    modifier = Modifier.width(200.dp),
                    buttonType = ButtonType.Primary(isAccent = true),
                    size = ButtonSize.M,
                    text = "Кнопочка",
                    onButtonClick = { Log.d("Button", "Click") },
                    loader = ButtonLoader.Spinner,
                )
            }
        }
    }
}

/**
 * Renders the same buttons as the light preview, minus the heading and the Row pair, under the
 * night uiMode configuration.
 */
@Preview(showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun DarkButtonsPreview() {
    PreviewLitresTheme {

        Column(Modifier.padding(16.dp)) {

            LitresButton(
                modifier = Modifier,
                buttonType = ButtonType.Primary(isAccent = false),
                size = ButtonSize.M,
                text = "Кнопочка",
                onButtonClick = { Log.d("Button", "Click") },
                loader = ButtonLoader.Spinner,
            )

            Spacer(Modifier.height(20.dp))

            LitresButton(
                modifier = Modifier,
                buttonType = ButtonType.Secondary,
                size = ButtonSize.M,
                text = "Кнопочка",
                onButtonClick = { Log.d("Button", "Click") },
                loader = ButtonLoader.LinearLoader,
            )

            Spacer(Modifier.height(20.dp))

            // As in the light preview, loading stays false, so the Tertiary button never builds
            // the bar that would throw.
            LitresButton(
                modifier = Modifier,
                buttonType = ButtonType.Tertiary,
                size = ButtonSize.M,
                text = "Кнопочка",
                onButtonClick = { Log.d("Button", "Click") },
                loader = ButtonLoader.LinearLoader,
            )

            Spacer(Modifier.height(20.dp))

            LitresButton(
                modifier = Modifier.width(200.dp),
                buttonType = ButtonType.Primary(isAccent = true),
                size = ButtonSize.M,
                text = "Кнопочка",
                onButtonClick = { Log.d("Button", "Click") },
                loader = ButtonLoader.Spinner,
            )
        }
    }
}
