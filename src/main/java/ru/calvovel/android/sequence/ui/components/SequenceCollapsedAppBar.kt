/*
 * Draws a see-through top app bar for the sequence screen, with a back button and a title that
 * changes with showSequenceName. SequenceCollapsedAppBar passes the header state and flag to
 * TitleText and sends back clicks to onBackClicked. TitleText picks the title string, crossfades
 * when it changes and animates the opacity of the whole title.
 */
package ru.calvovel.android.sequence.ui.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.getContentOnAccent
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState
import ru.calvovel.android.strings.R as RCore

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SequenceCollapsedAppBar(
    sequenceHeaderUiState: SequenceHeaderUiState,
    showSequenceName: Boolean,
    onBackClicked: () -> Unit,
) {
    // Both the normal and the scrolled container colors are transparent, so the bar never gets a
    // background of its own, even when content scrolls under it.
    TopAppBar(
        title = { TitleText(sequenceHeaderUiState, showSequenceName) },
        navigationIcon = {
            IconButton(
                onClick = onBackClicked,
            ) {
                BackButton()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = MaterialTheme.colorScheme.getContentOnAccent(),
        ),
    )
}

@Composable
fun BackButton() {
    // The 8dp padding around the 24dp icon makes a 40dp box, and a 24dp corner radius is at least
    // half of that, so the rounded shape draws as a full circle.
    Box(
        modifier = Modifier
            .background(
                // Semi-transparent black circle behind the icon
                color = Color(0x4D000000),
                shape = RoundedCornerShape(24.dp)
            )
            .padding(8.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.back_icon_white),
            contentDescription = stringResource(id = RCore.string.toolbar_up_button_action_content_description),
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = MaterialTheme.colorScheme.getContentOnAccent()
        )
    }
}

@Composable
fun TitleText(
    sequenceHeaderUiState: SequenceHeaderUiState,
    showSequenceName: Boolean,
) {
    // When showSequenceName is true the bar shows the fixed sequence title string; otherwise it
    // shows the name from the header state.
    val title = if (showSequenceName) {
        stringResource(id = RCore.string.nav_drawer_title_sequence)
    } else {
        sequenceHeaderUiState.name
    }
    // Moves linearly over 800ms toward the new target, for example from 1 to 0.4 when
    // showSequenceName becomes true, so the title dims gradually instead of jumping.
    val alpha by animateFloatAsState(
        targetValue = if (showSequenceName) 0.4f else 1f,
        animationSpec = tween(
            durationMillis = 800,
            easing = LinearEasing
        )
    )

    // The key is the title string, so a transition runs only when the text really changes, and
    // then the old and new text fade at the same time. The 40dp end padding reserves space on the
    // right.
    AnimatedContent(
        targetState = title,
        transitionSpec = {
            (fadeIn()).togetherWith(fadeOut())
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 40.dp)
            .graphicsLayer {
                // Applied in the graphics layer, so one opacity covers both texts while they
                // crossfade.
                this.alpha = alpha
            },
    ) { titleValue ->
        Text(
            text = titleValue,
            style = MaterialTheme.typography.titleMedium,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}
