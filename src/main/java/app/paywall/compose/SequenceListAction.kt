/*
 * Holds three unrelated one-argument actions in one callable, picking the branch by kind and
 * casting target, extra and the argument p to what that branch needs. Kind 0 fills a LazyListScope
 * with one item per price of a sequence paywall. Kind 1 inserts a list of user settings through a
 * DAO insert adapter on the SQLite connection passed as p. Any other kind copies a focus change
 * into a state and a callback.
 */
package app.paywall.compose

import app.di.typed
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.sqlite.SQLiteConnection

import app.lambdas.PriceKeySelector

import ru.calvovel.android.core.db.room.settings.UserSettingsDao_Impl
import ru.calvovel.android.paywall.ui.PaywallUiState
import ru.calvovel.android.paywall.ui.SequencePaywallCallbacks
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x1
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x2
import ru.calvovel.android.paywall.ui.screens.SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x3

/**
 * A wrong pairing of kind with target, extra or p fails with ClassCastException at invoke time,
 * not at construction.
 */
class SequenceListAction(
    private val kind: Int,
    private val target: Any,
    private val extra: Any,
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val paywallData = target as PaywallUiState.SequencePaywallData
                val sequenceCallbacks = extra as SequencePaywallCallbacks
                val prices = paywallData.prices
                (p as LazyListScope).items(
                    count = prices.size,
                    key = SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x1(
                        PriceKeySelector(9),
                        prices
                    ).typed(),
                    contentType = SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x2(
                        androidx.compose.foundation.text.input.internal.d(5),
                        prices
                    ),
                    itemContent = composableLambdaInstance(
                        key = 802480018,
                        tracked = true,
                        block = SequencePaywallDataLayoutSequencePaywallDataLayoutLambdaInlinedItemsClosure0x0x0x3(
                            prices,
                            sequenceCallbacks
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            1 -> {
                val userSettingsDaoImpl = target as UserSettingsDao_Impl
                val userSettingsList = extra as List<*>
                val connection = p as SQLiteConnection
                // All entries of the list go through one insert call on the caller's connection.
                userSettingsDaoImpl.insertAdapter.insert(connection, userSettingsList)
            }
            else -> {
                val onFocusChange = target as (Boolean) -> Unit
                val focusState = extra as MutableState<Boolean>
                // The state is written before the callback runs, so onFocusChange can already read
                // the updated value.
                focusState.value = (p as FocusState).isFocused
                onFocusChange.invoke((p as FocusState).isFocused)
            }
        }
    }

}
