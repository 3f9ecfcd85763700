/*
 * A kind-selected function object whose meaning is set by kind and the two stored values. Kind 0
 * adds one lazy-list entry per element of the list in first, wiring item builders over that list
 * and the string callback in second. Kind 1 opens a document through a launcher and a Boolean
 * state. Kind 2 forwards an integer to the progress tracker. Other kinds handle a network failure
 * by opening the pending redirect or stopping.
 */
package homepage.sliders

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.MergedBodyFunction1
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.authorization.presentation.code.ui.openDocument
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.playerx.services.player.interactors.ProgressTrackerInteractor
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x1
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x2
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x3
import ru.calvovel.android.shared.homepage.ui.holders.renrimex.compose.ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x4
import ru.calvovel.android.utils.redirect.RedirectHelper
import app.di.typed

class SliderTabsRowContent(
    val kind: Int,
    val first: Any,
    val second: Any?,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            // The item count equals the list size, and each closure receives the same list; a list
            // of 5 elements yields 5 items at indices 0 to 4.
            return ((p1 as LazyListScope)).items(
             ((first as ImmutableList<Any>)).size,
            ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x2(MergedBodyFunction1(1),(first as ImmutableList<Any>)).typed(), ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x3(ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x1,(first as ImmutableList<Any>)), composableLambdaInstance(802480018, true, ArtSliderTabsArtSliderTabsLambdaInlinedItemsDefaultClosure0x0x4((first as ImmutableList<Any>),(second as Function1<String, Unit>))).typed()) 
        } else if (kind == 1) {
            // p1 must be the Intent to open; the result of openDocument is returned unchanged.
            return openDocument(first as ActivityResultLauncher<Intent>, (second as MutableState<Boolean>), p1 as Intent) 
        } else if (kind == 2) {
            // p1 is cast to Int and passed with the book to reportSelveNix, whose result is
            // returned.
            return ProgressTrackerInteractor.reportSelveNix((first as ProgressTrackerInteractor), (second as DetailedBookDomain), (p1 as Int)) 
        } else {
            // The failure is only checked by the cast; its contents are not used.
            p1 as NetworkFailure
            val redirectObject = (first as RedirectHelper).redirectObject
            // With no pending redirect the helper stops and the optional callback, if given, is
            // invoked; otherwise the stored redirect's url is opened.
            if (redirectObject.value == null) {
                (first as RedirectHelper).stopOnError()
                (second as Function1<String, Unit>?)?.invoke("")
            } else {
                (first as RedirectHelper).openUrl(redirectObject.value!!.url)
            }
            return Unit
        }
    }
}
