/*
 * Builds one of three small composable bodies and exposes it as a single function that takes a
 * Composer and change flags. The integer kind picks the body, and the two untyped constructor
 * arguments supply its inputs. Kind 0 draws a buy button for an optimal offer, kind 1 draws the
 * author app bar from a state holder, and any other kind draws an icon that clears a search query.
 * invoke passes the composer and flags to the stored content lambda, which runs Content and
 * branches on kind. Each branch casts the arguments directly, so the pair passed in must match the
 * kind.
 */
package ru.calvovel.android.dravazo.presentation.compose.shortenned

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.getButtonTextResId
import ru.calvovel.android.author.ui.author.AuthorCallbacks
import ru.calvovel.android.author.ui.author.AuthorUiState
import ru.calvovel.android.author.ui.components.AuthorAppBar
import ru.calvovel.android.design.compose.components.ButtonSize
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton

/**
 * firstArg and secondArg are fixed at construction and only cast when Content first composes, so a
 * pair that does not fit the kind fails there with a ClassCastException rather than here.
 */
class ComposeLambdaSwitch(private val kind: Int, private val firstArg: Any, private val secondArg: Any) : Function2<Composer, Int, Unit> {

    // The compose compiler turns this lambda into a (Composer, Int) function
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The composer and change flags go to content unchanged, so the chosen body composes at the
     * caller's position as if it were called directly.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    private fun Content() {
        when (kind) {
            0 -> {
                val item = firstArg as RegularOfferItem.BuyOptimalShortennedOfferItem
                val callbacks = secondArg as ShortennedFlowOfferListCallbacks
                // The label comes from getButtonTextResId(item), and the click lambda is
                // remembered against callbacks and item, so recompositions keep the same instance
                // until either one changes.
                LitresButton(
                    type = ButtonType.Primary(false),
                    size = ButtonSize.S,
                    text = stringResource(getButtonTextResId(item)),
                    onClick = remember(callbacks, item) {
                        {
                            callbacks.onBuyOptionalOfferClick(
                                item.optimalOffer,
                                item.areasData.areaUuid
                            )
                        }
                    },
                )
            }
            1 -> {
                val callbacks = firstArg as AuthorCallbacks
                @Suppress("UNCHECKED_CAST")
                val uiState = secondArg as State<AuthorUiState>
                // uiState.value is read inside this composable, so each new AuthorUiState
                // recomposes the bar; isExpanded falls back to true whenever the state is not
                // AuthorData.
                AuthorAppBar(
                    authorUiState = uiState.value,
                    onDismiss = callbacks.onDismiss,
                    onSubscribeButtonClick = callbacks.onSubscribeButtonClick,
                    onSupportClicked = callbacks.onSupportClicked,
                    isExpanded = (uiState.value as? AuthorUiState.AuthorData)?.isAppBarExpanded
                        ?: true,
                    onSetExpanded = remember(callbacks) {
                        { callbacks.onSetAppBarExpanded(it) }
                    },
                )
            }
            else -> {
                val query = firstArg as String
                @Suppress("UNCHECKED_CAST")
                val onQueryChange = secondArg as (String) -> Unit
                // A blank query such as "   " shows no icon; a click passes the empty string to
                // onQueryChange, which is the only way this branch changes the query.
                if (query.isNotBlank()) {
                    Icon(
                        modifier = Modifier
                            .clickable(
                                onClick = remember(onQueryChange) {
                                    {
                                        onQueryChange("")
                                    }
                                }
                            ),
                        painter = painterResource(ru.calvovel.android.design.R.drawable.ic_close_outline),
                        contentDescription = stringResource(ru.calvovel.android.strings.R.string.search_clear_query_content_description)
                    )
                }
            }
        }
    }
}
