/*
 * Renders one lazy-list row by casting the book at the index to SecretBook and showing it as a
 * FlippableImage whose click passes that index.
 */
package ru.calvovel.android.shared.homepage.ui.holders.secretroom

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class SecretRoomSliderSecretRoomContentLambdaInlinedItemsIndexedDefaultClosure0x0x3(
    val books: List<Any?>,
    val onBookClick: (SecretBook, Int) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // An element that is not a SecretBook makes this cast throw.
        val item = books[index] as SecretBook
        FlippableImage(
            book = item,
            onClick = remember(onBookClick, index) {
                SecretBookClickAdapter(onBookClick, index)
            }
        )
    }
}
