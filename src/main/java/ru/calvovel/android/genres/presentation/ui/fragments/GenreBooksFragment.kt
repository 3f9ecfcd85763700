/*
 * Shows one genre's books as tabs in a ViewPager2, rebuilding the tabs from the view model's UI
 * state. The arguments bundle written by newInstance is read in two ways: lazy properties feed the
 * Koin view-model parameters, and applyState reads the rest when content arrives. Each Content
 * state creates a GenrePagerAdapter, attaches a TabLayoutMediator, picks the start page and
 * registers a page callback that reports tab changes back to the view model. The binding lives
 * only between onViewCreated and onDestroyView, and every binding!! relies on that window.
 */
package ru.calvovel.android.genres.presentation.ui.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.utils.getRotateDrawable
import ru.calvovel.android.core.helpers.SearchComponent
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.analytic.SourceInternalHistory
import ru.calvovel.android.core.models.analytic.asHistory
import ru.calvovel.android.core.models.domain.FilterQuery
import ru.calvovel.android.core.models.genre.GenreDomain
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.genres.R
import ru.calvovel.android.genres.databinding.FragmentGenresBookBinding
import ru.calvovel.android.genres.model.GenreFragmentProvider
import ru.calvovel.android.genres.model.GenreViewTab
import ru.calvovel.android.genres.presentation.ui.adapters.GenrePagerAdapter
import java.util.HashMap
import java.util.Locale

