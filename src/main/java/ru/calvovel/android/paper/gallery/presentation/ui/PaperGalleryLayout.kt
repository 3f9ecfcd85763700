/*
 * Shows a gallery sheet: a horizontal pager of photos, a drag handle and close icon on top, a page
 * indicator and price button below the photos, and a paper-book badge. PaperGalleryLayout measures
 * its own height (less the navigation bar inset) and the header's height into state, and these two
 * values place both the photos and the bottom column, so the layout settles one frame after
 * measuring. One PagerState is shared by the pager and the indicator. Each page tracks its loading
 * progress from a Glide listener, which hides the placeholder and enables zoom once loaded.
 * Zooming a photo above 1x sets the full-screen flag, which stretches the pager, locks swiping and
 * hides the badge.
 */
package ru.calvovel.android.paper.gallery.presentation.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.takeWhile

import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.toggleScale
import net.engawapg.lib.zoomable.zoomable

import ru.calvovel.android.commons.extensions.isTablet10
import ru.calvovel.android.commons.ui.compose.pxToDp
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.color.contentGray3
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ClickableIcon
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.paper.R
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryCallbacks
import ru.calvovel.android.paper.gallery.presentation.PaperGalleryUiState

/**
 * Box children stack in order, so the pager is drawn over BottomParts, the header over the pager,
 * and the badge on top of all.
 */
@Composable
fun PaperGalleryLayout(uiState: PaperGalleryUiState, callbacks: PaperGalleryCallbacks) {
    val density = LocalDensity.current
    // Holds the measured height of the whole layout, not of the header, and starts at 0.dp, so the
    // first frame is laid out as if the height were zero.
    val headerHeight = remember { mutableStateOf(0.dp) }
    // Holds the Header's measured height; it is used as the top offset of the photos, the bottom
    // column and the badge.
    var bottomHeight by remember { mutableStateOf(0.dp) }
    // The bottom navigation bar inset. It is subtracted from the measured height and passed to
    // BottomParts as its trailing space.
    val pxToDp =
        pxToDp(WindowInsets.navigationBars.getBottom(density))
    // The 900dp cap bounds every proportion taken from the measured height, so tall screens do not
    // stretch the photos past 0.75 of that cap.
    val modifier = Modifier
        .heightIn(max = 900.dp)
        .fillMaxSize()
        .onSizeChanged {
            // Layout height in dp without the navigation bar inset
            headerHeight.value = with(density) { it.height.toDp() } - pxToDp
        }
    // The page count is read from the list each time, so an empty imageUrls gives a pager with no
    // pages.
    val pagerState = rememberPagerState { uiState.imageUrls.size }
    // Saveable, so a zoomed-in, full-screen state survives a configuration change.
    var isFullScreenGallery by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = modifier
    ) {
        // The top padding equals where the photos end (header offset plus 0.75 of the height), so
        // the column starts just below them. For example, a height of 800dp and a header of 30dp
        // give 630dp.
        BottomParts(
            pagerState,
            uiState.priceText,
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = headerHeight.value * 0.75f + bottomHeight),
            callbacks.onBuyButtonClicked,
            pxToDp
        )

        PhotoSlider(
            uiState.imageUrls,
            pagerState,
            headerHeight.value,
            { isFullScreenGallery = it },
            isFullScreenGallery,
            bottomHeight,
            callbacks.onGallerySlide
        )

        // The header reports its size after placement, and writing bottomHeight recomposes the
        // layout with the new offsets.
        Header(
            modifier = Modifier
            .align(Alignment.TopCenter)
            .onGloballyPositioned {
                bottomHeight = with(density) { it.size.height.toDp() }
            }, onClose = callbacks.onClose
        )

        // The badge is hidden while a photo is zoomed.
        if (!isFullScreenGallery) {
            PaperLabel(
                Modifier.padding(16.dp, 12.dp + bottomHeight, 0.dp, 0.dp)
            )
        }
    }
}

/**
 * Lays out the part below the photos. The weighted spacers (1 above the indicator, 3 below it)
 * split the column's free height.
 */
