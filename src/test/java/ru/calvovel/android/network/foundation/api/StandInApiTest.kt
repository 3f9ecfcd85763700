package ru.calvovel.android.network.foundation.api

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.calvovel.android.network.foundation.art.FoundationRequestApi
import ru.calvovel.android.network.foundation.models.auth.AuthByLoginRequest
import ru.calvovel.android.network.foundation.models.auth.AuthByOtpRequest
import ru.calvovel.android.network.foundation.models.auth.SendOtpRequest
import ru.calvovel.android.network.foundation.models.bookmark.fb3.TextBookmarkRequestDto
import ru.calvovel.android.network.foundation.models.common.ArtStatus
import ru.calvovel.android.network.foundation.models.folders.CreateFolderRequest
import ru.calvovel.android.network.foundation.models.purchase.OfferDto
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderRequest
import ru.calvovel.android.network.foundation.models.search.SearchItemPerson
import ru.calvovel.android.network.foundation.models.search.SearchItemTextBook
import stubserver.StandInServer
import ru.calvovel.android.network.foundation.models.purchase.PurchaseOrderStatusDto

/** The first call of each job, through the app's Retrofit interfaces, against the API stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class StandInApiTest {

    private val server = StandInServer().start()
    private var sid: String? = null

    // Built as the app builds its foundation Retrofit, with the staging server address as the base URL.
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().apply { sid?.let { header("Session-Id", it) } }.build())
        }.build())
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    private inline fun <reified T> api(): T = retrofit.create(T::class.java)

    private fun signIn() = runBlocking {
        sid = api<AuthApi>().authByLogin(AuthByLoginRequest("reader", "reader-pass")).payload.data.sid
    }

    @After
    fun stop() = server.stop()

    @Test
    fun storeBlockListsItsGenresBooksPageByPage() = runBlocking {
        // the content URL of the home page's first block (foundation/api/homepage, genre 1), with no o: the most popular first
        val arts = api<FoundationRequestApi>()
        val first = arts.getArts("foundation/api/arts/facets?genres=1&limit=1", 1).payload
        assertEquals(listOf(102L), first.data.map { it.id })
        // the app puts the foundation prefix in front of a list's next page, as of its content URL
        assertEquals(listOf(101L), arts.getArts("foundation" + first.pagination.nextPage!!, 1).payload.data.map { it.id })
    }

    @Test
    fun searchFindsBooksAndAuthorsAndSuggests() = runBlocking {
        val search = api<SearchApi>()
        val all = search.getFilterableSearchResults("foundation/api/search?q=lark").payload.data!!
        assertEquals(5, all.size) // three books (one a serial), their author and their series
        assertEquals("Anna Lark", all.filterIsInstance<SearchItemPerson>().single().data.name)
        val texts = search.getFilterableSearchResults("foundation/api/search?q=lark&types=text_book&art_types=4")
        assertEquals(listOf(102L), texts.payload.data!!.map { (it as SearchItemTextBook).data.id })
        assertEquals(listOf("Sounds of the Stars"), search.getSearchSuggestions("star").payload.data.map { it.text })
    }

    @Test
    fun bookCardHasItsAuthorAndFile() = runBlocking {
        val card = api<BookCardApi>().getBookById(103).payload.data
        assertEquals("Sounds of the Stars", card.title)
        assertEquals("Boris Pine", card.persons!!.single().fullName)
        val file = api<ArtFilesApi>().getBookFiles(103, null).payload.data.single().files.single()
        assertEquals(file.id.toInt(), card.releaseFileId)
        assertTrue(file.size > 1000)
    }

    @Test
    fun seriesAuthorAndGenresCountTheirBooks() = runBlocking {
        assertEquals(2, api<SequenceApi>().getSequence(21)!!.payload.sequenceFoundation.artsCount)
        assertEquals("Boris Pine", api<AuthorApi>().getAuthor("12").payload.data.fullName)
        assertEquals(listOf("Fairy tales", "Science"), api<GenreApi>().getGenresList(0).payload.data.map { it.name })
    }

    @Test
    fun freeBookAndFolderLandInMyBooks() = runBlocking {
        signIn()
        val myBooks = api<MyBooksApi>()
        assertTrue(myBooks.getArtsSuspended().payload.data.isEmpty())
        assertTrue(myBooks.moveFreeArtToMyBooks(101).isSuccessful)
        assertFalse(myBooks.moveFreeArtToMyBooks(103).isSuccessful)
        assertEquals(listOf(101L), myBooks.getArtsSuspended().payload.data.map { it.id })
        api<FoldersApi>().createFolder(CreateFolderRequest("Evening"))
        assertEquals(listOf("Evening"), api<FoldersApi>().getFolders().payload.data.map { it.title })
    }

    @Test
    fun bookmarksAreKeptPerBook() = runBlocking {
        signIn()
        val bookmarks = api<BookmarkApi>()
        val mark = TextBookmarkRequestDto("b1", "2026-01-01T00:00:00Z", "/1/2/1:0", false, "One", null)
        assertTrue(bookmarks.createTextBookmarkForArt(101, mark).isSuccessful)
        assertEquals(listOf("/1/2/1:0"), bookmarks.getTextBookmarksForArt(101).payload.data.map { it.xPointer })
        assertTrue(bookmarks.getTextBookmarksForArt(102).payload.data.isEmpty())
    }

    @Test
    fun signInByPasswordGivesTheProfile() = runBlocking {
        val wrong = runCatching { api<AuthApi>().authByLogin(AuthByLoginRequest("reader", "nope")) }
        assertEquals(401, (wrong.exceptionOrNull() as HttpException).code())
        signIn()
        assertEquals("reader", api<UserApi>().getUserShortInfo().payload.data.login)
    }

    @Test
    fun signInByCodeSentToThePhone() = runBlocking {
        val auth = api<AuthApi>()
        val otpId = auth.sendOtp(SendOtpRequest("79161234567", "RU")).body()!!.payload.data.otpId
        val code = server.lastCodeFor("79161234567")!!
        assertTrue(auth.checkOTP(AuthByOtpRequest(otpId, code)).payload.data.sid.isNotEmpty())
    }

    @Test
    fun nothingIsBoughtUnlessTheTestGrantsIt() = runBlocking {
        signIn()
        val order = PurchaseOrderRequest(OfferDto.OneArt(103), "trace-1", "book_card", "purchase")
        // the order comes back waiting to be paid; the stand-in takes no payments, so it stays so and the book unbought
        assertEquals(PurchaseOrderStatusDto.WAITING_FOR_CONFIRMATION, api<PurchaseApi>().createPurchaseOrder(order).payload.data.status)
        assertFalse(api<SubscriptionApi>().getSubscriptionDetailedInfo()!!.payload.data.isActive)
        assertEquals(ArtStatus.NOT_PURCHASED_BOOK, api<BookCardApi>().getBookById(103).payload.data.myArtStatus)
        server.grant("reader", 103)
        assertEquals(ArtStatus.PURCHASED_BOOK, api<BookCardApi>().getBookById(103).payload.data.myArtStatus)
    }
}
