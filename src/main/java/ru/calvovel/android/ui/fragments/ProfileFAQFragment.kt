/*
 * Shows a scrollable FAQ grouped into sections and opens a separate answer screen when a question
 * is tapped. onViewCreated builds every entry from string resources, with section headers marked
 * by a true third argument. It drops three reader-related questions when the app runs in the
 * Listen configuration, then binds the remaining list to a RecyclerView with a linear layout
 * manager, sticky headers and a tap listener. Tap positions index the same filtered list the
 * adapter was given, so the adapter and the click handler stay aligned only while they share that
 * list.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.inject
import ru.calvovel.android.R
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.commons.baseui.fragments.FullScreenPlaceholderFragment
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.models.FAQItem
import ru.calvovel.android.profile.analytics.ProfileAnalytics
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.ui.adapters.FAQAdapter
import ru.calvovel.android.utils.RecyclerItemClickListener
import ru.calvovel.android.utils.StickyHeaderItemDecoration

/**
 * Screen state is created in onViewCreated rather than in the constructor, because the list needs
 * getString and the views need an inflated layout.
 */
class ProfileFAQFragment : BaseFragment() {

    /**
     * The four lateinit fields are assigned only in onViewCreated; reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewAdapter: FAQAdapter
    private lateinit var viewManager: LinearLayoutManager
    private lateinit var recyclerViewFAQItems: RecyclerView
    /**
     * Holds the list after the Listen-only entries are removed, and it is the list given to the
     * adapter, so its indices equal adapter positions.
     */
    private lateinit var listFAQ: ArrayList<FAQItem>
    /**
     * Koin resolves this lazily on first access, which here is the configuration check in
     * onViewCreated.
     */
    private val appConfigurationProvider: AppConfigurationProvider by inject()

    private val profileAnalytics: ProfileAnalytics by inject()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_profile_faq_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewManager = LinearLayoutManager(activity)

        // True only for the Listen configuration; every entry marked takeUnless { listen } becomes
        // null in that case.
        val listen = appConfigurationProvider.appConfiguration == AppConfiguration.Listen

        // This local list shadows the field, so the field is written through this.listFAQ below. A
        // header passes its section title as both first and second argument because it has no
        // separate answer text. Entries ending in takeUnless become null when listen is true,
        // which gives this list a nullable element type.
        val listFAQ = arrayListOf(
            FAQItem(
                getString(R.string.account_litres_theme),
                getString(R.string.account_litres_theme),
                true
            ),
            FAQItem(
                getString(R.string.account_litres_theme_what_is_a_liters_account_title),
                getString(R.string.account_litres_theme_what_is_a_liters_account_details),
                false
            ),
            FAQItem(
                getString(R.string.account_litres_theme_where_to_enter_a_pin_code_title),
                getString(R.string.account_litres_theme_where_to_enter_a_pin_code_details),
                false
            ),
            FAQItem(
                getString(R.string.account_litres_theme_snapping_social_networks_title),
                getString(R.string.account_litres_theme_snapping_social_networks_details),
                false
            ),
            FAQItem(
                getString(R.string.account_litres_theme_how_to_login_with_a_different_account_title),
                getString(R.string.account_litres_theme_how_to_login_with_a_different_account_details),
                false
            ),
            FAQItem(
                getString(R.string.account_litres_theme_how_to_merge_multiple_accounts_title),
                getString(R.string.account_litres_theme_how_to_merge_multiple_accounts_details),
                false
            ),
            FAQItem(
                getString(R.string.account_litres_theme_how_to_disable_notifications_from_the_application_title),
                getString(R.string.account_litres_theme_how_to_disable_notifications_from_the_application_details),
                false
            ),

            FAQItem(
                getString(R.string.payment_of_purchases_theme),
                getString(R.string.payment_of_purchases_theme),
                true
            ),
            FAQItem(
                getString(R.string.payment_of_purchases_theme_what_payment_methods_are_available_in_the_application_title),
                getString(R.string.payment_of_purchases_theme_what_payment_methods_are_available_in_the_application_details),
                false
            ),
            FAQItem(
                getString(R.string.payment_of_purchases_theme_i_can_not_pay_for_the_purchase_in_the_application_title),
                getString(R.string.payment_of_purchases_theme_i_can_not_pay_for_the_purchase_in_the_application_details),
                false
            ),

            FAQItem(
                getString(R.string.my_books_theme),
                getString(R.string.my_books_theme),
                true
            ),
            FAQItem(
                getString(R.string.my_books_theme_how_to_download_a_book_title),
                getString(R.string.my_books_theme_how_to_download_a_book_details),
                false
            ),
            FAQItem(
                getString(R.string.my_books_theme_how_many_times_can_i_download_a_book_title),
                getString(R.string.my_books_theme_how_many_times_can_i_download_a_book_details),
                false
            ),
            FAQItem(
                getString(R.string.my_books_theme_how_to_delete_a_book_title),
                getString(R.string.my_books_theme_how_to_delete_a_book_details),
                false
            ),
            FAQItem(
                getString(R.string.my_books_theme_the_book_contains_additional_files_how_to_download_them_title),
                getString(R.string.my_books_theme_the_book_contains_additional_files_how_to_download_them_details),
                false
            ),
            FAQItem(
                getString(R.string.my_books_theme_how_to_adjust_the_text_display_in_the_reader_title),
                getString(R.string.my_books_theme_how_to_adjust_the_text_display_in_the_reader_details),
                false
            ).takeUnless { listen },
            FAQItem(
                getString(R.string.my_books_theme_how_to_get_access_to_books_purchased_on_the_site_title),
                getString(R.string.my_books_theme_how_to_get_access_to_books_purchased_on_the_site_details),
                false
            ),

            FAQItem(
                getString(R.string.promotions_theme),
                getString(R.string.promotions_theme),
                true
            ),
            FAQItem(
                getString(R.string.promotions_theme_where_can_i_select_books_after_activating_the_promotional_code_title),
                getString(R.string.promotions_theme_where_can_i_select_books_after_activating_the_promotional_code_details),
                false
            ),
            FAQItem(
                getString(R.string.promotions_theme_the_fourth_book_as_a_gift_title),
                getString(R.string.promotions_theme_the_fourth_book_as_a_gift_details),
                false
            ),

            FAQItem(
                getString(R.string.problem_solving_theme),
                getString(R.string.problem_solving_theme),
                true
            ),
            FAQItem(
                getString(R.string.problem_solving_theme_book_opens_with_blank_pages_title),
                getString(R.string.problem_solving_theme_book_opens_with_blank_pages_details),
                false
            ).takeUnless { listen },
            FAQItem(
                getString(R.string.problem_solving_theme_where_are_my_previously_purchased_books_title),
                getString(R.string.problem_solving_theme_where_are_my_previously_purchased_books_details),
                false
            ),
            FAQItem(
                getString(R.string.problem_solving_theme_after_payment_the_book_did_not_appear_in_the_section_my_book_title),
                getString(R.string.problem_solving_theme_after_payment_the_book_did_not_appear_in_the_section_my_book_details),
                false
            ),
            FAQItem(
                getString(R.string.problem_solving_theme_i_sent_a_letter_to_the_support_service_but_the_answer_was_not_received_title),
                getString(R.string.problem_solving_theme_i_sent_a_letter_to_the_support_service_but_the_answer_was_not_received_details),
                false
            ),
            FAQItem(
                getString(R.string.problem_solving_reader_not_found_title),
                getString(R.string.problem_solving_reader_not_found_details),
                false
            ).takeUnless { listen }

        )

