/*
 * Lists books found on the device's storage and caches the found list in the database for 24
 * hours. On view creation it shows a spinner, then either loads the cached rows on a background
 * scope or, when the saved timestamp is older than the TTL, wipes the table and shows an empty
 * state with a search button. A search either opens the system folder picker, whose result is
 * passed to localBooksDependency.search, or, below Android 10 and after a storage permission,
 * launches a background job. Found lists go through prepareContent and saveUserBooksToCache, which
 * rewrites the table and stamps the time. The coroutine scopes live from attach to detach, the
 * LTUserBooksManager delegate registration from view creation to view destruction, and upload
 * callbacks update row states in booksAdapter.
 */
package ru.calvovel.android.ui.fragments

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.R
import ru.calvovel.android.analytics.di.Analytics
import ru.calvovel.android.ralvifen.LTUserBooksManager
import ru.calvovel.android.commons.baseui.activity.PermissionActivity
import ru.calvovel.android.commons.baseui.fragments.BaseFragment
import ru.calvovel.android.core.db.DatabaseHelper
import ru.calvovel.android.core.helpers.file.FileStorageHelper
import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.core.models.book.database.Book
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.android.design.resolveColorInt
import ru.calvovel.android.shared.reader.navigation.OpenPdfScenario
import ru.calvovel.android.ui.adapters.UserBooksAdapter
import java.util.concurrent.TimeUnit

