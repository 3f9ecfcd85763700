/*
 * Draws the header of an author screen from an AuthorUiState: a round Glide-loaded avatar, the
 * author's name, a role-and-followers line, and subscribe and optional support buttons. Loading
 * and None use the same layout as shimmering placeholders, with strings of spaces and transparent
 * buttons so each block keeps its size, while AuthorData fills in real values. AuthorAppBarHeader
 * owns the image-failure flag. AuthorAvatar sets it from Glide's listener, and the header uses it
 * both to widen the gap under a collapsed avatar and to tell the caller through onImageLoaded
 * whether an image is showing. AuthorNameText reports its first measured height in dp through
 * onLoadedNamesHeight.
 */
package ru.calvovel.android.author.ui.components

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import ru.calvovel.android.author.R
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.design.compose.shimmerBrush
import ru.calvovel.android.design.compose.color.contentOnAccent
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

@Composable
fun AuthorAppBarHeader(
    modifier: Modifier = Modifier,
    state: AuthorUiState,
    onSubscribeClicked: () -> Unit,
    onSupportClicked: () -> Unit,
    onImageLoaded: (loaded: Boolean) -> Unit,
    onLoadedNamesHeight: (height: Dp) -> Unit,
) {
    // Keyed on the image URL, which is null for Loading and None, so the flag resets to false
    // whenever the URL changes, including moves between data and a placeholder state.
    var isImageLoadingFailed by remember((state as? AuthorUiState.AuthorData)?.imageUrl) { mutableStateOf(false) }
    // Kept as MutableState and passed down so the children read it in their shimmer brushes; it is
    // rebuilt whenever state changes and is not written anywhere in this file.
    val isPlaceholder = remember(state) { mutableStateOf(state !is AuthorUiState.AuthorData) }

    // Keyed only on the failure flag, so this runs once on entry and again only when a load fails
    // or a new image clears the flag.
    // For Loading and None it reports false until a failure, so a placeholder never counts as
    // loaded.
    LaunchedEffect(isImageLoadingFailed) {
        when (state) {
            is AuthorUiState.AuthorData -> onImageLoaded(!isImageLoadingFailed)
            AuthorUiState.Loading, AuthorUiState.None -> onImageLoaded(isImageLoadingFailed)
        }
    }

    Column(
        modifier = modifier
            .wrapContentSize()
            .padding(end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AuthorAvatar(
            state = state,
            isImageLoadingFailed = isImageLoadingFailed,
            onImageLoadFailed = { isImageLoadingFailed = true },
            onImageLoaded = { onImageLoaded(!isImageLoadingFailed) },
        )
        // A failed image for real data is sized to 0 dp in AuthorAvatar, so the larger 40 dp gap
        // replaces the avatar's space; otherwise 16 dp separates the 180 dp avatar from the name.
        if (isImageLoadingFailed && state is AuthorUiState.AuthorData) {
            LitresSpacer(40.dp)
        } else {
            LitresSpacer(16.dp)
        }

        AuthorNameText(
            state = state,
            isPlaceholder = isPlaceholder,
            onLoadedNamesHeight = onLoadedNamesHeight,
        )

        LitresSpacer(8.dp)

        AuthorDetailInfo(
            state = state,
            isPlaceholder = isPlaceholder,
        )

        LitresSpacer(20.dp)

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AuthorSubscriptionButton(
                state = state, isPlaceholder = isPlaceholder,
                onClick = onSubscribeClicked
            )

            // While loading, the support button is shown as a placeholder too
            if (isPlaceholder.value || (state as? AuthorUiState.AuthorData)?.isSupportButtonVisible == true) {
                LitresSpacer(12.dp)
                AuthorSupportButton(
                    state = state,
                    isPlaceholder = isPlaceholder,
                    onClick = onSupportClicked
                )
            }
        }
    }
}

