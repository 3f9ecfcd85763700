/*
 * Shows the audiobook store tab as a RecyclerView of sections: recommendations (only for Russian
 * content language), popular, editors' choice and new titles, then genre rows. The fragment
 * listens for domain changes and for login, logout and failed login, and rebuilds its adapter on
 * each. A rebuilt adapter first gets five placeholder genre rows. setupGenres then requests
 * genres. When they arrive and the fragment is visible, it adds up to five genre lists and a
 * more-genres button.
 */
package ru.calvovel.android.ui.fragments

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.calvovel.android.R
import ru.calvovel.android.models.Genre
import ru.calvovel.android.network.catalit.GenresManager
import ru.calvovel.android.network.catalit.LTAccountManager
import ru.calvovel.android.network.catalit.LTCatalitClient
import ru.calvovel.android.network.catalit.LTDomainHelper
import ru.calvovel.android.ui.adapters.MainStoreTabAdapter
import ru.calvovel.android.network.helper.ContentLanguageHelper
import timber.log.Timber

class AudioBooksFragment : BaseFragment(), LTDomainHelper.DomainDelegate, LTAccountManager.Delegate {
    /**
     * initAdapter replaces this adapter outright. That is why every delegate callback assigns it
     * to rvRoot again.
     */
    protected var mAdapter: MainStoreTabAdapter? = null
    /**
     * Blocks a second genre request while one is pending. It is cleared by the error handler, or
     * by the success runnable once that runs.
     */
    internal var mGenreUpdateInProgress: Boolean = false
    protected var rvRoot: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                return inflater.inflate(R.layout.main_tab_fragment,
                        container, false)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // Set here because onActivityCreated, which runs later in the lifecycle, attaches
                // the adapter to it.
                rvRoot = view.findViewById(R.id.recycler_view) as RecyclerView?
            }

    /**
     * Undoes the delegate registration made in onActivityCreated, so callbacks stop once the view
     * is gone.
     */
    override fun onDestroyView() {
                LTDomainHelper.getInstance().removeDelegate(this)
                LTAccountManager.getInstance().removeDelegate(this)
                super.onDestroyView()
            }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
                super.onActivityCreated(savedInstanceState)
                LTDomainHelper.getInstance().addDelegate(this)
                LTAccountManager.getInstance().addDelegate(this)
                // An existing adapter survives view recreation and is reattached as is. Only the
                // first pass builds one.
                if (mAdapter == null) {
                    initAdapter()
                }
                val manager = LinearLayoutManager(context)
                rvRoot?.addItemDecoration(BookReviewsListFragment.BottomOffsetDecoration())
                rvRoot?.layoutManager = manager
                rvRoot?.adapter = mAdapter
            }

    /**
     * Domain change, logout, failed login and login all rebuild the adapter from scratch. Each
     * rebuild can start a fresh genre request through setupGenres.
     */
    override fun onDomainChanged() {
                initAdapter()
                rvRoot?.adapter = mAdapter
            }

    override fun userDidLogout() {
                initAdapter()
                rvRoot?.adapter = mAdapter
            }

    override fun didFailToLogin(login: String?, password: String?, errorCode: Int, reason: String?) {
                initAdapter()
                rvRoot?.adapter = mAdapter
            }

    override fun userDidLogin() {
                initAdapter()
                rvRoot?.adapter = mAdapter
            }

    private fun initAdapter() {
                // Row order example: for content language "rus" the four fixed rows plus five
                // placeholders give nine rows; for any other language, eight.
                mAdapter = MainStoreTabAdapter(null)
                if (isContentLangRu) {
                    mAdapter?.addContent(Pair(R.string.recommend_tab_main,
                                                      MainStoreTabAdapter.MainTabContentType.RECOMMENDATION_AUDIO_BOOK_LIST))
                }
                mAdapter?.addContent(Pair(R.string.popular_tab, MainStoreTabAdapter.MainTabContentType.POPULAR_AUDIO_LIST))
                mAdapter?.addContent(Pair(R.string.editors_choice_tab, MainStoreTabAdapter.MainTabContentType.EDITORS_AUDIO_CHOICE))
                mAdapter?.addContent(Pair(R.string.novelty_tab, MainStoreTabAdapter.MainTabContentType.NEW_AUDIO_BOOKS))
                // placeholder genre rows, replaced once genres are loaded
                mAdapter?.addContent(Pair(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST))
                mAdapter?.addContent(Pair(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST))
                mAdapter?.addContent(Pair(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST))
                mAdapter?.addContent(Pair(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST))
                mAdapter?.addContent(Pair(-215906, MainStoreTabAdapter.MainTabContentType.GENRE_LIST))
                // Notified before the genre request, so the placeholders show at once.
                mAdapter?.notifyDataSetChanged()
                // Must run after mAdapter holds the new adapter, because setupGenres checks that
                // adapter's hasGenres().
                setupGenres()
            }

    private val isContentLangRu: Boolean
                get() = ContentLanguageHelper.getISO639ContentLanguage() == "rus"

    private fun setupGenres() {
                // Skips when there is no adapter, when the adapter already reports genres, or when
                // a request is still pending.
                if (mAdapter != null && mAdapter?.hasGenres() != true && !mGenreUpdateInProgress) {
                    mGenreUpdateInProgress = true
                    GenresManager.getInstance().requestGenres(2,
                            LTCatalitClient.SuccessHandlerData<List<Genre>> { list ->
                                 fragmentHelper.executeOnVisible (Runnable{
                                     // isAdded skips the update for a detached fragment. An empty
                                     // list leaves the placeholders as they are.
                                     if (isAdded && list.isNotEmpty())
                                         {
                                         // The adapter is given the full list, but only the first
                                         // five genres become rows below.
                                         mAdapter?.setGenres(list)
                                         val genreList = ArrayList<Pair<Int,MainStoreTabAdapter.MainTabContentType>>()
                                         // Example: with 12 genres, min is 5 and indices 0..4 give
                                         // five rows plus the button, six entries. With 3 genres
                                         // the result is three rows plus the button.
                                         val min = Math.min(list.size, 5)
                                         for (i in 0..min -1) {
                                             val genre = list[i]
                                             // The genre id goes into the same Int slot that other
                                             // rows use for a string resource id.
                                             genreList.add(Pair(genre.id.toInt(),
                                                                                       MainStoreTabAdapter.MainTabContentType.GENRE_AUDIO_LIST))
                                         }
                                         genreList.add(Pair(R.string.more_genres,
                                                                           MainStoreTabAdapter.MainTabContentType.MORE_GENRE_BUTTON))
                                         mAdapter?.addGenresContent(genreList)
                                     }
                                     mGenreUpdateInProgress = false
                                 })
                            },
                                    object : LTCatalitClient.ErrorHandler {
                                        // On failure only the flag is cleared and a warning
                                        // logged. The placeholders stay until a later rebuild
                                        // retries.
                                        override fun handleError(errorCode: Int, errorMessage: String?) {
                                            mGenreUpdateInProgress = false
                                            Timber.w("Genre download error -  %s  error code - %d", errorMessage, errorCode)
                                        }
                                    })
                }
            }
}
