/*
 * Draws the header row of a review card: a round avatar, the reviewer's name with an optional
 * verified mark, the publication date, and a button that opens an overflow menu. ReviewHeader
 * holds the only state, a remembered expanded flag. MenuButton sets it to true and the dismiss
 * lambda sets it back to false. ReviewDropdownMenu only reads the flag and hands the header state,
 * review type, callbacks and dismiss lambda to ReviewDropdownMenuContent, which fills the menu.
 */
package ru.calvovel.android.reviews.ui.compose.item

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.reviews.compose.ReviewDropdownMenuContent
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.reviews.ui.compose.ReviewType

@Composable
internal fun ReviewHeader(
    reviewType: ReviewType,
    reviewHeaderUiState: ReviewHeaderUiState,
    reviewItemCallbacks: ReviewItemCallbacks
) {
    // The flag starts false on each new composition of the header, so the menu is always closed at
    // first. It is passed on as read-only State, and only the two lambdas below change it.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loading and failure share one placeholder drawable, so a slow avatar and a missing one
        // look the same. The avatar is clipped to a 32dp circle.
        GlideImage(
            model = reviewHeaderUiState.userAvatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape),
            loading = placeholder(R.drawable.ic_user_avatar_placeholder),
            failure = placeholder(R.drawable.ic_user_avatar_placeholder),
        )
        LitresSpacer(size = 8.dp)
        // weight(1f) gives the body whatever width is left after the avatar, both 8dp spacers and
        // the 24dp button. A long name therefore shrinks the body instead of pushing the menu
        // button out of the row.
        ReviewHeaderBody(
            modifier = Modifier.weight(1f),
            userDisplayName = reviewHeaderUiState.userDisplayName,
            isUserVerified = reviewHeaderUiState.isUserVerified,
            publicationDate = reviewHeaderUiState.publicationDate
        )
        LitresSpacer(size = 8.dp)
        // The Box wraps both the button and the menu, so the DropdownMenu is placed relative to
        // the button.
        Box(contentAlignment = Alignment.TopStart) {
            MenuButton {
                expanded.value = true
            }
            ReviewDropdownMenu(
                reviewHeaderUiState,
                reviewType,
                expanded,
                { expanded.value = false },
                reviewItemCallbacks
            )
        }
    }
}

@Composable
private fun MenuButton(onMoreClick: () -> Unit) {
    IconButton(
        modifier = Modifier.size(24.dp),
        onClick = onMoreClick
    ) {
        Icon(
            painter = painterResource(ru.calvovel.android.reviews.R.drawable.ic_review_submenu),
            contentDescription = stringResource(ru.calvovel.android.strings.R.string.open_menu_descriptions),
            modifier = Modifier.wrapContentSize()
        )
    }
}

@Composable
private fun ReviewDropdownMenu(
    headerState: ReviewHeaderUiState,
    reviewType: ReviewType,
    expand: State<Boolean>,
    onDismiss: () -> Unit,
    callbacks: ReviewItemCallbacks
) {
    DropdownMenu(
        expanded = expand.value,
        onDismissRequest = onDismiss,
        modifier = Modifier.wrapContentWidth(),
    ) {
        // The object built from the callbacks, header state, type and dismiss lambda is invoked
        // with this DropdownMenu's column scope as its receiver. Passing onDismiss lets the menu
        // items close the menu themselves.
        ReviewDropdownMenuContent(callbacks, headerState, reviewType, onDismiss).invoke(this)
    }
}

@Composable
internal fun ReviewDropdownMenuItem(
    @StringRes resId: Int,
    onClick: () -> Unit
) {
    // Menu item whose label is looked up from a string resource id at composition time.
    DropdownMenuItem(
        text = { Text(stringResource(resId)) },
        onClick = onClick
    )
}

@Composable
private fun ReviewHeaderBody(
    modifier: Modifier,
    userDisplayName: String,
    isUserVerified: Boolean,
    publicationDate: String
) {
    Column(modifier = modifier) {
        ReviewerName(
            name = userDisplayName,
            isVerified = isUserVerified
        )
        // The date is shown exactly as given in the already-formatted string and is limited to one
        // line.
        Text(
            text = publicationDate,
            color = MaterialTheme.colorScheme.contentSecondary,
            maxLines = 1,
            style = LitresTextStyles.capture
        )
    }
}

@Composable
private fun ReviewerName(
    name: String,
    isVerified: Boolean
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Inside this Row, weight(1f) together with ellipsis overflow gives the name all the width
        // not used by the checkmark. When a long name is cut off, the verified icon stays visible
        // at the row's end.
        Text(
            text = name,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.capture
        )
        // When the reviewer is not verified, neither the spacer nor the icon is drawn, so the name
        // takes the full width.
        if (isVerified) {
            LitresSpacer(8.dp)
            Image(
                painter = painterResource(R.drawable.ic_verified_checkmark),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
