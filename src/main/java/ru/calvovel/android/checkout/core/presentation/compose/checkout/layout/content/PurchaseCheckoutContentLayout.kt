package ru.calvovel.android.checkout.core.presentation.compose.checkout.layout.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.calvovel.android.checkout.core.presentation.compose.checkout.viewmodel.PurchaseCheckoutUiState
import ru.calvovel.android.checkout.core.presentation.compose.common.view.View

/**
 * The checkout content: the sections in a scrolling list, the pay button under it and the error
 * snackbar over the bottom while one is set.
 */
@Composable
fun PurchaseCheckoutContentLayout(state: PurchaseCheckoutUiState.Content) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.weight(1f)) {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                items(state.sections) { section ->
                    View(section = section)
                }
            }
            state.errorSnackbar?.View(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp)
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            state.payButton.View()
        }
    }
}