/**
 * Loads the avatar and reports the outcome only through its two callbacks; the failure flag it
 * reads belongs to the caller.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun AuthorAvatar(
    state: AuthorUiState,
    isImageLoadingFailed: Boolean,
    onImageLoadFailed: () -> Unit,
    onImageLoaded: () -> Unit,
) {
    // Uses the same rule as the header's placeholder flag, true for Loading and None, and only
    // switches the shimmer behind the avatar.
    val isPlaceholder = remember(state) { mutableStateOf(state !is AuthorUiState.AuthorData) }
    // Only real data with a failed load collapses the avatar, so a placeholder state keeps its 180
    // dp shimmer circle. The background draws the shimmer in a rounded shape, and clip then trims
    // the image itself to a circle.
    val imageSizeModifier = if (state is AuthorUiState.AuthorData && isImageLoadingFailed) {
        Modifier.size(0.dp)
    } else {
        Modifier.size(180.dp)
            .background(
                brush = shimmerBrush(showShimmer = isPlaceholder.value),
                shape = RoundedCornerShape(100.dp)
            )
            .clip(CircleShape)
    }
    // Placeholder states give Glide an empty string as the model, and AuthorData gives its own
    // URL.
    val imageUrl = when (state) {
        AuthorUiState.None,
        AuthorUiState.Loading,
            -> ""

        is AuthorUiState.AuthorData -> state.imageUrl
    }

    GlideImage(
        model = imageUrl,
        contentDescription = null,
        modifier = imageSizeModifier,
        requestBuilderTransform = {
            it.listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Setting the header's flag recomposes with the avatar collapsed and the 40 dp
                    // gap, and reruns the header's LaunchedEffect. Returning false leaves Glide's
                    // own failure handling in place.
                    onImageLoadFailed()
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    // This reports success, which is the negation of the failure flag. A later
                    // success after an earlier failure still reports false because the flag is
                    // reset only for a new image.
                    onImageLoaded()
                    // Returning false lets Glide go on to put the drawable into its target as
                    // usual.
                    return false
                }
            })
        },
    )
}

/**
 * Shows the role and the formatted follower count side by side, with a dot between them when there
 * is a count.
 */
@Composable
private fun AuthorDetailInfo(
    state: AuthorUiState,
    isPlaceholder: MutableState<Boolean>,
) {
    val textStyle = LitresTextStyles.capture
    // Thirty spaces give the placeholder text a width, so the rounded shimmer background has an
    // area to cover.
    val lessCountSymbols = 30
    // A null role becomes an empty string, so only the follower part stays visible.
    val detailText = when (state) {
        AuthorUiState.Loading, AuthorUiState.None -> buildString { repeat(lessCountSymbols) { append(" ") } }
        is AuthorUiState.AuthorData -> state.role ?: ""
    }
    val contentColor = MaterialTheme.colorScheme.onPrimaryContainer

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = detailText,
            modifier = Modifier.background(
                brush = shimmerBrush(showShimmer = isPlaceholder.value),
                shape = RoundedCornerShape(12.dp)
            ),
            color = contentColor,
            style = textStyle
        )

        // The dot appears only for a non-blank follower count, so placeholders and authors without
        // a count show no separator.
        if ((state as? AuthorUiState.AuthorData)?.totalFollowersFormatted.orEmpty()
                .isNotBlank()
        ) {
            Image(
                painter = painterResource(id = R.drawable.dot),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }

        Text(
            text = when (state) {
                AuthorUiState.Loading, AuthorUiState.None -> ""
                is AuthorUiState.AuthorData -> state.totalFollowersFormatted
            },
            modifier = Modifier
                .background(
                    brush = shimmerBrush(showShimmer = isPlaceholder.value),
                    shape = RoundedCornerShape(12.dp)
                ),
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            style = textStyle
        )
    }
}

/**
 * Shows the name, or a shimmer bar while loading, and measures it once for the caller.
 */
