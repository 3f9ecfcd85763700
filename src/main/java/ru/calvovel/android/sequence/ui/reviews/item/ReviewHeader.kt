/*
 * Draws the header row of a review: a circular avatar loaded with Glide, a block with the
 * reviewer's name, an optional verified mark and the date, and a three-dots button that opens a
 * dropdown menu. ReviewHeader holds the only local state, a remembered Boolean for whether the
 * menu is open. The button sets it to true, and the dismiss lambda sets it to false.
 * ReviewDropdownMenu only reads it through State. Data flows down from ReviewHeaderUiState and
 * ReviewType into the private composables, and menu actions leave through ReviewItemCallbacks.
 */
package ru.calvovel.android.sequence.ui.reviews.item

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.contentSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.extensions.LitresWeightSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.sequence.R
import ru.calvovel.android.sequence.ui.reviews.ReviewType

/**
 * The opt-in is needed because GlideImage and placeholder belong to Glide's experimental Compose
 * API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ReviewHeader(
    reviewType: ReviewType,
    reviewHeaderUiState: ReviewHeaderUiState,
    reviewItemCallbacks: ReviewItemCallbacks,
) {
    // remember keeps the flag across recompositions but not when the header leaves composition, so
    // a newly composed header always starts with its menu closed.
    val menuExpanded = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The same placeholder drawable is used while loading and on failure, so a null, slow or
        // broken URL still fills the 32 dp slot. Clip is applied after size, so the circle is cut
        // from the 32 dp square.
        GlideImage(
            model = reviewHeaderUiState.userAvatarUrl,
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape),
            loading = placeholder(R.drawable.ic_user_avatar_placeholder),
            failure = placeholder(R.drawable.ic_user_avatar_placeholder)
        )

        LitresSpacer(8.dp)

        // weight(1f) gives the name block all width left after the avatar and the menu button,
        // keeping the menu button pinned to the row's end regardless of name length.
        Box(modifier = Modifier.weight(1f)) {
            ReviewHeaderBody(
                name = reviewHeaderUiState.userDisplayName,
                isVerified = reviewHeaderUiState.isUserVerified,
                date = reviewHeaderUiState.publicationDate
            )
        }

        // The button and the menu share one Box so the DropdownMenu is positioned relative to the
        // button instead of the whole row.
        Box(contentAlignment = Alignment.TopStart) {
            MenuButton {
                menuExpanded.value = true
            }

            // The MutableState is passed where State<Boolean> is expected, so the menu can only
            // read the flag. Closing it must go through onDismiss.
            ReviewDropdownMenu(
                state = reviewHeaderUiState,
                type = reviewType,
                menuExpanded = menuExpanded,
                onDismiss = { menuExpanded.value = false },
                callbacks = reviewItemCallbacks
            )
        }
    }
}

@Composable
private fun MenuButton(
    onClick: () -> Unit,
) {
    // The modifier overrides IconButton's default size so the clickable area matches the 24 dp
    // icon.
    IconButton(
        onClick = onClick,
        modifier = Modifier.size(24.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_three_dots_menu_24),
            contentDescription = null
        )
    }
}

@Composable
private fun ReviewDropdownMenu(
    state: ReviewHeaderUiState,
    type: ReviewType,
    menuExpanded: State<Boolean>,
    onDismiss: () -> Unit,
    callbacks: ReviewItemCallbacks,
) {
    // onDismissRequest fires on an outside tap or a back press and resets the flag. Without that
    // reset the menu would stay open.
    DropdownMenu(
        expanded = menuExpanded.value,
        onDismissRequest = onDismiss,
        modifier = Modifier.wrapContentWidth()
    ) {
        // The dismiss lambda is passed as the menuExpanded argument, so the content receives a way
        // to close the menu rather than the Boolean itself.
        ReviewDropdownMenuContent(
            callbacks = callbacks,
            state = state,
            type = type,
            menuExpanded = onDismiss
        )
    }
}

/**
 * The text comes from ReviewDropdownMenuItemText for the given string resource. onclick is passed
 * through unchanged, so closing the menu after a click is left to the caller.
 */
@Composable
internal fun ReviewDropdownMenuItem(
    @StringRes textRes: Int,
    onclick: () -> Unit
) {
    DropdownMenuItem(
        text = {
            ReviewDropdownMenuItemText(textRes)
        },
        onClick = onclick
    )
}

@Composable
private fun ReviewHeaderBody(
    name: String,
    isVerified: Boolean,
    date: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReviewerName(
            name = name,
            isVerified = isVerified
        )

        // The date is shown exactly as given, already formatted, and limited to one line.
        Text(
            text = date,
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
        // weight(1f, fill = false) lets a long name shrink and end in an ellipsis while the
        // checkmark stays visible. A short name keeps its natural width, so the checkmark sits
        // right after it instead of at the row's end.
        Text(
            text = name,
            modifier = Modifier.weight(1f, fill = false),
            color = MaterialTheme.colorScheme.contentPrimary,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LitresTextStyles.capture
        )

        // The spacer is inside the condition, so unverified names get no trailing gap.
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
