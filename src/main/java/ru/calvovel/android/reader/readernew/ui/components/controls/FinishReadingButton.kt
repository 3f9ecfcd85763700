/*
 * Shows a full-width button that ends reading, filled from the reader's color scheme and labeled
 * from a string resource. Taps go straight to onClick.
 */
package ru.calvovel.android.reader.readernew.ui.components.controls

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.calvovel.android.R
import ru.calvovel.android.design.compose.color.LitresColors
import ru.calvovel.android.reader.uikit.color.LocalLitresReaderColors

/**
 * The fill is read from LocalLitresReaderColors during composition, so it follows whichever reader
 * colors an enclosing provider supplies, while the label stays white.
 */
@Composable
fun FinishReadingButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then the padding after fillMaxWidth. The visible button
    // therefore spans the width minus 16 dp on each side, with 8 dp above and below.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = LocalLitresReaderColors.current.blueContent,
            contentColor = LitresColors.White
        ),
        contentPadding = PaddingValues(vertical = 14.dp),
        content = {
            Text(text = stringResource(R.string.reader_finish_reading))
        }
    )
}
