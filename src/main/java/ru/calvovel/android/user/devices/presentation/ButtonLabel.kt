package ru.calvovel.android.user.devices.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Content of a button that only shows the given text
fun buttonLabel(text: String): @Composable RowScope.() -> Unit = {
    Text(text)
}
