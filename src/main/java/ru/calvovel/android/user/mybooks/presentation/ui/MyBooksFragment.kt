/*
 * Drives the my-books screen. It inflates a view binding, attaches a composite adapter to the list
 * and redraws the views from each state the view model's uiState emits: placeholders, the error
 * layout, the refresh spinner or the loaded list. One-off events from the view model trigger file
 * deletion, shelving, archiving, the review screen or a reload. Results from the options sheets
 * become view-model action calls. A deep-link tab that arrives before the fragment is attached is
 * kept in the arguments, applied once in onViewCreated and then cleared.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.extended.LitresSnackbar
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.putEnum
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.selvenix.SelveNixScreenTypes
import ru.calvovel.android.tiles.domain.BookOptionsModel
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.FragmentMyBooks3Binding
import ru.calvovel.android.user.mybooks.navigator.SectionNavigator
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.MyBooksAdapterFactory
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksEvents
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksState
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksViewModel
import ru.calvovel.android.user.mybooks.router.DeepLinkRouter
import ru.calvovel.android.user.mybooks.router.DeepLinkRouterTabs
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class MyBooksFragment : BaseFragment(), DeepLinkRouter {

	private var _binding: FragmentMyBooks3Binding? = null
	/**
	 * Throws if read before onCreateView or after onDestroyView, so only use it while a view
	 * exists.
	 */
	private val binding get() = _binding!!
	/**
	 * Lives with the view. Calls through ?. do nothing once onDestroyView has cleared it.
	 */
	private var adapter: CompositeAdapter? = null

	private val screenRouter: MyBooksScreenRouter by inject()
	private val sectionNavigator: SectionNavigator by inject()
	internal val viewModel: MyBooksViewModel by viewModel()
	private val bookViewHolderProvider: BookViewHolderProvider by inject()


	companion object {

		@JvmStatic
		fun newInstance(): Fragment {
			return MyBooksFragment()
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		_binding = FragmentMyBooks3Binding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		// The binding and adapter are dropped with the view, so the fragment does not keep
		// destroyed views alive between view lifecycles.
		_binding = null
		adapter = null
		super.onDestroyView()
	}

	/**
	 * Every view this fragment inflates takes the my-books theme while an activity is attached.
	 * Otherwise the plain inflater is returned.
	 */
	override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
		val inflater = super.onGetLayoutInflater(savedInstanceState)
		return activity?.let {
			inflater.cloneInContext(createContextWithMyBooksTheme(it))
		} ?: inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Переходим на выбранную вкладку, при создании фрагмента
        if ((arguments != null) && arguments!!.containsKey("EXTRA_KEY_SECTION_SELECTED")) {
            arguments?.let { args ->
                val sectionIndex = args.getInt("EXTRA_KEY_SECTION_SELECTED")
                // A negative index selects no tab. An index at or past the number of
                // DeepLinkRouterTabs constants would throw here.
                val sections = if (sectionIndex >= 0) {
                    DeepLinkRouterTabs.values()[sectionIndex]
                } else {
                    null
                }
                sections?.let {
                    navigateToTab(it)
                }
            }
            // Clearing the arguments stops the same tab from being applied again when the view is
            // recreated.
            arguments = null
        }

    setFragmentResultListener(
			"KEY_DIALOG_DELETE_RESULT_FROM_RL"
		) { _, result ->
            // The options sheet sends only the id of the book whose removal was confirmed.
            val bookId = result.getLong("KEY_RESULT_BOOK_ID")
            // A confirmed removal is handled like the REMOVE_FROM_MY_BOOKS tile action.
            viewModel.processReadAndListenActionClick(TilesActionType.REMOVE_FROM_MY_BOOKS, bookId)
		}

		setFragmentResultListener(
			"KEY_READ_AND_LISTEN_ACTION_TYPE_RESULT"
		) { _, result ->
			@Suppress("DEPRECATION")
			val bookOptionsParams: BookOptionsModel =
				if (SDK_INT >= TIRAMISU) {
					result.getParcelable(
						"KEY_RESULT_BOOK_OPTIONS_PARAMS",
						BookOptionsModel::class.java
					)
				} else {
					result.getParcelable("KEY_RESULT_BOOK_OPTIONS_PARAMS")
				} ?: return@setFragmentResultListener

			// Only these three action types are forwarded to the view model. Any other type the
			// sheet sends is ignored.
			when (bookOptionsParams.tilesActionType) {
				TilesActionType.DELETE,
				TilesActionType.ADD_TO_SHELVE,
				TilesActionType.ADD_TO_ARCHIVE -> {
					viewModel.processReadAndListenActionClick(
						bookOptionsParams.tilesActionType,
						bookOptionsParams.bookId
					)
				}

				else -> {
					Unit
				}
			}
		}

		setFragmentResultListener(
			"KEY_OPEN_DIALOG_RESULT_RL"
		) { _, result ->
			// Opening the remove dialog is reported for the book whose id the sheet sends.
			viewModel.sendHideFromMyBooksEvent(result.getLong("KEY_RESULT_BOOK_ID"))
		}

		// The view model gets the view's lifecycle owner, not the fragment's, so whatever it ties
		// to that owner ends with the view.
		viewModel.onCreate(viewLifecycleOwner)
		viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
			when (it) {
				is MyBooksState.InitialLoadingState -> {
					binding.run {
						// Pull-to-refresh is off during the first load, so the placeholder pass
						// cannot be restarted halfway.
						swipeRefreshLayoutMyBooks.isEnabled = false
						recyclerViewMyBooks.isVisible = true
						errorLayoutBinding.errorLayout.isVisible = false
					}
					adapter?.submitList(it.placeholderListItems)
				}

				is MyBooksState.InitialLoadingErrorState -> {
					binding.run {
						// On an initial load error the list is hidden and swipe is turned back on,
						// so pulling down is the way to retry.
						swipeRefreshLayoutMyBooks.isEnabled = true
						swipeRefreshLayoutMyBooks.isRefreshing = false
						recyclerViewMyBooks.isVisible = false
						errorLayoutBinding.errorLayout.isVisible = true
					}
				}

				is MyBooksState.RefreshState -> {
					binding.run {
						// Only the spinner starts here. The list and the error layout stay as they
						// were until the next state.
						swipeRefreshLayoutMyBooks.isRefreshing = true
					}
				}

				is MyBooksState.LoadedState -> {
					binding.run {
						swipeRefreshLayoutMyBooks.isEnabled = true
						swipeRefreshLayoutMyBooks.isRefreshing = false
						errorLayoutBinding.errorLayout.isVisible = false
						recyclerViewMyBooks.isVisible = true
						// The search action, hidden when the menu is set up, becomes visible only
						// when the loaded state asks for it.
						toolbarMyBooks.menu.findItem(R.id.searchMenuAction).isVisible =
							it.showMenuSearchAction
					}
					adapter?.submitList(it.listItems)
				}
			}
		}

		viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) {
			when (it) {
				is MyBooksEvents.ErrorEvent -> {
					// An error event also stops a spinner that a refresh left running.
					binding.swipeRefreshLayoutMyBooks.isRefreshing = false
					// The snackbar needs the fragment's root view. When there is none, the message
					// is skipped.
					this@MyBooksFragment.view?.let { view ->
						LitresSnackbar.make(
							view,
							view.context.getString(it.errorTitleResId),
							false,
							null, null, null, -1
						)
							.show()
					}
				}

				is MyBooksEvents.DeleteBook -> {
					val book = it.bookInfo
					// The activity check comes first because requireContext throws when the
					// fragment is detached.
					if (activity != null) {
                        bookViewHolderProvider.deleteFiles(book, requireContext())
                    }
                }

                is MyBooksEvents.AddBookToShelf -> {
                    val bookId = it.bookId
                    if (activity != null) {
                        bookViewHolderProvider.putBookInShelf(bookId, SourceInternal.MyBooks)
                    }
                }

                is MyBooksEvents.OpenWriteReview -> {
                    screenRouter.openWriteReview(it.bookId)
                }

                is MyBooksEvents.DeleteFromMyBooks -> {
                    // After a book is removed from my books, the list is reloaded without the
                    // refresh flag.
                    viewModel.initialLoad(false)
                }

                is MyBooksEvents.AddBookToArchive -> {
                    val bookId = it.bookId
                    // Archiving needs the activity itself, so it runs only while one is attached.
                    activity?.let { activity ->
                        bookViewHolderProvider.putToArchive(
                            bookId,
                            activity,
                            viewModel.isOfflineMode(),
                        )
                    }
                }
            }
        }

        binding.run {
            toolbarMyBooks.run {
                inflateMenu(R.menu.menu_my_books)
                // Starts hidden. The LoadedState branch shows it when the state allows.
                menu.findItem(R.id.searchMenuAction).isVisible = false
                setOnMenuItemClickListener { menuItem: MenuItem ->
                    when (menuItem.itemId) {
                        R.id.searchMenuAction -> {
                            screenRouter.showLegacySearchScreen()
                            return@setOnMenuItemClickListener true
                        }

                        else -> return@setOnMenuItemClickListener false
                    }
                }
            }
            swipeRefreshLayoutMyBooks.setOnRefreshListener {
                // A user pull reloads with refresh set to true, while the first load at the end of
                // this method passes false.
                viewModel.initialLoad(true)
            }
            recyclerViewMyBooks.layoutManager = LinearLayoutManager(context)
            // Review-follow clicks from list items go straight to the view model through this
            // method reference.
            adapter = MyBooksAdapterFactory.create(
                this@MyBooksFragment,
                viewModel::handleFollowReviewEvent
            )
            recyclerViewMyBooks.adapter = adapter

            // Change animations are turned off and then the animator is removed, so list updates
            // are drawn with no item animation.
            val itemAnimator = recyclerViewMyBooks.itemAnimator
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.supportsChangeAnimations = false
            }
            recyclerViewMyBooks.itemAnimator = null
        }

        // The first load starts only after the observers, menu and adapter are in place.
        viewModel.initialLoad(refresh = false)
    }

	override fun processDeepLink(deepLinkRouterTabs: DeepLinkRouterTabs) {
		// An added or attached fragment navigates at once. Otherwise the tab goes into the
		// arguments, and onViewCreated reads it back under the same key.
		if (isAdded || activity != null) {
			navigateToTab(deepLinkRouterTabs)
		} else {
			val args = Bundle().also {
				it.putEnum("EXTRA_KEY_SECTION_SELECTED", deepLinkRouterTabs)
			}
			arguments = args
		}
	}

	/**
	 * Each book tab goes to its matching section through sectionNavigator. READ_GOALS instead
	 * opens a goal screen that the view model chooses.
	 */
	fun navigateToTab(deepLinkRouterTabs: DeepLinkRouterTabs) {
		when (deepLinkRouterTabs) {
			DeepLinkRouterTabs.PURCHASED_BOOKS -> {
				sectionNavigator.navigate(BookSectionType.Purchased)
			}

			DeepLinkRouterTabs.READ_AND_LISTENED_BOOKS -> {
				sectionNavigator.navigate(BookSectionType.ReadListen)
			}

			DeepLinkRouterTabs.POSTPONED_BOOKS -> {
				sectionNavigator.navigate(BookSectionType.Postponed)
			}

			DeepLinkRouterTabs.INLIBRARY_BOOKS -> {
				sectionNavigator.navigate(
					BookSectionType.InLibrary
				)
			}

			DeepLinkRouterTabs.READ_GOALS -> {
				// The goal screen type is fetched in a coroutine tied to the view lifecycle when a
				// view exists, otherwise to the fragment lifecycle; the launch is cancelled if that
				// lifecycle is destroyed first.
				(if (view != null) viewLifecycleOwner else this@MyBooksFragment).lifecycleScope.launch {
					when (viewModel.getSelveNixScreenType()) {
						SelveNixScreenTypes.MAIN_SCREEN_READ_GOAL -> {
							// The main goal screen opens with false as its flag, while both
							// set-goal cases below pass true twice.
							screenRouter.openSelveNix(SelveNixScreenTypes.MAIN_SCREEN_READ_GOAL, false)
						}

						SelveNixScreenTypes.SET_READ_GOAL -> {
							screenRouter.openSelveNix(SelveNixScreenTypes.SET_READ_GOAL, true, true)
						}

						// An achieved goal opens the set-goal screen, the same as SET_READ_GOAL.
						SelveNixScreenTypes.GOAL_ACHIEVED -> {
							screenRouter.openSelveNix(SelveNixScreenTypes.SET_READ_GOAL, true, true)
						}

						// No known goal screen type: nothing is opened.
						null -> Unit
					}
				}
			}

			DeepLinkRouterTabs.CLOUD -> {
				sectionNavigator.navigate(
					BookSectionType.Cloud
				)
			}
		}
	}
}