class GenreBooksFragment : BaseFragment(R.layout.fragment_genres_book) {
    /**
     * requireArguments throws when no bundle is set; being lazy, the read happens on first use,
     * after onViewCreated has checked that this key and ARG_ATYPE exist.
     */
    private val genreIdLazy by lazy { requireArguments().getLong(EXTRA_KEY_GENRE_ID) }
    private val aType by lazy { requireArguments().getInt(ARG_ATYPE) }
    /**
     * Null when the key is absent; it is passed to the view model as is, with no fallback.
     */
    private val source by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY",
                SourceInternalHistory::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<SourceInternalHistory>("ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY")
        }
    }
    private val extraArtQueries by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList(
                KEY_EXTRA_ARTS_QUERIES,
                FilterQuery::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<FilterQuery>(KEY_EXTRA_ARTS_QUERIES)
        }
    }

    /**
     * parametersOf is positional, so the order id, title (empty when missing), aType, source,
     * queries must match how the view model definition reads them.
     */
    private val viewModel: GenreBooksViewModel by viewModel(
        parameters = { parametersOf(genreIdLazy, requireArguments().getString(KEY_TITLE).orEmpty(), aType, source, extraArtQueries) }
    )
    private val appNavigator: AppNavigator by inject()
    private val fragmentProvider: GenreFragmentProvider by inject()

    /**
     * Null outside the view lifecycle: set in onViewCreated, cleared in onDestroyView.
     */
    private var binding: FragmentGenresBookBinding? = null

    /**
     * Reports a page only when it differs from the last reported one; the first selection
     * (selectedPosition null) is always reported, and a second onPageSelected(2) while on page 2
     * is ignored.
     */
    private val onPageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            if (selectedPosition == null || selectedPosition != position) {
                trackChangePosition(position)
                selectedPosition = position
            }
        }
    }
    /**
     * A fragment field, so it outlives view recreation and makes applyState restore the last page
     * rather than the tab from arguments.
     */
    private var selectedPosition: Int? = null

    /**
     * Called for every state emission: Loading shows the loader, Error the error view, Content the
     * bar and pager; any other state hides all four.
     */
    private fun applyState(binding: FragmentGenresBookBinding, uiState: GenreBooksUiState) {
        binding.loadView.loadView.visibility =
            if (uiState is GenreBooksUiState.Loading) View.VISIBLE else View.GONE
        binding.errorView.errorView.visibility =
            if (uiState is GenreBooksUiState.Error) View.VISIBLE else View.GONE
        binding.bar.visibility = if (uiState is GenreBooksUiState.Content) View.VISIBLE else View.GONE
        binding.viewPager.visibility =
            if (uiState is GenreBooksUiState.Content) View.VISIBLE else View.GONE
        if (uiState is GenreBooksUiState.Content) {
            val genre = uiState.genre
            // Only the first character is uppercased with Locale.ROOT, e.g. "fantasy" becomes
            // "Fantasy".
            binding.actionBar.title =
                genre.title.replaceFirstChar { char -> char.uppercase(Locale.ROOT) }
            // Stored as a HashMap by newInstance so it is Serializable; the element types cannot
            // be checked at runtime, hence the unchecked cast, and a missing key yields an empty
            // map.
            @Suppress("UNCHECKED_CAST")
            val requiredParams = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable(REQUIRED_PARAMS, HashMap::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable(REQUIRED_PARAMS) as? HashMap<*, *>
            }) as HashMap<String, List<String>>?).orEmpty()
            // newInstance stores subgenres as an array; it is read back as a list, and a missing
            // entry becomes an empty list.
            val subgenreList =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getSerializable(SUBGENRE_LIST, Array<GenreDomain>::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    requireArguments().getSerializable(SUBGENRE_LIST) as? Array<GenreDomain>
                })?.toList().orEmpty()
            // Unlike the view model's source, the adapter never gets null history: without the
            // argument it falls back to the GridCollection history.
            val adapter = GenrePagerAdapter(
                fragment = this,
                baseGenre = genre,
                mContext = requireActivity(),
                aType = aType,
                provider = fragmentProvider,
                requiredParams = requiredParams,
                subgenreList = subgenreList,
                extraArtQueriesFromDeeplink = extraArtQueries.orEmpty(),
                sourceInternalHistory = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requireArguments().getParcelable(
                        "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY",
                        SourceInternalHistory::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    requireArguments().getParcelable<Parcelable>("ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY")
                } as? SourceInternalHistory)
                    ?: SourceInternal.GridCollection.asHistory()
            )

            with(binding) {
                viewPager.adapter = adapter
                // Keeps one page on each side of the current page alive off screen.
                viewPager.offscreenPageLimit = 1
                val tabConfigurationStrategy =
                    TabLayoutMediator(tabs, viewPager) { tab: TabLayout.Tab, position: Int ->
                        tab.text = adapter.getPageTitle(position)
                    }
                // Attaching fills the tab strip from the adapter's page titles; TabLayoutMediator
                // needs the pager adapter to be set first.
                tabConfigurationStrategy.attach()

                // Apply selected tab if it was defined in params
                val selectedViewTab =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        requireArguments().getParcelable(
                            KEY_TAB,
                            GenreViewTab::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        requireArguments().getParcelable<GenreViewTab>(
                            KEY_TAB
                        )
                    }

                // A page remembered from an earlier view wins over the tab passed in arguments.
                val position =
                    selectedPosition ?: adapter.getGenreViewPosition(selectedViewTab)

                // false jumps straight to the page without a smooth scroll animation.
                binding.viewPager.setCurrentItem(position, false)

                viewPager.registerOnPageChangeCallback(onPageChangeListener)
            }
        }
    }

    /**
     * Does nothing if the pager has no GenrePagerAdapter, and returns early when the position maps
     * to no tab type, so only known tabs are tracked with their titles.
     */
    private fun trackChangePosition(position: Int) {
        (binding!!
            .viewPager
            .adapter as? GenrePagerAdapter)
            ?.let { adapter ->
                val genreViewTab = adapter.getTypeByPosition(position) ?: return
                val title = adapter.getPageTitle(position)
                viewModel.trackChangePosition(genreViewTab, title)
            }
    }

    /**
     * The callback is unregistered before binding is cleared, because removing it needs the pager,
     * and trackChangePosition would fail on a null binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.viewPager?.unregisterOnPageChangeCallback(onPageChangeListener)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getLong and getInt return 0 for missing keys, so without this check the lazy id and type
        // would silently be 0 instead of failing here.
        if (arguments == null ||
            !requireArguments().containsKey(EXTRA_KEY_GENRE_ID) ||
            !requireArguments().containsKey(ARG_ATYPE)
        ) {
            throw IllegalArgumentException("Missing argument in GenreBooksFragment")
        }

        val binding = FragmentGenresBookBinding.bind(view)
        this.binding = binding

        with(binding.actionBar) {
            // The back arrow is rotated by the locale_mirror_flip resource value so it points the
            // right way in mirrored layouts.
            navigationIcon = getRotateDrawable(
                context,
                ru.calvovel.android.commons.R.drawable.ic_ab_back,
                resources.getInteger(ru.calvovel.android.commons.R.integer.locale_mirror_flip).toFloat()
            )
            setNavigationOnClickListener {
                appNavigator.back()
            }
            // The cast assumes the toolbar sits directly in an AppBarLayout; these flags scroll it
            // away with content and bring it back on any downward scroll.
            val layoutParams = layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
            // Without a SearchComponent host, return@with leaves this block only, so the menu is
            // skipped but the rest of onViewCreated still runs.
            val searchComponent = activity as? SearchComponent
            searchComponent ?: return@with
            inflateMenu(R.menu.menu_genres)
            setOnMenuItemClickListener(
                GenreBooksActionHandler(this@GenreBooksFragment, searchComponent)
            )
        }
        with(binding) {
            errorView.errorRetryBtn.setOnClickListener {
                viewModel.retry()
            }
            // Swiping is disabled, so pages change only through tab taps or setCurrentItem.
            viewPager.isUserInputEnabled = false
        }

        // flowWithLifecycle collects only while the view is at least STARTED and restarts on
        // return, so binding!! is read while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel
                .uiState
                .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
                .collect { uiState ->
                    applyState(this@GenreBooksFragment.binding!!, uiState)
                }
        }
    }

    /**
     * Argument keys shared by newInstance and the readers above; the source history key is
     * repeated as a literal at each use instead.
     */
    companion object {
        const val EXTRA_KEY_GENRE_ID = "BOOKS_FRAGMENT_GENRE_ID"
        const val ARG_ATYPE = "BOOKS_FRAGMENT_ATYPE"
        const val REQUIRED_PARAMS = "REQUIRED_PARAMS"
        const val SUBGENRE_LIST = "SUBGENRE_LIST"
        const val KEY_TITLE = "KEY_TITLE"
        const val KEY_TAB = "BOOKS_FRAGMENT_TAB"
        const val KEY_EXTRA_ARTS_QUERIES = "KEY_EXTRA_ARTS_QUERIES"

        @JvmStatic
        @Suppress("LongParameterList")
        fun newInstance(
            genreId: Long,
            aType: Int,
            tab: GenreViewTab,
            subgenreList: List<GenreDomain>,
            requiredParams: Map<String, List<String>>,
            title: String,
            extraArtQueriesFromDeeplink: List<FilterQuery>? = listOf(),
            sourceInternalHistory: SourceInternalHistory? = null
        ): GenreBooksFragment {
            // Nullable values such as sourceInternalHistory are stored as null entries, which the
            // readers treat like missing keys.
            val argBundle = bundleOf(
                EXTRA_KEY_GENRE_ID to genreId,
                KEY_TAB to tab,
                ARG_ATYPE to aType,
                REQUIRED_PARAMS to HashMap(requiredParams),
                SUBGENRE_LIST to subgenreList.toTypedArray(),
                KEY_TITLE to title,
                KEY_EXTRA_ARTS_QUERIES to extraArtQueriesFromDeeplink,
                "ru.calvovel.android.EXTRA_SOURCE_INTERNAL_HISTORY" to sourceInternalHistory
            )
            val fragment = GenreBooksFragment()
            fragment.arguments = argBundle
            return fragment
        }
    }
}
