/*
 * Runs one of three callbacks picked by a: 0 places an anchor and a badge, 1 sets drawer pane
 * semantics, and any other value opens an author card. The fields b, c and d are cast to whatever
 * types the chosen branch needs, so mismatched values throw ClassCastException. The secondary
 * constructor builds the badge case with a set to 0.
 */
package androidx.compose.material

import ru.calvovel.android.core.models.domain.FilterQuery
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.paneTitle
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.network.helper.redirect.RedirectObject
import ru.calvovel.android.utils.redirect.RedirectHelper

// Several small lambdas share this class; [a] selects which one runs.
class TripleCaptureSwitchFunction1(val b: Any?,
         val c: Any?,
         val d: Any?,
         val a: Int) : Function1<Any?, Unit> {

  /**
   * The arguments arrive as badge, density, anchor, but are stored with the anchor in c and the
   * MeasureScope in d.
   */
  constructor(b: Placeable, d: MeasureScope, c: Placeable) : this(b, c, d, 0)

  override fun invoke(input: Any?) {
    if (this.a == 0) {
      val badgePlaceable = this.b as Placeable
      val density = this.d as MeasureScope
      val anchorPlaceable = this.c as Placeable
      // A badge wider than twice BadgeRadius in pixels gets BadgeWithContentHorizontalOffset, and
      // any narrower badge gets BadgeHorizontalOffset.
      val offsetFromEnd =
        if (badgePlaceable.width > with(density) { BadgeRadius.roundToPx() } * 2) BadgeWithContentHorizontalOffset else BadgeHorizontalOffset
      with(input as PlacementScope) {
        anchorPlaceable.placeRelative(0, 0)
        // The badge starts past the anchor's trailing edge by the offset, and a y of minus half
        // its height (for example -8 for a 16 px badge) centres it on the anchor's top edge.
        badgePlaceable.placeRelative(
            with(density) { offsetFromEnd.roundToPx() } + anchorPlaceable.width,
            -badgePlaceable.height / 2)
      }
      return
    } else {
      when {
        this.a == 1 -> {
          val closeLabel = (this.b as String)
          val drawerState = (this.c as DrawerState)
          val scope = (this.d as CoroutineScope)
          (input as SemanticsPropertyReceiver).paneTitle = closeLabel

          // The dismiss action is only added while the drawer is open.
          if (drawerState.isOpen) {
            (input as SemanticsPropertyReceiver).dismiss(action = ModalDrawerCloseAction(drawerState, scope))
          }
          return
        }
        else -> {
          val helper = (this.b as RedirectHelper)
          // input must be an Author, d a RedirectObject and c the query list; any other type
          // throws ClassCastException.
          helper.showFragment(helper.authorCardFragmentCreator.value.create((input as Author).catalitId,
              (this.c as ArrayList<FilterQuery>),
              SourceInternalHistory((this.d as RedirectObject).source, null)))
          return
        }
      }
    }
  }

}
