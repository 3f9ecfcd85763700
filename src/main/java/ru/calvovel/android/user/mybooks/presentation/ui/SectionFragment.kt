/*
 * Shows one section of the user's book collection: a toolbar title, a paged book list, filter
 * chips, pull-to-refresh, a summary of downloaded files and, for the cloud section, file upload.
 * The section type, an optional title and a preselected filter arrive as fragment arguments. In
 * onCreate the section's dependency module is loaded and linked to this fragment's scope, which
 * must happen before the view model is first used in onViewCreated. The view model's uiState and
 * events flows, collected while the view is at least STARTED, drive the layout. The per-state
 * methods each set visibility of the error, empty, cloud and list views. User actions from chips,
 * tiles, the options dialog results and the file picker go back to the view model.
 */
package ru.calvovel.android.user.mybooks.presentation.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import com.google.android.material.chip.Chip
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.user.mybooks.di.scopeQualifier
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.extentions.getEnum
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.extentions.putEnum
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.tiles.presentation.TilesAdapterDelegate
import ru.calvovel.android.tiles.domain.BookOptionsModel
import ru.calvovel.android.tiles.viewholder.model.TilesActionType
import ru.calvovel.android.user.mybooks.R
import ru.calvovel.android.user.mybooks.databinding.FragmentSectionBinding
import ru.calvovel.android.user.mybooks.di.SectionModuleController
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.UserLocalBookDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.item.BookSectionType
import ru.calvovel.android.user.mybooks.presentation.ui.adapter.delegate.shimmer.PlaceholderSectionArtDelegateAdapter
import ru.calvovel.android.user.mybooks.presentation.ui.filter.PreselectedFilterType
import ru.calvovel.android.user.mybooks.presentation.ui.filter.entity.Filter
import ru.calvovel.android.user.mybooks.presentation.ui.filter.factory.ChipViewFactory
import ru.calvovel.android.user.mybooks.presentation.viewmodel.MyBooksEvents
import ru.calvovel.android.user.mybooks.presentation.viewmodel.SectionState
import ru.calvovel.android.user.mybooks.presentation.viewmodel.SectionViewModel
import ru.calvovel.android.user.mybooks.router.MyBooksScreenRouter

class SectionFragment : BaseFragment(R.layout.fragment_section) {

