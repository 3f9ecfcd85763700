/*
 * Builds the library sign-in screen as a full-size, scrollable root container on the surface
 * colour, filled by LibrarySignInLayoutContent, plus a preview with empty fields and a failure
 * shown.
 */
package ru.calvovel.android.ui.attachlibrary.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryFailureType
import ru.calvovel.android.ui.attachlibrary.core.AttachLibraryState

@Composable
fun LibrarySignInLayout(
    password: State<String>,
    login: State<String>,
    loading: Boolean,
    callbacks: AttachLibraryCallbacks,
    failure: AttachLibraryState.Failure.AttachLibraryFailure?
) {
    // imePadding comes last in the modifier chain so the padded area sits above the on-screen
    // keyboard, and with scrollable set the fields can still be scrolled into view.
    LitresRootContainer(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
        scrollable = true,
    ) {
        // The value built from the fields and callbacks is invoked with the container's receiver,
        // which places its content inside this container.
        LibrarySignInLayoutContent(
            login = login,
            password = password,
            loading = loading,
            failure = failure,
            callbacks = callbacks
        ).invoke(this)
    }
}

@Preview
@Composable
fun PreviewLibrarySignInScreen() {
    // remember keeps the empty field states across recompositions of the preview, and the four
    // callbacks do nothing.
    LibrarySignInLayout(
        login = remember { mutableStateOf("") },
        password = remember { mutableStateOf("") },
        loading = false,
        failure = AttachLibraryState.Failure.AttachLibraryFailure(AttachLibraryFailureType.UniteLibraryUsers),
        callbacks = AttachLibraryCallbacks({}, {}, {}, {})
    )
}