@Composable
private fun AuthorNameText(
    state: AuthorUiState,
    isPlaceholder: MutableState<Boolean>,
    onLoadedNamesHeight: (height: Dp) -> Unit,
) {
    // Remembered without a key, so the height is reported only once while this composable stays in
    // the composition. It comes from whichever text is laid out first, and a later switch from the
    // 20-space placeholder to the real name sends nothing new.
    val isNameMeasured = remember { mutableStateOf(false) }
    val density = LocalDensity.current.density
    // Twenty spaces give the name placeholder a width for the shimmer.
    val lessCountSymbols = 20
    val authorName = when (state) {
        AuthorUiState.Loading, AuthorUiState.None -> buildString { repeat(lessCountSymbols) { append(" ") } }
        is AuthorUiState.AuthorData -> state.fullName
    }
    val textStyle = LitresTextStyles.title1
    Text(
        text = authorName,
        modifier = Modifier
            .background(
                brush = shimmerBrush(showShimmer = isPlaceholder.value),
                shape = RoundedCornerShape(12.dp)
            ),
        color = MaterialTheme.colorScheme.contentOnAccent,
        style = textStyle,
        textAlign = TextAlign.Center,
        onTextLayout = { textLayoutResult: TextLayoutResult ->
            if (!isNameMeasured.value) {
                // size.height is in pixels, so wrapping the number as dp and dividing by density
                // converts it. For example, 66 px at density 2.75 gives 24 dp.
                onLoadedNamesHeight(textLayoutResult.size.height.dp / density)
                isNameMeasured.value = true
            }
        }
    )
}

/**
 * Subscribe button whose look follows the loading state; the click goes straight to the caller.
 */
@Composable
internal fun AuthorSubscriptionButton(
    state: AuthorUiState,
    isPlaceholder: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    val buttonCornerShape = RoundedCornerShape(12.dp)
    // A transparent container while loading lets the shimmer background drawn by the modifier show
    // through. Real data gets the accent content color at 20% alpha.
    val buttonColor = when (state) {
        AuthorUiState.Loading, AuthorUiState.None -> Color.Transparent
        is AuthorUiState.AuthorData -> MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.2f)
    }
    // The shimmer background and the button share one 12 dp shape so their outlines match, and
    // defaultMinSize keeps the button at least 100 dp wide. Elevation is disabled.
    Button(
        onClick = onClick,
        content = {
            Text(
                text = "Читаю автора",
                style = LitresTextStyles.bodyL,
            )
        },
        modifier = Modifier
            .background(
                brush = shimmerBrush(showShimmer = isPlaceholder.value),
                shape = buttonCornerShape
            )
            .defaultMinSize(minWidth = 100.dp),
        contentPadding = PaddingValues(12.dp, 12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = MaterialTheme.colorScheme.contentOnAccent,
        ),
        elevation = null,
        shape = buttonCornerShape,
    )
}

/**
 * Follows the same colour, shape and shimmer rules as AuthorSubscriptionButton and differs only in
 * its fixed label and click callback. The header shows it for placeholders or when the data sets
 * isSupportButtonVisible.
 */
@Composable
internal fun AuthorSupportButton(
    state: AuthorUiState,
    isPlaceholder: MutableState<Boolean>,
    onClick: () -> Unit,
) {
    val buttonCornerShape = RoundedCornerShape(12.dp)
    // Transparent while loading so the shimmer shows through, and the accent content color at 20%
    // alpha for real data, matching the subscribe button.
    val buttonColor = when (state) {
        AuthorUiState.Loading, AuthorUiState.None -> Color.Transparent
        is AuthorUiState.AuthorData -> MaterialTheme.colorScheme.contentOnAccent.copy(alpha = 0.2f)
    }
    Button(
        onClick = onClick,
        content = {
            Text(
                text = "Поддержать автора",
                style = LitresTextStyles.bodyL,
            )
        },
        modifier = Modifier
            .background(
                brush = shimmerBrush(showShimmer = isPlaceholder.value),
                shape = buttonCornerShape
            )
            .defaultMinSize(minWidth = 100.dp),
        contentPadding = PaddingValues(12.dp, 12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = buttonColor,
            contentColor = MaterialTheme.colorScheme.contentOnAccent,
        ),
        elevation = null,
        shape = buttonCornerShape,
    )
}
