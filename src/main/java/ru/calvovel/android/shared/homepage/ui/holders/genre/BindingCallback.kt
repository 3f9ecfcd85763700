/*
 * Wraps two unrelated callbacks in one Function1 object and picks the behaviour by the branch
 * number given at construction. The receiver and the argument are cast for each branch, so a
 * mismatched pair throws ClassCastException.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

import ru.calvovel.android.slider.databinding.StoreMainTabGenreListBinding
import ru.calvovel.android.webtoon.core.WebtoonMsg
import ru.calvovel.android.webtoon.presentation.viewmodel.WebtoonViewModel

class BindingCallback(
    private val receiver: Any,
    private val branch: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Branch 0 fills a genre holder's compose view; any other value, for example 1, forwards a
        // list to the webtoon model as a page refresh.
        when (branch) {
            0 -> {
                val receiver = receiver as GenreViewHolder
                val binding = p1 as StoreMainTabGenreListBinding
                binding.composable.setContent {
                    GenreViewHolder.GenreBlock(receiver, binding)
                }
                receiver.blockView.showContent()
            }

            else -> {
                val receiver = receiver as WebtoonViewModel
                val p1 = p1 as List<*>
                receiver.sendMsg(WebtoonMsg.RefreshPages(p1))
            }
        }
    }
}
