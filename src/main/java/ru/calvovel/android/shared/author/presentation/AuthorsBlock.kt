/*
 * Renders a block of followed authors: a header over a horizontally scrolling row of author cards.
 * AuthorsBlock shows only the first visibleCount authors as cards. The header gets the full list
 * size so it can pick singular or plural text and show an "all" link with the count. Each card
 * reports a tap on itself to onAuthorClick with the author's id, name and position. Its subscribe
 * or unsubscribe button reports to onSubscribeClick with the author id. The block computes one
 * card width from the device type and the measured width, and every card uses it.
 */
package ru.calvovel.android.shared.author.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.backgroundAccentNew
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.contentGray5
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Vertical padding of the whole block; internal, so other files in this module can use it.
 */
internal val DefaultPadding = 16.dp
private val SmallSpacing = 8.dp
private val HorizontalPadding = 16.dp
/**
 * Fixed card width used on tablets, whatever the available width is.
 */
private val MaxContentWidth = 380.dp

/**
 * visibleCount must not be negative, because take rejects negative counts. With 5 authors and
 * visibleCount 3, three cards render, and the header still sees 5 and shows its count link.
 */
@Composable
fun AuthorsBlock(
    modifier: Modifier = Modifier,
    authors: ImmutableList<AuthorItemUiState>,
    visibleCount: Int,
    authorBlockCallbacks: AuthorBlockCallbacks,
) {
    // Read once per composition; this value alone decides which card-width rule applies below.
    val isTablet = LocalContext.current.isTablet()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = DefaultPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AuthorsBlockHeader(
            count = authors.size,
            onAllClick = authorBlockCallbacks.onAllAuthorsClick,
            visibleCount = visibleCount
        )
        LitresSpacer(height = 20.dp)

        // BoxWithConstraints supplies maxWidth for the phone width rule. Example: a 360dp box
        // gives 360 - 2*16 = 328dp cards. With the row's 16dp content padding on each side, the
        // first card exactly spans the visible width.
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("AUTHOR_BLOCK")
        ) {
            // Cards take the available width on phones and a fixed width on tablets
            val cardWidth = if (isTablet) MaxContentWidth else maxWidth - HorizontalPadding * 2
            LazyRow(
                contentPadding = PaddingValues(horizontal = HorizontalPadding),
                horizontalArrangement = Arrangement.spacedBy(SmallSpacing),
            ) {
                // position is the index within the truncated list, and it is what onAuthorClick
                // receives.
                itemsIndexed(authors.take(visibleCount)) { position, author ->
                    AuthorCard(
                        state = author,
                        position = position,
                        width = cardWidth,
                        onAuthorClick = authorBlockCallbacks.onAuthorClick,
                        onSubscribeClick = authorBlockCallbacks.onSubscribeClick,
                    )
                }
            }
        }
    }
}

/**
 * Shows a 40dp circle-cropped avatar. The same placeholder is used while loading and on failure,
 * so the slot keeps its size in every state.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun AuthorAvatar(avatarUrl: String?) {
    GlideImage(
        model = avatarUrl,
        contentDescription = null,
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .testTag("AUTHOR_AVATAR"),
        contentScale = ContentScale.Crop,
        loading = placeholder { AuthorAvatarPlaceholder() },
        failure = placeholder { AuthorAvatarPlaceholder() }
    )
}

/**
 * Matches the avatar's 40dp size, so swapping it for the loaded image does not shift the card's
 * layout; it is not clipped to a circle.
 */
@Composable
internal fun AuthorAvatarPlaceholder() {
    Image(
        painter = painterResource(R.drawable.ic_person),
        contentDescription = null,
        modifier = Modifier.size(40.dp)
    )
}

/**
 * The whole card is clickable. The subscribe button inside it has its own clickable, so a tap on
 * the button goes to onSubscribeClick rather than onAuthorClick.
 */