    companion object {
        /**
         * Packs the arguments under the same keys the lazy properties below read back. The filter
         * goes through putEnum so that getEnum can restore it, and null title or filter values are
         * stored as absent.
         */
        fun newInstance(
            bookSectionType: BookSectionType,
            title: String? = null,
            selectedFilter: PreselectedFilterType? = null
        ): SectionFragment {
            return SectionFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("section_type", bookSectionType)
                    putString("title", title)
                    putEnum("filter_selected", selectedFilter)
                }
            }
        }
    }

    // Read by SectionScrollToTop (Java), which runs after the view may be gone.
    @JvmField
    internal var _binding: FragmentSectionBinding? = null
    /**
     * Valid only between the bind call in onViewCreated and onDestroyView; any access outside that
     * window throws from requireNotNull.
     */
    private val binding: FragmentSectionBinding
        get() = requireNotNull(_binding)

    private val chipViewFactory = ChipViewFactory()

    /**
     * Argument reads are lazy, so they run on first use, after the arguments bundle has been set
     * by newInstance.
     */
    private val sectionType: BookSectionType? by lazy {
        arguments?.getParcelable<BookSectionType>("section_type")
    }

    private val titleOverride: String? by lazy {
        arguments?.getString("title")
    }

    private val preselectedFilter: PreselectedFilterType? by lazy {
        arguments?.getEnum<PreselectedFilterType>("filter_selected")
    }

    /**
     * Koin builds the view model with the section type as its parameter; since the delegate is
     * lazy, that happens at first access, after onCreate has linked the section scope.
     */
    internal val viewModel by viewModel<SectionViewModel> { parametersOf(sectionType) }
    internal val router by inject<MyBooksScreenRouter>()
    private val appNavigator by inject<AppNavigator>()

    private val bookViewHolderProvider: BookViewHolderProvider by inject()
    /**
     * Both flags read keys that newInstance does not write; a missing key or missing arguments
     * gives false, because getBoolean defaults to false and a null result fails the comparison
     * with true.
     */
    private val isReadingNow by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("is_reading_now") == true
    }
    private val isListenOnly by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("is_listen_only") == true
    }

    private val listAdapter: CompositeAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Book tiles send their events to the view model; placeholders and the user's own
        // uploaded files have their own rows.
        CompositeAdapter.Builder()
            .add(TilesAdapterDelegate(SectionFragmentCompositeAdapterClosure2x1(this), SourceInternal.MyBooks))
            .add(PlaceholderSectionArtDelegateAdapter())
            .add(UserLocalBookDelegateAdapter())
            .build()
    }

    /**
     * One listener instance is shared by every chip. The cast assumes each chip's tag is a Filter
     * and throws otherwise. Views that are not Chips are ignored.
     */
    private val checkedChangeListener by lazy(LazyThreadSafetyMode.NONE) {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView is Chip) {
                val tag = buttonView.tag as Filter
                viewModel.onFilterChanged(tag, isChecked)
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * the Activity Result API requires. A null uri, which is returned when the picker is
     * dismissed, uploads nothing.
     */
    private val fileLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null) {
                viewModel.callUploadFile(uri)
            }
        }

    fun launchFilePicker() {
        runCatching {
            fileLauncher.launch("*/*")
        }
    }

    /**
     * Nothing is loaded or linked when the fragment has no activity or no section type, and the
     * view model then resolves without the section's definitions.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let { fragmentActivity ->
            sectionType?.let {
                SectionModuleController.loadModule(fragmentActivity.getKoin(), it)
                // The section's definitions (its list's view model among them) are reached through this fragment's scope.
                scope.linkTo(fragmentActivity.getKoin().getOrCreateScope(it.name, it.scopeQualifier))
            }
        }
    }

    /**
     * Unloading runs after super.onDestroy and whatever the section type was, so it also runs when
     * onCreate loaded nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        SectionModuleController.unloadModule(getKoin())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The preselected filter is handed to the view model before binding and before
     * viewModel.onCreate is called below.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        preselectedFilter?.run {
            viewModel.onFilterPreselected(this)
        }

        _binding = FragmentSectionBinding.bind(view)

        // A Shelves section always shows its own title, even when a title argument was given.
        // Every other type shows the title argument first and falls back to the mapping below.
        if (sectionType is BookSectionType.Shelves) {
            binding.toolbarSection.title = (sectionType as BookSectionType.Shelves).title
        } else {
            binding.toolbarSection.title = titleOverride ?: when (val type = sectionType) {
                // The flags are checked in order, so isReadingNow wins when both are set. For
                // example, ReadListen with isReadingNow false and isListenOnly true gives the
                // listen title.
                BookSectionType.ReadListen -> {
                    when {
                        isReadingNow -> getString(ru.calvovel.android.strings.R.string.filter_reading_now)
                        isListenOnly -> getString(ru.calvovel.android.strings.R.string.my_books_listen_title)
                        else -> getString(ru.calvovel.android.strings.R.string.my_books_read_and_listen_title)
                    }
                }
                BookSectionType.Postponed -> {
                    if (isReadingNow) {
                        getString(
                            ru.calvovel.android.strings.R.string.tab_header_free_books_during_reading
                        )
                    } else getString(ru.calvovel.android.strings.R.string.book_section_name_postponed)
                }
                BookSectionType.Downloaded -> getString(
                    ru.calvovel.android.strings.R.string.book_section_name_downloaded
                )
                BookSectionType.Purchased -> {
                    if (isReadingNow) {
                        getString(ru.calvovel.android.strings.R.string.book_section_name_purchased)
                    } else getString(ru.calvovel.android.strings.R.string.my_books_screen_bought)
                }
                BookSectionType.InLibrary -> getString(
                    ru.calvovel.android.strings.R.string.book_section_name_library
                )
                BookSectionType.Read -> getString(ru.calvovel.android.strings.R.string.book_section_name_readed)
                BookSectionType.Cloud -> getString(
                    ru.calvovel.android.strings.R.string.book_section_name_cloud
                )
                BookSectionType.Archive -> getString(
                    ru.calvovel.android.strings.R.string.book_section_name_archive
                )
                BookSectionType.Lists -> getString(
                    ru.calvovel.android.strings.R.string.book_section_name_lists_default_name
                )
                BookSectionType.BySubscription -> getString(
                    ru.calvovel.android.strings.R.string.book_section_name_by_subscription
                )
                is BookSectionType.Shelves -> type.title
                // With no section type and no title argument the toolbar title is set to null.
                null -> null
            }
        }
        binding.toolbarSection.setNavigationOnClickListener { navigationBack() }

        binding.recyclerSection.run {
            adapter = listAdapter
            // The endless-scroll listener asks the view model for the next page as the list nears
            // its end.
            addOnScrollListener(
                RecyclerEndlessScrollListener({
                    viewModel.onMoreDataRequested()
                }, 5)
            )
        }

        // A pull-to-refresh passes true to onScreenRefresh.
        binding.bookListRefreshLayout.setOnRefreshListener { viewModel.onScreenRefresh(true) }
        // The options sheet posts this key with the id of the book whose removal was confirmed.
        setFragmentResultListener("KEY_DIALOG_DELETE_RESULT") { _, bundle ->
            viewModel.handleUserEventFromOptionsDialog(
                TilesActionType.REMOVE_FROM_MY_BOOKS,
                bundle.getLong("KEY_RESULT_BOOK_ID"),
                bundle.getInt("KEY_RESULT_BOOK_POSITION")
            )
        }

        // Any result posted under this key opens the subscription screen; the bundle is not read.
        setFragmentResultListener("KEY_OPEN_DIALOG_RESULT") { _, _ ->
            appNavigator.openLitresSubscription()
        }

        // Android 13 and later use the typed getParcelable overload, and older versions use the
        // deprecated one. A missing parcel becomes UNKNOWN with book id -1 and position 0.
        setFragmentResultListener("KEY_TILES_ACTION_TYPE_RESULT") { _, bundle ->
            val bookOptions: BookOptionsModel? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "KEY_RESULT_BOOK_OPTIONS_PARAMS",
                    BookOptionsModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(
                    "KEY_RESULT_BOOK_OPTIONS_PARAMS"
                )
            }

            viewModel.handleUserEventFromOptionsDialog(
                bookOptions?.tilesActionType ?: TilesActionType.UNKNOWN,
                bookOptions?.bookId ?: -1L,
                bookOptions?.position ?: 0
            )
        }

        // Called after every fragment-result listener is registered and before the flows are
        // collected.
        viewModel.onCreate(viewLifecycleOwner)

        // Collection is tied to the view lifecycle and pauses below STARTED, so no state reaches
        // the binding after onDestroyView.
        viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { state ->
            when (state) {
                is SectionState.InitialLoadingState -> processLoadingState(state)
                is SectionState.StateWithList -> processStateWithList(state)
                is SectionState.ErrorState -> processErrorState(state)
                is SectionState.EmptyState -> processEmptyState(state)
                is SectionState.CloudEmptyState -> setupCloudEmptyState()
            }
        }
        viewModel.events.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { event ->
            when (event) {
                is MyBooksEvents.ErrorEvent -> showSnack(event.errorTitleResId)
                is MyBooksEvents.OpenBook -> openTextBook(event.bookInfo)
                is MyBooksEvents.OpenAudiobook -> openAudioBook(event)
                is MyBooksEvents.DeleteBook -> deleteBook(event.bookInfo)
                is MyBooksEvents.ShowToast -> showSnack(event.text)
                is MyBooksEvents.AddBookToArchive -> addToArchive(event.bookId)
                is MyBooksEvents.OpenCloudInfo -> router.openCloudInfoScreen()
            }
        }
    }

    /**
     * Does nothing while the fragment is detached. The current offline mode is read at the time of
     * the call.
     */
    private fun addToArchive(bookId: Long) {
        activity?.run {
            bookViewHolderProvider.putToArchive(
                bookId,
                this,
                viewModel.isOfflineMode
            )
        }
    }

    /**
     * In offline mode the view model deletes the files by hub id and audio flag; otherwise the
     * holder provider handles deletion with the activity, and nothing happens when detached.
     */
    private fun deleteBook(bookInfo: BookInfoDomain) {
        if (viewModel.isOfflineMode) {
            viewModel.deleteBookFiles(bookInfo.hubId, bookInfo.isAnyAudio)
        } else {
            activity?.let { bookViewHolderProvider.deleteFiles(bookInfo, it) }
        }
    }

    /**
     * The activity only gates the call, and navigation goes through the router with the event's
     * target fragment and player flag.
     */
    private fun openAudioBook(event: MyBooksEvents.OpenAudiobook) {
        activity?.let {
            val bookInfo = event.bookInfo
            router.openAudioBook(bookInfo.hubId, event.forFragment, event.openPlayer)
        }
    }

    private fun openTextBook(bookInfo: BookInfoDomain) {
        activity?.let {
            router.openTextBook(bookInfo.hubId)
        }
    }

    /**
     * resetViewsState hides the list, chips, error and info blocks first, so only the empty layout
     * is left showing.
     */
    private fun processEmptyState(state: SectionState.EmptyState) {
        resetViewsState()
        binding.emptyLayoutBinding.emptyLayout.visibility = View.VISIBLE
        binding.emptyCloudLayout.root.visibility = View.GONE
        when (state) {
            is SectionState.LoadedEmptyState -> {
                binding.bookListRefreshLayout.isRefreshing = false
                binding.bookListRefreshLayout.isEnabled = true
                binding.emptyLayoutBinding.imageViewDescriptionEmptySection.visibility = View.VISIBLE
                binding.emptyLayoutBinding.textViewDescriptionEmptyFilters.visibility = View.GONE
                binding.emptyLayoutBinding.imageViewDescriptionEmptySection.setImageResource(
                    state.imageResources
                )

                binding.emptyLayoutBinding.textViewDescriptionEmptySection.setText(
                    state.descriptionResources
                )
            }
            is SectionState.RefreshingEmptyState -> {
                binding.bookListRefreshLayout.isRefreshing = true
            }
        }
    }

    /**
     * Pull-to-refresh stays enabled so the user can retry from the error screen.
     */
    private fun processErrorState(state: SectionState.ErrorState) {
        binding.errorLayoutBinding.errorLayout.visibility = View.VISIBLE
        binding.emptyLayoutBinding.emptyLayout.visibility = View.GONE
        binding.bookListRefreshLayout.isRefreshing = false
        binding.recyclerSection.visibility = View.GONE
        binding.bookListRefreshLayout.isEnabled = true
        binding.filterGroupSection.visibility = View.GONE
    }

    /**
     * Pull-to-refresh is disabled during the first load, and placeholder rows fill the list.
     * Passing false to SectionScrollToTop means placeholders never move the scroll position.
     */
    private fun processLoadingState(state: SectionState.InitialLoadingState) {
        binding.errorLayoutBinding.errorLayout.visibility = View.GONE
        binding.emptyLayoutBinding.emptyLayout.visibility = View.GONE
        binding.bookListRefreshLayout.isRefreshing = false
        binding.bookListRefreshLayout.isEnabled = false
        binding.filterGroupSection.visibility = View.GONE
        val placeholderListItems = state.placeholderListItems
        binding.recyclerSection.visibility = View.VISIBLE
        listAdapter.submitList(placeholderListItems, SectionScrollToTop(false, this))
    }

    private fun processStateWithList(state: SectionState.StateWithList) {
        binding.errorLayoutBinding.errorLayout.visibility = View.GONE
        binding.emptyLayoutBinding.emptyLayout.visibility = View.GONE
        binding.emptyCloudLayout.root.visibility = View.GONE
        binding.filterGroupSection.visibility = View.VISIBLE

        // The downloaded summary is filled in only when the state carries it. Audio count, hours
        // and minutes use format strings, while the text-book count uses a plural chosen by
        // countText and also inserted as the argument.
        val downloadedBooksInfo = state.downloadedBooksInfo
        if (downloadedBooksInfo != null) {
            var formatString = getString(
                ru.calvovel.android.strings.R.string.offline_downloaded_widget_audio,
                downloadedBooksInfo.countAudio
            )
            binding.itemDownloadedInfo.tvAudioItems.text = formatString
            formatString = getString(
                ru.calvovel.android.strings.R.string.player_chapter_duration_hours,
                downloadedBooksInfo.durationsAudioHour
            )
            binding.itemDownloadedInfo.timeAudioBooks.text = formatString
            formatString = getString(
                ru.calvovel.android.strings.R.string.player_chapter_duration_min,
                downloadedBooksInfo.durationsAudioMinute
            )
            binding.itemDownloadedInfo.timeMinutesAudioBooks.text = formatString
            binding.itemDownloadedInfo.sizeAudio.text = downloadedBooksInfo.sizeAudio

            formatString = resources.getQuantityString(
                ru.calvovel.android.strings.R.plurals.offline_download_widget_count_text_books,
                downloadedBooksInfo.countText,
                downloadedBooksInfo.countText
            )
            binding.itemDownloadedInfo.tvTextBookItems.text = formatString
            binding.itemDownloadedInfo.sizeText.text = downloadedBooksInfo.sizeText
            // Each state emission replaces the click listener, so only one is ever attached.
            binding.itemDownloadedInfo.clearButtonDownloadedInfo.setOnClickListener {
                // The delete-all-files dialog asks for confirmation and deletes the downloaded
                // books; the section then refreshes on the download manager's delete callbacks.
                viewModel.deleteDownloadedBooks()
            }
            binding.itemDownloadedInfo.root.visibility = View.VISIBLE
        } else {
            binding.itemDownloadedInfo.root.visibility = View.GONE
        }

        // The info block and upload button show only in the cloud section, and both are hidden for
        // every other type.
        if (sectionType == BookSectionType.Cloud) {
            binding.itemCloudInfo.root.visibility = View.VISIBLE
            binding.itemCloudInfo.buttonShowInfo.setOnClickListener {
                viewModel.callShowCloudInfoDialog()
            }
            binding.btnUploadFile.visibility = View.VISIBLE
            binding.btnUploadFile.setOnClickListener {
                launchFilePicker()
            }
        } else {
            binding.itemCloudInfo.root.visibility = View.GONE
            binding.btnUploadFile.visibility = View.GONE
        }

        val books = state.result

        // Only a LoadedState can ask for a scroll to the top; every other list state passes false.
        val isNeedScrollToFirst = (state as? SectionState.LoadedState)
            ?.isNeedScrollToFirst
            ?: false

        binding.recyclerSection.visibility = View.VISIBLE
        // The list is submitted before the per-state branch below, so every list state, including
        // empty-filter results, updates the rows.
        listAdapter.submitList(
            books,
            SectionScrollToTop(isNeedScrollToFirst, this)
        )

        when (state) {
            is SectionState.RefreshingListState -> {
                binding.bookListRefreshLayout.isRefreshing = true
            }

            is SectionState.LoadedState -> {
                binding.bookListRefreshLayout.isRefreshing = false
                binding.bookListRefreshLayout.isEnabled = true
                // Chips are built once per view. A later LoadedState finds children already
                // present and does not add duplicates, while a recreated view starts empty and
                // builds them again.
                if (binding.filterGroupSection.childCount <= 0) {
                    updateFilterChips()
                }
            }

            is SectionState.LoadingMoreState, is SectionState.ErrorLoadingMoreState -> {
                binding.bookListRefreshLayout.isRefreshing = false
                binding.bookListRefreshLayout.isEnabled = false
            }

            is SectionState.EmptyFiltersState -> {
                binding.bookListRefreshLayout.isRefreshing = false
                binding.bookListRefreshLayout.isEnabled = true
                binding.emptyLayoutBinding.imageViewDescriptionEmptySection.visibility = View.GONE
                binding.emptyLayoutBinding.textViewDescriptionEmptyFilters.visibility = View.VISIBLE
                binding.emptyLayoutBinding.textViewDescriptionEmptySection.setText(
                    state.tryToChangeFiltersRes
                )
                binding.emptyLayoutBinding.textViewDescriptionEmptyFilters.setText(
                    state.nothingFoundRes
                )
                binding.emptyLayoutBinding.emptyLayout.visibility = View.VISIBLE

                if (binding.filterGroupSection.childCount <= 0) {
                    updateFilterChips()
                }
            }
        }
    }

    /**
     * Shown when the cloud section has nothing. Its upload button opens the same picker as the
     * list's upload button.
     */
    private fun setupCloudEmptyState() {
        resetViewsState()
        binding.emptyLayoutBinding.emptyLayout.visibility = View.GONE
        binding.emptyCloudLayout.root.visibility = View.VISIBLE
        binding.emptyCloudLayout.btnUploadFileEmptyLayout.setOnClickListener {
            launchFilePicker()
        }
        val termsOfUse = getString(ru.calvovel.android.strings.R.string.cloud_screen_you_agree_terms)
        val link = getString(ru.calvovel.android.strings.R.string.local_device_books_dialog_link)
        // The link text is inserted into the terms template, and the span covers its first
        // occurrence. For example, "Agree to Terms" with link "Terms" gives start 9 and end 14.
        val formatted = String.format(termsOfUse, link)
        val spannableString = SpannableString(formatted)
        val startSpan = formatted.indexOf(link)
        val endSpan = startSpan + link.length
        // indexOf returns -1 when the link is not in the formatted text, and then no span is set.
        if (startSpan >= 0) {
            spannableString.setSpan(
                SectionFragmentSetupCloudEmptyStateClosure2(this),
                startSpan,
                endSpan,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.emptyCloudLayout.tvTermsCloud.apply {
            // A LinkMovementMethod is needed for spans in the text to react to taps.
            setMovementMethod(LinkMovementMethod.getInstance())
            setText(spannableString)
            isClickable = true
            isFocusable = true
        }
    }

    /**
     * Chips come from the view model's full filter list, with the active ones checked by the
     * factory. Every chip gets the shared listener and wrap-content size.
     */
    private fun updateFilterChips() {
        val filters = viewModel.filters
        if (filters.isNotEmpty()) {
            val activeFilters = viewModel.activeFilters
            binding.filterGroupSection.visibility = View.VISIBLE
            activity?.let {
                chipViewFactory.create(
                    it,
                    filters,
                    activeFilters
                ).forEach { chip ->
                    chip.setOnCheckedChangeListener(checkedChangeListener)
                    binding.filterGroupSection.addView(
                        chip,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        } else {
            // With no filters at all, the group stays hidden.
            binding.filterGroupSection.visibility = View.GONE
        }
    }

    /**
     * The empty and cloud-empty layouts are left alone, and callers set those themselves after the
     * reset.
     */
    private fun resetViewsState() {
        binding.errorLayoutBinding.errorLayout.visibility = View.GONE
        binding.recyclerSection.visibility = View.GONE
        binding.filterGroupSection.visibility = View.GONE
        binding.itemDownloadedInfo.root.visibility = View.GONE
        binding.btnUploadFile.visibility = View.GONE
        binding.itemCloudInfo.root.visibility = View.GONE
    }
}
