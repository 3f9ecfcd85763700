/*
 * Supplies the animated-visibility content for the reader top bar, mapping the title, subtitle and
 * visibility states onto ReaderTopBar's book title, author and isFragmentState parameters.
 */
package ru.calvovel.android.reader.readernew.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import compose.screens.ComposeScreenLambda
import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBar

/**
 * The actions slot does not show topBarActions directly; it invokes a ComposeScreenLambda built
 * from 2, topBarActions and onSettingsClick, passing it this.
 */
internal fun TopBarVisibilityContent(
    topBarTitle: State<String?>,
    topBarSubtitle: State<String?>,
    topBarVisible: State<Boolean>,
    onBackPressed: () -> Unit,
    topBarActions: @Composable () -> Unit,
    onSettingsClick: () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    ReaderTopBar(
        bookTitleState = topBarTitle,
        bookAuthorState = topBarSubtitle,
        isFragmentState = topBarVisible,
        onNavigateBack = onBackPressed,
        actions = { ComposeScreenLambda(2, topBarActions, onSettingsClick).invoke(this) }
    )
}
