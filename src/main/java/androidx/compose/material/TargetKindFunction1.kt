package androidx.compose.material

import androidx.navigation3.runtime.EntryProviderScope
import androidx.navigation3.runtime.NavEntry
import ru.calvovel.android.auth.presentation.login.profile.ui.AuthCreateProfileCallbacks
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.data.DownloadItem
import ru.calvovel.android.reviews.ui.compose.item.ReviewUiState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderBlockArtsSliderBlockLambdaInlinedOnDisposeClosure1x0x1
import ru.calvovel.android.shared.homepage.ui.holders.art.ArtSliderHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose.BookFinderQuizBlockBookFinderQuizBlockLambdaInlinedOnDisposeClosure2x0x1
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewHolder
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.subscription.presentation.LitresSubscriptionViewModel
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel
import rx.Subscriber

/**
 * kind picks the branch; target and p0 must match the casts in that branch.
 */
class TargetKindFunction1(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val block = target as Function1<DismissValue, Boolean>
                val initialValue = p0 as DismissValue
                return (DismissState(initialValue, block))
            }

            1 -> {
                val block = target as EntryProviderScope<Any>
                val key = p0 as Any
                // Lookup by the key's class comes before lookup by the key value, and the fallback
                // provider runs only when both miss.
                val reified = key::class
                val classEntry = (block.b).get(reified) as? q3.f_2<Any>
                val keyEntry = (block.c).get(key) as? q3.g_2<Any>
                return if (classEntry != null) {
                    NavEntry(
                        key,
                        classEntry.b.invoke(key),
                        classEntry.c.invoke(key) as Map<String, Any>,
                        classEntry.d
                    )
                } else if (keyEntry != null) {
                    // Here the content is stored as is; only the metadata is computed from the
                    // key.
                    NavEntry(key, keyEntry.b, keyEntry.c.invoke(key) as Map<String, Any>, keyEntry.d)
                } else {
                    (block.a.invoke(key)) as NavEntry<Any>
                }
            }

            2 -> {
                val bookInfoDomain = target as BookInfoDomain
                val downloadItem = p0 as DownloadItem
                val binder = LTBookDownloadManager
                // Matches the download item to the book by hub id; the manager reference is never
                // used.
                return (downloadItem.itemId == bookInfoDomain.hubId)
            }

            3 -> {
                val reviewUiState = target as ReviewUiState
                val i = p0 as Int
                // Gives the id of reply i; an index outside replies throws.
                return (reviewUiState.replies[i] as ReviewUiState).id
            }

            4 -> {
                val artSliderHolderViewModel = target as ArtSliderHolderViewModel
                return (ArtSliderBlockArtsSliderBlockLambdaInlinedOnDisposeClosure1x0x1(artSliderHolderViewModel))
            }

            5 -> {
                val holderViewModel = target as BookFinderQuizViewHolderViewModel
                return (BookFinderQuizBlockBookFinderQuizBlockLambdaInlinedOnDisposeClosure2x0x1(holderViewModel))
            }

            6 -> {
                val holder = target as PreorderArtsSliderViewHolder
                val artModel = p0 as ArtSliderTileItem
                (holder.viewModel as PreorderArtsSliderViewModel).togglePreorderSubscription(
                    artModel,
                    (holder.contentBlock as ContentBlockSoonInSalesArtSlider).contentUrl
                )
                return Unit
            }

            7 -> {
                val viewModel = target as LitresSubscriptionViewModel
                val planModel = p0 as SubscriptionPlanUiModel
                // The click goes through debounce, so rapid repeats may be dropped.
                viewModel.debounceClick(androidx.window.layout.BoundSwitchingFunction0(5, planModel, viewModel))
                return Unit
            }

            8 -> {
                val subscriber = target as Subscriber<Any?>
                val result = p0 as Either<*, *>
                // A Right result emits the tag paired with null; anything else emits null. Both
                // paths then complete the stream, so there is exactly one item per call.
                if (result is Either.Right) {
                    subscriber.onNext(
                        Pair(
                            result.value as TagModel,
                            null
                        )
                    )
                } else {
                    subscriber.onNext(null)
                }
                subscriber.onCompleted()
                return Unit
            }

            else -> {
                val callbacks = target as AuthCreateProfileCallbacks
                val type = p0 as Int
                // The int argument is ignored; every call opens the terms.
                callbacks.onTermsClick()
                return Unit
            }
        }
    }

}
