/*
 * Holds a parameterless composable that draws a back arrow tinted with the theme's primary content
 * color.
 */
package ru.calvovel.android.auth.presentation.compose

import androidx.compose.material.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

import ru.calvovel.android.design.compose.color.contentPrimary

/**
 * The auto-mirrored arrow flips to point the other way under right-to-left layouts.
 */
val BackIconLambda: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Navigation back",
        tint = MaterialTheme.colorScheme.contentPrimary
    )
}
