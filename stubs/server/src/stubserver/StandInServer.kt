// The API stand-in (stubs/server): a small working replacement for the app's foundation API, which can't be
// had here. It answers on loopback from the catalogue in data/ and keeps what the app sends (sign-ins, free
// books, folders, bookmarks, reading positions, quotes) in memory; the job tests' network also names it the listen
// host (chapter files) and the cover host (serveAs). It is unpaid: nothing is bought and no
// subscription is active unless a test's own call (grant, subscribe) sets it. Tests only: not in the app.
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class StandInServer(port: Int = 0, dataDir: File? = null) {

    private val catalogue = Catalogue { name ->
        dataDir?.resolve(name)?.readBytes()
            ?: StandInServer::class.java.getResourceAsStream("/stubserver/$name")!!.readBytes()
    }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val ids = AtomicLong(1)

    private class Account(var user: JsonObject) { // the mail and password the app sets replace it
        val owned: MutableSet<Long> = ConcurrentHashMap.newKeySet()
        var subscribed = false
        var tariff: Pair<Long, java.time.LocalDateTime>? = null // (subscription management job) the test's plan, and since when
        // (subscription plan change job) the card the plan renews from (its rebill id), the change prepared (its answer, with
        // the tariff), and the plan that a confirmed delayed change renews into
        var rebill: Long? = null
        var planChange: JsonObject? = null
        var renewTariff: Long? = null
        val tokensSpent: MutableList<java.time.LocalDateTime> = java.util.Collections.synchronizedList(mutableListOf()) // when each of the plan's tokens was spent
        val folders = mutableListOf<JsonObject>()
        val folderArts = mutableMapOf<Long, MutableSet<Long>>() // folder id -> the books put in it
        val bookmarks = mutableMapOf<Long, MutableList<JsonObject>>()
        val quotes = mutableMapOf<Long, MutableList<JsonObject>>()
        val positions = mutableMapOf<Long, JsonObject>()
        val ratings = mutableMapOf<Long, Int>() // book id -> the user's rating (1..5)
        val postponed: MutableSet<Long> = java.util.Collections.synchronizedSet(LinkedHashSet()) // the books put aside (wishlist)
        val goals = mutableMapOf<String, Int>() // the reading goals set (SelveNixApi): "day" -> seconds, "year" -> books
        val readSeconds = ConcurrentHashMap<java.time.LocalDate, Int>() // the seconds that the read reports sent, by day
        fun readToday() = readSeconds[java.time.LocalDate.now()] ?: 0
        // (follows job) what the user follows, newest last: (item type, id) -> its update events ("all" or "none"); the
        // follows marked viewed; the users followed; the push token
        val follows = java.util.Collections.synchronizedMap(LinkedHashMap<Pair<String, Long>, String>())
        val viewed: MutableSet<Pair<String, Long>> = ConcurrentHashMap.newKeySet()
        val followedUsers: MutableSet<Long> = ConcurrentHashMap.newKeySet()
        var pushToken: String? = null
        val finished: MutableSet<Long> = ConcurrentHashMap.newKeySet() // (my books' sections job) the books marked finished
        val archived: MutableSet<Long> = ConcurrentHashMap.newKeySet() // and those put to the archive
        var safeMode: Boolean? = null // (profile settings job) the adult-content filter the user set (UserSettingsApi), none yet
        // the catalogue selections a test gave the user to choose books from (selection id -> books left), and
        // the operator subscriptions it gave them (the partner's subscription, PartnerSubscriptionSerializer)
        val gifts = java.util.Collections.synchronizedMap(LinkedHashMap<Long, Int>())
        val partnerSubscriptions = java.util.Collections.synchronizedList(mutableListOf<JsonObject>())
        val referrals: MutableList<Long> = java.util.Collections.synchronizedList(mutableListOf()) // the referral ids the user's app sent
        var autoRenew = true // whether the subscription renews, as the reader last set it
        val hidden: MutableSet<Long> = ConcurrentHashMap.newKeySet() // the books the reader hid from my books
        val hiddenReviewers: MutableSet<Long> = ConcurrentHashMap.newKeySet() // the readers whose reviews the user hid
        var avatar: Pair<Long, ByteArray>? = null // the picture the user uploaded: its version (in its address) and its bytes
        // the books the reader has on loan from their library (book id -> valid till) and those they requested
        val loans = ConcurrentHashMap<Long, java.time.LocalDateTime>()
        val libraryRequests: MutableSet<Long> = ConcurrentHashMap.newKeySet()
        var abonement: Abonement? = null // the abonement that a test's giveAbonement gave
    }

    /** A reader's abonement: its id (the offer_id), since when, whether it renews, the books taken by it and the
     *  cancel reasons the reader gave. */
    private class Abonement(val id: Long, val since: java.time.LocalDateTime) {
        var renews = true
        val taken: MutableSet<Long> = ConcurrentHashMap.newKeySet()
        val cancelReasons: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    }

    private val accounts = catalogue.users.associate { it.long("id") to Account(it) }.toMutableMap() // and those registered
    private val sessions = ConcurrentHashMap<String, Account>()
    private val oneTimeSids = ConcurrentHashMap<String, Account>() // the one-time sids not yet traded, each its reader's
    /** The ids of the users' quotes that they published (QuotesApi.publishQuote): the books' quotes that all see. */
    private val publishedQuotes: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Each book's reviews, newest first: the catalogue's, then those the app sends. */
    private val reviews = catalogue.reviews.groupBy { it.long("art") }
        .mapValues { (_, l) -> l.map { catalogue.reviewJson(it) }.toMutableList() }.toMutableMap()
    /** The users' votes on reviews (ReviewApi.likeReview, dislikeReview): review id -> user id -> true for a like, false for a dislike. */
    private val votes = ConcurrentHashMap<Long, MutableMap<Long, Boolean>>()
    /** The users' votes on quotes (QuotesApi.likeQuote, dislikeQuote): quote id -> user id -> true for a like, false for a dislike. */
    private val quoteVotes = ConcurrentHashMap<String, MutableMap<Long, Boolean>>()
    private val otps = LinkedHashMap<String, Pair<String, String>>() // otp id -> phone, code, in the order sent
    private val orders = ConcurrentHashMap<Long, Pair<Account, JsonObject>>() // purchase orders, each its user's; never paid

    /** (stories, survey and chapter comments job) the story ids each user viewed and clicked (StoryApi; 0: no user), the
     *  survey answers each user sent (RecommendationsApi), and each chapter's comments, newest first (ReviewApi). */
    private val storiesSeen: MutableSet<Pair<Long, String>> = ConcurrentHashMap.newKeySet()
    val surveyAnswers = ConcurrentHashMap<Long, JsonObject>()
    private val chapterReviews = ConcurrentHashMap<Long, MutableList<JsonObject>>()


    /** (chapter comments job) A serial book's chapter by its id, with the book's id as "art". */
    private fun serialChapter(chapterId: Long) = catalogue.books.firstNotNullOfOrNull { b ->
        catalogue.serialChapters(b).firstOrNull { it.long("id") == chapterId }?.let { JsonObject(it + ("art" to JsonPrimitive(b.long("id")))) }
    }

    /** The support tickets the users sent (subject, email, text, user), in the order sent. */
    val tickets: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** (read report job) The read reports the users sent (ReadReportApi), each with its kind and user, in the order sent. */
    val readReports: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** (analytics events job) The analytics events that the app sent (AnalyticsApi.postEvent: NetworkAnalyticsEvent), in the order sent. */
    val events: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** (error reports job) The reports that the app's logger sent to its log host (LitresLoggerApi.sendLogs: LitresLog), in the order sent. */
    val logs: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** (profile settings jobs) Each call's path with the client host and interface language that its headers named (the
     *  content language's domain, the interface language's code), in the order asked. */
    val asked: MutableList<Triple<String, String?, String?>> = java.util.Collections.synchronizedList(mutableListOf())

    /** The base URL that the app's staging-address setting takes, ending in "/". */
    val baseUrl: String get() = "http://${InetAddress.getLoopbackAddress().hostName}:${server.address.port}/"

    fun start() = apply {
        server.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        server.start()
    }

    /** The HTTPS side ([serveAs]), when the test's network names hosts for it. */
    private var tls: HttpsServer? = null

    /**
     * The stand-in also stands as the hosts that the app's own clients name for chapter files (the listen host) and covers
     * (the cover host): HTTPS on the standard port of [address], which the test's network gives those names, with the
     * certificate in [keys] (the one the test's device trusts). The same routes answer there.
     */
    fun serveAs(address: InetAddress, keys: java.security.KeyStore, password: CharArray) = apply {
        val managers = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, password) }.keyManagers
        val context = javax.net.ssl.SSLContext.getInstance("TLS").apply { init(managers, null, null) }
        tls = HttpsServer.create(InetSocketAddress(address, 443), 0).apply {
            httpsConfigurator = HttpsConfigurator(context)
            // each connection on a thread of its own: with no executor the JDK's server reads a connection's TLS handshake and
            // request line on its one dispatcher thread, so a connection that a client opened and left in its pool without a
            // request held every other connection (the PDF's download never got an answer)
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            createContext("/") { ex -> synchronized(this@StandInServer) { handle(ex) } }
            start()
        }
    }

    fun stop() {
        server.stop(0)
        tls?.stop(0)
    }

    /** A test's own purchase: the user with [login] owns book [artId] from now on. */
    fun grant(login: String, artId: Long) {
        accountByLogin(login)!!.owned += artId
    }

    /** A test's own subscription for the user with [login] (to the catalogue plan of [tariffId], the first one unless named). */
    fun subscribe(login: String, tariffId: Long = catalogue.subscriptionPlans.first().long("tariff_id")) {
        accountByLogin(login)!!.apply { subscribed = true; tariff = tariffId to java.time.LocalDateTime.now().withNano(0); rebill = ids.getAndIncrement() }
    }

    /** A test's own library request: the user with [login] requests book [artId] of their library, whose copies are all out. */
    fun libraryRequest(login: String, artId: Long) {
        val acc = accountByLogin(login)!!
        require(libraryInfo(acc, catalogue.book(artId)!!)?.str("biblio_selfservice") == "delayed")
        requestFromLibrary(acc, artId)
    }

    /** A test's own abonement for the user with [login]: the catalogue's abonement, from now on (unpaid, as subscribe). */
    fun giveAbonement(login: String) {
        accountByLogin(login)!!.abonement = Abonement(ids.getAndIncrement(), java.time.LocalDateTime.now().withNano(0))
    }

    /** The referral ids that the app sent for the user with [login], in the order sent. */
    fun referralsOf(login: String): List<Long> = accountByLogin(login)?.referrals?.toList().orEmpty()

    /** (profile settings job) The adult-content filter that the user with [login] set: safe mode on or off, null while unset. */
    fun safeModeOf(login: String): Boolean? = accountByLogin(login)?.safeMode

    /** A test's own gift: the user with [login] may choose [count] books of the catalogue's selection [collectionId]. */
    fun giftCollection(login: String, collectionId: Long, count: Int) {
        require(catalogue.collections.any { it.long("id") == collectionId })
        accountByLogin(login)!!.gifts[collectionId] = count
    }

    /** A test's own follow: the user with [login] follows the catalogue's [type] ("person", "series", "art") [id], with its updates. */
    fun follow(login: String, type: String, id: Long) {
        require(followed(type to id).isNotEmpty())
        accountByLogin(login)!!.follows[type to id] = "all"
    }

    /** A test's own operator subscription: the user with [login] has [partner]'s subscription, active until [validTill]. */
    fun subscribeAtPartner(login: String, partner: String, validTill: java.time.LocalDateTime) {
        accountByLogin(login)!!.partnerSubscriptions += buildJsonObject {
            put("sub_id", ids.getAndIncrement()); put("is_active", true); put("partner", partner); put("token", "token-${ids.getAndIncrement()}")
            put("host", catalogue.operatorBooks.firstOrNull { it.str("partner") == partner }?.get("host") ?: JsonNull) // its files' host
            put("type", "audio"); put("is_in_grace_period", false)
            put("start_date", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            put("valid_till", validTill.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
        }
    }

    /** The first-session onboarding of the catalogue that the app is shown from now on (none until a test offers one). */
    @Volatile private var onboarding: JsonObject? = null

    /** A test's own first start with an onboarding: OnboardingApi serves the catalogue's onboarding [id]. */
    fun offerOnboarding(id: String) {
        onboarding = catalogue.onboardings.first { it.str("id") == id }
    }

    // (devices, news and last login jobs) the devices each user signed in on (the catalogue's, less those the user deleted),
    // and the A/B groups that a test put a user in, beside the catalogue's that every user is in (user id -> test id -> group)
    private val devices = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    private val groups = ConcurrentHashMap<Long, MutableMap<Long, String>>()

    /** A test's own A/B group: the user with [login] is in [group] ("test", "control") of A/B test [testId] from now on. */
    fun putInGroup(login: String, testId: Long, group: String) {
        groups.getOrPut(accountByLogin(login)!!.user.long("id")) { ConcurrentHashMap() }[testId] = group
    }

    private fun abTests(acc: Account) = JsonArray((catalogue.abTests.associate { it.long("id") to it.str("group") } + groups[acc.user.long("id")].orEmpty())
        .map { (id, group) -> buildJsonObject { put("id", id); put("group", group) } })

    private fun userDevices(acc: Account) = devices.getOrPut(acc.user.long("id")) { (acc.user["devices"] as? JsonArray).orEmpty().map { it.jsonObject }.toMutableList() }

    /**
     * A notice of the catalogue as PushApi's PersonalAccountPushNotification, about its book (the book's cover on the stand-in),
     * sent its hours_ago before now.
     */
    private fun notice(n: JsonObject) = catalogue.book(n.long("art"))!!.let { book -> buildJsonObject {
        val cover = "${baseUrl}pub/c/cover/${book.long("id")}.jpg"
        put("id", n.long("id"))
        put("pack_id", JsonNull)
        put("valid_from", java.time.LocalDateTime.now().minusHours(n.long("hours_ago")).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))) // as the news list reads it
        put("type", "art")
        put("status", "new")
        put("head", n.str("head"))
        put("title", n.str("title"))
        put("cover_url", cover)
        putJsonObject("art") { put("id", book.long("id")); put("url", cover); put("cover_ratio", 1f); put("title", book.str("title")) }
        listOf("collection", "author", "advertising").forEach { put(it, JsonNull) }
    } }

    /** The code that the stand-in "sent" to [phone] or mail (no SMS or mail goes out): what the user would type. */
    fun lastCodeFor(phone: String): String? = synchronized(this) { otps.values.lastOrNull { it.first == phone }?.second }

    private fun accountByLogin(login: String) = accounts.values.firstOrNull { it.user.str("login") == login || it.user["email"].strOrNull() == login } // a login or a confirmed mail

    private fun accountByPhone(phone: String) = phone.filter { it.isDigit() }.let { p -> accounts.values.firstOrNull { p.isNotEmpty() && it.user.str("phone") == p } }

    private class Call(val method: String, val path: String, val query: Map<String, String>, val body: JsonElement?, val account: Account?)

    private class Answer(val code: Int, val json: JsonElement? = null, val bytes: ByteArray? = null, val type: String = "application/json")

    private fun handle(ex: HttpExchange) {
        val answer = try {
            val raw = ex.requestBody.readBytes()
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }.groupBy({ it.first }, { it.second }).mapValues { it.value.joinToString(",") } // a repeated key (types=a&types=b) as "a,b"
            val sid = ex.requestHeaders.getFirst("Session-Id")
                ?: ex.requestHeaders.getFirst("Cookie")?.substringAfter("SID=", "")?.substringBefore(';')
                ?: query["sid"] // a file's link carries it
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            val body = if (raw.isEmpty()) null
                else if (type.startsWith("multipart/")) formParts(raw, type.substringAfter("boundary=").trim('"'))
                else if (type.startsWith("application/x-www-form-urlencoded")) JsonObject(String(raw).split('&').filter { '=' in it }.associate {
                    URLDecoder.decode(it.substringBefore('='), "UTF-8") to JsonPrimitive(URLDecoder.decode(it.substringAfter('='), "UTF-8"))
                }) // a form's fields (the catalit calls' jdata)
                else Json.parseToJsonElement(String(raw))
            asked += Triple(ex.requestURI.path, ex.requestHeaders.getFirst("client-host"), ex.requestHeaders.getFirst("ui-language-code"))
            // (filters job) repeated slashes merged, as a web server's front does: the filters screen asks for a books list's
            // filters at "foundation/" + its url, /api/genres/1/arts/facets giving foundation//api/...
            route(Call(ex.requestMethod, ex.requestURI.path.replace(Regex("/{2,}"), "/").trim('/'), query, body, sid?.let { sessions[it] }))
        } catch (e: Exception) {
            error(400, "bad_request", e.toString())
        }
        var out = answer.bytes ?: (answer.json ?: JsonNull).toString().toByteArray()
        ex.responseHeaders.add("Content-Type", answer.type)
        // a file's bytes in part, as a player or a download asks them again from where it stopped (Range: bytes=FROM-[TO])
        val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it) }
        var code = answer.code
        if (answer.bytes != null && code == 200) ex.responseHeaders.add("Accept-Ranges", "bytes")
        if (answer.bytes != null && code == 200 && range != null) {
            val from = range.groupValues[1].toInt()
            val to = (range.groupValues[2].toIntOrNull() ?: (out.size - 1)).coerceAtMost(out.size - 1)
            ex.responseHeaders.add("Content-Range", if (from <= to) "bytes $from-$to/${out.size}" else "bytes */${out.size}")
            code = if (from <= to) 206 else 416
            out = if (from <= to) out.copyOfRange(from, to + 1) else ByteArray(0)
        }
        ex.sendResponseHeaders(code, if (out.isEmpty() || ex.requestMethod == "HEAD") -1 else out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    /**
     * A multipart form's parts (the support ticket's fields), each part's name to its text; a file's part (its filename
     * given: the profile picture) to its bytes as they came, a character each (ISO-8859-1).
     */
    private fun formParts(raw: ByteArray, boundary: String) = JsonObject(String(raw, Charsets.ISO_8859_1).split("--$boundary")
        .mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            name to JsonPrimitive(if ("filename=" in head) content else String(content.toByteArray(Charsets.ISO_8859_1)))
        }.toMap())

    private fun ok(data: JsonElement, extra: JsonObject? = null) = Answer(200, buildJsonObject {
        put("status", 200)
        putJsonObject("payload") {
            put("data", data)
            extra?.forEach { (k, v) -> put(k, v) }
        }
    })

    private fun error(code: Int, type: String, title: String) = Answer(code, buildJsonObject {
        put("status", code)
        putJsonObject("error") {
            put("title", title)
            put("type", type)
        }
    })

    private val notFound get() = error(404, "not_found", "No such item")
    private val unauthorized get() = error(401, "unauthorized", "Sign in first")

    private fun route(c: Call): Answer {
        val p = c.path.removePrefix("foundation/api/").split('/')
        val acc = c.account
        fun id(i: Int) = p.getOrNull(i)?.toLongOrNull()
        return when {
            // a book's file is not served before its release: the file, its link, its chapter file on the listen host
            c.method in setOf("GET", "HEAD") && unreleasedFile(c, p) -> error(403, "not_released", "The book is not out yet")
            c.method == "GET" && c.path == "stand-in/files/${p.last()}" ->
                catalogue.file(p.last().toLong())?.let { Answer(200, bytes = it.second, type = it.first.str("mime")) } ?: notFound
            // Listening and covers, on the hosts the app names for them (serveAs): a chapter file of the listen host
            // (BookUrlGenerator's ArtUrlType.Audio: pages/download_my_book_j/{art}/{file}.mp3?sid=...), the whole book only
            // to its owner; and a book's cover from the cover host (ResourceUrlGenerator: pub/c/cover{_size}/{art}.webp|.jpg),
            // a plain image of the book's own colour
            c.method in setOf("GET", "HEAD") && p.size == 4 && p.take(2) == listOf("pages", "download_my_book_j") ->
                catalogue.book(id(2) ?: -1)?.takeIf { it.getValue("file").jsonObject.long("id") == p[3].substringBefore('.').toLongOrNull() }
                    ?.let { b -> if (!owns(acc, b) && !onLoan(acc, b) && !b.bool("free")) error(403, "forbidden", "The book is not bought")
                        else catalogue.file(b.getValue("file").jsonObject.long("id"))!!.let { Answer(200, bytes = it.second, type = it.first.str("mime")) } }
                    ?: notFound
            // a chapter file from a subscription's host (LegacyGetAudioArtUrlUseCase: pages/download_book_subscr/{art}/{file}.mp3?sid=...),
            // to the reader whose sid it is while their subscription covers the book
            c.method in setOf("GET", "HEAD") && p.size == 4 && p.take(2) == listOf("pages", "download_book_subscr") ->
                catalogue.book(id(2) ?: -1)?.takeIf { it.getValue("file").jsonObject.long("id") == p[3].substringBefore('.').toLongOrNull() }
                    ?.let { b -> if (!covers(acc, b)) error(403, "forbidden", "No subscription of the reader covers the book")
                        else catalogue.file(b.getValue("file").jsonObject.long("id"))!!.let { Answer(200, bytes = it.second, type = it.first.str("mime")) } }
                    ?: notFound
            c.method == "GET" && p.size == 4 && p.take(2) == listOf("pub", "c") && p[2].startsWith("cover") ->
                catalogue.book(p[3].substringBefore('.').toLongOrNull() ?: -1)?.let { Answer(200, bytes = cover(it.long("id")), type = "image/png") } ?: notFound
            // a user's picture on the avatar host (LTUserPicManager.buildAvatarUrl: its avatar_url, "_$size." sized)
            c.method == "GET" && p.size == 4 && p.take(2) == listOf("pub", "avatar") -> avatarImage(id(2), p[3])
            c.method == "GET" && c.path == "stand-in/pay/${p.last()}" -> Answer(200, type = "text/html", bytes =
                "<html><body><p>Order ${p.last()}: the API stand-in takes no payments.</p></body></html>".toByteArray())
            c.method == "GET" && p == listOf("homepage") -> ok(homepage(acc))
            // UpsellJobTest: the upsell at a book's end (GetUpsellBlocksUseCase: dashboards/upsale/{art}), a block page with a
            // slider of the book's author's books, named as the app names that block (OTHER_AUTHOR_BOOKS_BLOCK_NAME)
            c.method == "GET" && p.size == 3 && p.take(2) == listOf("dashboards", "upsale") ->
                id(2)?.let(catalogue::book)?.let { b -> ok(buildJsonObject {
                    put("type", "block-page"); put("name", "upsale"); put("title", b.str("title")); put("deeplink_name", JsonNull)
                    putJsonArray("content") { add(buildJsonObject {
                        put("type", "art_slider"); put("name", "other_author_books")
                        put("title", catalogue.author(b.long("author"))!!.str("name"))
                        put("content_url", "/api/arts/facets?authors=${b.long("author")}")
                    }) }
                }) } ?: notFound
            // the search tab's dashboard before a query (GetSearchDashBoardScenario: dashboards/zero-search), a block
            // page of the catalogue's genre rows, as the store's page
            c.method == "GET" && p == listOf("dashboards", "zero-search") -> ok(buildJsonObject {
                put("type", "block-page"); put("name", "zero-search"); put("title", "Search"); put("deeplink_name", JsonNull)
                put("content", JsonArray(catalogue.genres.map(::genreSlider)))
            })
            c.method == "GET" && p == listOf("arts", "facets") -> artList(c, acc, unasked = "popular")
            // "Recommendations for you" (RecommendationsUrl): the books of the genres and authors of what the reader
            // owns, less what they own; all books, the most popular first, to a reader who owns none
            c.method == "GET" && p == listOf("arts", "personal-recommendations") -> catalogue.books.filter { owns(acc, it) }.let { mine ->
                artList(c, acc, only = catalogue.books.filter { b -> mine.isEmpty() || !owns(acc, b) && mine.any { it.long("genre") == b.long("genre") ||
                    it.long("author") == b.long("author") } }.map { it.long("id") }.toSet(), unasked = "popular")
            }
            c.method == "GET" && p == listOf("search") -> search(c, acc)
            c.method == "GET" && p == listOf("search", "suggestions") -> suggestions(c.query["q"].orEmpty())
            c.method == "GET" && p.size == 2 && p[0] == "arts" && id(1) != null ->
                catalogue.book(id(1)!!)?.let { ok(JsonObject(catalogue.cardJson(it, owns(acc, it) || onLoan(acc, it), covers(acc, it)) + reviewed(acc, it) + updateEvents(acc, it) +
                    listOfNotNull(libraryInfo(acc, it)?.let { info -> "library_info" to info }))) } ?: notFound // a loan the reader's, its library's info
            c.method == "GET" && p.size == 4 && p[0] == "arts" && p[2] == "files" && p[3] == "grouped" ->
                catalogue.book(id(1)!!)?.let { ok(catalogue.filesJson(it)) } ?: notFound
            c.method == "GET" && p.size == 4 && p[0] == "arts" && p[1] == "files" && p[3] == "link" -> fileLink(c, acc, id(2)!!)
            // (gifts job) the fourth-book gift's book to a reader who has earned it
            c.method == "GET" && p.size == 3 && p[0] == "arts" && p[2] == "offers" && fourthBookGift(acc, id(1)) != null ->
                ok(fourthBookGiftOffers(fourthBookGift(acc, id(1))!!, acc))
            // the book card's side calls (BookCardApi.getArtOffers, CollectionApi.getCollectionsForArt)
            c.method == "GET" && p.size == 3 && p[0] == "arts" && p[2] == "offers" ->
                id(1)?.let(catalogue::book)?.let { ok(offers(it, acc)) } ?: notFound
            // (gifts job) TalleZaApi.getTalleZaData: a gift's book by its link's uuid, signed in or not
            c.method == "GET" && p.size == 2 && p[0] == "gifts" -> gift(p[1], acc, receive = false)
            c.method == "GET" && p.size == 3 && p[0] == "arts" && p[2] == "collections" ->
                id(1)?.let(catalogue::book)?.let { b -> // the selections that hold the book
                    ok(JsonArray(catalogue.collections.filter { s -> s.getValue("books").jsonArray.any { it.toString() == b.long("id").toString() } }
                        .map { catalogue.collectionJson(it, 4) }))
                } ?: notFound
            // SubscriptionApi.getShortennedOfferFlowData: unpaid, so no inline subscription offer
            c.method == "GET" && p == listOf("subscriptions", "features", "inline-subscriptions") -> ok(buildJsonObject {
                put("can_inline_subscriptions", false)
                putJsonArray("is_available_with_litres_subscription_plans") {}
            })
            // (subscription landing job) SubscriptionApi.getSubscriptionPlans (SubscriptionPlanDto): the catalogue's plans
            c.method == "GET" && p == listOf("subscriptions") -> ok(JsonArray(catalogue.subscriptionPlans.map(::planJson)))
            // AuthApi.getAllowedCountries (CountriesData): the catalogue's countries
            c.method == "GET" && p == listOf("auth", "countries", "allowed") -> ok(buildJsonObject {
                put("countries", JsonArray(catalogue.countries.map { JsonObject(it - "phone_code") }))
            })
            c.method == "GET" && p.size == 2 && p[0] == "series" -> catalogue.seriesJson(id(1)!!)?.let { ok(it) } ?: notFound
            // the series' books (ArtListUrlData.SequenceArtsUrl: /api/series/{id}/arts?o=...), a page of them
            c.method == "GET" && p.size == 3 && p[0] == "series" && p[2] == "arts" -> id(1)?.let(catalogue::seriesById)?.let {
                artList(c, acc, only = catalogue.books.filter { b -> b.longOrNull("series") == id(1) }.map { b -> b.long("id") }.toSet())
            } ?: notFound
            // The series sale: SequenceApi.getSeriesPrice (FullSeriesPricesSerializer), the series' paid books that the user
            // hasn't got, text and audio apart, at their catalogue prices less the series' sale_percent (none without it)
            c.method == "GET" && p.size == 3 && p[0] == "series" && p[2] == "price" -> id(1)?.let(catalogue::seriesById)?.let {
                val left = catalogue.books.filter { b -> b.longOrNull("series") == id(1) && !b.bool("free") && !owns(acc, b) }
                val percent = it.longOrNull("sale_percent") ?: 0L
                fun prices(books: List<JsonObject>) = if (books.isEmpty()) JsonNull else buildJsonObject {
                    val full = books.sumOf { b -> b.long("price") }.toFloat()
                    put("arts_count", books.size)
                    put("full_price", full)
                    put("final_price", full * (100 - percent) / 100)
                    put("discount_percent", percent.toFloat())
                    put("in_app_product", JsonNull)
                }
                ok(buildJsonObject {
                    put("text_arts_prices", prices(left.filter { b -> b.long("type") != 1L }))
                    put("audio_arts_prices", prices(left.filter { b -> b.long("type") == 1L }))
                })
            } ?: notFound
            // AuthorApi.getPopularAuthors (AuthorShortListDto): the catalogue's authors, the most read first (their
            // books' popularity), with their followers, a page of them
            c.method == "GET" && p == listOf("authors", "popular") -> cursorPage(c, catalogue.authors
                .sortedByDescending { a -> catalogue.books.filter { it.long("author") == a.long("id") }.sumOf { it.long("popularity") } }
                .map { a -> buildJsonObject {
                    put("id", a.long("id")); put("full_name", a.str("name"))
                    put("total_followers", accounts.values.count { ("person" to a.long("id")) in it.follows })
                } })
            c.method == "GET" && p.size == 2 && p[0] == "authors" && id(1) != null -> catalogue.authorJson(id(1)!!)?.let { ok(it) } ?: notFound
            // AuthorApi.getAuthorSeries (SeriesFoundation): the series that hold the author's books, with their counts
            c.method == "GET" && p.size == 3 && p[0] == "authors" && p[2] == "series" -> id(1)?.let(catalogue::author)?.let {
                ok(JsonArray(catalogue.books.filter { b -> b.long("author") == id(1) }.mapNotNull { b -> b.longOrNull("series") }.distinct()
                    .map { sid -> buildJsonObject {
                        val count = catalogue.books.count { b -> b.longOrNull("series") == sid }
                        put("id", sid); put("name", catalogue.seriesById(sid)!!.str("name"))
                        put("arts_count", count); put("unique_arts_count", count)
                    } }))
            } ?: notFound
            // the author's books (AuthorBooksListViewModel: /api/authors/{id}/arts?o=popular|new), a page of them
            c.method == "GET" && p.size == 3 && p[0] == "authors" && p[2] == "arts" -> id(1)?.let(catalogue::author)?.let {
                artList(c, acc, only = catalogue.books.filter { b -> b.long("author") == id(1) }.map { b -> b.long("id") }.toSet())
            } ?: notFound
            // CollectionApi.getCollection (the all-selections list): the catalogue's selections of the group_type, a page of them
            c.method == "GET" && p == listOf("collections") -> collections(c)
            // the genres screen's Free and Authors (CollectionGenre's url: /api/collections/{id}/arts/facets), the
            // catalogue's genre collections, a page of their books
            c.method == "GET" && p.size in 3..4 && p[0] == "collections" && p[2] == "arts" && p.getOrNull(3) in setOf(null, "facets") &&
                id(1)?.let(catalogue::genreCollectionBooks) != null ->
                artList(c, acc, only = catalogue.genreCollectionBooks(id(1)!!), unasked = "popular")
            // the abonement's personal selection (BelverexNavigatorImpl.openRecommendationBooksScreen's collection), served
            // as a selection is
            c.method == "GET" && p.size == 4 && p[0] == "collections" && p[2] == "arts" && p[3] == "facets" && id(1) == abonementSelection?.long("id") ->
                artList(c, acc, only = abonementSelection!!.getValue("books").jsonArray.map { it.toString().toLong() }.toSet(), unasked = "popular")
            // (selection's books job) a selection's books: CollectionUrl's /api/collections/{id}/arts/facets?o=... and the
            // list item's url /api/collections/{id}/arts, a page of them
            c.method == "GET" && p.size in 3..4 && p[0] == "collections" && p[2] == "arts" && p.getOrNull(3) in setOf(null, "facets") ->
                catalogue.collections.firstOrNull { it.long("id") == id(1) }?.let { s ->
                    artList(c, acc, only = s.getValue("books").jsonArray.map { it.toString().toLong() }.toSet(), unasked = "popular")
                } ?: notFound
            // ReviewApi.getInitialReviewsForArt (the book card's reviews block and its reviews screen): one page, newest first
            c.method == "GET" && p.size == 5 && p.take(3) == listOf("ugc", "api", "arts") && p[4] == "reviews" ->
                id(3)?.let(catalogue::book)?.let { b ->
                    ok(JsonArray(reviews[b.long("id")].orEmpty().filter { unhidden(it, acc) }.take(c.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE).map { voted(it, acc) }),
                        buildJsonObject { putJsonObject("pagination") { put("next_page", JsonNull); put("previous_page", JsonNull) } })
                } ?: notFound
            // QuotesApi.getQuotes (the book card's quotes block and its quotes screen): the quotes its readers published, the
            // catalogue's first
            c.method == "GET" && p.size == 3 && p[0] == "arts" && p[2] == "quotes" -> id(1)?.let(catalogue::book)?.let { b ->
                ok(JsonArray((catalogue.quotes.filter { it.long("art") == b.long("id") }.map { q -> buildJsonObject {
                    put("id", q.str("id"))
                    put("text", q.str("text"))
                    quoteRating(q.str("id"), q.long("likes"), acc).forEach { (k, v) -> put(k, v) }
                    put("user_url", q.str("user_url"))
                } } + accounts.values.flatMap { a ->
                    a.quotes[b.long("id")].orEmpty().filter { it.str("id") in publishedQuotes }.map { q -> buildJsonObject {
                        put("id", q.str("id"))
                        put("text", q.str("quote_text"))
                        quoteRating(q.str("id"), 0, acc).forEach { (k, v) -> put(k, v) }
                        put("user_url", "/user/${a.user.long("id")}/")
                    } }
                }).take(c.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE)),
                    buildJsonObject { putJsonObject("pagination") { put("next_page", JsonNull); put("previous_page", JsonNull) } })
            } ?: notFound
            c.method == "GET" && p == listOf("genres") ->
                ok(JsonArray(catalogue.genres.filter { it.longOrNull("parent") == null }.map { genreTree(it.long("id")) }))
            // a genre with its subgenres (GenreApi.getGenreById), its subgenres (getSubgenreUrl), its books (BaseGenre.baseArtListUrl)
            c.method == "GET" && p.size == 2 && p[0] == "genres" -> id(1)?.let(catalogue::genre)?.let { ok(JsonArray(listOf(genreTree(id(1)!!)))) } ?: notFound
            c.method == "GET" && p.size == 3 && p[0] == "genres" && p[2] == "subgenres" ->
                id(1)?.let(catalogue::genre)?.let { ok(JsonArray(subgenres(id(1)!!).map { genreTree(it) })) } ?: notFound
            // (books list's filters job) with the filters of the genre's books, as a search's
            c.method == "GET" && p.size == 4 && p[0] == "genres" && p[2] == "arts" && p[3] == "facets" -> id(1)?.let(catalogue::genre)?.let {
                val genres = setOf(id(1)!!) + descendants(id(1)!!)
                val books = catalogue.books.filter { b -> b.long("genre") in genres }
                withFacets(artList(c, acc, only = books.map { b -> b.long("id") }.toSet(), unasked = "popular"), typeFacets(c, books))
            } ?: notFound
            // TagApi.getTagList (popular tags, of a genre or all): the catalogue holds no tags
            c.method == "GET" && p.size == 2 && p[0] == "tags" && id(1) == null -> ok(JsonArray(emptyList()), buildJsonObject {
                putJsonObject("pagination") {
                    put("next_page", JsonNull)
                    put("previous_page", JsonNull)
                }
            })
            // (stories job) StoryApi.getStories: a channel for each author, a story for each of their books (its title and
            // annotation), each picture a plain generated one (storyImage); viewed as the user reported (viewed, clicked: PUT)
            c.method == "GET" && p == listOf("users", "me", "stories") -> ok(buildJsonObject {
                put("channels", JsonArray(catalogue.authors.map { a ->
                    buildJsonObject {
                        put("id", a.long("id")); put("title", a.str("name")); put("image_url", "/pub/stories/channel-${a.long("id")}.png")
                        put("stories", JsonArray(catalogue.books.filter { it.long("author") == a.long("id") }.map { b ->
                            buildJsonObject {
                                val id = b.long("id")
                                put("id", id); put("title", b.str("title")); put("text", b.str("annotation"))
                                put("image_url", "/pub/stories/$id.png"); put("type", "image"); put("item_type", "book")
                                put("item_deeplink", "litresread://content/b/$id"); put("website_url", JsonNull)
                                put("is_user_viewed", (acc?.user?.long("id") ?: 0L) to "$id/viewed" in storiesSeen)
                            }
                        }))
                    }
                }))
            })
            c.method == "PUT" && p.size == 5 && p.take(3) == listOf("users", "me", "stories") && p[4] in setOf("viewed", "clicked") ->
                id(3)?.let(catalogue::book)?.let { storiesSeen += (acc?.user?.long("id") ?: 0L) to "${it.long("id")}/${p[4]}"; Answer(200, bytes = ByteArray(0)) } ?: notFound
            c.method == "GET" && p.size == 3 && p.take(2) == listOf("pub", "stories") ->
                p[2].removeSuffix(".png").removePrefix("channel-").toLongOrNull()?.let { Answer(200, bytes = storyImage(p[2]), type = "image/png") } ?: notFound
            // (survey job) RecommendationsApi: the survey's genres (a group of the catalogue's root genres, each with its
            // subgenres) and the books of the genres picked
            c.method == "GET" && p == listOf("onboarding", "genres") -> ok(JsonArray(listOf(buildJsonObject {
                put("title", "Genres")
                put("content", JsonArray(catalogue.genres.filter { it.longOrNull("parent") == null }.map { g ->
                    buildJsonObject {
                        put("ids", JsonArray((listOf(g.long("id")) + descendants(g.long("id"))).map(::JsonPrimitive)))
                        put("title", g.str("name")); put("emoji", "\uD83D\uDCDA")
                    }
                }))
            })))
            c.method == "GET" && p == listOf("onboarding", "arts") -> c.query["genres_ids"].orEmpty().split(',').mapNotNull { it.toLongOrNull() }.let { ids ->
                ok(JsonArray(catalogue.books.filter { it.long("genre") in ids }.map { b ->
                    buildJsonObject { put("id", b.long("id")); put("cover_url", "/pub/c/cover/${b.long("id")}.jpg") }
                }))
            }
            // (chapter comments job) a serial book's chapters (BookCardApi.getDraftChapters: /api/arts/{id}/chapters?limit), each with
            // its comments' count, and a chapter's comments (ReviewApi.getInitialReviewsForChapter), newest first
            c.method == "GET" && p.size == 3 && p[0] == "arts" && p[2] == "chapters" && catalogue.book(id(1) ?: -1)?.get("chapters") != null ->
                ok(JsonArray(catalogue.serialChapters(catalogue.book(id(1)!!)!!).map { ch -> buildJsonObject {
                    put("id", ch.long("id")); put("title", ch.str("title")); put("number", ch.long("number")); put("is_free", true)
                    put("published_at", "2026-01-0${ch.long("number")}T10:00:00+03:00"); put("last_updated_at", "2026-01-0${ch.long("number")}T10:00:00+03:00")
                    put("reviews_count", chapterReviews[ch.long("id")]?.size ?: 0); put("xpointer_start", JsonNull); put("xpointer_end", JsonNull)
                    put("is_coming_soon", false); put("my_chapter_status", 1); put("current_pages_or_seconds", JsonNull)
                } }), buildJsonObject { putJsonObject("pagination") { put("next_page", JsonNull); put("previous_page", JsonNull) } })
            c.method == "GET" && p.size == 5 && p.take(3) == listOf("ugc", "api", "chapters") && p[4] == "reviews" ->
                id(3)?.let(::serialChapter)?.let { ch ->
                    ok(JsonArray(chapterReviews[ch.long("id")].orEmpty().take(c.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE).map { voted(it, acc) }),
                        buildJsonObject { putJsonObject("pagination") { put("next_page", JsonNull); put("previous_page", JsonNull) } })
                } ?: notFound
            // OnboardingApi.getOnboardingsScreens (the splash asks before any sign-in): the onboarding offered, else none
            c.method == "GET" && p == listOf("onboardings") -> ok(onboarding ?: JsonNull)
            // The webtoon reader: a webtoon's chapters (GetWebtoonChaptersUseCase: /api/webtoons/{id}/chapters?limit&o), a chapter
            // file's pages (WebtoonFilesApi.getWebtoonArtFiles: one per page, with its size) and a page's picture
            // (LtBookUrlGenerator.getWebtoonChapterImageUri, signed by the md5 of "file:page"), each to a reader who may read it
            c.method == "GET" && p.size == 3 && p[0] == "webtoons" && p[2] == "chapters" -> id(1)?.let(catalogue::book)?.let { w ->
                val all = catalogue.chapters.filter { it.longOrNull("webtoon") == w.long("id") }.sortedBy { it.long("order") }
                artList(c, acc, only = all.map { it.long("id") }.toSet(), from = if (c.query["o"] == "desc") all.reversed() else all)
            } ?: notFound
            // a podcast's episodes (GetPodcastEpisodesUseCase, LoadEpisodesUseCase, PodcastPlayerXRepository:
            // /api/podcasts/{id}/episodes?limit), newest first unless the app asks an order (o), a page of them; and those the
            // reader may buy (GetUnpurchasedArtsUseCase: .../episodes/unpurchased: neither free nor theirs)
            c.method == "GET" && p.size in 3..4 && p[0] == "podcasts" && p[2] == "episodes" && p.getOrNull(3) in setOf(null, "unpurchased") ->
                id(1)?.let(catalogue::podcastEpisodes)?.takeIf { it.isNotEmpty() }?.let { all ->
                    val listed = if (p.size == 3) all else all.filter { !it.bool("free") && !owns(acc, it) }
                    artList(c, acc, only = listed.map { it.long("id") }.toSet(), from = all, unasked = "new")
                } ?: notFound
            c.method == "GET" && c.path in setOf("pages/get_webtoon_slice_index", "pages/download_webtoon_image") -> {
                val reader = sessions[c.query["sid"].orEmpty()]
                val fileId = c.query["file"]?.toLongOrNull() ?: -1
                val chapter = catalogue.chapters.firstOrNull { it.getValue("file").jsonObject.long("id") == fileId }
                val pages = chapter?.getValue("file")?.jsonObject?.intOrNull("pages") ?: 0
                val page = c.query["page"]?.toIntOrNull()
                fun md5(s: String) = java.security.MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
                when {
                    chapter == null -> notFound
                    reader == null || !(chapter.bool("free") || owns(reader, chapter)) -> error(403, "forbidden", "The chapter is not the reader's")
                    page == null -> Answer(200, JsonArray((0 until pages).map { i -> buildJsonObject {
                        put("id", "$fileId-$i")
                        put("pdf_page_size_width", WEBTOON_PAGE_WIDTH)
                        put("pdf_page_size_height", WEBTOON_PAGE_HEIGHT)
                        put("mime", "image/png")
                    } }))
                    page !in 0 until pages || !c.query["md5"].equals(md5("$fileId:$page"), ignoreCase = true) -> notFound
                    else -> Answer(200, bytes = catalogue.webtoonPage(fileId, page), type = "image/png")
                }
            }
            // AuthApi.authByOneTimeSid: a one-time sid (auth/onetime-sid) traded, once, for its reader's session
            c.method == "POST" && p == listOf("auth", "login", "onetime-sid") ->
                oneTimeSids.remove(c.body!!.jsonObject["sid"].strOrNull())?.let(::newSession) ?: unauthorized
            c.method == "POST" && p.take(2) == listOf("auth", "login") -> login(c.body!!.jsonObject)
            c.method == "POST" && p == listOf("auth", "send-otp") -> sendOtp(c.body!!.jsonObject)
            c.method == "POST" && p == listOf("auth", "register") -> register(c.body!!.jsonObject)
            c.method == "POST" && p == listOf("auth", "login-available") -> loginAvailable(c.body!!.jsonObject)
            c.method == "POST" && p == listOf("auth", "otp-check") -> checkOtp(c.body!!.jsonObject)
            // sign-in by a social network (SocNetAuthApi): the networks that the app knows, signing in (or registering)
            // by a network's token or code, and linking and unlinking a network for the signed-in reader
            c.method == "GET" && p == listOf("auth", "socials") ->
                ok(JsonArray(catalogue.socialNetworks.map { n -> buildJsonObject { put("provider", n.str("provider")) } }))
            c.method == "POST" && p.size == 3 && p[0] == "auth" && p[2] == "login" -> socialLogin(p[1], c.body!!.jsonObject)
            c.method == "POST" && p.size == 3 && p.take(2) == listOf("auth", "connect") -> acc?.let { connectSocial(it, p[2], c.body!!.jsonObject) } ?: unauthorized
            c.method == "POST" && p.size == 3 && p.take(2) == listOf("auth", "disconnect") -> acc?.let { a ->
                socialUsers.entries.removeIf { it.key.first == p[2] && it.value === a }
                ok(JsonNull)
            } ?: unauthorized
            // Google's token exchange (SocNetAuthApi.getAccessTokenGoogle, on www.googleapis.com where a test's network
            // names that host): the sign-in's server code for an access token of the same Google user (Google's own answer, no envelope)
            c.method == "POST" && c.path == "oauth2/v4/token" -> c.body!!.jsonObject["code"].strOrNull()?.substringBefore('.', "")?.takeIf { it.isNotEmpty() }
                ?.let { user -> Answer(200, buildJsonObject {
                    put("access_token", "$user.${java.util.UUID.randomUUID()}")
                    put("expires_in", 3599)
                    put("token_type", "Bearer")
                }) } ?: error(400, "invalid_grant", "The code names no Google user")
            // AuthApi.checkPhone (free when no other account has the phone) and getAuthMethod (a
            // phone of an allowed country whose codes are on signs in by code, else by password)
            c.method == "POST" && p == listOf("auth", "phone-available") ->
                ok(buildJsonObject { put("available", accountByPhone(c.body!!.jsonObject.str("phone")).let { it == null || it === acc }) })
            c.method == "POST" && p == listOf("auth", "authentication-method") -> c.body!!.jsonObject.let { b ->
                val phone = b["phone"].strOrNull()?.filter { it.isDigit() }
                val byCode = phone != null && catalogue.countries.any { it.bool("is_otp_enabled") && phone.startsWith(it.str("phone_code")) }
                ok(buildJsonObject { put("method", if (byCode) "otp" else "password"); put("need_reset_password", false) })
            }
            // the catalit calls of the listen host (RequestExecutor: POST catalitv2, a form's jdata) that the stand-in answers
            c.method == "POST" && c.path == "catalitv2" -> catalit(Json.parseToJsonElement(c.body!!.jsonObject.str("jdata")).jsonObject)
            // ReviewApi.getInitialUserReviews (the user page's reviews tab): the reviews that the user wrote, newest first
            c.method == "GET" && p.size == 5 && p.take(3) == listOf("ugc", "api", "user") && p[4] == "reviews" ->
                ok(JsonArray(reviews.values.flatten().filter { it["user_id"].strOrNull() == p[3] }.sortedByDescending { it.str("created_at") }.map { voted(it, acc) }),
                    buildJsonObject { putJsonObject("pagination") { put("next_page", JsonNull); put("previous_page", JsonNull) } })
            // AnalyticsApi.postEvent (the analytics host's tracker/api/event/), signed in or not: the event kept; no body back
            c.method == "POST" && p == listOf("tracker", "api", "event") -> { events += c.body!!.jsonObject; Answer(200, bytes = ByteArray(0)) }
            // the site host's partner list (PartnerHelper's PartnersDownloadTask), from the catalogue's data
            c.method == "GET" && c.path == "static/mobile_apps/android_read/partners.json" -> Answer(200, catalogue.partners)
            // (error reports job) LitresLoggerApi.sendLogs (a POST to the log host's root), signed in or not: the report kept; no body back
            c.method == "POST" && c.path == "" -> { logs += c.body!!.jsonObject; Answer(200, bytes = ByteArray(0)) }
            else -> acc?.let { userRoute(c, p, it) } ?: unauthorized
        }
    }

    /**
     * A catalit call (its requests, each answered under its id): the collections the user may choose books from
     * (r_my_slonogift_collections: the selections a test gave them, with the books left) and the selections' names and
     * books (r_browse_collections, from the catalogue). A call with a request that the stand-in doesn't answer is not found
     * (unauthorized without a signed-in user).
     */
    private fun catalit(data: JsonObject): Answer {
        val acc = data["sid"].strOrNull()?.let { sessions[it] }
        val answers = data.getValue("requests").jsonArray.map { it.jsonObject }.associate { r ->
            r.str("id") to when (r.str("func")) {
                "r_my_slonogift_collections" -> acc?.let { a -> buildJsonObject {
                    put("success", true)
                    putJsonArray("slonogifts") { synchronized(a.gifts) { a.gifts.forEach { (id, count) -> add(buildJsonObject { put("id", id); put("count", count) }) } } }
                } }
                "r_browse_collections" -> buildJsonObject {
                    val asked = r["param"]?.jsonObject?.get("id")?.jsonArray.orEmpty().map { it.toString().toDouble().toLong() }
                    put("success", true)
                    put("collections", JsonArray(catalogue.collections.filter { it.long("id") in asked }.map { s -> buildJsonObject {
                        put("id", s.long("id")); put("category_name", s.str("name")); put("date_create", JsonNull)
                        put("arts_n", s.getValue("books").jsonArray.size.toString())
                    } }))
                }
                else -> null
            }
        }
        if (answers.values.any { it == null }) return if (acc == null) unauthorized else notFound
        return Answer(200, JsonObject(mapOf("success" to JsonPrimitive(true)) + answers.mapValues { it.value!! }))
    }

    /** The calls that need a signed-in user. */
    private fun userRoute(c: Call, p: List<String>, acc: Account): Answer {
        fun id(i: Int) = p.getOrNull(i)?.toLongOrNull()
        return when {
            c.method == "GET" && p == listOf("users", "me") -> ok(shortUser(acc))
            c.method == "GET" && p == listOf("users", "me", "arts") -> artList(c, acc, myBooks = true)
            c.method == "GET" && p == listOf("users", "me", "detailed") -> ok(detailedUser(acc))
            // AuthApi.getOneTimeSid: a one-time sid for the signed-in reader (OneTimeSid), which a page hands back
            c.method == "POST" && p == listOf("auth", "onetime-sid") -> "otsid-%d-%d".format(acc.user.long("id"), ids.getAndIncrement()).let { sid ->
                oneTimeSids[sid] = acc
                ok(buildJsonObject { put("onetime_sid", sid) })
            }
            c.method == "POST" && p == listOf("auth", "onetime-code") -> oneTimeCode(acc)
            p == listOf("users", "me", "avatar") && c.method in setOf("POST", "DELETE") -> setAvatar(acc, c.method == "POST", c.body)
            // UserApi.setUserData: the profile's fields that the app sends (names, nickname, birthday, description) are
            // kept, a null one left as it was; the user back in full
            c.method == "PATCH" && p == listOf("users", "me") -> {
                acc.user = JsonObject(acc.user + c.body!!.jsonObject.filterKeys { it in PROFILE_FIELDS }.filterValues { it !is JsonNull })
                ok(detailedUser(acc))
            }
            // UserApi.updateUserPrivacy ({"profile_privacy"}: "public" or "closed"), kept; no body back
            c.method == "PUT" && p == listOf("users", "me", "privacy") -> {
                acc.user = JsonObject(acc.user + ("profile_privacy" to c.body!!.jsonObject.getValue("profile_privacy")))
                Answer(200, bytes = ByteArray(0))
            }
            // the mail whose code the user typed becomes their mail (AuthApi.setMailToUser), and their password (changePassword)
            c.method == "PUT" && p == listOf("users", "me", "email") -> setMail(acc, c.body!!.jsonObject)
            c.method == "POST" && p == listOf("auth", "change-password") -> changePassword(acc, c.body!!.jsonObject)
            // the account's money (DetailedUserAccountModel): unpaid, nothing on it
            c.method == "GET" && p == listOf("users", "me", "account") -> ok(buildJsonObject {
                listOf("display", "real", "full", "bonus").forEach { put(it, 0f) }
                put("currency", "RUB")
            })
            c.method == "GET" && p == listOf("users", "me", "arts", "stats") -> ok(buildJsonObject {
                put("in_progress", (acc.positions.keys - acc.finished - acc.archived).count { it in acc.owned - acc.hidden })
                put("wishlist", acc.postponed.size)
                put("archive", acc.archived.count { it in acc.owned - acc.hidden })
                put("finished", (acc.finished - acc.archived).count { it in acc.owned - acc.hidden })
                put("in_library", catalogue.books.count { onLoan(acc, it) }) // the reader's loans
                put("by_subscription", partnerBooks(acc).size) // the books that the reader's operator subscriptions cover
                put("folders", acc.folders.size)
                put("received", (acc.owned - acc.hidden).size)
            })
            // books begun (a reading position was sent), neither finished nor archived; the stand-in keeps no uploads
            c.method == "GET" && p == listOf("users", "me", "arts", "in-progress") ->
                artList(c, acc, myBooks = true, only = acc.positions.keys - acc.finished - acc.archived)
            // (my books' sections job) the finished books out of the archive, and the archived ones: UserApi.markArtRead /
            // markArtUnread (PUT users/{user id}/arts/{id}/finish|unfinish), FoldersApi.addBooksToArchive ({"art_ids"}) and
            // removeFromArchive; no body back
            c.method == "GET" && p == listOf("users", "me", "arts", "finished") -> artList(c, acc, myBooks = true, only = acc.finished - acc.archived)
            c.method == "GET" && p == listOf("users", "me", "arts", "archive") -> artList(c, acc, myBooks = true, only = acc.archived.toSet())
            c.method == "PUT" && p.size == 5 && p[0] == "users" && p[1] == acc.user.long("id").toString() && p[2] == "arts" && p[4] in setOf("finish", "unfinish") ->
                id(3)?.let(catalogue::book)?.let { if (p[4] == "finish") acc.finished += id(3)!! else acc.finished -= id(3)!!; Answer(200, bytes = ByteArray(0)) } ?: notFound
            c.method == "POST" && p == listOf("users", "me", "archive", "arts") -> c.body!!.jsonObject.getValue("art_ids").jsonArray.map { it.toString().toLong() }
                .takeIf { ids -> ids.all { catalogue.book(it) != null } }?.let { acc.archived += it; Answer(200, bytes = ByteArray(0)) } ?: notFound
            c.method == "DELETE" && p.size == 5 && p.take(3) == listOf("users", "me", "arts") && p[4] == "archive" ->
                id(3)?.let(catalogue::book)?.let { acc.archived -= id(3)!!; Answer(200, bytes = ByteArray(0)) } ?: notFound
            // MyBooksApi.hideUserArtFromMyBooks: the book leaves the user's lists of my books (still theirs); no body back
            c.method == "PUT" && p.size == 5 && p.take(3) == listOf("users", "me", "arts") && p[4] == "remove" ->
                id(3)?.let(catalogue::book)?.takeIf { owns(acc, it) }?.let { acc.hidden += id(3)!!; Answer(200, bytes = ByteArray(0)) } ?: notFound
            // my books' Library section: the reader's loans
            c.method == "GET" && p == listOf("users", "me", "arts", "library") -> artList(c, acc, only = catalogue.books.filter { onLoan(acc, it) }.map { it.long("id") }.toSet())
            c.method == "GET" && p == listOf("users", "me", "arts", "upload") -> artList(c, acc, myBooks = true, only = emptySet())
            c.method == "GET" && p == listOf("users", "me", "partner-subscribed-arts") -> artList(c, acc, only = partnerBooks(acc))
            c.method == "GET" && p == listOf("wishlist", "arts") -> artList(c, acc, only = acc.postponed.toSet())
            // PostponeBooksApi: books put aside ({"art_ids"}) and taken back out; no body back
            c.method == "POST" && p == listOf("wishlist", "arts") -> c.body!!.jsonObject.getValue("art_ids").jsonArray.map { it.toString().toLong() }
                .takeIf { ids -> ids.all { catalogue.book(it) != null } }?.let { acc.postponed += it; Answer(200, bytes = ByteArray(0)) } ?: notFound
            c.method == "DELETE" && p.size == 3 && p.take(2) == listOf("wishlist", "arts") ->
                if (acc.postponed.remove(id(2))) Answer(200, bytes = ByteArray(0)) else notFound
            c.method == "GET" && p.size == 3 && p[0] == "folders" && p[2] == "arts" ->
                if (acc.folders.any { it.long("folder_id") == id(1) }) artList(c, acc, only = acc.folderArts[id(1)].orEmpty()) else notFound
            c.method == "POST" && p.size == 5 && p[2] == "arts" && p[4] == "free" -> takeFree(acc, id(3)!!)
            c.method == "GET" && p == listOf("users", "me", "folders") ->
                ok(JsonArray(acc.folders.map { f -> JsonObject(f + ("arts_count" to JsonPrimitive(acc.folderArts[f.long("folder_id")]?.size ?: 0))) }))
            c.method == "POST" && p.size == 5 && p.take(3) == listOf("users", "me", "folders") && p[4] == "add-arts" ->
                if (acc.folders.any { it.long("folder_id") == id(3) }) addToFolder(acc, id(3)!!, c.body!!.jsonObject) else notFound
            // FoldersApi.deleteBooksFromFolder ({"art_ids"}), updateFolder ({"title"}) and deleteFolder (its books stay
            // the user's): the user's list without those books, renamed, or gone; an unknown list is 404; no body back
            c.method == "POST" && p.size == 5 && p.take(3) == listOf("users", "me", "folders") && p[4] == "remove-arts" ->
                if (acc.folders.any { it.long("folder_id") == id(3) }) {
                    acc.folderArts[id(3)]?.removeAll((c.body!!.jsonObject["art_ids"] as? JsonArray).orEmpty().map { it.toString().toLong() }.toSet())
                    Answer(200, bytes = ByteArray(0))
                } else notFound
            c.method in setOf("PATCH", "DELETE") && p.size == 4 && p.take(3) == listOf("users", "me", "folders") ->
                acc.folders.indexOfFirst { it.long("folder_id") == id(3) }.takeIf { it >= 0 }?.let { at ->
                    if (c.method == "PATCH") acc.folders[at] = JsonObject(acc.folders[at] + ("title" to JsonPrimitive(c.body!!.jsonObject.str("title"))))
                    else { acc.folders.removeAt(at); acc.folderArts -= id(3)!! }
                    Answer(200, bytes = ByteArray(0))
                } ?: notFound
            c.method == "POST" && p == listOf("users", "me", "folders") -> createFolder(acc, c.body!!.jsonObject)
            p.size == 6 && p[2] == "arts" && p[4] == "fb3" -> textMarks(c, acc, id(3)!!, p[5])
            // BookmarkApi: an audiobook's bookmarks and listening position (autobookmark), kept as sent like the text ones
            p.size == 6 && p[2] == "arts" && p[4] == "audio" -> textMarks(c, acc, id(3)!!, p[5])
            // deleteAudioBookmarkForArt / updateAudioBookmarkForArt (and the text ones' delete): one bookmark by its id
            p.size == 7 && p[2] == "arts" && p[4] in setOf("fb3", "audio") && p[5] == "bookmarks" -> oneMark(c, acc, id(3)!!, p[6])
            // (quotes job) BookmarkApi.deleteQuoteForArtByQuoteId / updateQuoteForArt: one of the user's quotes of a
            // book removed (DELETE; a published one leaves the book's quotes with it), or the fields sent (updated_at,
            // note_text, color) put in it (PATCH)
            p.size == 7 && p[2] == "arts" && p[4] == "fb3" && p[5] == "quotes" && c.method in setOf("DELETE", "PATCH") -> {
                val quotes = acc.quotes[id(3)]
                val at = quotes?.indexOfFirst { it.str("id") == p[6] }?.takeIf { it >= 0 }
                when {
                    quotes == null || at == null -> notFound
                    c.method == "DELETE" -> { quotes.removeAt(at); Answer(200, bytes = ByteArray(0)) }
                    else -> { quotes[at] = JsonObject(quotes[at] + c.body!!.jsonObject.filterValues { it !is JsonNull }); Answer(200, bytes = ByteArray(0)) }
                }
            }
            // (reading goal job) SelveNixApi: the day goal (seconds read) and the year goal (books finished) as the user set them;
            // the progress: the seconds of the read reports sent today, the books finished this year (none kept here)
            p.size == 4 && p.take(3) == listOf("users", "me", "goals") && p[3] in setOf("day", "year") -> when (c.method) {
                "PUT" -> { acc.goals[p[3]] = c.body!!.jsonObject.long(if (p[3] == "day") "seconds" else "books_count").toInt(); Answer(200, bytes = ByteArray(0)) }
                "GET" -> ok(buildJsonObject {
                    put("current_progress", if (p[3] == "day") acc.readToday() else 0)
                    put("target", acc.goals[p[3]])
                })
                else -> notFound
            }
            // (read report job) ReadReportApi: the aggregated read reports of text, audio and ebooks ({"statistics": [...]}),
            // kept; an audio report's seconds count to the day it names (read_at) for the day goal. A report sent again
            // (its uuid kept) is a conflict (409), one of a book not in the catalogue unprocessable (422)
            c.method == "POST" && p.size == 3 && p.take(2) == listOf("statistics", "arts") && p[2] in setOf("text", "audio", "ebook") -> {
                val sent = c.body!!.jsonObject.getValue("statistics").jsonArray.map { it.jsonObject }
                when {
                    sent.any { r -> readReports.any { it.str("uuid") == r.str("uuid") } } -> error(409, "conflict", "The report was sent before")
                    sent.any { catalogue.book(it.long("art_id")) == null } -> error(422, "unprocessable", "No such book")
                    else -> {
                        sent.forEach { r ->
                            readReports += JsonObject(r + mapOf("kind" to JsonPrimitive(p[2]), "user" to JsonPrimitive(acc.user.long("id"))))
                            if (p[2] == "audio") {
                                val day = runCatching { java.time.LocalDate.parse(r.str("read_at").take(10)) }.getOrElse { java.time.LocalDate.now() }
                                acc.readSeconds.merge(day, r.long("seconds").toInt(), Int::plus)
                            }
                        }
                        Answer(200, bytes = ByteArray(0))
                    }
                }
            }
            // (follows job) NotificationSubscriptionsApi.toggleArtSubscription ({"item_id", "item_type", "update_events"}: "all"
            // or "none" follows the catalogue's person, series or book with or without pushes, "not_subscribed" unfollows it);
            // saveToken keeps the push token; followUser / unfollowUser (foundation/users/me/following/{id}) one of the users
            c.method == "PUT" && p == listOf("users", "me", "notifications", "subscriptions", "push") -> c.body!!.jsonObject.let { b ->
                val item = b.str("item_type") to b.str("item_id").toLong()
                val event = b.getValue("update_events").jsonArray.firstOrNull().strOrNull() ?: "not_subscribed"
                if (followed(item).isEmpty()) notFound
                else { if (event == "not_subscribed") acc.follows.remove(item) else acc.follows[item] = event; Answer(200, bytes = ByteArray(0)) }
            }
            c.method == "PUT" && p == listOf("users", "me", "notifications", "token") -> { acc.pushToken = c.body!!.jsonObject.str("token"); Answer(200, bytes = ByteArray(0)) }
            c.method in setOf("PUT", "DELETE") && p.size == 5 && p.take(4) == listOf("foundation", "users", "me", "following") ->
                accounts[p[4].toLongOrNull()]?.let { u -> val uid = u.user.long("id")
                    if (c.method == "PUT") acc.followedUsers += uid else acc.followedUsers -= uid; Answer(200, bytes = ByteArray(0)) } ?: notFound
            // FollowApi: the followed persons (getFollowedPersons; UserApi.getSubscribedAuthors reads the same route), the books of
            // what is followed (getFollowedArts, getFollowedArtsNew), a series followed or not (PUT / DELETE series/{id}/subscribe),
            // a person or a book unfollowed, and updates marked viewed ({"person_ids"}, {"art_ids"}, {"series_ids"})
            c.method == "GET" && p == listOf("users", "me", "authors") -> followedPersons(c, acc)
            c.method == "GET" && (p == listOf("users", "me", "following", "arts") || p == listOf("users", "me", "following", "content", "arts")) ->
                followedArts(c, acc)
            c.method in setOf("PUT", "DELETE") && p.size == 3 && p[0] == "series" && p[2] == "subscribe" && followed("series" to id(1)!!).isNotEmpty() -> {
                if (c.method == "PUT") acc.follows["series" to id(1)!!] = "all" else acc.follows.remove("series" to id(1)!!); Answer(200, bytes = ByteArray(0))
            }
            c.method == "DELETE" && p.size == 3 && p[0] == "persons" && p[2] == "subscribe" ->
                if (acc.follows.remove("person" to id(1)!!) != null) Answer(200, bytes = ByteArray(0)) else notFound
            c.method == "DELETE" && p.size == 5 && p.take(4) == listOf("users", "me", "following", "arts") ->
                if (acc.follows.keys.removeIf { it.second == id(4) && it.first !in setOf("person", "series") }) Answer(200, bytes = ByteArray(0)) else notFound
            c.method == "PATCH" && p.size == 5 && p.take(3) == listOf("users", "me", "following") && p[4] == "viewed" && p[3] in setOf("arts", "series", "persons") -> {
                val type = mapOf("arts" to "art", "series" to "series", "persons" to "person").getValue(p[3])
                c.body!!.jsonObject.getValue("${type}_ids").jsonArray.forEach { acc.viewed += type to it.toString().toLong() }
                Answer(200, bytes = ByteArray(0))
            }
            // (survey job) RecommendationsApi.sendSurveyResults ({"arts_ids", "genres_ids", "formats"}), kept; getSurveyResults
            c.method == "PUT" && p == listOf("users", "me", "onboarding") -> c.body!!.jsonObject.let { b ->
                if (listOf("arts_ids", "genres_ids", "formats").any { b[it] !is JsonArray }) error(400, "bad_answers", "arts_ids, genres_ids and formats are asked for")
                else { surveyAnswers[acc.user.long("id")] = b; Answer(200, bytes = ByteArray(0)) }
            }
            c.method == "GET" && p == listOf("users", "me", "onboarding") -> surveyAnswers[acc.user.long("id")]?.let { b ->
                ok(buildJsonObject { put("genres_ids", b.getValue("genres_ids")); put("formats", b.getValue("formats")) })
            } ?: notFound
            // (chapter comments job) ReviewApi.postReviewForChapter ({"text"}): the user's comment, first in the chapter's; and
            // AbTestsApi.requestHubAbTests: the user's groups in the A/B tests (the catalogue's and those a test's putInGroup sets)
            c.method == "POST" && p.size == 5 && p.take(3) == listOf("ugc", "api", "chapters") && p[4] == "reviews" ->
                id(3)?.let(::serialChapter)?.let { ch ->
                    val review = catalogue.reviewJson(buildJsonObject {
                        put("id", ids.getAndIncrement()); put("art", ch.long("art")); put("user", acc.user.str("login")); put("user_id", acc.user.long("id"))
                        put("created_at", java.time.OffsetDateTime.now().withNano(0).toString()); put("text", c.body!!.jsonObject.str("text"))
                    })
                    chapterReviews.getOrPut(ch.long("id")) { java.util.Collections.synchronizedList(mutableListOf()) }.add(0, review)
                    ok(review)
                } ?: notFound
            c.method == "POST" && p == listOf("ab-tests") -> ok(abTests(acc))
            c.method == "GET" && p == listOf("users", "me", "subscriptions", "detailed") -> ok(buildJsonObject {
                put("is_trial_available", false)
                put("is_active", acc.subscribed)
                subscriptionDetails(acc)?.forEach { (k, v) -> put(k, v) } // (subscription management job) the plan subscribed
            })
            // (subscription plan change job) SubscriptionApi.prepareSubscriptionPlanChange ({"tariff_id"}, ?instant=),
            // confirmSubscriptionPlanChange ({"operation_token", "tariff_id", "mode"}) and cancelSubscriptionPlanChange of the
            // user's subscription (users/me/subscriptions/{id}/tariff/change/{step})
            c.method == "POST" && p.size == 7 && p.take(3) == listOf("users", "me", "subscriptions") && p.subList(4, 6) == listOf("tariff", "change") ->
                planChange(acc, id(3), p[6], c)
            // SubscriptionApi.changeAutoRenewSubscriptionStatus ({"is_enabled"}) of the user's subscription, and
            // getSubscriptionBrandIdentity: the brand of each of the user's operator subscriptions
            c.method == "PUT" && p.size == 5 && p.take(3) == listOf("users", "me", "subscriptions") && p[4] == "auto-renew-status" ->
                autoRenew(acc, id(3), c.body!!.jsonObject)
            c.method == "GET" && p == listOf("brand-identity", "subscriptions") -> ok(brandIdentities(acc))
            // SubscriptionApi.getBelverexDetailedInfo: the reader's abonement, else none; UserApi.saveBelverexCancelReason
            // ({"offer_id", "cancel_reason_data"}) of their abonement, kept; no body back
            c.method == "GET" && p == listOf("users", "me", "belverex", "detailed") -> ok(buildJsonObject { put("active_subscription", abonementDetails(acc) ?: JsonNull) })
            c.method == "POST" && p == listOf("users", "me", "belverex", "save-cancel-reason") -> c.body!!.jsonObject.let { b ->
                acc.abonement?.takeIf { it.id == b.longOrNull("offer_id") }?.let { it.cancelReasons += b.str("cancel_reason_data"); Answer(200, bytes = ByteArray(0)) } ?: notFound
            }
            c.method == "POST" && p == listOf("users", "merge") -> mergeUser(acc, c.body!!.jsonObject)
            // (merge library job) AuthApi.mergeLibraryUser: a library's reader (donor_login, donor_password) merged into the
            // user, as users/merge does, who holds the donor's library from then on
            c.method == "POST" && p == listOf("users", "me", "merge-library") -> c.body!!.jsonObject.let { b ->
                val library = accountByLogin(b["donor_login"].strOrNull().orEmpty())?.user?.get("library")
                if (library == null) error(400, "NotLibraryUserError", "Not a library's reader")
                else mergeUser(acc, b).also { if (it.code == 200) acc.user = JsonObject(acc.user + ("library" to library)) }
            }
            c.method == "DELETE" && p.size == 5 && p.take(4) == listOf("users", "me", "library", "delete") -> leaveLibrary(acc, id(4))
            // LibraryApi.createLibraryRequest (a free copy lent at once, is_instant; else a request in the queue) and
            // cancelLibraryRequest ({"art_id"}: the reader's request dropped; no body back)
            c.method == "PUT" && p.size == 6 && p.take(4) == listOf("users", "me", "library", "arts") && p[5] == "request" -> requestFromLibrary(acc, id(4))
            c.method == "POST" && p == listOf("users", "me", "libraries", "arts", "requests", "cancel") ->
                if (acc.libraryRequests.remove(c.body?.jsonObject?.longOrNull("art_id"))) Answer(200, bytes = ByteArray(0)) else notFound
            // ReviewApi.postReviewForArt: the user's review ({"text"}), with their rating of the book when they gave one
            c.method == "POST" && p.size == 5 && p.take(3) == listOf("ugc", "api", "arts") && p[4] == "reviews" ->
                id(3)?.let(catalogue::book)?.let { postReview(acc, it.long("id"), c.body!!.jsonObject) } ?: notFound
            // ReviewApi.likeReview / dislikeReview (PUT) and deleteLikeReview / deleteDislikeReview (DELETE): the user's one vote on
            // a review (a like replaces their dislike and back); the review back with its counts and the user's vote
            p.size == 5 && p.take(3) == listOf("ugc", "api", "reviews") && p[4] in setOf("likes", "dislikes") && c.method in setOf("PUT", "DELETE") ->
                reviews.values.flatten().firstOrNull { it.long("id") == id(3) }?.let { vote(acc, it, p[4] == "likes", c.method == "PUT") } ?: notFound
            // ReviewApi.postReply ({"text"}): the reply kept under its review; complainReview ({"text", "reason"}: a
            // reason's code, ReviewComplainReason) kept, no body back; UserApi.blockUserReviews: the reader's reviews left out
            // of what the user is served from then on, no body back
            c.method == "POST" && p.size == 5 && p.take(3) == listOf("ugc", "api", "reviews") && p[4] == "replies" ->
                anyReview(id(3))?.let { reply(acc, it, c.body!!.jsonObject) } ?: notFound
            c.method == "PUT" && p.size == 5 && p.take(3) == listOf("ugc", "api", "reviews") && p[4] == "complain" -> anyReview(id(3))?.let { r ->
                val b = c.body!!.jsonObject
                if (b.intOrNull("reason") !in 1..4) error(400, "bad_reason", "A complaint needs its reason")
                else {
                    complaints += buildJsonObject { put("review_id", r.long("id")); put("user_id", acc.user.long("id")); put("reason", b.long("reason")); put("text", b["text"] ?: JsonNull) }
                    Answer(200, bytes = ByteArray(0))
                }
            } ?: notFound
            c.method == "PUT" && p.size == 3 && p[0] == "users" && p[2] == "hide-reviews" -> id(1)?.takeIf { u -> u in accounts || allReviews().any { it.longOrNull("user_id") == u } }
                ?.let { acc.hiddenReviewers += it; Answer(200, bytes = ByteArray(0)) } ?: notFound
            // QuotesApi.likeQuote / dislikeQuote (PUT) and removeLikeQuote / removeDislikeQuote (DELETE): the user's one
            // vote on one of the books' quotes (a like replaces their dislike and back); the quote's counts back (RatedQuote)
            p.size == 3 && p[0] == "quotes" && p[2] in setOf("likes", "dislikes") && c.method in setOf("PUT", "DELETE") ->
                (catalogue.quotes.firstOrNull { it.str("id") == p[1] }?.long("likes") ?: 0L.takeIf { p[1] in publishedQuotes })?.let { likes ->
                    val all = quoteVotes.getOrPut(p[1]) { ConcurrentHashMap() }
                    val user = acc.user.long("id")
                    if (c.method == "PUT") all[user] = p[2] == "likes" else if (all[user] == (p[2] == "likes")) all -= user
                    ok(JsonObject(quoteRating(p[1], likes, acc) - "user_reaction"))
                } ?: notFound
            // QuotesApi.publishQuote: one of the user's quotes becomes one of the book's quotes
            c.method == "PUT" && p.size == 3 && p[0] == "quotes" && p[2] == "publish" ->
                if (acc.quotes.values.any { l -> l.any { it.str("id") == p[1] } }) { publishedQuotes += p[1]; Answer(200, bytes = ByteArray(0)) } else notFound
            // BookCardApi.rateBook / removeBookRating ({"rating"}); no body back
            p.size == 3 && p[0] == "arts" && p[2] == "rating" && c.method in setOf("PUT", "DELETE") -> id(1)?.let(catalogue::book)?.let {
                if (c.method == "PUT") acc.ratings[it.long("id")] = c.body!!.jsonObject.long("rating").toInt() else acc.ratings -= it.long("id")
                Answer(200, bytes = ByteArray(0))
            } ?: notFound
            // (subscription landing job) PurchaseApi.createOrder for a subscription_product offer: the plan of its tariff at
            // the plan's price, confirmed and paid (never) as a book's order is
            c.method == "POST" && p == listOf("purchases", "orders") && c.body!!.jsonObject.getValue("offer").jsonObject.str("type") == "subscription_product" ->
                subscriptionOrder(acc, c.body.jsonObject)
            // PurchaseApi.createOrder for the balance's top-up (put_money_into_account), the sums of the catalogue's top_up
            c.method == "POST" && p == listOf("purchases", "orders") && c.body!!.jsonObject.getValue("offer").jsonObject.str("type") == "put_money_into_account" ->
                topUpOrder(acc, c.body.jsonObject)
            // PurchaseApi.createOrder for a podcast_collection offer: the podcast's episodes that the reader may buy
            c.method == "POST" && p == listOf("purchases", "orders") && c.body!!.jsonObject.getValue("offer").jsonObject.str("type") == "podcast_collection" ->
                podcastOrder(acc, c.body.jsonObject)
            // PurchaseApi: an order for one book at its catalogue price (nothing on the account, so all of it to pay), the
            // payment system the app confirms it with, and its payment page; the stand-in takes no payments, so it stays unpaid
            c.method == "POST" && p == listOf("purchases", "orders") -> createOrder(acc, c.body!!.jsonObject)
            c.method == "GET" && p.size == 3 && p.take(2) == listOf("purchases", "orders") ->
                orders[id(2)]?.takeIf { it.first === acc }?.let { ok(it.second) } ?: notFound
            c.method == "PUT" && p.size == 4 && p.take(2) == listOf("purchases", "orders") && p[3] == "confirm" ->
                orders[id(2)]?.takeIf { it.first === acc }?.let { confirmOrder(it.first, it.second, c.body!!.jsonObject) } ?: notFound
            // no saved cards to pay with again but the one a test's subscription renews from (subscription plan change job:
            // RebillDto, a bank card of the payment system 32, when the app asks for that system's)
            c.method == "GET" && p == listOf("users", "me", "payments", "rebills") -> ok(JsonArray(listOfNotNull(acc.rebill?.takeIf { acc.subscribed && "32" in c.query["payment_system_ids"].orEmpty().split(',') }?.let { id ->
                buildJsonObject { put("id", id); putJsonObject("info") { put("mask", "**** ${1000 + id % 9000}"); put("brand", "VISA") }; put("payment_system_id", 32) }
            })))
            // Redeem a coupon: CouponsApi.redeemCoupon ({"code"}); a catalogue code grants its book (RedeemedCouponFoundation),
            // any other is not found (PromocodeNotFoundAPIError)
            c.method == "POST" && p == listOf("promocodes", "redeem") ->
                catalogue.coupons.firstOrNull { it.str("code") == c.body!!.jsonObject.str("code") }?.let { coupon ->
                    acc.owned += coupon.long("art")
                    ok(buildJsonObject {
                        putJsonArray("art_ids") { add(JsonPrimitive(coupon.long("art"))) }
                        listOf("collections_gifts", "discount", "offer_discount", "discounted_collection_id").forEach { put(it, JsonNull) }
                    })
                } ?: error(404, "PromocodeNotFoundAPIError", "No such promo code")
            // SupportApi.createTicket (multipart subject, email, text and log), kept
            c.method == "POST" && p == listOf("helpdesk", "tickets") -> c.body!!.jsonObject.let { t ->
                if (listOf("subject", "email", "text").any { t[it].strOrNull().isNullOrBlank() }) error(400, "bad_ticket", "Subject, mail and text are asked for")
                else { tickets += JsonObject(t - "log" + ("user" to JsonPrimitive(acc.user.long("id")))); Answer(200, bytes = ByteArray(0)) }
            }
            // AuthApi.setPhone: the phone whose code the user typed becomes their confirmed phone (ShortUserPhoneSerializer)
            c.method == "POST" && p == listOf("users", "me", "set-phone") -> setPhone(acc, c.body!!.jsonObject)
            // (devices and news jobs) UserApi.getUserDevices and deleteUserDevice: the devices the user signed in on, less those
            // deleted; PushApi.getPushList: the catalogue's notices
            c.method == "GET" && p == listOf("users", "me", "devices") -> ok(buildJsonObject { put("devices", JsonArray(userDevices(acc))) })
            c.method == "DELETE" && p.size == 4 && p.take(3) == listOf("users", "me", "devices") ->
                if (userDevices(acc).removeIf { it.str("id") == p[3] }) Answer(200, bytes = ByteArray(0)) else notFound
            c.method == "GET" && p == listOf("users", "me", "notifications", "push") -> ok(JsonArray(catalogue.notices.map(::notice)))
            // (fourth-book reminder job) OffersApi.getFourthBookOffer (MobileFourthDravaZoModel): the reader's offer, else none
            c.method == "GET" && p == listOf("offers", "mobile", "fourth-art-gift") -> ok(fourthBookOffer(acc)
                ?: buildJsonObject { put("end_date", JsonNull); put("collection_id", JsonNull); putJsonArray("user_arts") {} })
            // (gifts job) BookCardApi.getTalleZa ({"offer_id": null}): the fourth-book gift; TalleZaApi.receiveTalleZa: a gift received
            c.method == "POST" && p.size == 3 && p[0] == "arts" && p[2] == "gift" && c.body?.jsonObject?.get("offer_id").strOrNull() == null ->
                takeFourthBookGift(acc, id(1) ?: -1)
            // ... with the plan's subscription id (the token offer's litres_subscription_id): the book taken by a token
            c.method == "POST" && p.size == 3 && p[0] == "arts" && p[2] == "gift" && c.body?.jsonObject?.get("offer_id").strOrNull() == subscriptionDetails(acc)?.get("id").strOrNull() ->
                takeByToken(acc, id(1) ?: -1)
            // BookCardApi.getTalleZa with the abonement's id as offer_id: the book taken by the abonement
            c.method == "POST" && p.size == 3 && p[0] == "arts" && p[2] == "gift" && acc.abonement != null &&
                c.body?.jsonObject?.longOrNull("offer_id") == acc.abonement!!.id -> takeByAbonement(acc, id(1) ?: -1)
            c.method == "PUT" && p.size == 3 && p[0] == "gifts" && p[2] == "receive" -> gift(p[1], acc, receive = true)
            // BookCardApi.getCollectionGift: a book taken from one of the reader's gift collections
            c.method == "POST" && p.size == 3 && p[0] == "arts" && p[2] == "collection-gift" -> takeCollectionGift(acc, id(1))
            // ReferralsApi.setUserReferral ({"referral_id", "referral_pin"}): the referral kept with the user; no body back
            c.method == "POST" && p == listOf("users", "referral") -> { acc.referrals += c.body!!.jsonObject.long("referral_id"); Answer(200, bytes = ByteArray(0)) }
            // (profile settings job) UserSettingsApi's safe mode (UserSafeModeSerializer): the adult-content filter the user set, kept
            c.method == "GET" && p == listOf("users", "me", "safemode") -> ok(buildJsonObject { put("is_safemode_enabled", acc.safeMode) })
            c.method == "PUT" && p == listOf("users", "me", "safemode") -> {
                acc.safeMode = c.body!!.jsonObject.bool("is_safemode_enabled"); Answer(200, bytes = ByteArray(0))
            }
            else -> notFound
        }
    }

    /** A new order (OrderResponseSerializer) for the offer's book, waiting for the app to confirm it with a payment system. */
    private fun createOrder(acc: Account, body: JsonObject): Answer {
        val offer = body.getValue("offer").jsonObject
        val book = offer["art_id"].strOrNull()?.toLongOrNull()?.let(catalogue::book) ?: return notFound
        if (book.bool("free") || owns(acc, book)) return error(400, "not_for_sale", "The book is not for sale to this user")
        fun money(amount: Float) = buildJsonObject {
            put("amount", amount)
            put("currency", "RUB")
        }
        val price = money(book.long("price").toFloat())
        return newOrder(acc, body, offer.str("type"), price, buildJsonObject {
            put("art_id", book.long("id"))
            put("title", book.str("title"))
            put("art_type", book.long("type"))
            put("cover_url", JsonNull)
            put("cover_ratio", 1f)
            putJsonArray("authors") { add(buildJsonObject { put("full_name", catalogue.author(book.long("author"))!!.str("name")) }) }
            put("discounted_price_type", JsonNull)
            put("original_price", price)
            put("discounted_price", price)
        })
    }

    /**
     * A new order for a podcast (podcast_collection_id): its paid episodes that the user hasn't bought, each a
     * position at its catalogue price, the sum of them to pay; unpaid as a book's order. A podcast with none left is not for sale.
     */
    private fun podcastOrder(acc: Account, body: JsonObject): Answer {
        val offer = body.getValue("offer").jsonObject
        val episodes = catalogue.podcastEpisodes(offer["podcast_collection_id"].strOrNull()?.toLongOrNull() ?: -1)
        if (episodes.isEmpty()) return notFound
        val left = episodes.filter { !it.bool("free") && !owns(acc, it) }
        if (left.isEmpty()) return error(400, "not_for_sale", "The podcast is not for sale to this user")
        fun money(amount: Float) = buildJsonObject { put("amount", amount); put("currency", "RUB") }
        return newOrder(acc, body, offer.str("type"), money(left.sumOf { it.long("price") }.toFloat()), *left.map { e -> buildJsonObject {
            put("art_id", e.long("id")); put("title", e.str("title")); put("art_type", e.long("type")); put("cover_url", JsonNull); put("cover_ratio", 1f)
            putJsonArray("authors") { add(buildJsonObject { put("full_name", catalogue.author(e.long("author"))!!.str("name")) }) }
            put("discounted_price_type", JsonNull); put("original_price", money(e.long("price").toFloat())); put("discounted_price", money(e.long("price").toFloat()))
        } }.toTypedArray())
    }

    /** (subscription landing job) A plan (SubscriptionPlanDto): its price, by the month, and its discount on the monthly plan's. */
    private fun planJson(plan: JsonObject): JsonObject {
        val months = plan.long("months").toInt()
        val monthly = catalogue.subscriptionPlans.filter { it.long("plan") == plan.long("plan") }.minBy { it.long("months") }
            .let { it.long("price").toFloat() / it.long("months") }
        val price = plan.long("price").toFloat()
        val discount = ((1 - price / (monthly * months)) * 100).toInt()
        return buildJsonObject {
            put("class_id", 14)
            put("tariff_id", plan.long("tariff_id"))
            put("plan", plan.long("plan"))
            put("currency", "RUB")
            put("duration", months)
            put("price", price)
            put("base_price", monthly * months)
            put("month_price", price / months)
            put("prolong_price", price)
            put("discount", discount.toFloat())
            put("tariff_discount", discount)
            put("is_best_price", catalogue.subscriptionPlans.maxOf { it.long("months") } == plan.long("months"))
            put("is_trial_available", false)
            listOf("promo_price", "special_price", "bonus_month_count", "promo_counter", "subscription_discount_type",
                "subscription_discount_value", "inapp_name", "introductory_period").forEach { put(it, JsonNull) }
        }
    }

    /**
     * (subscription management job) SubscriptionApi.getSubscriptionDetailedInfo of the plan that a test's subscribe gave: its
     * tariff, price and months from the catalogue, running from the call for its months and renewing into the same plan
     * (or the one a confirmed delayed change names: pending, 1) from its card; its plan can change (tariff_change_status 0)
     * while the catalogue has another plan.
     */
    private fun subscriptionDetails(acc: Account): JsonObject? {
        val (tariffId, since) = acc.tariff?.takeIf { acc.subscribed } ?: return null
        val plan = catalogue.subscriptionPlans.first { it.long("tariff_id") == tariffId }
        val months = plan.long("months").toInt()
        val date = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val renew = catalogue.subscriptionPlans.first { it.long("tariff_id") == (acc.renewTariff ?: tariffId) } // (plan change job)
        return buildJsonObject {
            put("id", acc.user.long("id")); put("class_id", 14); put("tariff_id", tariffId); put("renew_tariff_id", renew.long("tariff_id"))
            put("plan", plan.long("plan")); put("renew_plan_id", renew.long("plan"))
            put("start_date", since.format(date)); put("valid_till", since.plusMonths(months.toLong()).format(date))
            put("prolong_price", renew.long("price").toFloat()); put("prolong_currency", "RUB")
            put("prolong_duration", renew.long("months")); put("duration", months); put("rebill_id", acc.rebill)
            put("is_trial_period", false); put("is_grace_period_active", false)
            put("auto_renew_status", if (acc.autoRenew) 1 else 0); put("purchase_origin", 0)
            put("tariff_change_status", if (acc.renewTariff != null) 1 else if (catalogue.subscriptionPlans.size > 1) 0 else 2)
            tokens(acc)?.let { (left, refresh) -> // the plan's tokens left this period, their price and the next period's start
                put("tokens_left", left); put("token_max_price", catalogue.planTokens!!.long("max_price").toFloat()); put("token_refresh_at", refresh)
            }
        }
    }

    /**
     * The plan's tokens of [acc] (the catalogue's plan_tokens) while subscribed: those left in the period now
     * running (the subscription's start on, by the catalogue's days) and the next period's start (ISO, as the app reads it).
     */
    private fun tokens(acc: Account): Pair<Int, String>? {
        val terms = catalogue.planTokens ?: return null
        val since = acc.tariff?.takeIf { acc.subscribed }?.second ?: return null
        val now = java.time.LocalDateTime.now()
        val from = since.plusDays(java.time.Duration.between(since, now).toDays() / terms.long("days") * terms.long("days"))
        val left = terms.long("count").toInt() - acc.tokensSpent.count { !it.isBefore(from) }
        return left to from.plusDays(terms.long("days")).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))
    }

    /** Book [book] is [acc]'s for a token: an audiobook that the plan covers, not theirs, within the tokens' price, a token left. */
    private fun tokenBook(acc: Account, book: JsonObject) = (tokens(acc)?.first ?: 0) > 0 && book.long("type") == 1L && !owns(acc, book) &&
        book.long("id") in catalogue.bookIds("plan_books", "covered") && book.long("price") <= catalogue.planTokens!!.long("max_price")

    /** BookCardApi.getTalleZa with the plan's subscription id: the book given for a token, which is spent; refused without the offer. */
    private fun takeByToken(acc: Account, artId: Long): Answer {
        val book = catalogue.book(artId) ?: return notFound
        if (!tokenBook(acc, book)) return error(403, "forbidden", "No token offered")
        acc.tokensSpent += java.time.LocalDateTime.now()
        acc.owned += artId
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    /** The books that [acc]'s active operator subscriptions cover (the catalogue's operator_books of their partners). */
    private fun partnerBooks(acc: Account?): Set<Long> = acc?.partnerSubscriptions?.toList().orEmpty().filter { sub ->
        sub.bool("is_active") && java.time.LocalDateTime.parse(sub.str("valid_till"), java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).isAfter(java.time.LocalDateTime.now())
    }.flatMap { sub -> catalogue.operatorBooks.filter { it.str("partner") == sub.str("partner") }.flatMap { it.getValue("covered").jsonArray.map { id -> id.toString().toLong() } } }.toSet()

    /** [acc]'s subscriptions cover [book]: the plan's covered books while subscribed, and their operators'. */
    private fun covers(acc: Account?, book: JsonObject) = book.long("id") in partnerBooks(acc) ||
        acc?.subscribed == true && book.long("id") in catalogue.bookIds("plan_books", "covered")

    /**
     * (subscription plan change job) A step of the change of the user's plan ([id]: their subscription's): prepare a change to
     * another catalogue plan (PrepareSubscriptionPlanChangeData: that plan's price, from now when the app asks it instant,
     * else from the end of the current term, under a new operation token, kept), confirm the prepared one (its token and
     * tariff: an instant change makes it the plan from now on, a delayed one the plan the subscription renews into), or
     * cancel the prepared and the pending change.
     */
    private fun planChange(acc: Account, id: Long?, step: String, c: Call): Answer {
        val (tariffId, since) = acc.tariff?.takeIf { acc.subscribed && id == acc.user.long("id") } ?: return notFound
        val body = c.body?.jsonObject
        val now = java.time.LocalDateTime.now().withNano(0)
        return when (step) {
            "prepare" -> {
                val plan = catalogue.subscriptionPlans.firstOrNull { it.long("tariff_id") == body?.longOrNull("tariff_id") && it.long("tariff_id") != tariffId }
                    ?: return error(400, "TariffChangeError", "No other plan of that tariff")
                val instant = c.query["instant"] == "true"
                val end = since.plusMonths(catalogue.subscriptionPlans.first { it.long("tariff_id") == tariffId }.long("months"))
                val change = buildJsonObject {
                    putJsonObject("price") { put("amount", plan.long("price").toFloat()); put("currency", "RUB") }
                    put("effective_date", (if (instant) now else end).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
                    put("operation_token", java.util.UUID.randomUUID().toString())
                    put("mode", if (instant) "instant" else "delayed")
                }
                acc.planChange = JsonObject(change + ("tariff_id" to JsonPrimitive(plan.long("tariff_id"))))
                ok(change)
            }
            "confirm" -> {
                val change = acc.planChange?.takeIf { ch -> listOf("operation_token", "tariff_id", "mode").all { ch[it].strOrNull() == body?.get(it).strOrNull() } }
                    ?: return error(400, "TariffChangeError", "No such change prepared")
                if (change.str("mode") == "instant") { acc.tariff = change.long("tariff_id") to now; acc.renewTariff = null }
                else acc.renewTariff = change.long("tariff_id")
                acc.planChange = null
                Answer(200, bytes = ByteArray(0))
            }
            "cancel" -> { acc.planChange = null; acc.renewTariff = null; Answer(200, bytes = ByteArray(0)) }
            else -> notFound
        }
    }

    /**
     * The user's subscription ([id]: its id) renews or not from now on, as the app sets it (is_enabled); the
     * answer (SubscriptionChurnSurveySerializer) asks for no churn survey: the stand-in has none.
     */
    private fun autoRenew(acc: Account, id: Long?, body: JsonObject): Answer {
        val abonement = acc.abonement?.takeIf { it.id == id } // or the reader's abonement, by its offer_id
        if (abonement == null && subscriptionDetails(acc)?.long("id") != id) return notFound
        if (abonement != null) abonement.renews = body.bool("is_enabled") else acc.autoRenew = body.bool("is_enabled")
        return ok(buildJsonObject { put("is_churn_survey_needed", false); put("redirect_url", JsonNull) })
    }

    /** The catalogue's abonement's personal selection (id, name, books). */
    private val abonementSelection get() = catalogue.abonement?.get("selection")?.jsonObject

    /** The books that [acc]'s abonement still gives this term (the catalogue's books a term, less those taken). */
    private fun abonementBooksLeft(acc: Account) = (catalogue.abonement!!.long("books") - acc.abonement!!.taken.size).coerceAtLeast(0)

    /**
     * The reader's abonement (ActiveSubscriptionData): the catalogue's tariff and price, running from the test's
     * giveAbonement for its months and renewing (renew.status 1) unless the reader turned that off; the books it still gives,
     * each up to its max_price (any_arts), and its personal selection's books not yet the reader's (special_set_arts).
     */
    private fun abonementDetails(acc: Account?): JsonObject? {
        val abonement = acc?.abonement ?: return null
        val terms = catalogue.abonement!!
        val end = abonement.since.plusMonths(terms.long("months")).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        fun money(amount: Long) = buildJsonObject { put("amount", amount.toFloat()); put("currency", "RUB") }
        return buildJsonObject {
            put("offer_id", abonement.id)
            putJsonObject("renew") {
                put("status", if (abonement.renews) 1 else 0); put("tariff_id", terms.long("tariff_id")); put("price", money(terms.long("price")))
                put("date", end); put("duration", terms.long("months")); put("renew_tariff_id", terms.long("tariff_id"))
            }
            putJsonArray("cumulative_discount_percentage") {}
            putJsonObject("grace_period") { put("is_active", false); put("start_at", JsonNull) }
            putJsonObject("arts") {
                putJsonObject("any_arts") { put("max_price", money(terms.long("max_price"))); put("amount", abonementBooksLeft(acc)) }
                put("renew_at", end)
                put("special_set_arts", abonementSelection!!.getValue("books").jsonArray.count { b -> catalogue.book(b.toString().toLong())?.let { !owns(acc, it) } == true })
            }
            put("purchase_origin", 0)
            put("expired_at", end)
            put("rebill_id", JsonNull)
        }
    }

    /**
     * The offer to take [book] by the reader's abonement (take_by_belverex, its id as meta's belverex_id): a book it
     * covers (abonement_books), not the reader's, up to its max_price, while it still gives books this term; else none.
     */
    private fun abonementOffer(book: JsonObject, acc: Account?): JsonObject? {
        val abonement = acc?.abonement ?: return null
        if (book.long("id") !in catalogue.bookIds("abonement_books", "covered") || owns(acc, book) ||
            book.long("price") > catalogue.abonement!!.long("max_price") || abonementBooksLeft(acc) == 0L) return null
        return buildJsonObject {
            put("type", "take_by_belverex")
            listOf("primary_price", "discount_price", "discount_percent").forEach { put(it, JsonNull) }
            put("display_priority", "primary")
            putJsonArray("is_available_with_litres_subscription_plans") {}
            putJsonObject("meta") { put("belverex_id", abonement.id); putJsonArray("promotions") {} }
        }
    }

    /** The book taken by the reader's abonement: theirs from now on, one of the term's books; refused when not offered. */
    private fun takeByAbonement(acc: Account, artId: Long): Answer {
        val book = catalogue.book(artId)?.takeIf { abonementOffer(it, acc) != null } ?: return error(403, "forbidden", "The abonement doesn't give this book")
        acc.abonement!!.taken += artId
        acc.owned += book.long("id")
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    /**
     * The brand of each of the user's operator subscriptions (BrandIdentitySubscriptionResponseSerializer: its
     * sub_id and brand_identity), the catalogue's operator brand of its partner; a partner without one is left out.
     */
    private fun brandIdentities(acc: Account) = JsonArray(acc.partnerSubscriptions.toList().mapNotNull { sub ->
        catalogue.operatorBrands.firstOrNull { it.str("partner") == sub.str("partner") }?.let { brand ->
            buildJsonObject { put("sub_id", sub.long("sub_id")); put("brand_identity", JsonObject(brand - "partner")) }
        }
    })

    /** (subscription landing job) A new order for the plan of the offer's tariff (SubscriptionProductForPurchase), unpaid. */
    private fun subscriptionOrder(acc: Account, body: JsonObject): Answer {
        val offer = body.getValue("offer").jsonObject
        val plan = catalogue.subscriptionPlans.firstOrNull { it.long("tariff_id") == offer.long("tariff_id") } ?: return notFound
        val price = buildJsonObject {
            put("amount", plan.long("price").toFloat())
            put("currency", "RUB")
        }
        return newOrder(acc, body, offer.str("type"), price, buildJsonObject {
            put("tariff_id", plan.long("tariff_id"))
            put("plan_id", plan.long("plan"))
            putJsonObject("duration") { put("value", plan.long("months")) }
            putJsonObject("renewal_info") {
                put("price", price)
                put("renewal_at", java.time.OffsetDateTime.now().plusMonths(plan.long("months")).toString())
            }
            put("original_price", price)
            put("discounted_price", price)
            put("is_in_grace_period", false)
            put("is_trial_period_available", false)
            put("is_renew", false)
            listOf("applied_promocode_info", "introductory_period").forEach { put(it, JsonNull) }
        })
    }

    /**
     * A new order for a top-up of the user's balance (PutMoneyInfoForPurchase): the least and most it may put in and
     * the sums it suggests, from the catalogue's top_up, the first of them to pay until the app confirms the order with its
     * sum; unpaid as a book's order.
     */
    private fun topUpOrder(acc: Account, body: JsonObject): Answer {
        val terms = catalogue.topUp ?: return notFound
        fun money(amount: Float) = buildJsonObject { put("amount", amount); put("currency", "RUB") }
        val suggested = money(terms.getValue("suggestions").jsonArray.first().toString().toFloat()) // the first suggestion until the app confirms its sum
        return newOrder(acc, body, "put_money_into_account", suggested, buildJsonObject {
            putJsonObject("restrictions") { put("min", money(terms.long("min").toFloat())); put("max", money(terms.long("max").toFloat())) }
            put("suggestions", JsonArray(terms.getValue("suggestions").jsonArray.map { money(it.toString().toFloat()) }))
        })
    }

    /**
     * A new order (OrderResponseSerializer) of [offerType] for its [positions] (one but a podcast's), [total] to pay, waiting
     * for the app to confirm it with a payment system.
     */
    private fun newOrder(acc: Account, body: JsonObject, offerType: String, total: JsonObject, vararg positions: JsonObject): Answer {
        val id = ids.getAndIncrement()
        val order = buildJsonObject {
            put("id", id)
            put("purchase_trace_id", body.str("purchase_trace_id"))
            put("status", "waiting_for_confirmation")
            put("came_from_source", body["came_from_source"] ?: JsonNull)
            put("purchase_operation_type", body.str("purchase_operation_type"))
            put("offer_type", offerType)
            put("currency", "RUB")
            put("created_at", java.time.OffsetDateTime.now().toString())
            listOf("reserved_at", "expired_at", "discount", "payment", "issuance", "in_app_purchase").forEach { put(it, JsonNull) }
            putJsonObject("calculation") {
                putJsonObject("funds_allocation") {
                    listOf("total_price", "payment_money", "original_price").forEach { put(it, total) }
                    put("account_money", buildJsonObject { put("amount", 0f); put("currency", "RUB") })
                    put("bonuses", JsonNull)
                    put("in_app_product", JsonNull)
                }
                putJsonArray("positions") { positions.forEach { add(it) } }
                put("total_position_count", positions.size)
            }
        }
        orders[id] = acc to order
        return ok(order)
    }

    /** The order confirmed with a payment system: it waits for a payment on the stand-in's page, which never comes. */
    private fun confirmOrder(acc: Account, order: JsonObject, body: JsonObject): Answer {
        val id = order.long("id")
        val links = body["return_after_payment_links"] as? JsonObject
        val sum = body["put_money_into_account_amount"].strOrNull()?.toFloat() // a top-up's sum: what is to be paid
        val calculation = order.getValue("calculation").jsonObject.let { calc -> if (sum == null) calc else JsonObject(calc + ("funds_allocation" to
            JsonObject(calc.getValue("funds_allocation").jsonObject + listOf("total_price", "payment_money", "original_price").associateWith {
                buildJsonObject { put("amount", sum); put("currency", "RUB") } }))) }
        val confirmed = JsonObject(order + mapOf(
            "calculation" to calculation,
            "status" to JsonPrimitive("payment"),
            "payment" to buildJsonObject {
                put("status", "waiting")
                put("payment_system_id", body["payment_system_id"] ?: JsonNull)
                put("created_at", java.time.OffsetDateTime.now().toString())
                listOf("expired_at", "completed_at", "deactivated_at").forEach { put(it, JsonNull) }
                put("payment_system_currency", "RUB")
                putJsonObject("links") {
                    put("payment_ui_url", "${baseUrl}stand-in/pay/$id")
                    put("payment_deep_link", JsonNull)
                    put("success_redirect_url", links?.get("success_payment") ?: JsonNull)
                    put("fail_redirect_url", links?.get("fail_payment") ?: JsonNull)
                }
                listOf("payment_error", "saved_payment_method_id", "receipt_email", "otp").forEach { put(it, JsonNull) }
            },
        ))
        orders[id] = acc to confirmed
        return ok(confirmed)
    }

    /** A book's cover colour: its id turned on the colour wheel (ARGB). */
    fun coverColor(artId: Long): Int = java.awt.Color.HSBtoRGB((artId * 0.37f) % 1f, 0.55f, 0.8f)

    /** (webtoon reader job) The colour of page [page]'s picture of a webtoon chapter's file (ARGB). */
    fun webtoonPageColor(fileId: Long, page: Int): Int = catalogue.webtoonPageColour(fileId, page) or (0xFF shl 24)

    /** A book's cover: a plain image in its colour, as PNG. */
    private fun cover(artId: Long): ByteArray {
        val image = java.awt.image.BufferedImage(132, 200, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, coverColor(artId))
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** (stories job) A story's picture or a channel's small round one (channel-{author}): a plain image, its colour from the name. */
    private fun storyImage(name: String): ByteArray {
        val channel = name.startsWith("channel-")
        val image = java.awt.image.BufferedImage(if (channel) 96 else 360, if (channel) 96 else 640, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val colour = java.awt.Color.HSBtoRGB((name.hashCode() and 0xffff) / 65536f, 0.45f, 0.7f)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, colour)
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun owns(acc: Account?, book: JsonObject) = acc != null && book.long("id") in acc.owned

    /** The card's review count and the user's rating of the book, from the reviews and ratings kept here. */
    private fun reviewed(acc: Account?, book: JsonObject) = mapOf(
        "reviews_count" to JsonPrimitive(reviews[book.long("id")]?.size ?: 0),
        "chapters_total_reviews_count" to JsonPrimitive(catalogue.serialChapters(book).sumOf { chapterReviews[it.long("id")]?.size ?: 0 }),
        "rating" to buildJsonObject { acc?.ratings?.get(book.long("id"))?.let { put("user_rating", it) } },
    )

    /**
     * The card's update_events: the reader's follow of the book itself (a podcast, a coming book's release
     * notice, kept by the notifications' push route), while they follow it.
     */
    private fun updateEvents(acc: Account?, book: JsonObject) = acc?.follows?.entries?.toList()
        ?.firstOrNull { (item, _) -> item.second == book.long("id") && item.first !in setOf("person", "series") }
        ?.let { mapOf("update_events" to JsonArray(listOf(JsonPrimitive(it.value)))) }.orEmpty()

    /** Whether the call asks for the file of a book not out yet: the file itself, its link or its chapter file. */
    private fun unreleasedFile(c: Call, p: List<String>): Boolean {
        val fileId = when {
            c.path.startsWith("stand-in/files/") -> p.last().toLongOrNull()
            p.size == 4 && p.take(2) == listOf("pages", "download_my_book_j") -> p[3].substringBefore('.').toLongOrNull()
            p.size == 4 && p[0] == "arts" && p[1] == "files" && p[3] == "link" -> p[2].toLongOrNull()
            else -> null
        } ?: return false
        return catalogue.books.any { b -> b["file"]?.jsonObject?.longOrNull("id") == fileId && catalogue.comingSoon(b) }
    }

    /** A review as [acc] sees it: its likes and dislikes from the votes kept here, and the user's own vote. */
    private fun voted(review: JsonObject, acc: Account?): JsonObject {
        val all = votes[review.long("id")].orEmpty()
        val mine = acc?.let { all[it.user.long("id")] }
        return JsonObject(review + replied(review, acc) + mapOf(
            "likes_count" to JsonPrimitive(all.values.count { it }),
            "dislikes_count" to JsonPrimitive(all.values.count { !it }),
            "is_liked_by_current_user" to JsonPrimitive(mine == true),
            "is_disliked_by_current_user" to JsonPrimitive(mine == false),
        ))
    }

    /** A quote's likes (the catalogue's [likes] and the users' kept here) and dislikes, and [acc]'s own vote. */
    private fun quoteRating(quote: String, likes: Long, acc: Account?): JsonObject {
        val all = quoteVotes[quote].orEmpty()
        val mine = acc?.let { all[it.user.long("id")] }
        return buildJsonObject {
            put("likes", likes + all.values.count { it })
            put("dislikes", all.values.count { !it })
            put("user_reaction", when (mine) { true -> "like"; false -> "dislike"; null -> "no_reaction" })
        }
    }

    /** The user's like ([like]) or dislike of a review set ([set]) or taken back (only that kind): the review as they now see it. */
    private fun vote(acc: Account, review: JsonObject, like: Boolean, set: Boolean): Answer {
        val all = votes.getOrPut(review.long("id")) { ConcurrentHashMap() }
        val user = acc.user.long("id")
        if (set) all[user] = like else if (all[user] == like) all -= user
        return ok(voted(review, acc))
    }

    /** The replies to each review, oldest first (ReviewApi.postReply), and the complaints the users sent
     *  (ReviewApi.complainReview: the review, the user, the reason's code and its text), in the order sent. */
    private val replies = ConcurrentHashMap<Long, MutableList<JsonObject>>()
    val complaints: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** The books' reviews, the chapters' comments and the replies; one of them by its id. */
    private fun allReviews() = reviews.values.flatten() + chapterReviews.values.flatten() + replies.values.flatten()
    private fun anyReview(id: Long?) = allReviews().firstOrNull { it.long("id") == id }

    /** Whether [acc] sees [review]: not when they hid its reader's reviews (UserApi.blockUserReviews). */
    private fun unhidden(review: JsonObject, acc: Account?) = acc == null || review.longOrNull("user_id") !in acc.hiddenReviewers

    /** A review's replies as [acc] sees them, and their count (ReviewFoundation's replies and replies_count). */
    private fun replied(review: JsonObject, acc: Account?): Map<String, JsonElement> {
        val shown = replies[review.long("id")].orEmpty().filter { unhidden(it, acc) }.map { voted(it, acc) }
        return mapOf("replies" to JsonArray(shown), "replies_count" to JsonPrimitive(shown.size))
    }

    /** The user's reply ({"text"}, not blank) put last under its review: the review back as they now see it. */
    private fun reply(acc: Account, review: JsonObject, body: JsonObject): Answer {
        val text = body["text"].strOrNull().orEmpty()
        if (text.isBlank()) return error(400, "empty_text", "A reply needs its text")
        replies.getOrPut(review.long("id")) { java.util.Collections.synchronizedList(mutableListOf()) } += catalogue.reviewJson(buildJsonObject {
            put("id", ids.getAndIncrement()); put("art", review.long("art_id")); put("user", acc.user.str("login")); put("user_id", acc.user.long("id"))
            put("created_at", java.time.OffsetDateTime.now().withNano(0).toString()); put("text", text)
        })
        return ok(voted(review, acc))
    }

    /** A genre's own subgenres (the catalogue's genres whose parent it is), and theirs. */
    private fun subgenres(genreId: Long) = catalogue.genres.filter { it.longOrNull("parent") == genreId }.map { it.long("id") }
    private fun descendants(genreId: Long): List<Long> = subgenres(genreId).flatMap { listOf(it) + descendants(it) }

    /** A genre as the genre tree sends it (GenreFoundation): its url and its subgenres. */
    private fun genreTree(genreId: Long): JsonObject = JsonObject(catalogue.genreJson(genreId) + mapOf(
        "url" to JsonPrimitive("/genre/$genreId/"),
        "subgenres" to JsonArray(subgenres(genreId).map { genreTree(it) }),
    ))

    /**
     * The book's offers (BookOffersDataFoundation): take a free book, else buy it at its catalogue price; where a
     * subscription offers the book too, the reader chooses between the two (neither is primary).
     */
    private fun offers(book: JsonObject, acc: Account?) = buildJsonObject {
        val subscription = catalogue.bookSubscriptionOffers.firstOrNull { it.long("book") == book.long("id") }
        val byAbonement = abonementOffer(book, acc) // the primary offer while the reader's abonement takes the book
        putJsonArray("offers") {
            libraryOffer(acc, book)?.let { add(it) } // a library's reader takes or requests a book their library holds
            subscriptionTake(book, acc)?.let { add(it) } // first: the card's primary
            byAbonement?.let { add(it) }
            // a book the reader may choose from a gift collection: taken for free (free_by_distribution), the
            // first offer, which the app takes as the primary
            if (collectionGift(acc, book) != null) add(buildJsonObject {
                put("type", "free_by_distribution")
                listOf("primary_price", "discount_price", "discount_percent").forEach { put(it, JsonNull) }
                put("display_priority", "primary")
                putJsonArray("is_available_with_litres_subscription_plans") {}
            })
            add(buildJsonObject {
                put("type", if (book.bool("free")) "free" else if (catalogue.comingSoon(book)) "preorder" else "ppd") // preordered till it is out
                if (book.bool("free")) put("primary_price", JsonNull) else putJsonObject("primary_price") {
                    put("amount", book.long("price").toFloat())
                    put("currency", "RUB")
                }
                put("discount_price", JsonNull)
                put("discount_percent", JsonNull)
                put("display_priority", if (subscription == null && byAbonement == null) "primary" else "secondary")
                putJsonArray("is_available_with_litres_subscription_plans") {}
            })
            subscription?.let { add(subscriptionOffer(it)) }
        }
        put("target_action", JsonNull)
        put("secondary_action", JsonNull)
    }

    /**
     * The reader's subscription's offer on [book], the card's primary: while the plan's tokens last, a book
     * of the plan's for a token (take_by_subscription_token, with the subscription's id and the tokens' next period), else
     * one that their operator's subscription covers to listen to (take_by_subscription); none on a book of theirs.
     */
    private fun subscriptionTake(book: JsonObject, acc: Account?): JsonObject? {
        val type = when {
            acc == null || owns(acc, book) -> return null
            tokenBook(acc, book) -> "take_by_subscription_token"
            book.long("id") in partnerBooks(acc) -> "take_by_subscription"
            else -> return null
        }
        return buildJsonObject {
            put("type", type)
            listOf("primary_price", "discount_price", "discount_percent").forEach { put(it, JsonNull) }
            put("display_priority", "primary")
            putJsonArray("is_available_with_litres_subscription_plans") {}
            if (type == "take_by_subscription_token") putJsonObject("meta") {
                put("litres_subscription_id", subscriptionDetails(acc)!!.long("id"))
                put("token_refresh_at", tokens(acc)!!.second)
                putJsonArray("promotions") {}
            }
        }
    }

    /**
     * Subscription offers job: a book's subscription offer (buy_subscription, DravaZoSerializer) at its cheapest plan's
     * price a month, with its plans and the subscription's class and tariff (meta's default_subscription_offer).
     */
    private fun subscriptionOffer(offer: JsonObject) = buildJsonObject {
        val plans = offer.getValue("plans").jsonArray.map { it.jsonObject }
        put("type", "buy_subscription")
        putJsonObject("primary_price") {
            put("amount", plans.minOf { it.long("price") }.toFloat())
            put("currency", "RUB")
        }
        put("discount_price", JsonNull)
        put("discount_percent", JsonNull)
        put("display_priority", "secondary")
        putJsonArray("is_available_with_litres_subscription_plans") { plans.forEach { add(it.long("id")) } }
        putJsonObject("meta") {
            putJsonObject("default_subscription_offer") {
                put("class", offer.long("class"))
                put("tariff_id", offer.long("tariff_id"))
            }
            putJsonArray("promotions") {}
        }
    }

    /** A block page's row of the books of genre [g]. */
    private fun genreSlider(g: JsonObject) = buildJsonObject {
        put("type", "art_slider")
        put("name", "genre_${g.long("id")}")
        put("title", g.str("name"))
        // relative to the foundation prefix, which the app puts in front ("foundation" + url)
        put("content_url", "/api/arts/facets?genres=${g.long("id")}")
    }

    private fun homepage(acc: Account?) = JsonArray(listOf(buildJsonObject {
        put("type", "block-page")
        put("name", "homepage") // the app's main store tab (HomeTab.HOMEPAGE_MAIN_TAB)
        put("title", "Main")
        put("deeplink_name", JsonNull)
        putJsonArray("content") {
            add(buildJsonObject { put("type", "stories"); put("name", "stories") }) // (stories job) StoryApi's stories
            catalogue.genres.forEach { g -> add(genreSlider(g)) }
            // (survey job) the recommendations survey, while the user has sent no answers
            if (acc == null || !surveyAnswers.containsKey(acc.user.long("id"))) add(buildJsonObject {
                put("type", "recommendations_poll"); put("id", 1); put("name", "recommendations_poll")
            })
            // (fourth-book reminder job) the fourth-book offer's block (BlockFourthBookGiftResponse), while the reader has one
            if (fourthBookOffer(acc) != null) add(buildJsonObject { put("type", "fourth_book_gift"); put("name", "fourth_book_gift") })
        }
    }))

    /**
     * (fourth-book reminder job) The fourth book as a gift to a reader who buys three (FourthBookOfferDto): the offer is made
     * when it is first served to a reader who owns a bought (paid) book and ends the catalogue's hours later; it lists those
     * books (up to three) and gives its end as the app reads it (yyyy-MM-dd HH:mm:ss, the device's zone). None after its end.
     */
    private val fourthBookOffersMade = ConcurrentHashMap<Long, java.time.LocalDateTime>() // user id -> when the offer was made

    private fun fourthBookOffer(acc: Account?): JsonObject? {
        val terms = catalogue.fourthBookOffer ?: return null
        val bought = catalogue.books.filter { acc != null && it.long("id") in acc.owned && !it.bool("free") }.sortedBy { it.long("id") }.take(3)
        if (acc == null || bought.isEmpty()) return null
        if (fourthBookGiftsTaken.containsKey(acc.user.long("id"))) return null // (gifts job) the gift taken ends the offer
        val end = fourthBookOffersMade.getOrPut(acc.user.long("id")) { java.time.LocalDateTime.now() }.plusHours(terms.long("hours"))
        if (end.isBefore(java.time.LocalDateTime.now())) return null
        return buildJsonObject {
            put("end_date", end.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
            put("collection_id", terms.long("collection"))
            putJsonArray("user_arts") { bought.forEach { b -> add(buildJsonObject {
                put("id", b.long("id")); put("uuid", catalogue.uuid("art", b.long("id"))); put("title", b.str("title"))
                put("cover_url", "${baseUrl}pub/c/cover/${b.long("id")}.jpg"); put("is_auto_speech_gift", false); put("art_type", b.long("type"))
            }) } }
        }
    }

    // (gifts job) The readers who took their fourth-book gift (user id -> the book), and the catalogue's gifts received
    // (uuid -> the user who received it).
    private val fourthBookGiftsTaken = ConcurrentHashMap<Long, Long>()
    private val giftsReceived = ConcurrentHashMap<String, Long>()

    /**
     * (gifts job) Book [artId] when [acc] may take it as their fourth-book gift: a paid book of the offer's collection that
     * they don't own, while their offer lasts with its three books bought (the app's GIFT_AVAILABLE).
     */
    private fun fourthBookGift(acc: Account?, artId: Long?): JsonObject? {
        val offer = fourthBookOffer(acc)?.takeIf { it.getValue("user_arts").jsonArray.size == 3 } ?: return null
        val books = catalogue.collections.firstOrNull { it.long("id") == offer.long("collection_id") }?.getValue("books")?.jsonArray.orEmpty()
        return artId?.let(catalogue::book)?.takeIf { b -> !b.bool("free") && !owns(acc, b) && books.any { it.toString() == artId.toString() } }
    }

    /** (gifts job) The gift book's offers: take it as the gift (fourth_art_gift, the primary offer), or buy it as before. */
    private fun fourthBookGiftOffers(book: JsonObject, acc: Account?) = offers(book, acc).let { all -> JsonObject(all + ("offers" to JsonArray(
        listOf(buildJsonObject {
            put("type", "fourth_art_gift")
            listOf("primary_price", "discount_price", "discount_percent").forEach { put(it, JsonNull) }
            put("display_priority", "primary")
            putJsonArray("is_available_with_litres_subscription_plans") {}
        }) + all.getValue("offers").jsonArray.map { JsonObject(it.jsonObject + ("display_priority" to JsonPrimitive("secondary"))) }))) }

    /** (gifts job) BookCardApi.getTalleZa with no offer_id: the fourth-book gift given, once; the offer then ends. */
    private fun takeFourthBookGift(acc: Account, artId: Long): Answer {
        fourthBookGift(acc, artId) ?: return error(403, "forbidden", "No gift offered")
        fourthBookGiftsTaken[acc.user.long("id")] = artId
        acc.owned += artId
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    /**
     * The reader's gift collection (a test's giftCollection) that [book] may be taken from: one of the catalogue's
     * selections that holds it, with books left to choose; none for a free book or one the reader has.
     */
    private fun collectionGift(acc: Account?, book: JsonObject): Long? = acc?.takeIf { !book.bool("free") && !owns(it, book) }?.let { a ->
        synchronized(a.gifts) { a.gifts.entries.firstOrNull { (id, left) -> left > 0 && catalogue.collections.any { s ->
            s.long("id") == id && s.getValue("books").jsonArray.any { it.toString() == book.long("id").toString() } } }?.key }
    }

    /** The book given from the reader's gift collection, which has one book fewer left to choose; refused without one. */
    private fun takeCollectionGift(acc: Account, artId: Long?): Answer {
        val book = artId?.let(catalogue::book) ?: return notFound
        val from = collectionGift(acc, book) ?: return error(403, "forbidden", "No gift collection of the reader's holds the book")
        acc.gifts.merge(from, -1, Int::plus)
        acc.owned += book.long("id")
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    /**
     * (gifts job) A gift of the catalogue by its link's uuid (TalleZaApi): its book (GiftInfoSerializer: cover_url under the
     * app's cover host, art_type, art_id); [receive] hands the book to [acc] (ReceivedGiftSerializer's gift_id: the book's id,
     * whose card the app opens). A gift already received is refused with 404, a book the reader has with 422, each with the
     * book under error.data, as TalleZaRepositoryImpl reads them.
     */
    private fun gift(uuid: String, acc: Account?, receive: Boolean): Answer {
        val book = catalogue.gifts.firstOrNull { it.str("uuid") == uuid }?.let { catalogue.book(it.long("art")) } ?: return notFound
        val data = buildJsonObject {
            put("cover_url", "/pub/c/cover_415/${book.long("id")}.jpg"); put("art_type", book.long("type")); put("art_id", book.long("id"))
        }
        fun refused(code: Int, type: String, title: String) = Answer(code, buildJsonObject {
            put("status", code)
            putJsonObject("error") { put("title", title); put("type", type); put("data", data) }
        })
        return when {
            giftsReceived.containsKey(uuid) -> refused(404, "gift_received", "The gift has been received")
            owns(acc, book) -> refused(422, "art_owned", "The book is already yours")
            !receive -> ok(data)
            else -> {
                giftsReceived[uuid] = acc!!.user.long("id")
                acc.owned += book.long("id")
                ok(buildJsonObject { put("gift_id", book.long("id")) })
            }
        }
    }

    /** Books that pass the filters in the query (genres, authors, series, art_types, the only_* kinds), a page of them. */
    private fun filtered(c: Call, from: List<JsonObject>): List<JsonObject> {
        fun ids(key: String) = c.query[key]?.split(',')?.mapNotNull { it.trim().toLongOrNull() }
        val genres = ids("genres")
        val authors = ids("authors")
        val series = ids("series")
        val types = ids("art_types")
        // the kinds that the app's lists ask for alone: the plan's books and its exclusives (the subscription
        // landing's rows), the drafts (Genres' "Drafts"), the abonement's exclusives (its landing's slider)
        val kinds = mapOf("only_litres_subscription_arts" to catalogue.bookIds("plan_books", "covered"),
            "only_litres_exclusives" to catalogue.bookIds("plan_books", "exclusives"),
            "only_drafts" to catalogue.books.filter { it["draft"].strOrNull() == "true" }.map { it.long("id") }.toSet(),
            "only_belverex_exclusives" to catalogue.bookIds("abonement_books", "exclusives")).filterKeys { c.query[it] == "true" }
        return from.filter { b ->
            (genres == null || b.long("genre") in genres) &&
                (authors == null || b.long("author") in authors) &&
                (series == null || b.longOrNull("series") in series) &&
                (types == null || b.long("type") in types) &&
                kinds.values.all { b.long("id") in it }
        }
    }

    private fun page(c: Call, items: List<JsonElement>): Pair<List<JsonElement>, Int?> {
        val offset = c.query["offset"]?.toIntOrNull() ?: 0
        val limit = c.query["limit"]?.toIntOrNull() ?: 20
        val next = offset + limit
        return items.drop(offset).take(limit) to next.takeIf { it < items.size }
    }

    private fun artList(c: Call, acc: Account?, myBooks: Boolean = false, only: Set<Long>? = null, from: List<JsonObject> = catalogue.books,
                        unasked: String? = null): Answer {
        val from = (if (myBooks) from.filter { owns(acc, it) } else from).filter { only == null || it.long("id") in only }
            .filter { !myBooks || it.long("id") !in acc?.hidden.orEmpty() } // less those the user hid
        // in the order that the app asks (ArtsOrderDomain's o), before the page is cut; with no o, [unasked]: the order that
        // the app shows such a list under (a books list's default "Popular", FilterableBooksListViewModel.setInitialSortingType,
        // whose first page the app asks for as its url has it: a genre's books, a selection's, a store row's)
        val ordered = when (c.query["o"] ?: unasked) {
            "new" -> from.sortedByDescending { it.str("published") }
            "popular" -> from.sortedByDescending { it.long("popularity") }
            "order_in_series_asc" -> from.sortedBy { it.long("order") }
            "order_in_series_desc" -> from.sortedByDescending { it.long("order") }
            else -> from
        }
        val all = filtered(c, ordered).map { catalogue.artListJson(it, owns(acc, it) || onLoan(acc, it), covers(acc, it)) }
            .map { b -> acc?.let { a -> JsonObject(b + mapOf("is_finished" to JsonPrimitive(b.long("id") in a.finished), // (my books' sections job)
                "is_archived" to JsonPrimitive(b.long("id") in a.archived))) } ?: b }
            .map { b -> libraryInfo(acc, catalogue.book(b.long("id"))!!)?.let { JsonObject(b + ("library_information" to it)) } ?: b }
            .map { b -> JsonObject(b + ("in_gifts" to JsonPrimitive(if (collectionGift(acc, catalogue.book(b.long("id"))!!) != null) 1 else 0))) }
        val (items, next) = page(c, all)
        return ok(JsonArray(items), buildJsonObject {
            putJsonObject("pagination") {
                // the same filters, from the next offset on
                val kept = c.query.filterKeys { it != "offset" }.map { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
                put("next_page", next?.let { (kept + "offset=$it").joinToString("&", "${c.path.removePrefix("foundation")}?") })
                put("previous_page", JsonNull)
            }
        })
    }

    /**
     * (books list's filters job) A books list's filters: the art types of its [books] (whatever types were asked), with
     * their counts, the asked ones (art_types) selected, as the facets (a "Format" checkbox facet) and the fast facets, and
     * the count of the books that they leave.
     */
    private fun typeFacets(c: Call, books: List<JsonObject>): JsonObject = buildJsonObject {
        val asked = c.query["art_types"]?.split(',').orEmpty()
        val byType = books.groupBy { it.long("type") }.toSortedMap()
        fun facet(t: Long, count: Int) = buildJsonObject {
            put("value", t.toString())
            put("documents_count", count)
            put("is_selected", t.toString() in asked)
            put("title", when (t) { 0L -> "Text"; 1L -> "Audio"; 4L -> "PDF"; 25L -> "Webtoon"; 22L -> "Podcast"; else -> "Type $t" })
        }
        putJsonArray("facets") { add(buildJsonObject {
            put("name", "art_types"); put("type", "checkbox"); put("title", "Format")
            put("data", JsonArray(byType.map { (t, l) -> facet(t, l.size) }))
            put("subtitle", JsonNull); put("help_text", JsonNull)
        }) }
        put("fast_facets", JsonArray(byType.map { (t, l) -> JsonObject(facet(t, l.size) + ("name" to JsonPrimitive("art_types"))) }))
        putJsonObject("counters") { put("all", filtered(c, books).size) } // the books that the asked filters leave
    }

    /** [list]'s payload with [facets] beside its data. */
    private fun withFacets(list: Answer, facets: JsonObject) = list.json!!.jsonObject.let { r ->
        Answer(list.code, JsonObject(r + ("payload" to JsonObject(r.getValue("payload").jsonObject + facets))))
    }

    private fun collections(c: Call): Answer {
        val group = c.query["group_type"]
        val top = c.query["top_arts_limit"]?.toIntOrNull() ?: 4
        val all = catalogue.collections.filter { group == null || it.str("group") == group }.map { catalogue.collectionJson(it, top) }
        val (items, next) = page(c, all)
        return ok(JsonArray(items), buildJsonObject {
            putJsonObject("pagination") {
                val kept = c.query.filterKeys { it != "offset" }.map { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" }
                put("next_page", next?.let { (kept + "offset=$it").joinToString("&", "${c.path.removePrefix("foundation")}?") })
                put("previous_page", JsonNull)
            }
        })
    }

    private fun search(c: Call, acc: Account?): Answer {
        val q = c.query["q"].orEmpty().lowercase()
        // the app asks for its SearchType names (text, audio, person, series, genre, ...); items carry the model's
        val types = c.query["types"]?.split(',')?.map { when (it) { "text" -> "text_book"; "audio" -> "audiobook"; else -> it } }
        fun wanted(t: String) = types == null || t in types
        val all = mutableListOf<Pair<String, JsonElement>>() // every match of the query, whatever types were asked
        fun matches(b: JsonObject) = q in b.str("title").lowercase() || q in b.str("annotation").lowercase() ||
            q in catalogue.author(b.long("author"))!!.str("name").lowercase()
        filtered(c, catalogue.books).filter(::matches)
            .forEach { b ->
                val type = when (b.long("type")) { 1L -> "audiobook"; 22L -> "podcast"; else -> "text_book" } // a podcast's own
                all += type to catalogue.artListJson(b, owns(acc, b), covers(acc, b))
            }
        catalogue.authors.filter { q in it.str("name").lowercase() }.forEach { a ->
            all += "person" to JsonObject(catalogue.personJson(a.long("id")) +
                ("arts_count" to JsonPrimitive(catalogue.books.count { it.long("author") == a.long("id") })))
        }
        catalogue.series.filter { q in it.str("name").lowercase() }.forEach { s -> all += "series" to catalogue.seriesJson(s.long("id"))!! }
        catalogue.genres.filter { q in it.str("name").lowercase() }.forEach { g -> all += "genre" to catalogue.genreJson(g.long("id")) }
        val hits = all.filter { wanted(it.first) }.map { (type, instance) ->
            buildJsonObject {
                put("type", type)
                put("instance", instance)
            }
        }
        val (items, next) = page(c, hits)
        return ok(JsonArray(items), buildJsonObject {
            putJsonObject("extra") {
                // what the tabs count: every match, by the type names of the Counters model
                putJsonObject("counters") {
                    put("all", all.size)
                    all.groupBy { it.first }.forEach { (type, list) -> put(type, list.size) }
                }
                put("applied_correction", JsonNull)
                putJsonObject("pagination") { put("next_offset", next) }
            }
            // the filters: the art types of the books that match the query, with their counts; the asked ones selected
            val asked = c.query["art_types"]?.split(',').orEmpty()
            val byType = catalogue.books.filter(::matches).groupBy { it.long("type") }.toSortedMap()
            fun typeTitle(t: Long) = when (t) { 0L -> "Text"; 1L -> "Audio"; 4L -> "PDF"; 25L -> "Webtoon"; 22L -> "Podcast"; else -> "Type $t" }
            putJsonArray("facets") {
                add(buildJsonObject {
                    put("name", "art_types")
                    put("type", "checkbox")
                    put("title", "Format")
                    putJsonArray("data") {
                        byType.forEach { (t, books) ->
                            add(buildJsonObject {
                                put("value", t.toString())
                                put("documents_count", books.size)
                                put("is_selected", t.toString() in asked)
                                put("title", typeTitle(t))
                            })
                        }
                    }
                    put("subtitle", JsonNull)
                    put("help_text", JsonNull)
                })
            }
            putJsonArray("fast_facets") {
                byType.forEach { (t, books) ->
                    add(buildJsonObject {
                        put("name", "art_types")
                        put("value", t.toString())
                        put("documents_count", books.size)
                        put("is_selected", t.toString() in asked)
                        put("title", typeTitle(t))
                    })
                }
            }
        })
    }

    private fun suggestions(q: String): Answer {
        val names = catalogue.books.map { it.str("title") } + catalogue.authors.map { it.str("name") }
        // an empty query asks for the popular searches: every title and author name of the catalogue
        return ok(JsonArray(names.filter { q.isEmpty() || it.lowercase().contains(q.lowercase()) }
            .map { buildJsonObject { put("text", it) } }))
    }

    private fun fileLink(c: Call, acc: Account?, fileId: Long): Answer {
        val (file, _) = catalogue.file(fileId) ?: return notFound
        val book = catalogue.books.first { it.getValue("file").jsonObject == file }
        // a trial fragment is open to all; the whole book only to its owner, or to anyone when it is free
        val allowed = c.query["is_trial"] == "true" || book.bool("free") || owns(acc, book) || onLoan(acc, book) // a loan as a bought book
        if (!allowed) return error(403, "forbidden", "The book is not bought")
        return ok(buildJsonObject { put("link", "${baseUrl}stand-in/files/$fileId") })
    }

    private fun newSession(acc: Account): Answer {
        val sid = "sid-%d-%d".format(acc.user.long("id"), ids.getAndIncrement())
        sessions[sid] = acc
        return ok(buildJsonObject { put("sid", sid) })
    }

    private fun login(body: JsonObject): Answer {
        val otpId = body["otp_id"].strOrNull()
        if (otpId != null) return checkOtp(body)
        val acc = accountByLogin(body["login"].strOrNull().orEmpty())
        if (acc == null || acc.user.str("password") != body["password"].strOrNull()) {
            return error(401, "wrong_credentials", "Wrong login or password")
        }
        return newSession(acc)
    }

    /** Whether a login is free to register: taken when some account has it. */
    private fun loginAvailable(body: JsonObject): Answer =
        ok(buildJsonObject { put("available", accountByLogin(body["login"].strOrNull().orEmpty()) == null) })

    /** A new user (the app registers one by itself, with a login and password it makes up, or by mail): signed in at once. */
    private fun register(body: JsonObject): Answer {
        val login = body["login"].strOrNull() ?: body["email"].strOrNull().orEmpty()
        if (login.isEmpty() || accountByLogin(login) != null) return error(400, "UserAlreadyExists", "This login is taken") // the type the app reads (ResponseErrorTypes)
        val acc = Account(buildJsonObject {
            put("id", 1000 + ids.getAndIncrement())
            put("login", login)
            put("password", body["password"].strOrNull().orEmpty())
            put("phone", "")
        })
        accounts[acc.user.long("id")] = acc
        val sid = (newSession(acc).json as JsonObject).getValue("payload").jsonObject.getValue("data").jsonObject.str("sid")
        return ok(buildJsonObject {
            put("sid", sid)
            put("id", acc.user.long("id"))
        })
    }

    private fun setMail(acc: Account, body: JsonObject): Answer {
        val (mail, code) = otps[body["otp_id"].strOrNull()] ?: return error(404, "otp_not_found", "No such code")
        if (code != body["code"].strOrNull() || '@' !in mail) return error(400, "wrong_otp", "Wrong code")
        if (accountByLogin(mail).let { it != null && it !== acc }) return error(400, "mail_taken", "This mail is taken")
        acc.user = JsonObject(acc.user + ("email" to JsonPrimitive(mail)))
        return ok(JsonNull)
    }

    private fun setPhone(acc: Account, body: JsonObject): Answer {
        val (phone, code) = otps[body["otp_id"].strOrNull()] ?: return error(404, "otp_not_found", "No such code")
        if (code != body["code"].strOrNull() || '@' in phone) return error(422, "wrong_otp", "Wrong code")
        if (accountByPhone(phone).let { it != null && it !== acc }) return error(400, "phone_taken", "This phone is taken")
        acc.user = JsonObject(acc.user + mapOf("phone" to JsonPrimitive(phone), "phone_confirmed" to JsonPrimitive(true)))
        return ok(buildJsonObject {
            put("phone_number", phone)
            put("country_code", catalogue.countries.firstOrNull { phone.startsWith(it.str("phone_code")) }?.str("code") ?: "RU")
            put("is_phone_confirmed", true)
        })
    }
    private fun changePassword(acc: Account, body: JsonObject): Answer {
        val password = body["password"].strOrNull().orEmpty()
        if (password.isEmpty() || password != body["password_repeated"].strOrNull()) return error(400, "bad_password", "The passwords differ")
        acc.user = JsonObject(acc.user + ("password" to JsonPrimitive(password)))
        return ok(JsonNull)
    }

    private fun sendOtp(body: JsonObject): Answer {
        val phone = body["email"].strOrNull() ?: body["phone"].strOrNull().orEmpty().filter { it.isDigit() } // a mail's code (SendMailOtpRequest) or a phone's
        val otpId = "otp-${ids.getAndIncrement()}"
        otps[otpId] = phone to "%04d".format((phone + otpId).hashCode().mod(10000))
        return ok(buildJsonObject { put("otp_id", otpId) })
    }

    private fun checkOtp(body: JsonObject): Answer {
        val (phone, code) = otps[body["otp_id"].strOrNull()] ?: return error(404, "otp_not_found", "No such code")
        if (code != body["code"].strOrNull()) return error(422, "wrong_otp", "Wrong code") // a code that fails validation (AuthUseCase: a wrong code)
        val acc = (if ('@' in phone) accountByLogin(phone) else accounts.values.firstOrNull { it.user.str("phone") == phone }) // a mail's code: its confirmed mail
            ?: return error(404, "user_not_found", "No user with this phone")
        return newSession(acc)
    }

    // the networks' users that signed in or were linked: (provider, the network's user) -> their reader's account,
    // one account per network user
    private val socialUsers = ConcurrentHashMap<Pair<String, String>, Account>()

    /** The network's user that a token or code names: its part before the first dot (as the networks' stand-ins
     *  and the tests' device parts make them); null for a network that the catalogue doesn't list or a malformed credential. */
    private fun socialUser(provider: String, body: JsonObject): Pair<String, String>? {
        if (catalogue.socialNetworks.none { it.str("provider") == provider }) return null
        val credential = body["access_token"].strOrNull() ?: body["code"].strOrNull() ?: return null
        return credential.substringBefore('.', "").takeIf { it.isNotEmpty() }?.let { provider to it }
    }

    /** The network's user signs in to their account, a new one (is_new) on their first sign-in. */
    private fun socialLogin(provider: String, body: JsonObject): Answer {
        val who = socialUser(provider, body) ?: return error(401, "wrong_credentials", "The network did not confirm a user")
        var isNew = false
        val acc = socialUsers.computeIfAbsent(who) {
            isNew = true
            Account(buildJsonObject {
                put("id", 1000 + ids.getAndIncrement())
                put("login", "${who.first}-${who.second}")
                put("password", java.util.UUID.randomUUID().toString()) // none that a person knows: signed in by the network only
                put("phone", "")
            }).also { accounts[it.user.long("id")] = it }
        }
        val sid = (newSession(acc).json as JsonObject).getValue("payload").jsonObject.getValue("data").jsonObject.str("sid")
        return ok(buildJsonObject {
            put("sid", sid)
            put("is_new", isNew)
        })
    }

    /** Links the network's user to [acc] (in place of the network's user linked before); refused when another reader has them. */
    private fun connectSocial(acc: Account, provider: String, body: JsonObject): Answer {
        val who = socialUser(provider, body) ?: return error(401, "wrong_credentials", "The network did not confirm a user")
        if (socialUsers.putIfAbsent(who, acc).let { it != null && it !== acc }) {
            return error(400, "SocialUserAlreadyExists", "This network's user signs in to another reader") // the type the app reads (AttachSocnetScenario)
        }
        socialUsers.entries.removeIf { it.key.first == provider && it.key != who && it.value === acc }
        return ok(JsonNull)
    }

    /** The reader's linked networks (UserSocnetModel), by the catalogue's provider_code. */
    private fun socialsOf(acc: Account) = JsonArray(catalogue.socialNetworks.mapIndexedNotNull { i, n ->
        socialUsers.keys.firstOrNull { it.first == n.str("provider") && socialUsers[it] === acc }?.let { who -> buildJsonObject {
            put("id", acc.user.long("id") * 10 + i)
            put("provider_user_id", who.second)
            put("provider_code", n.str("code"))
            put("full_name", "${n.str("name")} user ${who.second}")
        } }
    })

    private fun shortUser(acc: Account) = buildJsonObject {
        put("id", acc.user.long("id"))
        put("login", acc.user.str("login"))
        put("is_staff", false)
        putJsonObject("profile") {
            put("has_folder_arts", acc.folders.isNotEmpty())
            put("avatar_url", avatarUrl(acc))
        }
        putJsonObject("account") {
            listOf("display", "real", "full", "bonus").forEach { put(it, 0f) }
        }
        putJsonObject("settings") {}
        putJsonObject("belverex") {
            listOf("id", "is_active", "price", "rebill_id", "gift_arts_refresh_at", "valid_till", "grace_period_start")
                .forEach { put(it, JsonNull) }
        }
        putJsonObject("subscription") {
            put("id", JsonNull)
            put("is_active", acc.subscribed)
        }
        putJsonObject("partner_subscriptions") {
            put("has_active", false)
            putJsonArray("subscriptions") {}
        }
        put("ab_tests", abTests(acc))
        put("socials", socialsOf(acc))
        putJsonObject("phone") {}
    }

    /** The signed-in user in full (DetailedUserData): the stand-in's account, nothing paid, no subscription unless granted. */
    private fun detailedUser(acc: Account) = buildJsonObject {
        put("id", acc.user.long("id"))
        put("login", acc.user.str("login"))
        put("is_staff", false)
        put("is_tester", false)
        putJsonObject("profile") {
            put("has_folder_arts", acc.folders.isNotEmpty())
            put("email", acc.user["email"] ?: JsonNull)
            put("is_email_confirmed", acc.user["email"] != null) // set only by its code
            listOf("following_count", "followers_count", "quotes_count", "reviews_count").forEach { put(it, 0) }
            PROFILE_FIELDS.forEach { f -> acc.user[f]?.let { put(f, it) } } // as the user set them
            put("avatar_url", avatarUrl(acc))
        }
        putJsonObject("account") {
            listOf("display", "real", "full", "bonus").forEach { put(it, 0f) }
            put("currency", "RUB")
        }
        putJsonObject("settings") {
            put("is_password_reset_required", false)
            put("is_cookie_agreement_accepted", JsonNull)
            put("marketing_consent_status", 0)
            acc.user["profile_privacy"]?.let { put("profile_privacy", it) } // as the user set it
        }
        putJsonObject("basket") { put("purchased_count", acc.owned.size) }
        putJsonObject("belverex") {
            listOf("id", "is_active", "price", "rebill_id", "gift_arts_refresh_at", "valid_till", "grace_period_start", "action_at",
                "duration_in_months", "discount_percent", "class_id", "prolong_class_id").forEach { put(it, JsonNull) }
            put("subscription_profit", 0f)
            put("default_belverex_month_price", 0f)
            put("has_active_coupon", false)
        }
        putJsonObject("subscription") {
            listOf("id", "subscription_type_id", "price", "action_at", "duration_in_months", "paid_months", "prolongation_status",
                "rebill_id", "class_id", "prolong_class_id").forEach { put(it, JsonNull) }
            put("is_active", acc.subscribed)
            put("trial_off", false)
        }
        putJsonObject("partner_subscriptions") { // those a test gave the user
            put("has_active", acc.partnerSubscriptions.isNotEmpty())
            put("subscriptions", JsonArray(acc.partnerSubscriptions.toList()))
        }
        put("ab_tests", abTests(acc))
        put("socials", socialsOf(acc))
        putJsonObject("phone") { acc.user.str("phone").takeIf { it.isNotEmpty() }?.let {
            put("number", it)
            put("is_confirmed", acc.user["phone_confirmed"].strOrNull() == "true") // set only by its code
        } }
        putJsonArray("bought_collections") {}
        put("is_user_referral", false)
        put("is_reader_partner", false)
        putJsonObject("library_info") { // (merge library job) a library's reader: their library (LibraryModel)
            put("is_library_user", acc.user["library"] != null)
            putJsonArray("libraries") { acc.user["library"]?.jsonObject?.let { l -> add(buildJsonObject {
                l.forEach { (k, v) -> put(k, v) }
                putJsonObject("logo") { put("url", JsonNull); put("ratio", JsonNull) }
                put("show_library_page", false)
                put("is_blocked", false)
                put("blocking_info", JsonNull)
            }) } }
        }
        put("country_code", "RU")
        put("megafon_payment_is_allowed", false)
        putJsonObject("loyalty") { put("is_loyalty_user", false) }
    }

    /** Signing in from another user (the one the app registered by itself): that user's books, folders and marks go to [acc]. */
    private fun mergeUser(acc: Account, body: JsonObject): Answer {
        val donor = accountByLogin(body["donor_login"].strOrNull().orEmpty())
        if (donor == null || donor.user.str("password") != body["donor_password"].strOrNull()) {
            return error(401, "wrong_credentials", "Wrong login or password")
        }
        if (donor !== acc) {
            acc.owned += donor.owned
            acc.folders += donor.folders
            acc.folderArts.putAll(donor.folderArts)
            donor.positions.forEach { (art, position) -> acc.positions.putIfAbsent(art, position) }
            donor.bookmarks.forEach { (art, marks) -> acc.bookmarks.getOrPut(art) { mutableListOf() } += marks }
            donor.quotes.forEach { (art, marks) -> acc.quotes.getOrPut(art) { mutableListOf() } += marks }
        }
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    // The profile's one-time code, leaving a library and the profile picture.
    private val oneTimeCodes = java.util.Collections.synchronizedList(mutableListOf<Pair<String, Account>>()) // the codes made, each its reader's

    /** The one-time codes made for the user with [login], in the order made. */
    fun oneTimeCodesOf(login: String): List<String> = synchronized(oneTimeCodes) { oneTimeCodes.filter { it.second === accountByLogin(login) }.map { it.first } }

    /** AuthApi.getOneTimeCode: a code for signing in elsewhere, of the stand-in's own making, kept as the reader's (OneTimeCode). */
    private fun oneTimeCode(acc: Account): Answer {
        val code = "%06d".format(kotlin.random.Random.nextInt(1_000_000))
        oneTimeCodes += code to acc
        return ok(buildJsonObject { put("code", code) })
    }

    /** LibraryApi.deleteUserFromLibrary: the user leaves the library of that card number (LibraryModel's library_card_number_id); no body back. */
    private fun leaveLibrary(acc: Account, cardNumber: Long?): Answer {
        val library = acc.user["library"]?.jsonObject ?: return notFound
        if (cardNumber == null || library.longOrNull("library_card_number_id") != cardNumber) return notFound
        acc.user = JsonObject(acc.user - "library")
        return Answer(200, bytes = ByteArray(0))
    }

    /** The catalogue's holding of [book] in the library of [acc], a library's reader: its copies, and the copies out and
     *  readers waiting beside the stand-in's readers (busy, queue); none for a reader of no library. */
    private fun holding(acc: Account?, book: JsonObject): JsonObject? = acc?.user?.get("library")?.jsonObject?.long("id")?.let { library ->
        catalogue.libraryHoldings.firstOrNull { it.long("library") == library && it.long("art") == book.long("id") }
    }

    /** Whether [acc] has [book] on loan (till its valid-till). */
    private fun onLoan(acc: Account?, book: JsonObject) = acc?.loans?.get(book.long("id"))?.isAfter(java.time.LocalDateTime.now()) == true

    /**
     * The book's library information for its library's reader (ArtLibraryInfo): received while on loan to them (till
     * valid_till_at), requested while they wait, else instant while a copy is free, delayed when all are out.
     */
    private fun libraryInfo(acc: Account?, book: JsonObject): JsonObject? {
        val reader = acc ?: return null
        val holding = holding(reader, book) ?: return null
        val id = book.long("id")
        val busy = holding.long("busy") + accounts.values.count { onLoan(it, book) }
        val queue = holding.long("queue") + accounts.values.count { id in it.libraryRequests }
        return buildJsonObject {
            put("biblio_selfservice", when {
                onLoan(reader, book) -> "received"
                id in reader.libraryRequests -> "requested"
                busy < holding.long("copies") -> "instant"
                else -> "delayed"
            })
            put("arts_in_all_libraries_fund_count", holding.long("copies"))
            put("arts_in_all_libraries_busy_count", busy)
            put("arts_in_all_libraries_queue_size", queue)
            put("library_id", holding.long("library"))
            put("valid_till_at", reader.loans[id]?.takeIf { onLoan(reader, book) }?.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")))
        }
    }

    /** The library's offer (primary) to its reader: take a free copy (take_from_library) or request one (request_from_library). */
    private fun libraryOffer(acc: Account?, book: JsonObject) = libraryInfo(acc, book)?.str("biblio_selfservice")
        ?.let { mapOf("instant" to "take_from_library", "delayed" to "request_from_library")[it] }?.let { type -> buildJsonObject {
            put("type", type)
            listOf("primary_price", "discount_price", "discount_percent").forEach { put(it, JsonNull) }
            put("display_priority", "primary")
            putJsonArray("is_available_with_litres_subscription_plans") {}
        } }

    /** LibraryApi.createLibraryRequest: a book of the reader's library lent at once while a copy is free (for its loan_days),
     *  else requested; refused for a book their library doesn't hold (403) or one they have on loan or requested (422). */
    private fun requestFromLibrary(acc: Account, artId: Long?): Answer {
        val book = artId?.let(catalogue::book) ?: return notFound
        val instant = when (libraryInfo(acc, book)?.str("biblio_selfservice") ?: return error(403, "forbidden", "Not a book of the reader's library")) {
            "instant" -> true.also { acc.loans[artId] = java.time.LocalDateTime.now().withNano(0).plusDays(holding(acc, book)!!.long("loan_days")) }
            "delayed" -> false.also { acc.libraryRequests += artId }
            else -> return error(422, "already_requested", "The book is on loan to the reader or requested")
        }
        return ok(buildJsonObject { put("is_instant", instant) })
    }

    /** UserApi.uploadUserAvatar (multipart, its part avatar_file) keeps the picture in a new version; deleteUserAvatar drops it. No body back. */
    private fun setAvatar(acc: Account, upload: Boolean, body: JsonElement?): Answer {
        if (!upload) {
            acc.avatar ?: return notFound
            acc.avatar = null
            return Answer(200, bytes = ByteArray(0))
        }
        val picture = (body as? JsonObject)?.get("avatar_file").strOrNull() ?: return error(400, "bad_request", "No avatar_file")
        acc.avatar = ids.getAndIncrement() to picture.toByteArray(Charsets.ISO_8859_1)
        return Answer(200, bytes = ByteArray(0))
    }

    /** The address of the user's picture, as the profile's avatar_url: a path on the avatar host, its size as "_$size." (none: null). */
    private fun avatarUrl(acc: Account) = acc.avatar?.let { "/pub/avatar/${acc.user.long("id")}/${it.first}_\$size.jpg" }

    /** The user's picture at its address of any size (the picture as uploaded), while it is their current one. */
    private fun avatarImage(userId: Long?, file: String): Answer =
        accounts[userId]?.avatar?.takeIf { file.substringBefore('_') == it.first.toString() }?.let { Answer(200, bytes = it.second, type = "image/jpeg") } ?: notFound

    private fun takeFree(acc: Account, artId: Long): Answer {
        val book = catalogue.book(artId) ?: return notFound
        if (!book.bool("free")) return error(403, "not_free", "The book is not free")
        acc.owned += artId
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    /** A review the user sent, in the shape of ReviewFoundation, put first in the book's reviews. */
    private fun postReview(acc: Account, artId: Long, body: JsonObject): Answer {
        val review = catalogue.reviewJson(buildJsonObject {
            put("id", ids.getAndIncrement())
            put("art", artId)
            put("user", acc.user.str("login"))
            put("user_id", acc.user.long("id"))
            put("rating", acc.ratings[artId] ?: 0)
            put("created_at", java.time.OffsetDateTime.now().withNano(0).toString())
            put("text", body.str("text"))
        })
        reviews.getOrPut(artId) { mutableListOf() }.add(0, review)
        return ok(review)
    }

    private fun createFolder(acc: Account, body: JsonObject): Answer {
        val folder = buildJsonObject {
            // a server's folder id, far from the app's local shelf ids, which its shelf map (BookShelvesManager's
            // idToShelf) keys beside them: a folder id equal to another list's local id made the app delete that list
            put("folder_id", 700_000 + ids.getAndIncrement())
            put("title", body["title"].strOrNull().orEmpty())
            put("arts_count", 0)
        }
        acc.folders += folder
        return ok(folder)
    }

    /** Books put in one of the user's folders (art_ids), each one of the catalogue. */
    private fun addToFolder(acc: Account, folderId: Long, body: JsonObject): Answer {
        val arts = (body["art_ids"] as? JsonArray).orEmpty().map { it.toString().toLong() }
        if (arts.any { catalogue.book(it) == null }) return notFound
        acc.folderArts.getOrPut(folderId) { mutableSetOf() } += arts
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    /** One of a book's bookmarks: removed (DELETE), or the fields sent (title, updated_at) put in it (PATCH). */
    private fun oneMark(c: Call, acc: Account, artId: Long, markId: String): Answer {
        val marks = acc.bookmarks[artId] ?: return notFound
        val at = marks.indexOfFirst { it.str("id") == markId }.takeIf { it >= 0 } ?: return notFound
        when (c.method) {
            "DELETE" -> marks.removeAt(at)
            "PATCH" -> marks[at] = JsonObject(marks[at] + c.body!!.jsonObject)
            else -> return notFound
        }
        return Answer(200, buildJsonObject { put("status", 200) })
    }

    // (follows job) the catalogue's books of a followed item: a person's, a series', or the book itself (draft, podcast, preorder,
    // webtoon)
    private fun followed(item: Pair<String, Long>): List<JsonObject> = when (item.first) {
        "person" -> catalogue.books.filter { it.long("author") == item.second }.takeIf { catalogue.author(item.second) != null }.orEmpty()
        "series" -> catalogue.books.filter { it.longOrNull("series") == item.second }
        else -> listOfNotNull(catalogue.book(item.second))
    }

    /** A page of [all] from the cursor "after" on (FollowApi's cursor pages: the next page's link carries it). */
    private fun cursorPage(c: Call, all: List<JsonElement>): Answer {
        val from = c.query["after"]?.toIntOrNull() ?: 0
        val limit = c.query["limit"]?.toIntOrNull() ?: 20
        return ok(JsonArray(all.drop(from).take(limit)), buildJsonObject {
            put("total_count", all.size)
            putJsonObject("pagination") {
                put("next_page", (from + limit).takeIf { it < all.size }?.let { "${c.path.removePrefix("foundation")}?after=$it" })
                put("previous_page", JsonNull)
            }
        })
    }

    /** The persons the user follows, newest first (UserFollowedPersonsSerializer), of the roles asked (the catalogue's are authors). */
    private fun followedPersons(c: Call, acc: Account): Answer = cursorPage(c, acc.follows.entries.toList().reversed()
        .filter { it.key.first == "person" && (c.query["roles"]?.split(',')?.contains("author") ?: true) }.map { (item, event) ->
            buildJsonObject {
                put("id", item.second)
                put("full_name", catalogue.author(item.second)!!.str("name"))
                put("image_url", JsonNull)
                put("total_followers", accounts.values.count { item in it.follows })
                put("is_last_update_viewed", item in acc.viewed)
                put("role", "author")
                putJsonArray("update_events") { add(JsonPrimitive(event)) }
            }
        })

    /**
     * The books of what the user follows, newest follow first (FollowingArtSerializer), of the groups asked
     * (following_art_groups or followed_types: the followed item's type, a preorder's group being "book").
     */
    private fun followedArts(c: Call, acc: Account): Answer {
        val groups = (c.query["followed_types"] ?: c.query["following_art_groups"])?.split(',')
        return cursorPage(c, acc.follows.entries.toList().reversed()
            .filter { groups == null || (if (it.key.first == "preorder") "book" else it.key.first) in groups }
            .flatMap { (item, event) -> followed(item).map { b ->
                buildJsonObject {
                    put("id", b.long("id"))
                    put("title", b.str("title"))
                    put("art_type", b.long("type"))
                    putJsonArray("persons") { add(catalogue.personJson(b.long("author"))) }
                    put("is_last_update_viewed", ("art" to b.long("id")) in acc.viewed)
                    put("subscribed_item_type", item.first)
                    put("subscribed_item_name", when (item.first) {
                        "person" -> catalogue.author(item.second)!!.str("name")
                        "series" -> catalogue.seriesById(item.second)!!.str("name")
                        else -> b.str("title")
                    })
                    put("subscribed_item_id", item.second)
                    putJsonArray("update_events") { add(JsonPrimitive(event)) }
                }
            } })
    }

    /** Text bookmarks, quotes and the reading position (autobookmark) of one book, kept as sent. */
    private fun textMarks(c: Call, acc: Account, artId: Long, kind: String): Answer {
        if (catalogue.book(artId) == null) return notFound
        val body = c.body?.jsonObject
        return when (kind to c.method) {
            "autobookmark" to "GET" -> acc.positions[artId]?.let { ok(it) } ?: notFound
            "autobookmark" to "POST" -> {
                acc.positions[artId] = JsonObject(body!! + ("server_time" to JsonPrimitive(body.str("created_at"))))
                Answer(200, buildJsonObject { put("status", 200) })
            }
            "bookmarks" to "GET" -> ok(JsonArray(acc.bookmarks[artId].orEmpty()))
            "quotes" to "GET" -> ok(JsonArray(acc.quotes[artId].orEmpty()))
            "bookmarks" to "POST", "quotes" to "POST" -> {
                val into = if (kind == "quotes") acc.quotes else acc.bookmarks
                into.getOrPut(artId) { mutableListOf() }.apply {
                    removeAll { it.str("id") == body!!.str("id") }
                    add(body!!)
                }
                Answer(200, buildJsonObject { put("status", 200) })
            }
            else -> notFound
        }
    }
}

/** The profile's fields that UserApi.setUserData sends (SetUserDataRequest) and the user data serves. */
private val PROFILE_FIELDS = setOf("first_name", "middle_name", "last_name", "nickname", "birthday", "description")

/** Starts the stand-in on loopback; the port comes from -Dstandin.port or STANDIN_PORT (8089 when unset). */
fun main() {
    val port = (System.getProperty("standin.port") ?: System.getenv("STANDIN_PORT"))?.toInt() ?: 8089
    val dataDir = System.getProperty("standin.data")?.let(::File)
    val server = StandInServer(port, dataDir).start()
    println("API stand-in at ${server.baseUrl} (set it as the staging server address)")
}
