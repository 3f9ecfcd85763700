/*
 * Emits the persons list into a LazyListScope, one item for each entry of persons. The key factory
 * from i1(12) and the content type factory are each paired with persons in a closure. Each row is
 * drawn by a composable lambda that holds both click handlers, maxCount and onShowMore.
 */
package ru.calvovel.android.follows.ui.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.i1
import androidx.compose.material3.ContainerSemanticsOrWorkSpecIdsLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.follows.ui.model.FollowPersonItem
import app.di.typed

class FollowPersonsBlockContent(
    private val maxCount: Int,
    private val onShowMore: () -> Unit,
    private val onPersonClick: (FollowPersonItem.PersonData) -> Unit,
    private val onPersonAction: (FollowPersonItem.PersonData) -> Unit,
    private val persons: ImmutableList<FollowPersonItem>
) : Function1<LazyListScope, Unit> {

    override fun invoke(personsBlock: LazyListScope) {
        val keyFactory = i1(12)
        val contentTypeFactory = ContainerSemanticsOrWorkSpecIdsLambda(12)
        // The item count is persons.size, so the closures receive indices 0 through size minus 1.
        // An empty list emits no rows.
        personsBlock.items(
            persons.size,
            FollowLayoutFollowPersonsBlockLambdaInlinedItemsClosure0x0x1(keyFactory, persons),
            FollowLayoutFollowPersonsBlockLambdaInlinedItemsClosure0x0x2(contentTypeFactory.typed(), persons),
            composableLambdaInstance(
                802480018,
                true,
                FollowLayoutFollowPersonsBlockLambdaInlinedItemsClosure0x0x3(
                    persons,
                    onPersonClick,
                    onPersonAction,
                    maxCount,
                    onShowMore
                )
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
