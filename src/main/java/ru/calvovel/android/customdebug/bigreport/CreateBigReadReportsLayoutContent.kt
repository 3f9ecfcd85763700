/*
 * Renders a numeric book id field and a save button as a composable lambda that takes the
 * scaffold's padding. The field shows whatever CreateBigReportUiState currently holds and passes
 * every edit straight to the view model's insertBookId. The button hides the software keyboard and
 * then calls the save callback. Error text appears under the field only while the state's isError
 * flag is set.
 */
package ru.calvovel.android.customdebug.bigreport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ru.calvovel.android.customdebug.bigreports.R
import ru.calvovel.android.design.compose.components.LitresPrimaryButton
import ru.calvovel.android.design.compose.components.LitresTextField
import ru.calvovel.android.design.compose.components.LocalButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer

// Scaffold content of the big read report screen: book id input and the save button.
internal class CreateBigReadReportsLayoutContent(
    private val viewModel: CreateBigReadReportsViewModel,
    private val bookIdState: State<CreateBigReportUiState>,
    private val callbacks: CreateBigReadReportsCallbacks,
    private val keyboardController: SoftwareKeyboardController?
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Reading value here subscribes this composition to the state, so each new state the view
        // model publishes recomposes the column; the local name shadows the field with that
        // snapshot.
        val bookIdState = this.bookIdState.value
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The field keeps no text of its own: a null bookId shows an empty field and 42 shows
            // "42", so the field displays only what insertBookId leaves in the state.
            LitresTextField(
                modifier = Modifier.fillMaxWidth(),
                value = bookIdState.bookId?.toString().orEmpty(),
                label = { Text(text = stringResource(R.string.book_id)) },
                supportingText = if (bookIdState.isError) {
                    AnnotatedString(stringResource(R.string.insert_book_id_error))
                } else {
                    null
                },
                onValueChange = viewModel::insertBookId,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                )
            )
            LitresSpacer(size = 32.dp)
            // LocalButtonShortState is true only for the button inside this provider; content
            // outside it keeps the inherited value.
            CompositionLocalProvider(LocalButtonShortState provides true) {
                // With a null keyboardController the hide step is skipped, and onSaveClick still
                // runs; the button stays between 200 and 300 dp wide.
                LitresPrimaryButton(
                    modifier = Modifier
                        .widthIn(min = 200.dp, max = 300.dp),
                    text = stringResource(R.string.create_big_report),
                    onClick = {
                        keyboardController?.hide()
                        callbacks.onSaveClick()
                    }
                )
            }
        }
    }
}