class LocalDeviceBooksListFragment : BaseFragment(), LTUserBooksManager.UpdateMyBooksDelegate,
    UserBooksAdapter.Callback {

    /**
     * Synchronized lazy delegation means the first access from any thread creates the instance
     * exactly once; the two lazy properties below behave the same way.
     */
    internal val fileStorageHelper: FileStorageHelper by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LocalDeviceBooksListFragmentSpecialInlinedInjectDefaultClosure(this, null, null)
    )

    private val localBooksDependency: LocalBooksDependency by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LocalDeviceBooksListFragmentSpecialInlinedInjectDefaultClosure2(this, null, null)
    )

    internal val openPdfScenario: OpenPdfScenario by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        LocalDeviceBooksListFragmentSpecialInlinedInjectDefaultClosure3(this, null, null)
    )

    /**
     * These lateinit views are assigned in onViewCreated, and every show*State method and init
     * reads them, so calling those before the view exists throws.
     */
    private lateinit var emptyView: View
    private lateinit var tvEmptyTitle: TextView
    private lateinit var tvEmptyDesc: TextView
    private lateinit var btnEmpty: Button
    internal lateinit var rvBooklist: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var progress: View
    private lateinit var tvMore: TextView


    /**
     * Created in onAttach and cancelled in onDetach; launching on either scope before onAttach
     * throws because the property is still uninitialized.
     */
    private lateinit var bgScope: CoroutineScope
    internal lateinit var mainScope: CoroutineScope

    override fun getScreenName(): String {
        return "LOCAL BOOKS"
    }

    /**
     * Registered as a property initializer because the activity result API requires registration
     * before the fragment starts. A RESULT_OK result carrying a tree Uri starts the search on
     * bgScope and switches to the spinner; a cancel or a missing Uri falls through to the
     * not-found state.
     */
    private val openTreeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.takeIf { it.resultCode == Activity.RESULT_OK }
                ?.data
                ?.data
                ?.let {
                    bgScope.launch {
                        localBooksDependency.search(
                            this@LocalDeviceBooksListFragment,
                            it
                        )
                    }
                    showLoadingState()
                    // Leaving the lambda here keeps the not-found state below from replacing the
                    // spinner once a search has started.
                    return@registerForActivityResult
                }
            showNotFoundState()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_local_device_booklist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with removeDelegate in onDestroyView, so upload callbacks arrive only while this
        // view exists.
        LTUserBooksManager.getInstance().addDelegate(this)
        (view as ViewGroup).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        emptyView = view.findViewById(R.id.empty_view)
        val iconImage = view.findViewById<ImageView>(R.id.iv_empty)
        tvEmptyTitle = view.findViewById(R.id.tv_empty_title)
        tvEmptyDesc = view.findViewById(R.id.tv_empty_desc)
        btnEmpty = view.findViewById(R.id.btn_empty)


        rvBooklist = view.findViewById(R.id.rv_booklist)

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        rvBooklist.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Declaring a fixed size tells RecyclerView that adapter changes never resize the list
        // itself, so it can skip full layout passes.
        rvBooklist.setHasFixedSize(true)

        swipeRefreshLayout.setColorSchemeColors(view.context.resolveColorInt(R.attr.colorSecondary))

        // Both pull-to-refresh and the empty-state button start a new folder search rather than
        // re-reading the cache.
        swipeRefreshLayout.setOnRefreshListener { searchBooks() }

        progress = view.findViewById(R.id.progress)
        btnEmpty.setOnClickListener { searchBooks() }

        tvMore = view.findViewById(R.id.tv_more)
        tvMore.setOnClickListener {
            startActivity(Intent(it.context, ViewUserBooksIndenedActivity::class.java))
        }

        // The spinner shows first; init may immediately replace it with the empty state when the
        // cache has expired.
        showLoadingState()
        init()
    }


    private fun init() {
        val sharedPref = LTPreferences.getInstance()

        // A missing timestamp defaults to 0, so a first run always counts as expired, since
        // current epoch milliseconds are far above the TTL.
        val cacheTime = sharedPref.getLong("ru.calvovel.android.USER_LOCAL_BOOKS_CACHE_TIME", 0)
        val currentTime = System.currentTimeMillis()

        // Example: a cache saved 25 hours ago gives 90,000,000 ms, above the 86,400,000 ms TTL, so
        // the table is cleared; one saved 23 hours ago gives 82,800,000 ms and is loaded on
        // bgScope.
        if (currentTime - cacheTime > CACHE_TTL_MILLIS) {
            // Writing 0 keeps the cache expired on later launches until saveUserBooksToCache
            // stores a fresh time.
            sharedPref.putLong("ru.calvovel.android.USER_LOCAL_BOOKS_CACHE_TIME", 0)
            DatabaseHelper.getInstance().clearTable(UserBook::class.java)

            progress.visibility = View.GONE
            rvBooklist.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            tvEmptyTitle.visibility = View.VISIBLE
            tvEmptyDesc.visibility = View.VISIBLE
            btnEmpty.visibility = View.VISIBLE
            swipeRefreshLayout.visibility = View.GONE
            // Unlike the not-found state, this first-run state shows the title and the link to the
            // other books screen.
            tvEmptyDesc.setText(R.string.local_device_books_empty_state_desc)
            btnEmpty.setText(R.string.local_device_books_empty_state_action_btn)
            tvMore.visibility = View.VISIBLE

        } else {
            bgScope.launch(block = LocalDeviceBooksListFragmentInitClosure(this))
        }
    }

    /**
     * An empty list shows the not-found state without touching the database; a non-empty one is
     * handed to a background job.
     */
    internal fun prepareContent(list: List<UserBook>) {
        if (list.isEmpty()) {
            showNotFoundState()
            return
        }
        bgScope.launch(block = LocalDeviceBooksListFragmentPrepareContentClosure(this, list))
    }

    /**
     * Clearing the table before create replaces the cached rows rather than merging with them, and
     * the timestamp is written only after create returns, so an exception there leaves the
     * previous timestamp in place.
     */
    internal suspend fun saveUserBooksToCache(list: List<UserBook>) {
        Analytics.appAnalytics.trackEvent(
            "Account_and_my_books",
            "User local books",
            String.format("user local books found: %s", list.size)
        )
        DatabaseHelper.getInstance().clearTable(UserBook::class.java)
        DatabaseHelper.getInstance().userLocalBooksDao.create(list)
        LTPreferences.getInstance()
            .putLong("ru.calvovel.android.USER_LOCAL_BOOKS_CACHE_TIME", System.currentTimeMillis())
        // The context passed here includes mainScope's Job, so this final step runs on the main
        // dispatcher and does not start once onDetach has cancelled that scope.
        withContext(
            mainScope.coroutineContext,
            LocalDeviceBooksListFragmentSaveUserBooksToCacheClosure3(this, list)
        )
    }

    /**
     * Only the spinner and empty view are hidden; tvMore keeps whatever visibility the previous
     * state gave it.
     */
    internal fun showContent() {
        progress.visibility = View.GONE
        emptyView.visibility = View.GONE
        rvBooklist.visibility = View.VISIBLE
        swipeRefreshLayout.visibility = View.VISIBLE
    }


    /**
     * On Android 13 and later the picker opens with no permission request; older versions first
     * request WRITE_EXTERNAL_STORAGE, then Android 10 to 12 open the picker and earlier versions
     * launch a background job with no picker.
     */
    private fun searchBooks() {
        Analytics.appAnalytics.trackEvent(
            "Account_and_my_books",
            "User local books",
            "user local books start search"
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).run {
                openTreeLauncher.launch(this)
            }
        } else {

            // Only a PermissionActivity host can request the permission, so any other host goes
            // straight to the not-found state.
            if (activity is PermissionActivity) {
                (activity as PermissionActivity).requestPermission(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    object : PermissionActivity.PermissionHandler {
                        override fun onPermissionGranted() {
                            // The spinner appears before either branch runs; for the picker
                            // branch, the picker result then keeps it or switches to not-found.
                            showLoadingState()

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).run {
                                    openTreeLauncher.launch(this)
                                }
                            } else {
                                bgScope.launch(
                                    block = LocalDeviceBooksListFragmentSearchBooksOnPermissionGrantedClosure2x1(
                                        this@LocalDeviceBooksListFragment
                                    )
                                )
                            }
                        }

                        override fun onPermissionDenied() {
                            showNotFoundState()
                        }
                    })
            } else {
                showNotFoundState()
            }
        }
    }

    /**
     * The title and the other-books link are hidden here, while the description and button switch
     * to not-found and retry texts.
     */
    private fun showNotFoundState() {
        progress.visibility = View.GONE
        rvBooklist.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        tvEmptyTitle.visibility = View.GONE
        tvEmptyDesc.visibility = View.VISIBLE
        swipeRefreshLayout.visibility = View.GONE
        btnEmpty.visibility = View.VISIBLE
        tvEmptyDesc.setText(R.string.device_local_books_not_found_message)
        btnEmpty.setText(R.string.device_local_books_try_agaun)
        tvMore.visibility = View.GONE
    }

    private fun showLoadingState() {
        // Stopping the pull-to-refresh indicator leaves the central progress view as the only
        // visible loading sign.
        swipeRefreshLayout.isRefreshing = false
        emptyView.visibility = View.GONE
        rvBooklist.visibility = View.GONE
        progress.visibility = View.VISIBLE
    }

    override fun onAnotherDirButtonClick() {
        searchBooks()
    }

    /**
     * Each scope gets its own Job, so cancelling one in onDetach does not depend on the other.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        bgScope = CoroutineScope(Dispatchers.Default + Job())
        mainScope = CoroutineScope(Dispatchers.Main + Job())
    }

    override fun onDestroyView() {
        LTUserBooksManager.getInstance().removeDelegate(this)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling stops any search, cache load or removal still running on bgScope, and any
        // pending main-thread step on mainScope.
        bgScope.cancel()
        mainScope.cancel()
    }

    /**
     * The removal runs on bgScope with the book id and Uri.
     */
    override fun removeBook(id: Long, uri: Uri) {
        bgScope.launch(block = LocalDeviceBooksListFragmentRemoveBookClosure(id, this, uri))
    }

    /**
     * Upload callbacks map to numeric adapter states: error 0, started 1, success 3; status
     * updates are ignored, and a null book or null adapter is skipped.
     */
    override fun onUserBookUploadError(book: Book?, reason: String?) {
        book?.run { booksAdapter?.changeState(this, 0) }
    }

    override fun onUserBookUploadUpdateStatus(book: Book?) {}
    /**
     * Stays null until a list has been shown, and the upload callbacks do nothing while it is
     * null.
     */
    internal var booksAdapter: UserBooksAdapter? = null

    override fun onUserBookUploadStarted(book: Book?) {
        book?.run { booksAdapter?.changeState(this, 1) }
    }

    override fun onUserBookUploadSuccess(book: Book?) {
        book?.run { booksAdapter?.changeState(this, 3) }
    }

    companion object {
        /**
         * 24 hours, which is 86,400,000 ms, compared in init against the stored cache timestamp.
         */
        private val CACHE_TTL_MILLIS = TimeUnit.HOURS.toMillis(24)
    }
}