        // filterNotNull drops the entries nulled for Listen and shifts later positions down.
        // Without Listen there are 26 entries, and the question about books bought on the site is
        // at index 16. With Listen, the reader-settings question before it is removed, so that
        // question moves to index 15. Two more entries further down are removed as well, giving 23
        // in total.
        this.listFAQ = listFAQ.filterNotNull() as ArrayList<FAQItem>

        // The adapter gets the filtered field, not the local list, so adapter positions match the
        // indices used in onItemClick.
        viewAdapter = FAQAdapter(this.listFAQ)
        // The !! turns a missing rv_faq_items view in the inflated layout into an immediate
        // NullPointerException.
        recyclerViewFAQItems = view.findViewById<RecyclerView>(R.id.rv_faq_items)!!.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager

            // specify an viewAdapter
            adapter = viewAdapter
        }

        // The sticky header decoration is built from the same adapter, so it works with the same
        // filtered entries the list shows.
        recyclerViewFAQItems.addItemDecoration(
            StickyHeaderItemDecoration(viewAdapter)
        )

        // The !! requires the fragment to be attached to an activity here, which onViewCreated
        // normally guarantees.
        val activity = activity!!
        recyclerViewFAQItems.addOnItemTouchListener(RecyclerItemClickListener(activity, recyclerViewFAQItems, object : RecyclerItemClickListener.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                // Section headers do nothing on tap; only question entries open a details screen.
                // The index is a position in the filtered field, so it points at the entry that
                // was drawn at that position.
                if (!this@ProfileFAQFragment.listFAQ[position].header) {
                    // The arguments bundle starts from the question title, and the answer text is
                    // added under FIELD_BUNDLE_FAQ_DETAILS.
                    val arguments: Bundle = ContentFragment.getArguments(this@ProfileFAQFragment.listFAQ[position].name)
                    arguments.putString(FIELD_BUNDLE_FAQ_DETAILS, this@ProfileFAQFragment.listFAQ[position].detailsInfo)

                    // The details screen is wrapped in a full-screen container that uses the
                    // back-arrow icon and shows the question title as its heading.
                    val fragment: Fragment = FullScreenPlaceholderFragment.newInstance(
                        ProfileFAQDetailsFragment::class.java, arguments,
                        R.drawable.ic_ab_back,
                        this@ProfileFAQFragment.listFAQ[position].name)

                    // This writes the answer text into the bundle that the created fragment
                    // actually holds. The key is then present whatever newInstance did with the
                    // bundle passed to it. The !! expects newInstance to have set arguments.
                    fragment.arguments!!.putString(FIELD_BUNDLE_FAQ_DETAILS, this@ProfileFAQFragment.listFAQ[position].detailsInfo)
                    // The cast throws ClassCastException if this fragment is hosted by any
                    // activity other than MainActivity, which is required for pushFragment
                    // navigation.
                    val activityContext = this@ProfileFAQFragment.activity as MainActivity
                    activityContext.pushFragment(fragment)
                }
            }

            // Long presses are intentionally ignored; the listener interface requires this method,
            // so it is left empty.
            override fun onItemLongClick(view: View?, position: Int) {

            }

        }))

        // The analytics event fires on every view creation, so recreating the view, for example on
        // returning from the back stack, reports the screen again.
        profileAnalytics.onOpenFAQScreen()
    }

    companion object {
        /**
         * This public key is used to pass the answer text to the details screen through its
         * arguments.
         */
        const val FIELD_BUNDLE_FAQ_DETAILS: String = "faq_details"
    }
}
