/*
 * Embeds a classic fragment container in Compose, filling the given space, so that fragments can
 * be placed into it through a fragment manager.
 */
package ru.calvovel.android.reader.readernew.ui.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import ru.calvovel.android.R

// Контейнер для фрагментов внутри Compose, занимает всё доступное место
@Composable
fun FragmentHostView(
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier.fillMaxSize(),
        factory = { context ->
            FragmentContainerView(context).apply {
                // Fragment transactions find the container by this fixed resource id.
                id = R.id.reader_fragment_container
            }
        },
    )
}
