/*
 * Renders a home-page block with an animated switch between two catalog labels, one of which shows
 * the current subscription name. DomainToggleBlock gets a view model from a Koin scope tied to the
 * content block id, starts a subscription check for each new block, and maps the collected state
 * to either a thin placeholder or ToggleLoadedState. ToggleLoadedState picks colors and captions
 * from DomainToggleData and puts two tappable label columns around OldSchoolSwitcher, which
 * animates the thumb and hands drawing to OldSchoolSwitcherLayout. Every tap target calls the same
 * onClick, which in the block asks the view model to change domain for the home tab's source.
 */
package ru.calvovel.android.shared.homepage.ui.holders.toggle.compose

import android.annotation.SuppressLint
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.design.compose.color.accentOrangeContent
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlock
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleData
import ru.calvovel.android.shared.homepage.ui.holders.toggle.DomainToggleViewModel
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.store.shared.providers.SubscriptionUiConfig
import ru.calvovel.android.strings.R

@Composable
fun DomainToggleBlock(
    contentBlock: ContentBlock,
    homeTab: HomeTab
) {
    // The scope is created or reused per contentBlock.id under a fixed qualifier, so each content
    // block resolves its dependencies from its own scope rather than a shared one.
    val scope = rememberKoinScope(
        getKoin()
            .getOrCreateScope(
                contentBlock.id,
                qualifier = StringQualifier("content_block_slider_scope")
            )
    )

    // The key is the block's hashCode as a string, so different blocks get separate view model
    // instances in the same owner, while blocks with equal hash codes share one.
    val viewModel = koinViewModel<DomainToggleViewModel>(
        key = contentBlock.hashCode().toString(),
        scope = scope,
    )

    // Collection pauses while the lifecycle is below STARTED, so state updates arriving in the
    // background are not collected until the screen is visible again.
    val blockState = viewModel.state.collectAsStateWithLifecycle()

    // Keyed on contentBlock, the check runs on first composition and again only when a different
    // block is passed; plain recompositions do not repeat it.
    LaunchedEffect(contentBlock) {
        viewModel.checkupSubscription()
    }

    // Every state other than LoadedBlock collapses to a 0.5 dp box, so errors, empty data and
    // loading all look the same here.
    when (val blockContent = blockState.value) {
        is EmptyDataBlock,
        is ErrorBlock,
        is InitialState,
        is StartLoadingDataState,
        is StartPaginationState,
        // Thin placeholder while there is no loaded toggle data
        is LoadingBlock -> Box(modifier = Modifier.height(0.5.dp))

        is LoadedBlock -> {
            // Loaded content must be DomainToggleLoadedState; the cast throws ClassCastException
            // for any other loaded content type.
            val domainToggleData =
                (blockContent.content as BlockLoadedState.DomainToggleLoadedState).domainToggleData
            // The same lambda reaches the switch and both label columns, so any tap changes domain
            // for this tab's sourceInternal.
            ToggleLoadedState(domainToggleData) { viewModel.changeDomain(homeTab.sourceInternal) }
        }
    }
}


/**
 * Shows the checked state with a valid subscription, so the right-hand labels get the secondary
 * color.
 */
@Preview(showBackground = true)
@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun Preview() {
    PreviewLitresTheme {
        ToggleLoadedState(
            data = DomainToggleData(
                uiConfig = SubscriptionUiConfig(
                    currentSubscriptionName = "Example Subscription",
                    currentSubscriptionColor = 0xFF000000.toInt(),
                    trackResources = null,
                    isLitresSub = false
                ),
                isLitresSub = false,
                isChecked = true,
                isSubscriptionValid = true
            ),
            onClick = { { } }
        )
    }
}

/**
 * Same data as Preview but unchecked, so the left-hand labels and the track take the opaque black
 * subscription color.
 */
@Preview(showBackground = true)
@SuppressLint("LocalContextGetResourceValueCall")
@Composable
fun PreviewUnchecked() {
    PreviewLitresTheme {
        ToggleLoadedState(
            data = DomainToggleData(
                uiConfig = SubscriptionUiConfig(
                    currentSubscriptionName = "Example Subscription",
                    currentSubscriptionColor = 0xFF000000.toInt(),
                    trackResources = null,
                    isLitresSub = false
                ),
                isLitresSub = false,
                isChecked = false,
                isSubscriptionValid = true
            ),
            onClick = { { } }
        )
    }
}

/**
 * The thumb (28 dp) is taller than the track (20 dp), so the switch is as tall as the thumb and
 * the track sits centered inside it.
 */
