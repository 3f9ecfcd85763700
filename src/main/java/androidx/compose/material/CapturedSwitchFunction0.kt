/*
 * Runs one of eleven unrelated actions on the captured object b, chosen by the case number a: 0
 * through 9 each have a branch, and any other value falls to the last one. Each branch casts b to
 * the type that branch expects, so pairing a with an object of the wrong type throws
 * ClassCastException when invoke is called. Branches that act only for their side effect return
 * Unit. The others return a value: a Boolean, an iterator, layout coordinates, a Float or a list.
 * Cases 2, 4, 5 and 7 reach non-public fields through reflection, setting isAccessible before they
 * read or write them.
 */
package androidx.compose.material

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.text.modifiers.SelectionController
import androidx.compose.foundation.text.modifiers.StaticTextSelectionParams
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener
import ru.calvovel.android.reader.ui.presenters.ReaderPresenter
import androidx.compose.runtime.MutableState
import androidx.lifecycle.CoroutineLiveData
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType
import ru.calvovel.android.bookcard.presentation.ui.recycler.authors.BookCardAuthorViewHolder
import ru.calvovel.android.core.models.deeplink.DeeplinkSchemeDomain
import ru.calvovel.android.customdebug.R
import ru.calvovel.android.customdebug.presentation.deeplink.TargetApp
import ru.calvovel.android.customdebug.ui.deeplink.TargetAppOptionsDialogFragment
import ru.calvovel.android.reader.readernew.NewAdsReaderViewActivity
import ru.calvovel.search.ui.FilterableSearchResultFragment

/**
 * Multi-case implementation of kotlin.jvm.functions.Function0
 */
class CapturedSwitchFunction0(@JvmField val b: Any?, @JvmField val a: Int) : Function0<Any?> {
  /**
   * The result type is Any?, so callers must know which type the chosen case returns.
   */
  public override fun invoke(): Any? = when (a) {
    0 -> {
      val data = b as SnackbarData
      data.performAction()
      Unit
    }
    1 -> {
      val animatable: Animatable<Float, AnimationVector1D> = b as
          Animatable<Float, AnimationVector1D>
      // True only while the animated value is strictly positive, so 0 or a negative value gives
      // false.
      animatable.value > 0.0f
    }
    2 -> {
      // Writes null into the blockRunner field of the given CoroutineLiveData instance.
      CoroutineLiveData::class.java.getDeclaredField("blockRunner").apply { isAccessible = true }.set(b as CoroutineLiveData<*>, null)
      Unit
    }
    3 -> {
      val array: IntArray = b as IntArray
      // Returns a fresh iterator over the captured array, not a copy of it.
      array.iterator()
    }
    4 -> {
      val viewHolder: BookCardAuthorViewHolder = b as BookCardAuthorViewHolder
      (BookCardAuthorViewHolder::class.java.getDeclaredField("genericBookItemClickListener").apply { isAccessible = true }.get(viewHolder) as GenericBookItemClickListener).onClick(ActionType.OpenAllAuthors())
      Unit
    }
    5 -> {
      val controller: SelectionController = b as SelectionController
      (SelectionController::class.java.getDeclaredField("params").apply { isAccessible = true }.get(controller) as StaticTextSelectionParams).layoutCoordinates
    }
    6 -> {
      val expanded: MutableState<Boolean> = b as MutableState<Boolean>
      // Flips the flag on each call, so two calls restore the original value.
      expanded.value = !(expanded.value as Boolean)
      Unit
    }
    7 -> {
      val activity = b as NewAdsReaderViewActivity
      (NewAdsReaderViewActivity::class.java.getDeclaredField("presenter").apply { isAccessible = true }.get(activity) as ReaderPresenter?)?.leftOffsetForPageOutput() ?: 0.0f
    }
    8 -> {
      val callback = b as (Boolean) -> Unit
      callback.invoke(true)
      Unit
    }
    9 -> {
      val fragment: FilterableSearchResultFragment = b as FilterableSearchResultFragment
      // Passes true as the second argument along with the fragment's current searchTypeScreen.
      fragment.viewModel.loadMore(fragment.searchTypeScreen, true)
      Unit
    }
    else -> {
      val fragment = b as TargetAppOptionsDialogFragment
      // Builds exactly two options in a fixed order, read first and listen second. Each option
      // pairs a label from string resources with the matching scheme value.
      listOf<TargetApp>(TargetApp(fragment.getString(R.string.litres_read),
          DeeplinkSchemeDomain.READ.value), TargetApp(fragment.getString(R.string.litres_listen),
          DeeplinkSchemeDomain.LISTEN.value))
    }
  }
}
