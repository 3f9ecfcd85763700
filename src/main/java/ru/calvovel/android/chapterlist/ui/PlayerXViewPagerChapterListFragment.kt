package ru.calvovel.android.chapterlist.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import ru.calvovel.android.chapterlist.R
import ru.calvovel.android.chapterlist.ui.chapter.PlayerXChaptersFragment
import ru.calvovel.android.chapterlist.databinding.FragmentChaptersViewPagerBinding
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.ui.fragments.BookmarkListFragment

class PlayerXViewPagerChapterListFragment : BaseFragment(R.layout.fragment_chapters_view_pager) {

    private var binding: FragmentChaptersViewPagerBinding? = null

    /**
     * If arguments are missing, the list is empty, so the pager and tabs show no pages. Built anew
     * on each read, so every page request gets fresh fragment instances.
     */
    private val listFragmentData: List<FragmentData> get() = run {
        listOf(
            FragmentData(
                titleRes = R.string.title_chapter_list,
                fragment = PlayerXChaptersFragment.newInstance(
                    arguments?.getLong(ARG_BOOK_ID) ?: return@run emptyList()
                )
            ),
            FragmentData(
                titleRes = R.string.title_bookmark_list,
                fragment = BookmarkListFragment.newInstance(
                    arguments?.getLong(ARG_BOOK_ID) ?: return@run emptyList()
                )
            )
        )
    }

    /**
     * Cleared with the view, so the binding does not hold on to the old view while the fragment
     * stays alive.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentChaptersViewPagerBinding.bind(view).apply {
            viewPagerChapters.adapter = ChapterPagerAdapter()
            // Tab titles come from the same list as the pages, so tab count and page order always
            // match.
            TabLayoutMediator(
                tabsChapters,
                viewPagerChapters
            ) { tab, position ->
                tab.setText(listFragmentData[position].titleRes)
            }.attach()

            actionBarChapters.apply {
                setTitle(R.string.chapters_and_bookmarks_title)
                setNavigationIcon(R.drawable.ic_ab_close)
                // Closing removes this screen from the parent's back stack.
                setNavigationOnClickListener {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    private inner class ChapterPagerAdapter :
        FragmentStateAdapter(this@PlayerXViewPagerChapterListFragment) {

        override fun getItemCount(): Int = listFragmentData.size

        /**
         * A new fragment instance is returned each time it is requested for a position.
         */
        override fun createFragment(position: Int): Fragment = listFragmentData[position].fragment
    }

    companion object {
        const val ARG_BOOK_ID = "ARG_BOOK_ID"

        fun newInstance(
            bookId: Long
        ): PlayerXViewPagerChapterListFragment = PlayerXViewPagerChapterListFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_BOOK_ID, bookId)
            }
        }
    }
}