@Composable
internal fun BottomParts(
    pagerState: PagerState,
    priceText: String?,
    modifier: Modifier,
    onBuyButtonClicked: () -> Unit,
    topSpace: Dp
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A single photo or none gets no indicator, and only the weight-3 spacer stays above the
        // button.
        if (pagerState.pageCount > 1) {
            Spacer(modifier = Modifier.weight(1f))

            // Active dots use the primary content color and inactive ones the same color at 30%
            // alpha.
            PagerIndicator(
                pagerState,
                MaterialTheme.colorScheme.contentPrimary,
                MaterialTheme.colorScheme.contentPrimary.copy(alpha = 0.3f),
                7,
                8.dp,
                // the indicator takes its small and medium dots as parts of the full dot size
                6.dp / 8.dp,
                4.dp / 8.dp,
                8.dp,
            )
        }

        Spacer(modifier = Modifier.weight(3f))

        // Without a price there is no buy button.
        if (priceText != null) {
            CompositionLocalProvider(
                LocalButtonShortState provides true
            ) {
                imageButton(
                    price = priceText,
                    onBuyButtonClicked
                )
            }
        }
        // Keeps space for the navigation bar inset under the button.
        LitresWeightSpacer(topSpace, 2.5f)
    }
}

/**
 * The close icon and drag handle sit at the top, with 10dp bottom padding, which counts toward the
 * height that offsets the photos.
 */
@Composable
internal fun Header(modifier: Modifier, onClose: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp, 16.dp, 16.dp, 10.dp),
    ) {
        // A 32x4dp pill centered at the top, drawn at 40% alpha.
        Box(
            modifier = Modifier.Companion
                .align(alignment = Alignment.Companion.TopCenter)
                .size(
                    width = 32.dp,
                    height = 4.dp
                )
                .clip(RoundedCornerShape(20.dp))
                .background(MaterialTheme.colorScheme.contentOnSecondary.copy(alpha = .4f))
        )
        // The close icon carries a content description, so it is announced by accessibility
        // services.
        ClickableIcon(
            Modifier
                .size(24.dp)
                .align(Alignment.TopEnd),
            ImageVector.vectorResource(id = R.drawable.ic_close_24),
            stringResource(id = R.string.reader_label_close),
            MaterialTheme.colorScheme.contentGray3
        ) { onClose() }
    }
}

/**
 * Shows one zoomable photo at the same position and height as its placeholder. It reports zoom
 * changes and Glide load results upward.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun ImagePage(
    url: String,
    layoutHeight: Dp,
    heightGalleryPhotoDp: Dp,
    progress: PhotoLoadingProgress,
    onIsZoomingChanged: (Boolean) -> Unit,
    onProgress: (PhotoLoadingProgress) -> Unit
) {
    // Pinch zoom is capped at 3x.
    val zoomState = rememberZoomState(maxScale = 3f)
    // derivedStateOf lets readers recompose only when the scale crosses 1x, not on every scale
    // change during a pinch.
    val isZooming by remember {
        derivedStateOf {
            zoomState.scale > 1f
        }
    }
    // Also fires once on first composition with false, and again each time the zoom crosses 1x.
    LaunchedEffect(isZooming) {
        onIsZoomingChanged(isZooming)
    }
    // Zoom works only after the photo has loaded. Scroll gestures pass to the pager only while the
    // photo is not zoomed, so swiping pages works at 1x.
    GlideImage(
        model = url,
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = layoutHeight)
            .height(0.75f * heightGalleryPhotoDp)
            .zoomable(
                zoomState,
                progress == PhotoLoadingProgress.Loaded,
                scrollGesturePropagation = ScrollGesturePropagation.NotZoomed,
                onDoubleTap = {
                    if (progress == PhotoLoadingProgress.Loaded) {
                        // A double tap toggles the zoom, with 2x as the target, around the tap
                        // position. It is ignored until the photo has loaded.
                        zoomState.toggleScale(2f, it)
                    }
                }
            ),
        contentScale = ContentScale.Fit,
        requestBuilderTransform = {
            it.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves Glide's own handling of the failure in place; the
                    // listener only records the state.
                    onProgress(PhotoLoadingProgress.Failed)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Marks the page loaded, which removes its placeholder and enables zoom and
                    // double tap.
                    onProgress(PhotoLoadingProgress.Loaded)
                    return false
                }
            })
        }
    )
}

/**
 * A gray box of the same offset and height as the photo, shown under it until it loads. It is
 * 416dp wide on isTablet10 devices and full width otherwise.
 */
