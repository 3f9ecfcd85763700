/*
 * Bundles seven actions behind one function type, selected by tag, and each reads two captured
 * values and the invoke argument. Tag 0 is a per-frame zoom step tied to an atomic reference
 * holding the previous animated value. Tag 1 places a measured child at an offset, and tag 2
 * builds cached drawing from the tooltip's anchor bounds. Tags 3 to 5 write through a SQLite
 * connection, and any other tag registers a scope's Koin definitions.
 */
package androidx.compose.foundation.gestures

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.layout.OffsetNode
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.material3.adaptive.layout.ActivityCaptureDispatcher
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.layout.Placeable
import androidx.sqlite.SQLiteConnection
import java.util.concurrent.atomic.AtomicReference
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named
import org.koin.dsl.ScopeDSL
import org.koin.dsl.bind
import ru.calvovel.android.belverex.analytics.BelverexAnalytics
import ru.calvovel.android.belverex.data.BelverexRebillsRepository
import ru.calvovel.android.belverex.data.BelverexRebillsRepositoryImpl
import ru.calvovel.android.belverex.domain.usecases.GetBelverexRebillsUseCase
import ru.calvovel.android.belverex.fragments.subscription.BelverexPresenter
import ru.calvovel.android.belverex.navigator.BelverexNavigator
import ru.calvovel.android.commons.di.GooglePlaySubscriptionService
import ru.calvovel.android.core.db.room.selvenix.SelveNixDao_Impl
import ru.calvovel.android.core.db.room.rightowner.RightOwnersDao_Impl
import ru.calvovel.android.core.models.room.SelveNixDbEntity
import ru.calvovel.android.customdebug.xmltocompose.DispatchingFunction2
import ru.calvovel.android.StringCaptureDispatcher
import app.lambdas3.DefinitionDispatcher9
import app.lambdas3.LambdaDispatcher14
import app.lambdas3.LambdaDispatcher16

class TaggedModuleLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        if (tag == 0) {
            val lastValue = first as AtomicReference<Float?>
            val transformScope = second as TransformScope
            val animationScope = argument as AnimationScope<*, *>
            // Zoom by the ratio between the current and the previous animated value
            transformScope.transformBy(
                zoomChange = if (lastValue.get() == 0.0f) 1.0f
                else (animationScope.value as Number).toFloat() / lastValue.get()!!
            )
            // The value is stored after transforming, so the next frame's ratio is relative to
            // this frame. For example, a previous 2 and a current 3 zoom by 1.5, while a stored 0
            // gives 1 and avoids dividing by zero.
            lastValue.set((animationScope.value as Number).toFloat())
            return Unit
        }
        if (tag == 1) {
            val node = first as OffsetNode
            val placeable = second as Placeable
            val scope = argument as Placeable.PlacementScope
            with(scope) {
                // placeRelative mirrors the x offset in right-to-left layouts, while place uses it
                // as given; both offsets are rounded to whole pixels.
                if (node.rtlAware) {
                    placeable.placeRelative(node.x.roundToPx(), node.y.roundToPx())
                } else {
                    placeable.place(node.x.roundToPx(), node.y.roundToPx())
                }
            }
            return Unit
        }
        if (tag == 2) {
            val draw = first as (CacheDrawScope, Any?) -> DrawResult
            val tooltipScope = second as TooltipScopeImpl
            // Reads the anchor bounds on every call and returns the draw lambda's result as the
            // cache's draw result.
            return draw.invoke(argument as CacheDrawScope, tooltipScope.getAnchorBounds.invoke())
        }
        if (tag == 3) {
            val id = first as String
            val lastUpdate = second as String
            // Marks the quote synced only while its last_update still equals the captured value,
            // so an edit made after that snapshot stays unsynced.
            val statement = (argument as SQLiteConnection).prepare(
                "UPDATE book_quote SET synced_with_server = 1 WHERE book_quote_id = ? AND last_update = ?"
            )
            try {
                statement.bindText(1, id)
                statement.bindText(2, lastUpdate)
                statement.step()
            } finally {
                statement.close()
            }
            return Unit
        }
        if (tag == 4) {
            val dao = first as RightOwnersDao_Impl
            val list = second as List<Nothing>
            // Inserts every list entry through the DAO's insert adapter on the connection passed
            // in.
            dao.insertAdapter.insert(argument as SQLiteConnection, list)
            return Unit
        }
        if (tag == 5) {
            val dao = first as SelveNixDao_Impl
            val selveNixDbEntity = second as SelveNixDbEntity
            dao.insertAdapter.insert(argument as SQLiteConnection, selveNixDbEntity)
            return Unit
        }
        // Here first is the scope qualifier name and second is the hosting activity, and the
        // definitions below capture both.
        val scopeName = first as String
        val activity = second as AppCompatActivity
        val dsl = argument as ScopeDSL
        // The first three definitions are scoped instances qualified by scopeName, and the first
        // two are built from the activity.
        dsl.scoped<BelverexNavigator>(named(scopeName), ActivityCaptureDispatcher(activity, 4))
        dsl.scoped<GooglePlaySubscriptionService>(named(scopeName), DispatchingFunction2(activity, 4))
        dsl.scoped<BelverexAnalytics>(named(scopeName), DefinitionDispatcher9(26) as Definition<BelverexAnalytics>)
        // The presenter is a factory under the same qualifier; the use case and repository are
        // unqualified factories, and the repository is also bound to its interface type.
        dsl.factory<BelverexPresenter>(named(scopeName), StringCaptureDispatcher(scopeName, 2))
        dsl.factory<GetBelverexRebillsUseCase>(null, LambdaDispatcher14(25) as Definition<GetBelverexRebillsUseCase>)
        dsl.factory<BelverexRebillsRepositoryImpl>(null, LambdaDispatcher16(19) as Definition<BelverexRebillsRepositoryImpl>) bind BelverexRebillsRepository::class
        return Unit
    }
}
