package androidx.compose.material

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import contentlambdas.ItemsContentLambda
import ru.calvovel.android.core.db.room.bookmark.audio.AudioBookmarkDao_Impl
import ru.calvovel.android.core.models.bookmark.audio.AudioBookmarkEntity
import ru.calvovel.android.core.models.reader.BookPosition
import ru.calvovel.android.coupons.domain.CouponDomain
import ru.calvovel.android.features.coupons.ui.layouts.`ComposableSingletons$CouponRedeemedLayoutKt`
import ru.calvovel.android.features.coupons.ui.layouts.CollectionsContentLambda
import ru.calvovel.android.features.coupons.ui.layouts.CouponDiscountContentLambda
import ru.calvovel.android.features.coupons.ui.layouts.OfferDiscountContentLambda
import ru.calvovel.android.features.coupons.ui.layouts.RedeemCouponCallbacks
import ru.calvovel.android.reader.entities.ReaderSelectionNote
import app.di.typed

/** Holds several small lambdas in one class; [a] selects which one runs. */
class TwoCaptureSwitchFunction1(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any?) : Function1<Any?, Any?> {
   override fun invoke(p1: Any?): Any {
      // Each case casts b, c and p1 to its own types, so pairing an index with values meant for
      // another case throws ClassCastException.
      when (this.a) {
         0 -> {
            val placeable = this.b as Placeable
            val placeables = this.c as ArrayList<*>
            val scope = p1 as Placeable.PlacementScope
            with(scope) {
               // The parent and every listed placeable all go to (0, 0); later ones are placed
               // later and so draw on top.
               placeable.placeRelative(0, 0)
               val size = placeables.size
               for (i in 0 until size) {
                  (placeables[i] as Placeable).placeRelative(0, 0)
               }
            }
            return Unit
         }
         1 -> {
            val dao = this.b as AudioBookmarkDao_Impl
            val entity = this.c as AudioBookmarkEntity
            val connection = p1 as SQLiteConnection
            // The insert runs on the connection passed in, so it joins whatever transaction that
            // connection holds.
            dao.insertBookmark(connection, entity)
            return Unit
         }
         2 -> {
            val coupon = this.b as CouponDomain
            val callbacks = this.c as RedeemCouponCallbacks
            val scope = p1 as LazyListScope
            // Destructuring is positional: the names follow CouponDomain's component1..component4
            // order, not its property names.
            val (items, collections, couponDiscount, offerDiscount) = coupon
            // A section adds an item only when it has data; null and empty lists are both skipped.
            if (!items.isNullOrEmpty()) {
               scope.item(
                  content = composableLambdaInstance(1521706534, true, ItemsContentLambda(1, items, callbacks)).typed()
               )
            }
            if (!collections.isNullOrEmpty()) {
               val onOpenCollectionClick = callbacks.onOpenCollectionClick
               scope.item(
                  content = composableLambdaInstance(
                     1283236661, true, CollectionsContentLambda(onOpenCollectionClick, 0, collections)
                  ).typed()
               )
            }
            if (couponDiscount != null) {
               scope.item(
                  content = composableLambdaInstance(
                     1969375059, true, CouponDiscountContentLambda(couponDiscount, callbacks)
                  ).typed()
               )
            }
            if (offerDiscount != null) {
               scope.item(
                  content = composableLambdaInstance(
                     -1179925721, true, OfferDiscountContentLambda(offerDiscount, callbacks)
                  ).typed()
               )
            }
            // This closing item is always added, even when every section above was skipped.
            scope.item(
               content = `ComposableSingletons$CouponRedeemedLayoutKt`.`getLambda$_1455789149$features_coupons_release`()
            )
            return Unit
         }
         else -> {
            val start = this.b as BookPosition
            // A null end leaves the range open, so every note at or after [start] matches.
            val end = this.c as BookPosition?
            val note = p1 as ReaderSelectionNote
            // Only the note's start pointer is compared, so a note that starts inside the range
            // matches even if it runs past [end].
            val notePosition = BookPosition(note.startPointer)
            // The note belongs to the range when it starts at or after [start] and not after [end].
            return notePosition.greater(start) >= 0 && (end == null || notePosition.greater(end) <= 0)
         }
      }
   }
}
