/*
 * Creates view holders for the read and listen block of the My Books screen, choosing the holder
 * class by view type code. Code 0 gives the default card, 1 the library card, 2 the webtoon card,
 * 3 the audio serial card and 777 a more item; any other code throws. All four card kinds inflate
 * the same ItemReadAndListenCardBinding layout. They differ only in which of the factory's eleven
 * shared dependencies they receive, and every holder gets the same instances.
 */
package ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.dialogmanager.domain.usecases.ShowDialogUseCase
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.providers.NavigatorProvider
import ru.calvovel.android.subscription.prolong.dialog.launcher.ProlongationOperatorSubscriptionLauncher
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.analytic.MyBooksAnalytic
import ru.calvovel.android.user.mybooks.databinding.ItemReadAndListenCardBinding
import ru.calvovel.android.user.mybooks.domain.repository.MyBookDownloadRepository
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.MoreViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.AudioSerialReadAndListenBookCardViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.DefaultReadAndListenBookCardViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.LibraryReadAndListenBookCardViewHolder
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.viewholder.sublist.header.WebtoonReadAndListenBookCardViewHolder
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

/**
 * Internal, so only code in the same module can construct it, unlike the two public section
 * factories.
 */
internal class ReadAndListenViewHolderFactory(
    private val imageManager: ImageManager,
    private val sectionNavigator: SectionNavigator,
    private val navigatorProvider: NavigatorProvider,
    private val prolongationOperatorSubscriptionLauncher: ProlongationOperatorSubscriptionLauncher,
    private val myBooksScreenRouter: MyBooksScreenRouter,
    private val bookDownloadManager: LTBookDownloadManager,
    private val myBooksAnalytic: MyBooksAnalytic,
    private val myBookDownloadRepository: MyBookDownloadRepository,
    private val appNavigator: AppNavigator,
    private val logger: Logger,
    private val showDialogUseCase: ShowDialogUseCase,
) : ViewHolderFactory {

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The adapter decides the code. A card kind added to the adapter without a matching branch
        // here ends in the else throw.
        return when(viewType) {
            0 -> {
                // Each branch inflates its own binding, so every holder owns a separate view tree
                // even though all four card kinds share one layout.
                val binding: ItemReadAndListenCardBinding =
                    ItemReadAndListenCardBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                // The default card receives the widest set of dependencies. These are the download
                // manager and repository, the navigator provider, the subscription prolongation
                // launcher, the app navigator, the logger and the dialog use case.
                DefaultReadAndListenBookCardViewHolder(
                    binding = binding,
                    imageManager = imageManager,
                    bookDownloadManager = bookDownloadManager,
                    myBooksScreenRouter = myBooksScreenRouter,
                    navigatorProvider = navigatorProvider,
                    prolongationOperatorSubscriptionLauncher = prolongationOperatorSubscriptionLauncher,
                    myBooksAnalytic = myBooksAnalytic,
                    bookDownloadRepository = myBookDownloadRepository,
                    appNavigator = appNavigator,
                    logger = logger,
                    showDialogUseCase = showDialogUseCase,
                )
            }
            1 -> {
                val binding: ItemReadAndListenCardBinding =
                    ItemReadAndListenCardBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                // The library card keeps the download repository and logger. It gets no navigator
                // provider, app navigator, prolongation launcher or dialog use case.
                LibraryReadAndListenBookCardViewHolder(
                    binding = binding,
                    imageManager = imageManager,
                    bookDownloadManager = bookDownloadManager,
                    myBooksScreenRouter = myBooksScreenRouter,
                    myBooksAnalytic = myBooksAnalytic,
                    bookDownloadRepository = myBookDownloadRepository,
                    logger = logger,
                )
            }
            2 -> {
                val binding: ItemReadAndListenCardBinding =
                    ItemReadAndListenCardBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                // The webtoon card takes the smallest set: images, downloads, router and analytics
                // only. For example, code 2 yields a holder that has neither the logger nor the
                // download repository.
                WebtoonReadAndListenBookCardViewHolder(
                    binding = binding,
                    imageManager = imageManager,
                    bookDownloadManager = bookDownloadManager,
                    myBooksScreenRouter = myBooksScreenRouter,
                    myBooksAnalytic = myBooksAnalytic,
                )
            }
            3 -> {
                val binding: ItemReadAndListenCardBinding =
                    ItemReadAndListenCardBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )

                // The audio serial card has the navigation, subscription and dialog dependencies
                // of the default card. It has no download repository or logger.
                AudioSerialReadAndListenBookCardViewHolder(
                    binding = binding,
                    imageManager = imageManager,
                    bookDownloadManager = bookDownloadManager,
                    myBooksScreenRouter = myBooksScreenRouter,
                    navigatorProvider = navigatorProvider,
                    prolongationOperatorSubscriptionLauncher = prolongationOperatorSubscriptionLauncher,
                    appNavigator = appNavigator,
                    showDialogUseCase = showDialogUseCase,
                    myBooksAnalytic = myBooksAnalytic,
                )
            }
            777 -> {
                // The more item uses its own layout rather than the card binding.
                val view = layoutInflater
                    .inflate(R.layout.item_read_and_listen_more, parent, false)
                // isNewMyBooksEnabled is true here, whereas the lists and postponed factories pass
                // false.
                MoreViewHolder(
                    view,
                    sectionNavigator,
                    isNewMyBooksEnabled = true
                )
            }
            else -> throw IllegalArgumentException(
                "Wrong view type $viewType for read and listen block at My Books screen."
            )
        }
    }
}