@Composable
internal fun AuthorCard(
    state: AuthorItemUiState,
    position: Int,
    width: Dp,
    onAuthorClick: (authorId: String, authorName: String, position: Int) -> Unit,
    onSubscribeClick: (String) -> Unit
) {
    // The lambda is remembered with the callback and the state object as keys, and is rebuilt when
    // either of them changes.
    val onAuthorClickCallback = remember(onAuthorClick, state) {
        { onAuthorClick(state.id, state.name, position) }
    }
    // Modifier order matters here. clip comes before background so the fill follows the 16dp
    // rounded corners. clickable comes before padding so the ripple and touch area cover the
    // padded edges too.
    Row(
        modifier = Modifier
            .width(width)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.backgroundAccentNew)
            .clickable(onClick = onAuthorClickCallback)
            .padding(horizontal = HorizontalPadding, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {

        AuthorAvatar(avatarUrl = state.avatarUrl)
        LitresSpacer(width = 12.dp)

        // weight(1f) gives the name all space left after the avatar, spacers and button. A long
        // name ellipsizes on one line instead of pushing the button out of the card.
        Text(
            modifier = Modifier
                .weight(1f)
                .testTag("AUTHOR_NAME"),
            text = state.name,
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        LitresSpacer(width = 12.dp)

        // Both branches pass the same id to the same onSubscribeClick. The caller must decide from
        // its own state whether a tap subscribes or unsubscribes.
        if (state.isSubscribed) {
            AuthorUnsubscribeButton(state.id, onSubscribeClick)
        } else {
            AuthorSubscribeButton(state.id, onSubscribeClick)
        }
    }
}

/**
 * A filled secondary-background button with a blue-tinted 24dp icon. Its height is at least 38dp
 * and can grow with the text.
 */
@Composable
private fun AuthorSubscribeButton(id: String, onClick: (String) -> Unit) {
    // Binds the id into a no-argument lambda, rebuilt only when the callback or the id changes.
    val onClickCallback = remember(onClick, id) {
        { onClick(id) }
    }
    Row(
        modifier = Modifier
            .heightIn(min = 38.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.buttonSecondaryBackground)
            .clickable(onClick = onClickCallback)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.subscribe_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.accentBlueContent)
        )
        LitresSpacer(width = SmallSpacing)
        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.action_subscribe),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.accentBlueContent,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

/**
 * Same shape and minimum height as the subscribe button. It has a transparent fill, a 2dp border
 * on the same 12dp shape, and an untinted 16dp check icon.
 */
@Composable
private fun AuthorUnsubscribeButton(id: String, onClick: (String) -> Unit) {
    val onClickCallback = remember(onClick, id) {
        { onClick(id) }
    }
    Row(
        modifier = Modifier
            .heightIn(min = 38.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(Color.Transparent)
            .border(
                border = BorderStroke(2.dp, MaterialTheme.colorScheme.contentGray5),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable(onClick = onClickCallback)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_check_filled),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        LitresSpacer(width = SmallSpacing)

        Text(
            text = stringResource(id = ru.calvovel.android.strings.R.string.action_unsubscribe),
            style = LitresTextStyles.bodyL,
            color = MaterialTheme.colorScheme.accentBlueContent,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

/**
 * count is the full author count and visibleCount is the number of cards shown. The two are
 * compared to decide whether the link appears.
 */
@Composable
private fun AuthorsBlockHeader(
    count: Int,
    onAllClick: () -> Unit,
    visibleCount: Int,
) {
    // The whole header row stays clickable even when the count link below is hidden.
    val onAllClickCallback = remember(onAllClick) { { onAllClick() } }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = HorizontalPadding)
            .clickable(onClick = onAllClickCallback),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = if (count > 1) {
                stringResource(ru.calvovel.android.strings.R.string.follows_authors)
            } else {
                stringResource(id = ru.calvovel.android.strings.R.string.follows_author)
            },
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Bold
        )
        // The link appears only when some authors have no card. For example, count 3 with
        // visibleCount 3 hides it, and count 4 with visibleCount 3 shows it.
        if (count > visibleCount) {
            Text(
                modifier = Modifier.testTag("AUTHOR_MORE_BUTTON"),
                text = stringResource(
                    id = ru.calvovel.android.strings.R.string.book_card_all_with_count,
                    count
                ),
                style = LitresTextStyles.bodyM,
                color = MaterialTheme.colorScheme.accentBlueContent,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
