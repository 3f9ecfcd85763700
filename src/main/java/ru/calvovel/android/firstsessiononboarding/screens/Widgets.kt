/*
 * Builds the first-session onboarding screen in Compose: a themed gradient background, a skip
 * toolbar, an animated image area, centred title and subtitle text, and one or two action buttons.
 * The pieces read from OnboardingScreenStateUi and forward taps to OnboardingCallbacks, holding no
 * shared state of their own. The image area swaps whole image sets with a fade-and-scale
 * transition. Static image sets are drawn as strips that slide sideways on a Canvas: phones loop
 * the slide forever with an infinite transition, while tablets run it once with an Animatable.
 * Every slide runs the same pixel distance, taken from scrollDistance plus scrollPadding.
 */
package ru.calvovel.android.firstsessiononboarding.screens

import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import androidx.annotation.DrawableRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.withStyle
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.models.TextUi
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingImageUi
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi
import ru.calvovel.android.strings.R

/**
 * Shows the main button, then either a second tertiary button or a 48dp empty gap in its place, so
 * the column keeps a height even with no second button.
 */
@Composable
internal fun ActionButtons(
    modifier: Modifier = Modifier,
    state: OnboardingScreenStateUi,
    callbacks: OnboardingCallbacks
) {
    Column(
        modifier = modifier.padding(horizontal = 8.dp, vertical = 12.dp)
    ) {
        val buttonType = remember(state) {
            ButtonType.Primary(isAccent = false)
        }

        LitresButton(
            text = state.mainButtonText.getText(),
            onClick = callbacks.onMainButtonClick,
            type = buttonType,
            modifier = Modifier,
        )

        LitresSpacer(12.dp)

        // Any one of the three second-button fields being non-null is enough to show the button,
        // so a state with only secondButtonAction set gets a button whose title is empty.
        when {
            state.secondButtonAdditionalText != null
                    || state.secondButtonText != null
                    || state.secondButtonAction != null
            -> {
                val text = state.secondButtonText
                val additionalText = state.secondButtonAdditionalText?.getText()
                // Builds one two-colour title: the main text in contentPrimary and the extra text
                // in accentBlueContent. A space is inserted only when the extra text exists, so
                // for "Sign in" and "free" the title reads "Sign in free".
                val title = buildAnnotatedString {
                    if (text != null) {
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.contentPrimary
                            )
                        ) {
                            append(text.getText())
                        }
                    }
                    if (additionalText != null) {
                        append(' ')
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colorScheme.accentBlueContent
                            )
                        ) {
                            append(additionalText)
                        }
                    }
                }
                LitresButton(
                    text = title,
                    onButtonClick = callbacks.onSecondButtonClick,
                    buttonType = ButtonType.Tertiary,
                    modifier = Modifier,
                )
            }
            else -> {
                // Stands in for the missing second button.
                LitresSpacer(48.dp)
            }
        }
    }
}

/**
 * Chooses how to show the state's images: animated strips for static resources and a single
 * cropped picture for remote URLs, with a different size for tablets and phones.
 */
