package ru.calvovel.android.sequence.ui.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.sequence.ui.reviews.layout.ErrorBody
import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks
import ru.calvovel.android.strings.R.string as rstring

/**
 * The sequence screen's error body (icon, title, description) with a retry button that reloads
 * the sequence through [SequenceCallbacks.onReloadClick].
 */
@Composable
fun SequenceErrorContent(callbacks: SequenceCallbacks) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ErrorBody()
        LitresSpacer(8.dp)
        LitresButton(
            type = ButtonType.Primary(),
            text = stringResource(id = rstring.try_again),
            onClick = callbacks.onReloadClick
        )
    }
}
