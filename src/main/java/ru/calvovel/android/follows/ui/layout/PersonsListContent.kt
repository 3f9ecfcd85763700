/*
 * Supplies the persons section of a lazy list: invoking it on a LazyListScope registers one item
 * per entry in persons. The key, the content type and the item content each come from a closure
 * over the same persons list, so all three stay in step for each index. The two click callbacks
 * reach only the content closure, so each rendered row reports its PersonData back to the caller.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.animation.core.IndexedSwitchFunction1
import androidx.compose.animation.core.SelectorFunction1
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import app.di.typed

class PersonsListContent(
    @JvmField val persons: ImmutableList<FollowPersonItem.PersonData>,
    @JvmField val onPersonClick: (FollowPersonItem.PersonData) -> Unit,
    @JvmField val onFollowClick: (FollowPersonItem.PersonData) -> Unit
) :
    (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Shared factories for the item key and the item content type
        val keyFactory = IndexedSwitchFunction1(12)
        val contentTypeFactory = SelectorFunction1(10)
        // The count passed here is persons.size, so every index handed to the key, content-type
        // and content closures lies in 0 until persons.size, and an empty list registers no rows.
        scope.items(
            persons.size,
            FollowPersonsLayoutPersonsListLambdaInlinedItemsClosure0x1x0x1(keyFactory, persons).typed(),
            FollowPersonsLayoutPersonsListLambdaInlinedItemsClosure0x1x0x2(contentTypeFactory, persons),
            composableLambdaInstance(
                802480018,
                true,
                FollowPersonsLayoutPersonsListLambdaInlinedItemsClosure0x1x0x3(persons, onPersonClick, onFollowClick)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
