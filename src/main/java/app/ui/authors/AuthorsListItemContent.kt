package app.ui.authors

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.di.callComposable
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.authorslist.ui.screen.AuthorItem
import ru.calvovel.android.core.models.SequenceAuthorDomain

class AuthorsListItemContent(
    val authors: ImmutableList<SequenceAuthorDomain>,
    val onAuthorClick: (SequenceAuthorDomain) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        // The incoming flags are copied so the index-change bits can be added locally.
        var changed = p4
        // Mark whether the item index has changed since the last composition
        if ((changed and 0x30) == 0) {
            changed = changed or if (p3.changed(p2)) 32 else 16
        }
        // Mask 0x91 covers the index bits and the force bit; the value 144 means the index is
        // unchanged and nothing forces recomposition, so the item may skip.
        if (p3.shouldExecute((changed and 0x91) != 144, changed and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    171291986,
                    changed,
                    -1,
                    "ru.calvovel.android.authorslist.ui.screen.AuthorsListDataLayout.<anonymous>.<anonymous>.<anonymous> (AuthorsListDataLayout.kt:55)"
                )
            }
            // The index must be within authors, or the lookup throws.
            // The item reports the author id; the captured callback takes the author itself.
            callComposable(p3, 0) { AuthorItem(
                authors[p2],
                { _: Int -> onAuthorClick(authors[p2]) },
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            p3.skipToGroupEnd()
        }
    }
}
