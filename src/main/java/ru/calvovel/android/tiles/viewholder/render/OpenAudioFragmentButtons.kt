package ru.calvovel.android.tiles.viewholder.render

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.strings.R as RStrings
import ru.calvovel.android.tiles.R

/**
 * The tile's audio-fragment buttons: play (fragment paused), pause (fragment playing) and the
 * loading ring, each in a 36dp high clickable box.
 */
@Composable
private fun AudioFragmentButtonBox(onClick: () -> Unit, content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .height(36.dp)
            .clickable(onClick = onClick)
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

@Composable
internal fun PlayButton(onClick: () -> Unit) {
    AudioFragmentButtonBox(onClick) {
        Image(
            painter = painterResource(id = R.drawable.audio_fragment_paused),
            contentDescription = stringResource(id = RStrings.string.play_fragment),
        )
    }
}

@Composable
internal fun PauseButton(onClick: () -> Unit) {
    AudioFragmentButtonBox(onClick) {
        Image(
            painter = painterResource(id = R.drawable.audio_fragment_playing),
            contentDescription = stringResource(id = RStrings.string.pause_fragment),
        )
    }
}

@Composable
internal fun LoadingButton(onClick: () -> Unit) {
    AudioFragmentButtonBox(onClick) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(28.dp)
                .background(
                    color = MaterialTheme.colorScheme.buttonSecondaryBackground,
                    shape = RoundedCornerShape(16.dp),
                )
                .padding(4.dp),
            color = MaterialTheme.colorScheme.contentGray2,
            strokeWidth = 3.dp,
        )
    }
}
