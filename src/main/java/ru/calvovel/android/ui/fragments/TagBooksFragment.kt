/*
 * Shows the books for a single tag as tabbed pages. The tag arrives as a parcelable argument built
 * by newInstance and is read in onCreate, which fails at once if it is missing. onViewCreated then
 * fills the toolbar and hands the tag to a pager adapter linked to the tabs. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import ru.calvovel.android.audio.R
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.models.tags.TagModel
import ru.calvovel.android.genres.databinding.FragmentTagBooksBinding
import ru.calvovel.android.ui.adapters.TagPagerAdapter
import ru.calvovel.android.commons.utils.getRotateDrawable

@StabilityInferred(parameters = 0)
class TagBooksFragment : BaseFragment() {

    private var binding: FragmentTagBooksBinding? = null
    /**
     * Assigned in onCreate, so any read before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tagModel: TagModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // A missing or non-TagModel argument gives null, and error() then throws
        // IllegalStateException, so the fragment cannot be created without newInstance or an
        // equivalent bundle.
        args.getParcelable<TagModel>(TAG_EXTRA)?.let {
            tagModel = it
        } ?: error("missing argument \"$TAG_EXTRA\"")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTagBooksBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are dropped here while the fragment may live on, so any later binding!! access
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // Title is shown only when present, with its first letter capitalized
            tagModel.title.takeIf { it.isNotEmpty() }?.let { title ->
                actionBar.title = title.replaceFirstChar { it.uppercase() }
            }

            // The back icon's drawable passes the locale_mirror_flip integer as a float, so its
            // rotation can differ per resource configuration.
            actionBar.navigationIcon =  getRotateDrawable(
                actionBar.context,
                R.drawable.ic_ab_back,
                actionBar.resources.getInteger(R.integer.locale_mirror_flip).toFloat()
            )
            actionBar.setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks handle the press
                // before the default behaviour.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // childFragmentManager nests the page fragments under this one, and the application
            // context keeps the adapter from holding the activity.
            val adapter = TagPagerAdapter(childFragmentManager, tagModel, requireContext().applicationContext)
            viewPager.adapter = adapter
            tabs.setupWithViewPager(viewPager)
        }
    }

    companion object {
        /**
         * The class-name prefix keeps this key from clashing with other extras in the same bundle.
         */
        val TAG_EXTRA: String = TagBooksFragment::class.java.name + ".extras.tag"

        @JvmStatic
        fun newInstance(tag: TagModel): TagBooksFragment {
            val f = TagBooksFragment()
            val args = bundleOf(
                TAG_EXTRA to tag
            )
            f.arguments = args
            return f
        }
    }
}
