/*
 * Debug screen where the user enters a book id or a comma-separated collection and taps a button
 * to generate read reports. Each keystroke goes to the view model's insertBookId. The view model's
 * uiState drives the field text and whether the button is enabled. Closing pops the back stack
 * through the navigator.
 */
package ru.calvovel.android.customdebug.bigreport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator

/**
 * The view model defaults to Koin's instance, which is scoped to the surrounding
 * ViewModelStoreOwner.
 */
@Composable
fun CreateBigReadReportsScreen(
  composeNavigator: ComposeFeatureNavigator,
  model: CreateBigReadReportsViewModel = koinViewModel<CreateBigReadReportsViewModel>(),
) {
  // With no keys, remember builds the callbacks once. A new navigator or model passed in later
  // would not be picked up.
  val callbacks = remember {
     CreateBigReadReportsCallbacks(
        onDismiss = composeNavigator::popBackStackOrClose,
        onSaveClick = model::createAndSafeReports,
        onUpdateUiState = model::insertBookId
    )
  }
  CreateBigReadReportsLayout(model, callbacks)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CreateBigReadReportsLayout(
  model: CreateBigReadReportsViewModel,
  callbacks: CreateBigReadReportsCallbacks
) {
  // State is collected only while the lifecycle is at least STARTED, and each emission recomposes
  // the layout.
  val bigReportDetailsMutableUiState = model.uiState.collectAsStateWithLifecycle()
  // This is null when no software keyboard controller is available, hence the safe calls below.
  val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
  Scaffold(
    topBar = {
      TopAppBar(
        title = {
          Text(text = "Режим тестирования")
        },
        navigationIcon = {
          IconButton(onClick = callbacks.onDismiss) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
          }
        },
      )
    }
  ) { paddingValues ->
      Column(
        modifier = Modifier.padding(12.dp).padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        val textDescription: String = "Выберите количество отчетов и книг — приложение создаст 50 отчетов по книге с идентификатором 70584318 или 50 отчетов по разным книгам из введенной коллекции"
        Text(text = textDescription)
        // A null bookId shows an empty field. A bookId of 1654647 shows "1654647".
        val value: String = bigReportDetailsMutableUiState.value.bookId?.toString().orEmpty()
        // A function reference that sends each edited string to model.insertBookId. The field only
        // changes when uiState emits new text back.
        val onValueChanged: ((String) -> Unit) =
            CreateBigReadReportsScreenCreateBigReadReportsLayoutClosure2x1x1x1(
              1, model, CreateBigReadReportsViewModel::class.java,
              "insertBookId", "insertBookId(Ljava/lang/String;)V", 0
            )
        val keyboardOptions: KeyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
        // The Done action only hides the keyboard; saving still needs the button.
        val keyboardActions: KeyboardActions = KeyboardActions(onDone = {
          keyboardController?.hide()
        })
        val focusRequester: FocusRequester = remember {
          FocusRequester()
        }
        // The key never changes, so focus is requested once when this enters composition, opening
        // the field for typing.
        LaunchedEffect(false) {
          focusRequester.requestFocus()
        }
        OutlinedTextField(
          value = value,
          onValueChange = onValueChanged,
          modifier = Modifier.fillMaxWidth().focusRequester(focusRequester)
              .onKeyEvent { keyEvent ->
              if (keyEvent.key == Key.Enter) {
                  keyboardController?.hide()
              }
              // Returning false leaves the key event unconsumed, so the text field still gets
              // Enter after the keyboard is hidden.
              false
          },
          placeholder = {
            Text(text = "Введите idKTitle (1654647) или коллекцию (1654647,1654648)")
          },
          keyboardOptions = keyboardOptions,
          keyboardActions = keyboardActions,
        )
        // The weighted spacer takes the leftover height and pushes the button to the bottom of the
        // column.
        Spacer(Modifier.weight(1.0f))
        // The button is disabled while uiState reports an error, so reports can only be created
        // from valid input.
        Button(
          onClick = callbacks.onSaveClick,
          enabled = !bigReportDetailsMutableUiState.value.isError,
          modifier = Modifier.fillMaxWidth(),
        ) {
          Text(text = "Создать отчеты")
        }
      }
  }
}
