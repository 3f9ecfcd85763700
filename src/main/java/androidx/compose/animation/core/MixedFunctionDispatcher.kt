/*
 * Packs several unrelated one-argument functions into one class: the id fixed at construction
 * picks which branch runs on each call, the input is cast to the type that branch expects, and the
 * branch result is returned as Any?. Ids 7 to 9 return Unit, and any id outside 0 to 10 returns a
 * serializer.
 */
package androidx.compose.animation.core

import androidx.compose.animation.fadeIn
import androidx.compose.ui.unit.DpOffset
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

import com.vk.id.internal.auth.AuthActivity

import androidx.compose.material.SwitchFunction2
import org.koin.core.definition.Definition

import org.koin.core.module.Module

import ru.calvovel.android.auth.di.authStateHandlerModule
import ru.calvovel.android.auth.di.authVMModule
import ru.calvovel.android.auth.root.AuthScopeHolder
import ru.calvovel.android.core.models.Author
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.network.foundation.models.editorial.description.json.UnknownEditorialBlock
import ru.calvovel.android.playerx.di.configureTimerModule

/**
 * Function whose behaviour is selected by [id].
 */
class MixedFunctionDispatcher(
    @JvmField val id: Int
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (id) {
            0 -> {
                // Converts a DpOffset into a two-dimensional vector of its x and y values.
                val dpOffset = input as DpOffset
                AnimationVector2D(dpOffset.x.value, dpOffset.y.value)
            }
            1 -> {
                // Ignores the input and builds a fade-in that lasts 700 milliseconds.
                fadeIn(tween(durationMillis = 700))
            }
            2 -> {
                val connection = input as SQLiteConnection
                // Sets schedule_requested_at to -1 on workspec rows whose state is not 2, 3 or 5,
                // and returns the number of rows changed.
                val statement = connection.prepare("UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)")
                // The finally block closes the statement even if step or the row count throws.
                try {
                    statement.step()
                    getTotalChangedRows(connection)
                } finally {
                    statement.close()
                }
            }
            3 -> {
                AuthActivity.handleError(input as Throwable)
            }
            4 -> {
                (input as BookInfoDomain).libraryVerdict == "direct_loan"
            }
            5 -> {
                configureTimerModule(input as Module)
            }
            6 -> {
                val module = input as Module
                // Registers the holder as a single, then adds the two auth modules; Unit is
                // returned because the branch has no value.
                module.single<AuthScopeHolder>(definition = SwitchFunction2(21) as Definition<AuthScopeHolder>)
                module.includes(authStateHandlerModule(), authVMModule())
                Unit
            }
            7 -> {
                Unit
            }
            8 -> {
                Unit
            }
            9 -> {
                Unit
            }
            10 -> {
                val author = input as Author
                author.type == 0
            }
            else -> {
                UnknownEditorialBlock.serializer()
            }
        }
    }
}