@Suppress("MagicNumber")
@Composable
private fun OldSchoolSwitcher(
    modifier: Modifier = Modifier,
    checked: Boolean,
    onColor: Color,
    onClick: () -> Unit,
) {
    val width = 52.dp
    val height = 20.dp
    val thumbSize = 28.dp
    val backgroundColor = MaterialTheme.colorScheme.accentOrangeContent
    // Slides the thumb over 300 ms between 0 dp and width minus thumbSize, 52 − 28 = 24 dp, which
    // puts its right edge flush with the track's end.
    val thumbOffset by animateDpAsState(
        targetValue = if (checked) width - thumbSize else 0.dp,
        animationSpec = tween(durationMillis = 300),
        label = "ThumbOffset"
    )

    // The gradient is strongest under the thumb: when checked it fades from transparent to the
    // accent color on the right, and when unchecked from onColor on the left to transparent.
    val gradient = if (checked) {
        listOf(
            Color.Transparent,
            backgroundColor
        )
    } else {
        listOf(
            onColor,
            Color.Transparent
        )
    }

    // The thumb size is passed as height and the 20 dp value as trackHeight, so the outer box uses
    // the thumb's height.
    OldSchoolSwitcherLayout(
        modifier = modifier,
        width = width,
        height = thumbSize,
        trackHeight = height,
        gradient = gradient,
        onClick = onClick,
        thumbOffset = thumbOffset,
        checked = checked,
        backgroundColor = backgroundColor,
        onColor = onColor
    )
}

/**
 * CenterStart alignment makes the thumb's x offset count from the left edge, matching the 0 dp to
 * 24 dp range computed by OldSchoolSwitcher.
 */
@Composable
private fun OldSchoolSwitcherLayout(
    modifier: Modifier,
    width: Dp,
    height: Dp,
    trackHeight: Dp,
    gradient: List<Color>,
    onClick: () -> Unit,
    thumbOffset: Dp,
    checked: Boolean,
    backgroundColor: Color,
    onColor: Color
) {
    Box(
        modifier = modifier
            .width(width)
            .height(height),
        contentAlignment = Alignment.CenterStart
    ) {
        // The corner radius is half the track height (10 dp for 20 dp), giving a pill shape; a
        // null indication removes the ripple, and the remembered interaction source stays the same
        // across recompositions.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(trackHeight)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(trackHeight / 2))
                .background(
                    brush = Brush.horizontalGradient(gradient)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
        )
        // Drawn after the track so it sits on top; it has its own click handler because the thumb
        // reaches above and below the track, and taps there would otherwise miss.
        Box(
            modifier = Modifier
                .offset(x = thumbOffset)
                .size(height)
                .background(
                    color = if (checked) backgroundColor else onColor,
                    shape = CircleShape
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClick() }
                )
        )
    }
}

/**
 * Nothing is drawn when isSubscriptionValid is false, so an invalid subscription leaves the block
 * empty.
 */
@Suppress("LongMethod")
@Composable
fun ToggleLoadedState(
    data: DomainToggleData,
    onClick: () -> Unit
) {
    val subscriptionName = data.uiConfig.currentSubscriptionName
    if (data.isSubscriptionValid) {
        // Colors swap with the checked flag: checked gives the right labels secondary and the left
        // labels contentGray2, while unchecked gives the left labels the subscription color (an
        // ARGB int wrapped in Color) and the right labels gray.
        val (activeColor, onColor) = if (data.isChecked) {
            MaterialTheme.colorScheme.secondary to MaterialTheme.colorScheme.contentGray2
        } else {
            MaterialTheme.colorScheme.contentGray2 to Color(data.uiConfig.currentSubscriptionColor)
        }


        // With no subscription name, caption and title both show the same resource string;
        // otherwise a fixed caption sits above the subscription name.
        val (captionText, titleText) =
            (if (subscriptionName == null) {
                stringResource(R.string.nav_store_title_lib) to stringResource(R.string.nav_store_title_lib)
            } else {
                stringResource(R.string.subscription_catalog_description_books_by_subs) to subscriptionName
            })

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Tapping either left label calls the same onClick as the switch, so it toggles the
            // state rather than picking a side.
            Column(
                modifier = Modifier.clickable(onClick = { onClick() }),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = captionText,
                    color = onColor,
                    style = LitresTextStyles.capture,
                )
                Text(
                    text = titleText,
                    color = onColor,
                    style = LitresTextStyles.title3,
                )
            }
            LitresSpacer(8.dp)
            // onColor sets both the thumb color and the gradient start when unchecked, so the
            // switch matches the left labels.
            OldSchoolSwitcher(
                checked = data.isChecked,
                onClick = onClick,
                onColor = onColor
            )
            LitresSpacer(8.dp)
            // Like the left column, this column also calls the shared onClick on a tap.
            Column(
                modifier = Modifier.clickable(onClick = { onClick() }),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // The right-hand texts come from fixed resources; only their color changes,
                // through activeColor.
                Text(
                    text = stringResource(R.string.megafon_bottom_banner_not_renewed_content_description),
                    color = activeColor,
                    style = LitresTextStyles.capture,
                )
                Text(
                    text = stringResource(R.string.subscription_litres_catalog_description),
                    color = activeColor,
                    style = LitresTextStyles.title3,
                )
            }
        }
    }
}
