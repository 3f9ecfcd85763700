/*
 * Lists the user's libraries. A Koin module list is loaded in onCreate and unloaded in onDestroy,
 * so its definitions exist only for the fragment's lifetime, not just its view's. onViewCreated
 * binds the already inflated view and lets the view model's uiState switch between the list, a
 * progress bar and an empty view. A fragment result carrying a library id is forwarded to the view
 * model as a confirmed check-out.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.databinding.FragmentProfileLibrariesBinding
import ru.calvovel.android.di.userlibrary.userLibrariesModule
import ru.calvovel.android.logger.Logger
import ru.calvovel.android.ui.adapters.LibrariesRecyclerAdapter
import ru.calvovel.android.ui.fragments.viewmodels.UserLibrariesViewModel

@StabilityInferred(parameters = 0)
class UserLibrariesFragment : BaseFragment() {

    private var binding: FragmentProfileLibrariesBinding? = null

    private val libraryModules = listOf(userLibrariesModule())
    private val logger: Logger by inject()
    /**
     * Resolved lazily on first access in onViewCreated, which comes after onCreate has loaded
     * libraryModules.
     */
    private val viewModel: UserLibrariesViewModel by viewModel()
    private val navigator by inject<AppNavigator>()
    /**
     * Created on first use from the main thread, so no locking is needed. It needs an attached
     * context and outlives each view, which keeps its items across view recreation.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        LibrariesRecyclerAdapter(
            requireContext(), ArrayList(), logger, navigator
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KoinJavaComponent.getKoin().loadModules(libraryModules)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_profile_libraries, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        KoinJavaComponent.getKoin().unloadModules(libraryModules)
    }

    override fun onDestroyView() {
        // The adapter survives the view, so detaching it stops it from keeping the old
        // RecyclerView reachable.
        binding?.libraryList?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view comes from onCreateView, so it is bound here rather than inflated again.
        binding = FragmentProfileLibrariesBinding.bind(view).apply {
            libraryList.adapter = adapter


            // The listener is registered on the activity's fragment manager so results set there
            // reach this fragment. It is tied to viewLifecycleOwner and is removed when the view
            // is destroyed.
            requireActivity().supportFragmentManager.setFragmentResultListener(
                "request_key_library_checked_out",
                viewLifecycleOwner
            ) { _, bundle ->
                logger.d(
                    "Fragment result with key request_key_library_checked_out"
                )
                // getInt returns 0 if the key is absent from the bundle.
                viewModel.onUserLibraryCheckOutConfirmed(bundle.getInt("arg_puid_library_checked_out"))
            }

            // This is collected while the view is at least STARTED. For example, Loading shows
            // only the progress bar, while Content sets the items and shows only the list. Any
            // state that is not Content leaves the adapter's previous items in place.
            viewModel.uiState.observe(viewLifecycleOwner, Lifecycle.State.STARTED) { uiState ->
                val isContent = uiState is UserLibrariesViewModel.State.Content
                if (uiState is UserLibrariesViewModel.State.Content) adapter.setItems(uiState.items)
                libraryList.isVisible = isContent
                pbProfileLibraries.isVisible =
                    uiState is UserLibrariesViewModel.State.Loading
                emptyView.root.isVisible =
                    uiState is UserLibrariesViewModel.State.Empty
            }
        }
    }

    companion object {
        fun newInstance() = UserLibrariesFragment()
    }
}
