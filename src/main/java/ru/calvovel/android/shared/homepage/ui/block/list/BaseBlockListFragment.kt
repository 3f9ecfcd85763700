/*
 * Shows one HomeTab's content blocks in a RecyclerView, fed by the view model's blockList through
 * a ContentBlockAdapter that is created once and outlives each view. Scroll position and
 * per-holder state are saved on pause, view destruction and instance saving, and applied again on
 * resume or when the next non-empty list arrives. Item view models are cleared only in onDestroy,
 * and subclasses supply viewModel and homeTab.
 */
package ru.calvovel.android.shared.homepage.ui.block.list

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import org.koin.android.scope.getScopeOrNull
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.shared.homepage.R
import ru.calvovel.android.shared.homepage.databinding.FragmentContentBlockListBinding
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.ViewHolderVisibilityChecker

abstract class BaseBlockListFragment<VM : BaseBlockListViewModel>(

) : BaseFragment(R.layout.fragment_content_block_list),
    ViewHolderVisibilityChecker {

    private var _binding: FragmentContentBlockListBinding? = null
    abstract val viewModel: VM
    private val logger: Logger by inject()
    abstract val homeTab: HomeTab

    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws.
     */
    val binding: FragmentContentBlockListBinding get() = _binding!!
    /**
     * Layout manager state kept across view recreation; it is cleared once applied to a non-empty
     * list.
     */
    private var savedRecyclerState: Parcelable? = null
    private var adapter: ContentBlockAdapter? = null


    /**
     * A position counts as visible only inside the first-to-last visible range while the fragment
     * is resumed; with items 3 to 7 on screen, 5 is visible and 8 is not.
     */
    override fun isVisible(position: Int): Boolean {
        val manager = binding.recyclerViewContnentRoot.layoutManager as LinearLayoutManager
        return manager.findFirstVisibleItemPosition() <= position
                && manager.findLastVisibleItemPosition() >= position && isResumed
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Links this fragment's Koin scope to the parent fragment's scope, when one exists, so
        // definitions from the parent scope can resolve here.
        parentFragment?.getScopeOrNull()?.let { scope.linkTo(it) }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        adapter?.clearItemViewModels()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Captured before the binding is dropped so a recreated view can return to the same scroll
        // position.
        savedRecyclerState = _binding?.recyclerViewContnentRoot?.layoutManager?.onSaveInstanceState()
        saveHolderStates()
        binding.recyclerViewContnentRoot.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun saveHolderStates() {
        // Only holders currently laid out are found; positions without a holder are skipped, so
        // their state is not saved here.
        adapter?.also { adapter ->
            for (i in 0 until adapter.itemCount) {
                _binding?.recyclerViewContnentRoot?.findViewHolderForAdapterPosition(i)?.also {
                    adapter.saveStateHolder(it)
                }
            }
        }
    }

    override fun onPause() {
        saveHolderStates()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        adapter?.also { adapter ->
            for (i in 0 until adapter.itemCount) {
                _binding?.recyclerViewContnentRoot?.findViewHolderForAdapterPosition(i)?.also {
                    adapter.restoreStateHolder(it)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // With no view, the state captured in onDestroyView is kept instead of being overwritten
        // with null.
        savedRecyclerState = _binding?.recyclerViewContnentRoot?.layoutManager?.onSaveInstanceState()
            ?: savedRecyclerState
        saveHolderStates()
        outState.putParcelable(STATE_RECYCLER, savedRecyclerState)
        adapter?.also { adapter ->
            outState.putBundle(STATE_VIEW_HOLDERS, adapter.saveStateViewHolders)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = FragmentContentBlockListBinding.bind(view)
        val adapter = adapter
            ?: ContentBlockAdapter(
                logger,
                homeTab,
                this,
                lifecycle,
            ).also {
                // Holds back the RecyclerView's own state restoration until the adapter has items.
                it.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                adapter = it
            }
        adapter.scope = scope
        savedRecyclerState = savedInstanceState?.getParcelable(STATE_RECYCLER) ?: savedRecyclerState
        binding.recyclerViewContnentRoot.apply {
            val adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            this.layoutManager = layoutManager
            addOnScrollListener(
                ContentScrollListener(
                    adapter,
                    layoutManager
                )
            )

        }

        viewModel.blockList.observe(
            viewLifecycleOwner,
            minActiveState = Lifecycle.State.STARTED
        ) {
            // Empty emissions are ignored so the pending scroll state is not consumed before there
            // are items to restore it onto.
            if (it.isEmpty()) {
                return@observe
            }

            this.adapter?.submitList(it)
            // Applied once after submitting the list, then cleared so later emissions do not jump
            // back to the old position.
            savedRecyclerState?.also {
                binding.recyclerViewContnentRoot.layoutManager?.onRestoreInstanceState(it)
                savedRecyclerState = null
            }
            binding.recyclerViewContnentRoot.setHasFixedSize(true)
            // Passes the holder states saved in onSaveInstanceState, or null when the fragment
            // started without saved state.
            this.adapter?.setupHoldersState(savedInstanceState?.getBundle(STATE_VIEW_HOLDERS))
        }


    }

    /**
     * Reports the first and last visible positions to the adapter on each scroll event.
     */
    private class ContentScrollListener(
        private val adapter: ContentBlockAdapter,
        private val layoutManager: LinearLayoutManager,
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            adapter.onScroll(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition())
        }
    }

    companion object {
        const val STATE_RECYCLER = "state_recycler"
        const val STATE_VIEW_HOLDERS = "state_view_holders"
    }
}