@Composable
internal fun ImageElement(
    modifier: Modifier = Modifier,
    state: OnboardingScreenStateUi
) {

    val context = LocalContext.current
    // Each enter and exit animation is tween(1000, 500), which runs for 1000 ms after a 500 ms
    // delay. The new content fades in while growing from 70% scale as the old content fades out
    // while shrinking to 70%.
    AnimatedContent(
        targetState = state,
        modifier = modifier,
        transitionSpec = {
            (fadeIn(animationSpec = tween(1000, 500)
            ) + scaleIn(animationSpec = tween(1000, 500),
                initialScale = 0.7f
            )
                    ).togetherWith(fadeOut(animationSpec = tween(1000, 500)
                    ) + scaleOut(animationSpec = tween(1000, 500),
                        targetScale = 0.7f
                    )
                    )
        },
        contentKey = {
            it.imageUrl
        }
    ) {
        val images = it.imageUrl
        when (images) {
            is OnboardingImageUi.FromStaticResource -> {
                // Both branches get the same 180dp height because phoneImageHeight and
                // tabletImageHeight are equal. The branches differ in animation style: the phone
                // strips loop and the tablet strips play once.
                when (isTablet(context)) {
                    false -> PhoneImagesAnimation(
                        modifier = Modifier.fillMaxWidth().height(phoneImageHeight),
                        imagesRes = images,
                    )
                    true -> TabletImagesAnimation(
                        modifier = Modifier.fillMaxWidth().height(tabletImageHeight),
                        imagesRes = images,
                    )
                }
            }
            is OnboardingImageUi.FromUrl -> {
                // Remote images come in two sizes: tablets load the large one, phones the medium.
                val tablet = isTablet(context)
                AsyncImage(
                    model = if (tablet) images.largeImageUrl else images.mediumImageUrl,
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(if (tablet) tabletImageHeight else phoneImageHeight),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
}

/**
 * Fills the screen with the accent background and paints two soft radial-gradient circles behind
 * the content. Their colours depend on whether the colour scheme is light.
 */
@Composable
internal fun OnboardingBackground(content: @Composable BoxScope.() -> Unit) {
    val theme = MaterialTheme.colorScheme
    val color1 : Color
    val color2 : Color

    // The dark theme uses the darker 80 shades and partly transparent versions of both colours,
    // while the light theme keeps Blue60 fully opaque.
    if (theme.isLight()) {
        color1 = LitresColors.RedLight60.copy(alpha = 0.5f)
        color2 = LitresColors.Blue60
    } else {
        color1 = LitresColors.RedLight80.copy(alpha = 0.6f)
        color2 = LitresColors.Blue80.copy(alpha = 0.5f)
    }

    // The gradient lists are remembered against their colours, so they are rebuilt only when the
    // theme switches between light and dark.
    val colorStops1 =
        remember(color2) {
            listOf(color2, LitresColors.Transparent)
        }

    val colorStops2 =
        remember(color1) {
            listOf(color1, LitresColors.Transparent)
        }
    // The background modifier paints first and drawBehind second, so the circles sit over the flat
    // colour but under content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(theme.backgroundAccentNew)
            .drawBehind {
                // Circle sizes come from the shorter side of the box. On a 400 by 800 box, this
                // circle is centred at (360, 80) with radius 320, and the next one at (40, 240)
                // with radius 120. The second circle is drawn over the first.
                drawCircle(
                    center = Offset(size.width * 0.9f, size.height * 0.1f),
                    brush = Brush.radialGradient(colorStops1),
                    radius = size.minDimension * 0.8f,
                )
                drawCircle(
                    center = Offset(size.width * 0.1f, size.height * 0.3f),
                    brush = Brush.radialGradient(colorStops2),
                    radius = size.minDimension * 0.3f,
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

/**
 * Draws a 20dp-high row whose only element is the skip label, pinned to the end edge and calling
 * onSkipClick when tapped.
 */
@Composable
internal fun OnboardingToolbar(
    modifier: Modifier = Modifier,
    onSkipClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The align(CenterEnd) on the text overrides the box's TopStart content alignment.
        Text(
            text = stringResource(R.string.first_session_onboarding_skip),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .clickable(
                    onClick = onSkipClick
                ),
            color = MaterialTheme.colorScheme.contentGray2,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Stacks the top and bottom strips with a 14dp gap. The strips loop at different speeds, 42 s and
 * 36 s per pass, so they drift against each other.
 */
@Composable
internal fun PhoneImagesAnimation(
    modifier: Modifier = Modifier,
    imagesRes: OnboardingImageUi.FromStaticResource
) {
    Column(modifier = modifier) {
        PhoneDrawableAnimation(
            modifier = Modifier.fillMaxWidth().height(lineImageHeight),
            imageRes = imagesRes.topLineImage,
            durationMillis = 42000,
            mode = RepeatMode.Restart,
            easing = LinearEasing
        )
        LitresSpacer(14.dp)
        PhoneDrawableAnimation(
            modifier = Modifier.fillMaxWidth().height(lineImageHeight),
            imageRes = imagesRes.bottomLineImage,
            durationMillis = 36000,
            mode = RepeatMode.Restart,
            easing = LinearEasing
        )
    }
}

/**
 * Stacks the same two strips as the phone version, but each slide plays only once and eases in and
 * out with FastOutSlowInEasing.
 */
@Composable
private fun TabletImagesAnimation(modifier: Modifier = Modifier,
                                  imagesRes: OnboardingImageUi.FromStaticResource) {
    Column(modifier = modifier) {
        TabletDrawableAnimation(
            modifier = Modifier.fillMaxWidth().height(lineImageHeight),
            imageRes = imagesRes.topLineImage,
            durationMillis = 44000,
            easing = FastOutSlowInEasing
        )
        LitresSpacer(14.dp)
        TabletDrawableAnimation(
            modifier = Modifier.fillMaxWidth().height(lineImageHeight),
            imageRes = imagesRes.bottomLineImage,
            durationMillis = 38000,
            easing = FastOutSlowInEasing
        )
    }
}

/**
 * Shows a centred title and, when present, a centred subtitle.
 */
@Composable
internal fun TextElement(
    modifier: Modifier = Modifier,
    title: TextUi,
    subtitle: TextUi?
) {
    Column(modifier = modifier) {
        Text(
            text = title.getText(),
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.contentPrimary,
            textAlign = TextAlign.Center,
            style = LitresTextStyles.title1
        )
        val subtitleText = subtitle?.getText()
        // A null subtitle and an empty one are treated alike: the subtitle and its 12dp spacer are
        // both left out.
        if (subtitleText != null && subtitleText.isNotEmpty()) {
            LitresSpacer(12.dp)
            Text(
                text = subtitleText,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.contentGray1,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyL
            )
        }
    }
}

/**
 * Slides a strip image horizontally forever. The offset runs from 0 to the pixel value of 1276dp
 * plus 15dp over durationMillis, then repeats according to mode. With RepeatMode.Restart it jumps
 * back to 0 at the end of each pass.
 */
@Composable
internal fun PhoneDrawableAnimation(
    modifier: Modifier,
    @DrawableRes imageRes: Int,
    durationMillis: Int,
    mode: RepeatMode,
    easing: Easing
) {
    val infiniteTransition = rememberInfiniteTransition("canvasScroll")
    // The target is converted from dp to pixels with dpToPx, so the distance in pixels follows the
    // screen density while the animation is defined in dp.
    val textureTransition = infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (scrollDistance + scrollPadding).value.dpToPx().toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = easing
            ),
            repeatMode = mode,
        ),
        label = "canvasAnimation"
    )

    // Loads the drawable as a bitmap so it can be drawn at any pixel offset on the Canvas.
    val bitmap = ImageBitmap.imageResource(id = imageRes)

    Canvas(
        modifier = modifier
    ) {
        // clipRect with no arguments clips to the Canvas bounds, so copies pushed past the right
        // edge are cut off.
        clipRect {
            // Two copies are drawn side by side, one bitmap width apart. At offset 100 with a
            // 900px-wide bitmap, they start at x = 100 and x = 1000.
            repeat(2) {
                drawImage(
                    image = bitmap,
                    topLeft = Offset(
                        textureTransition.value + (it * bitmap.width),
                        0f
                    )
                )
            }
        }
    }
}

/**
 * Runs the same sideways slide as the phone version but only once. The slide starts from 0 and
 * stops at the pixel value of scrollPadding plus scrollDistance.
 */
@Composable
internal fun TabletDrawableAnimation(
    modifier: Modifier,
    @DrawableRes imageRes: Int,
    durationMillis: Int,
    easing: Easing
) {
    // The Animatable is remembered so that its value survives recomposition, and the Canvas
    // redraws as that value changes.
    val animatable = remember { Animatable(0f) }
    // Keyed on Unit, the effect starts the slide when this composable enters the composition. It
    // does not restart it on recomposition.
    LaunchedEffect(Unit) {
        animatable.animateTo(
           (scrollPadding + scrollDistance).value.dpToPx().toFloat(),
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = easing
            )
        )
    }

    val bitmap = ImageBitmap.imageResource(id = imageRes)

    Canvas(
        modifier = modifier
    ) {
        clipRect {
            // Three copies are drawn, one bitmap width apart, each at animatable.value plus its
            // index times the bitmap width.
            repeat(3) {
                drawImage(
                    image = bitmap,
                    topLeft = Offset(
                        animatable.value + (it * bitmap.width),
                        0f
                    )
                )
            }
        }
    }
}

/**
 * Shared dp sizes for this file. The image heights size the image area and the strips, and
 * scrollDistance plus scrollPadding sets how far each strip slides, which is 1291dp.
 */
internal val smallSize = 60.dp
private val mediumSize = 80.dp
private val largeSize = 140.dp
private val imageHeight = 160.dp

private val phoneImageHeight = 180.dp
private val tabletImageHeight = 180.dp

private val scrollDistance = 1276.dp

private val lineImageHeight = 160.dp

private val scrollPadding = 15.dp
