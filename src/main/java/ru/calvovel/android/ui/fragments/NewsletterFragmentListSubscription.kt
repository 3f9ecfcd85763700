/*
 * Shows the current user's author subscriptions in a list and opens an author card when one is
 * tapped. The binding is inflated in onCreateView, wired to the adapter and the subscriptions flow
 * in onViewCreated, and released in onDestroyView. The fragment is also the adapter's click
 * listener: onClick logs an analytics event and then pushes the author card onto the current
 * activity. Its CoroutineScope comes from a MainScope it owns.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.koin.android.ext.android.inject
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.commons.baseui.activity.BaseActivity
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.extentions.observe
import ru.calvovel.android.databinding.FragmentListOfAuthorSubscriptionBinding
import ru.calvovel.android.managers.AuthorsSubscriptionManager
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.ui.adapters.newsadapters.NewslettetAuthorSubscriptionAdapter
import ru.calvovel.android.ui.fragments.author.navigation.AuthorCardFragmentCreator

open class NewsletterFragmentListSubscription : BaseFragment(), CoroutineScope, NewslettetAuthorSubscriptionAdapter.AuthorClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and onViewCreated dereferences it with
     * !! inside that window.
     */
    private var binding: FragmentListOfAuthorSubscriptionBinding? = null

    private val mainScope = MainScope()
    private val authorsSubscriptionManager by inject<AuthorsSubscriptionManager>()
    private val authorCardFragmentCreator by inject<AuthorCardFragmentCreator>()
    private val currentActivityProvider by inject<CurrentActivityProvider>()

    /**
     * Built on first use with no locking, so it should only be touched from the main thread;
     * passing this makes onClick receive item taps.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) { NewslettetAuthorSubscriptionAdapter(this) }

    companion object {
        @JvmStatic
        fun newInstance(): NewsletterFragmentListSubscription =
            NewsletterFragmentListSubscription().apply { arguments = Bundle() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentListOfAuthorSubscriptionBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            rvNewslettersListOfSubscription.adapter = adapter

            // Each emitted list replaces the adapter's contents through submitList, and the
            // observation is tied to viewLifecycleOwner rather than to the fragment itself.
            authorsSubscriptionManager.allAuthorSubscriptionsFlow.observe(viewLifecycleOwner) {
                adapter.submitList(it)
            }
        }
    }

    /**
     * Coroutines launched on this fragment run in mainScope's context, on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = mainScope.coroutineContext

    override fun onClick(authorId: String, authorName: String?) {
        Analytics.appAnalytics.trackEvent(
            "Newsletter",
            "Newsletter author subscription clicked", authorName
        )
        // A null provider result or a non-BaseActivity makes the safe cast yield null, so no push
        // happens even though the card fragment is still created.
        val currentActivity = currentActivityProvider.provide() as? BaseActivity
        val fragment = authorCardFragmentCreator.create(authorId)
        currentActivity?.pushFragment(fragment)
    }
}
