/*
 * Shows a paged grid of selections of one type. newInstance stores the type and the analytics
 * source in the arguments. The Koin-resolved view model receives both as creation parameters, and
 * its uiState items feed a composite adapter. The number of grid columns follows the screen width
 * class, and an endless-scroll listener asks the view model for more items. The view model is
 * created at ON_CREATE, while the binding lives only from onCreateView until onDestroyView.
 */
package ru.calvovel.android.collections.ui.selections.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.GridLayoutManager
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.viewmodel.resolveViewModel
import ru.calvovel.android.collections.R
import ru.calvovel.android.collections.databinding.FragmentAllSelectionsBinding
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.collections.ui.selections.SelectionDisplayBreakpoint
import ru.calvovel.android.collections.ui.selections.getSelectionDisplayBreakpoint
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection2Audio1TextAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection2Text1AudioAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection3AudioAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.Selection3TextAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeOverlayAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeRotateAdapter
import ru.calvovel.android.collections.ui.selections.selectionslist.adapter.SelectionTypeScaleAdapter
import ru.calvovel.android.commons.baseui.adapter.CompositeAdapter
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.image.ImageManager
import ru.calvovel.android.commons.views.recycler.listeners.RecyclerEndlessScrollListener
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.models.analytic.SourceInternal

class AllSelectionsFragment : BaseFragment(R.layout.fragment_all_selections) {
    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared so the destroyed view
     * hierarchy is not kept alive.
     */
    private var binding: FragmentAllSelectionsBinding? = null

    @OptIn(KoinInternalApi::class)
    private val viewModel: AllSelectionsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            AllSelectionsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope(),
            parameters = {
                val arguments = requireArguments()
                parametersOf(
                    if (Build.VERSION.SDK_INT >= 33) {
                        // On API 33 and above, the typed getParcelable overload is used. Older
                        // versions fall back to the untyped call. The source is passed first and
                        // the selection type second.
                        arguments.getParcelable(SELECTION_SOURCE_INTERNAL_PARAM, Parcelable::class.java)
                    } else {
                        arguments.getParcelable<Parcelable>(SELECTION_SOURCE_INTERNAL_PARAM)
                    },
                    requireArguments().getParcelable<Parcelable>(SELECTION_TYPE)
                )
            }
        )
    }
    private val imageManager: ImageManager by inject()
    /**
     * The view model is passed to each delegate in place of a separate click listener. Unlike the
     * row holder, there is no "all" delegate here.
     */
    private val allSelectionsAdapter: CompositeAdapter by lazy {
        CompositeAdapter.Builder()
            .add(delegateAdapter = Selection3TextAdapter(viewModel, imageManager = imageManager))
            .add(delegateAdapter = Selection2Audio1TextAdapter(viewModel, imageManager = imageManager))
            .add(delegateAdapter = Selection2Text1AudioAdapter(viewModel, imageManager = imageManager))
            .add(delegateAdapter = Selection3AudioAdapter(viewModel, imageManager = imageManager))
            .add(delegateAdapter = SelectionTypeOverlayAdapter(viewModel, imageManager = imageManager))
            .add(delegateAdapter = SelectionTypeRotateAdapter(viewModel, imageManager = imageManager))
            .add(delegateAdapter = SelectionTypeScaleAdapter(viewModel, imageManager = imageManager))
            .build()
    }

    init {
        // Creates the view model as soon as the fragment is created
        lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when (event) {
                    // Reading the lazy property forces it to be created. Without this, the view
                    // model would only appear when onCreateView first touches it.
                    Lifecycle.Event.ON_CREATE -> viewModel
                    else -> {}
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllSelectionsBinding.inflate(inflater, container, false)
            .apply {
                selectionList.apply {
                    adapter = allSelectionsAdapter
                    // One column on phones, two on 600 dp tablets, and three otherwise. A null
                    // context also falls through to three.
                    layoutManager = GridLayoutManager(
                        context,
                        when (context?.getSelectionDisplayBreakpoint()) {
                            SelectionDisplayBreakpoint.PHONE -> 1
                            SelectionDisplayBreakpoint.TABLET -> 2
                            else -> 3
                        }
                    )
                }
            }
        // Observing with viewLifecycleOwner ties updates to the view's life, so no items are
        // submitted after the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner) {
            allSelectionsAdapter.submitList(it.items)
        }

        // The binding was assigned just above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before calling super, so any later access by this fragment fails fast instead of
        // touching a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion is safe here because onViewCreated runs after onCreateView has
        // set the binding. ITEM_IN_AHEAD is passed to the listener together with the loadMore
        // callback.
        binding!!.selectionList.addOnScrollListener(
            RecyclerEndlessScrollListener({ viewModel.loadMore() }, ITEM_IN_AHEAD)
        )
    }

    companion object {
        private const val ITEM_IN_AHEAD = 3
        /**
         * These keys must match what the view model's parameters lambda reads back from the
         * arguments.
         */
        const val SELECTION_SOURCE_INTERNAL_PARAM =
            "AllSelectionsFragment.source_internal"
        const val SELECTION_TYPE = "AllSelectionsFragment.selection_type"

        @JvmStatic
        fun newInstance(
            selectionType: SelectionType,
            sourceInternal: SourceInternal,
        ): AllSelectionsFragment = AllSelectionsFragment().apply {
            // Both values go into the arguments rather than constructor fields, so they survive
            // the fragment being recreated.
            arguments = bundleOf(
                SELECTION_SOURCE_INTERNAL_PARAM to sourceInternal,
                SELECTION_TYPE to selectionType,
            )
        }
    }
}