@Composable
private fun ImagePlaceholder(
    layoutHeight: Dp,
    heightGalleryPhotoDp: Dp,
    progress: PhotoLoadingProgress
) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .run {
                if (context.isTablet10) {
                    width(416.dp)
                } else {
                    fillMaxWidth()
                }
            }
            .padding(top = layoutHeight)
            .height(0.75f * heightGalleryPhotoDp)
            .background(color = MaterialTheme.colorScheme.contentGray5),
        contentAlignment = Alignment.Center,
    ) {
        // While loading, the box stays empty; the error icon appears only after a failure.
        if (progress == PhotoLoadingProgress.Failed) {
            Image(
                painter = painterResource(id = R.drawable.ic_book_cover_place_holder),
                contentDescription = stringResource(id = R.string.error_icon_content_description),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/**
 * A semi-transparent white pill with an icon and a label, placed by the caller under the header.
 */
@Composable
internal fun PaperLabel(modifier: Modifier) {
    Row(
        modifier = modifier
            .background(
                color = LitresColors.White.copy(alpha = 0.8f),
                shape = RoundedCornerShape(size = 24.dp)
            )
            .padding(
                start = 6.dp,
                top = 4.dp,
                end = 8.dp,
                bottom = 4.dp,
            ),
    ) {
        Icon(
            imageVector = ImageVector.vectorResource(
                id = ru.calvovel.android.paper.R.drawable.icon_paper_book
            ),
            contentDescription = null,
            tint = LitresColors.SatGray190,
        )
        LitresSpacer(4.dp)
        Text(
            text = stringResource(id = R.string.paperbook_paper_label),
            color = LitresColors.SatGray190,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.capture,
            modifier = Modifier.padding(start = 4.dp)
        )
    }
}

/**
 * A HorizontalPager of photos, each page with its own loading state. Its height depends on the
 * full-screen flag.
 */
@Composable
internal fun PhotoSlider(
    images: List<String>,
    pagerState: PagerState,
    height: Dp,
    onPhotoFullScreen: (Boolean) -> Unit,
    isFullScreenGallery: Boolean,
    layoutOffset: Dp,
    onGallerySlide: () -> Unit
) {

    // Keyed on pagerState, so the collection restarts only when a different state is passed.
    LaunchedEffect(pagerState) {
        // drop(1) skips the page value present when collection starts, so only later page changes
        // call onGallerySlide. takeWhile ends the collection the first time its predicate rejects
        // a page, and after that no slides are reported.
        snapshotFlow { pagerState.currentPage }.drop(1).takeWhile(PaperGalleryLayoutPhotoSliderClosure1x1x2()).collect {
            onGallerySlide()
        }
    }

    // Each fling moves at most one page, and user swiping is off while a photo is zoomed.
    HorizontalPager(
        state = pagerState,
        pageContent = {
            var progress by remember { mutableStateOf(PhotoLoadingProgress.Loading) }
            Box {
                // The progress state is remembered per page. The image is drawn over the
                // placeholder, which is removed once loaded.
                if (progress != PhotoLoadingProgress.Loaded) {
                    ImagePlaceholder(layoutOffset, height, progress)
                }
                ImagePage(
                    images[it],
                    layoutOffset,
                    height,
                    progress,
                    onPhotoFullScreen,
                    onProgress = { newProgress -> progress = newProgress }
                )
            }
        },
        modifier = Modifier
            .then(
                if (isFullScreenGallery) {
                    // In full screen, the pager takes the whole height so the zoomed photo can
                    // spread past its normal bounds.
                    Modifier.fillMaxHeight()
                } else {
                    // Otherwise the pager ends where the photos end. For example, a 30dp offset
                    // and an 800dp height give at most 630dp.
                    Modifier.heightIn(max = layoutOffset + 0.75f * height)
                }
            )
            .fillMaxWidth(),
        flingBehavior = PagerDefaults.flingBehavior(
            state = pagerState,
            pagerSnapDistance = PagerSnapDistance.atMost(1)
        ),
        userScrollEnabled = !isFullScreenGallery
    )
}

/** Loading state of one gallery photo: its placeholder shows until Loaded, with an error icon once Failed. */
internal enum class PhotoLoadingProgress { Loading, Loaded, Failed }

/** The gallery's buy button under the photos, with the paper book's price. */
@Composable
internal fun imageButton(price: String, onClick: () -> Unit) {
    // A full-width large button, inset 16dp on each side, that shows the price as its text.
    LitresButton(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        size = ButtonSize.L,
        text = price,
        onClick = onClick
    )
}
