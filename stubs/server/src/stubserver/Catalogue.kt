// The API stand-in's catalogue (stubs/server): reads data/catalogue.json and the book files beside it,
// and writes books, authors, series and genres in the JSON shapes of the app's foundation models.
package stubserver

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.Json

class Catalogue(private val read: (String) -> ByteArray) {

    private val root = Json.parseToJsonElement(String(read("catalogue.json"))).jsonObject

    val genres: List<JsonObject> = list("genres")
    val authors: List<JsonObject> = list("authors")
    val series: List<JsonObject> = list("series")
    val books: List<JsonObject> = list("books")
    val users: List<JsonObject> = list("users")
    /** The selections (collections); a catalogue without the key has none. */
    val collections: List<JsonObject> = root["collections"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The webtoons' chapters (each names its webtoon), listed only under it; a catalogue without the key has none. */
    val chapters: List<JsonObject> = root["webtoon_chapters"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The podcasts' episodes (each names its podcast), listed only under it; a catalogue without the key has none. */
    val episodes: List<JsonObject> = root["podcast_episodes"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The books' reviews (art, user, rating, created_at, text); a catalogue without the key has none. */
    val reviews: List<JsonObject> = root["reviews"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** (quotes job) The books' quotes that their readers published (id, art, user_url, text, likes); a catalogue without the key has none. */
    val quotes: List<JsonObject> = root["quotes"]?.jsonArray?.map { it.jsonObject }.orEmpty()

    /** The first-session onboardings (id, screens); a catalogue without the key has none. */
    val onboardings: List<JsonObject> = root["onboardings"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The promo codes, each granting one book (art); a catalogue without the key has none. */
    val coupons: List<JsonObject> = root["coupons"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The site's partner list (data/partners.json, in the list's own fields), whose coupons are codes above. */
    val partners: JsonArray by lazy { Json.parseToJsonElement(String(read("partners.json"))).jsonArray }
    /** (subscription landing job) The subscription's plans (tariff_id, plan, months, price); a catalogue without the key has none. */
    val subscriptionPlans: List<JsonObject> = root["subscription_plans"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The plan's tokens: how many a period gives (count), its days, the highest price they take (max_price); none without the key. */
    val planTokens: JsonObject? = root["plan_tokens"]?.jsonObject
    /** The operator subscriptions' brands, each its partner's (the partner token) with its brand identity's fields. */
    val operatorBrands: List<JsonObject> = root["operator_brands"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** Each operator's subscription (partner): the books it covers (covered) and its files' host; none without the key. */
    val operatorBooks: List<JsonObject> = root["operator_books"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The countries whose phones may sign in (name, code, phone_code, is_otp_enabled); a catalogue without the key has none. */
    val countries: List<JsonObject> = root["countries"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The networks a reader signs in with (provider: its name in the sign-in paths; code: its provider_code in a
     *  user's socials; name: what the network calls its users), in the app's order; a catalogue without the key has none. */
    val socialNetworks: List<JsonObject> = root["social_networks"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /**
     * The subscription offers job: the books that a subscription offers too (book), with the subscription's class, its
     * tariff and its plans (id, price a month); a catalogue without the key has none.
     */
    val bookSubscriptionOffers: List<JsonObject> = root["book_subscription_offers"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The balance's top-up: the least and most a user may put in (min, max) and the sums suggested; none without the key. */
    val topUp: JsonObject? = root["top_up"]?.jsonObject
    /** (fourth-book reminder job) The fourth-book offer's terms (hours, gift collection); a catalogue without the key has none. */
    val fourthBookOffer: JsonObject? = root["fourth_book_offer"]?.jsonObject
    /** The libraries' holdings: a book (art) that a library holds, its copies, those out and the readers waiting
     *  beside the stand-in's readers (busy, queue), and the days of a loan (loan_days); none without the key. */
    val libraryHoldings: List<JsonObject> = root["library_holdings"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** (gifts job) The books given as gifts, each by its link's uuid (uuid, art: the book given); none without the key. */
    val gifts: List<JsonObject> = root["gifts"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    // (devices, news and last login jobs) the notices every user gets (id, art, head, title, hours_ago) and the A/B groups
    // every user is in (id, group); a catalogue without the keys has none
    val notices: List<JsonObject> = root["notices"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    val abTests: List<JsonObject> = root["ab_tests"]?.jsonArray?.map { it.jsonObject }.orEmpty()
    /** The books of [part] ("covered", "exclusives") of the app's own plan (plan_books) or the
     *  abonement (abonement_books); none without the key. */
    fun bookIds(key: String, part: String): Set<Long> = (root[key] as? JsonObject)?.get(part)?.jsonArray?.map { it.jsonPrimitive.long }?.toSet().orEmpty()

    /** The books of the special genres' collection [id] (genre_collections: of "free", the free books, or of
     *  "self_published", the books by their authors' own hand that self_published names); null for another collection. */
    fun genreCollectionBooks(id: Long): Set<Long>? = (root["genre_collections"] as? JsonArray)?.map { it.jsonObject }?.firstOrNull { it.long("id") == id }
        ?.let { g -> val marked = (root["self_published"] as? JsonArray).orEmpty().map { it.jsonPrimitive.long }
            books.filter { if (g.str("of") == "free") it.bool("free") else it.long("id") in marked }.map { it.long("id") }.toSet() }

    /** The abonement that a test's giveAbonement gives (tariff_id, months, price, books a term, max_price a book,
     *  its personal selection: id, name, books); none without the key. */
    val abonement: JsonObject? = root["abonement"]?.jsonObject

    /** Whether [book] is not out yet: its available_from (when it comes out) is still ahead. */
    fun comingSoon(book: JsonObject) = book["available_from"].strOrNull()?.let { java.time.LocalDateTime.parse(it).isAfter(java.time.LocalDateTime.now()) } == true

    private fun list(key: String) = root.getValue(key).jsonArray.map { it.jsonObject }

    fun book(id: Long) = (books + chapters + episodes).firstOrNull { it.long("id") == id }
    fun author(id: Long) = authors.firstOrNull { it.long("id") == id }
    /** A podcast's episodes, by their numbers (order). */
    fun podcastEpisodes(podcastId: Long) = episodes.filter { it.longOrNull("podcast") == podcastId }.sortedBy { it.long("order") }
    fun seriesById(id: Long) = series.firstOrNull { it.long("id") == id }
    fun genre(id: Long) = genres.firstOrNull { it.long("id") == id }

    /** The book whose file has this id, and the file's bytes (a webtoon chapter's file is its pages, generated: none here). */
    fun file(fileId: Long): Pair<JsonObject, ByteArray>? =
        (books + chapters + episodes).mapNotNull { it["file"]?.jsonObject }.firstOrNull { it.long("id") == fileId }
            ?.let { it to if (it.intOrNull("pages") != null) ByteArray(0) else read(it.str("name")) }

    /** Page [page] of a webtoon chapter's file (pages/download_webtoon_image): a plain generated picture, one colour a page. */
    fun webtoonPage(fileId: Long, page: Int): ByteArray {
        val image = java.awt.image.BufferedImage(WEBTOON_PAGE_WIDTH, WEBTOON_PAGE_HEIGHT, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, webtoonPageColour(fileId, page))
        return java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /** The colour of that page's picture (RGB). */
    fun webtoonPageColour(fileId: Long, page: Int) = listOf(0xE8C170, 0x7FA7C9, 0x9CC98A, 0xC98AB4)[page % 4] + (fileId % 16).toInt()

    fun uuid(kind: String, id: Long) = "00000000-0000-0000-%04d-%012d".format(kind.length, id)

    fun personJson(authorId: Long) = author(authorId)!!.let { a ->
        buildJsonObject {
            put("id", authorId)
            put("uuid", uuid("person", authorId))
            put("full_name", a.str("name"))
            put("full_rodit", a.str("name_genitive"))
            put("url", "/author/$authorId/")
            put("role", "author")
        }
    }

    fun authorJson(authorId: Long) = author(authorId)?.let { a ->
        buildJsonObject {
            put("id", authorId)
            put("full_name", a.str("name"))
            put("full_rodit", a.str("name_genitive"))
            put("is_subscribed", false)
            put("arts_count", books.count { it.long("author") == authorId })
            put("about_author", a.str("about"))
        }
    }

    fun seriesJson(seriesId: Long) = seriesById(seriesId)?.let { s ->
        val arts = books.filter { it.longOrNull("series") == seriesId }
        buildJsonObject {
            put("id", seriesId)
            put("uuid", uuid("series", seriesId))
            put("name", s.str("name"))
            put("url", "/series/$seriesId/")
            put("arts_count", arts.size)
            put("newest_arts_ids", JsonArray(arts.map { JsonPrimitive(it.long("id")) }))
            put("description_html", s.str("about"))
        }
    }

    fun genreJson(genreId: Long) = genre(genreId)!!.let { g ->
        buildJsonObject {
            put("id", genreId)
            put("uuid", uuid("genre", genreId))
            put("name", g.str("name"))
            put("arts_count", books.count { it.long("genre") == genreId })
        }
    }

    private fun prices(book: JsonObject) = buildJsonObject {
        put("final_price", book.long("price").toFloat())
        put("full_price", book.long("price").toFloat())
        put("currency", "RUB")
    }

    /** A book as an art list item (ArtListResponse); [owned] marks it bought or taken for free. */
    fun artListJson(book: JsonObject, owned: Boolean, subscribed: Boolean) = buildJsonObject {
        val id = book.long("id")
        put("id", id)
        put("title", book.str("title"))
        put("art_type", book.long("type"))
        put("is_auto_speech_gift", false)
        put("is_free", book.bool("free"))
        put("my_art_status", if (owned) 1 else 0)
        put("art_subscription_status_for_user", if (subscribed) "active_subscription" else "no_subscription")
        put("availability", if (comingSoon(book)) 6 else 1) // a book coming out later: on preorder, with its date
        book["available_from"]?.let { put("available_from", it) }
        put("prices", prices(book))
        putJsonArray("persons") { add(personJson(book.long("author"))) }
        book.longOrNull("series")?.let { sid ->
            putJsonArray("series") {
                add(buildJsonObject {
                    put("id", sid)
                    put("uuid", uuid("series", sid))
                    put("name", seriesById(sid)!!.str("name"))
                    put("art_order", book.long("order"))
                    put("description_html", JsonNull)
                })
            }
        }
        put("html_annotation", book.str("annotation"))
        book.longOrNull("webtoon")?.let { put("webtoon_parent_id", it); put("webtoon_chapter_number", book.long("order")) }
        book.longOrNull("podcast")?.let { put("parent_podcast_id", it); put("podcast_serial_number", book.long("order")); put("last_released_at", book.str("published")) }
        put("is_archived", false)
        put("interacted_at", JsonNull)
        put("url", "/book/$id/")
    }

    /** A selection as a collection list item (CollectionItemResponse), with its first [topArts] books as covers. */
    fun collectionJson(collection: JsonObject, topArts: Int) = buildJsonObject {
        val id = collection.long("id")
        val arts = collection.getValue("books").jsonArray.mapNotNull { book(it.jsonPrimitive.long) }
        put("id", id)
        put("name", collection.str("name"))
        put("cover_url", JsonNull)
        put("url", "/api/collections/$id/arts")
        put("arts_count", arts.size)
        putJsonArray("top_arts") {
            arts.take(topArts).forEach { b ->
                add(buildJsonObject {
                    put("id", b.long("id"))
                    put("uuid", uuid("art", b.long("id")))
                    put("title", b.str("title"))
                    put("is_auto_speech_gift", false)
                    put("art_type", b.long("type"))
                })
            }
        }
    }

    /** A review (ReviewFoundation) from one of [reviews] or one a user sent. */
    fun reviewJson(review: JsonObject) = buildJsonObject {
        put("id", review.long("id"))
        put("art_id", review.long("art"))
        put("text", review.str("text"))
        put("user_display_name", review.str("user"))
        put("user_id", review.longOrNull("user_id"))
        put("user_is_verified", false)
        put("created_at", review.str("created_at"))
        put("item_rating", review.longOrNull("rating") ?: 0)
        listOf("likes_count", "dislikes_count", "replies_count").forEach { put(it, 0) }
        listOf("is_liked_by_current_user", "is_disliked_by_current_user", "is_removed_by_moderator").forEach { put(it, false) }
        putJsonArray("replies") {}
    }

    /** A book as the book card (BookCardFoundationItem). */
    fun cardJson(book: JsonObject, owned: Boolean, subscribed: Boolean) = buildJsonObject {
        val id = book.long("id")
        val file = book["file"]?.jsonObject // a webtoon has none: its chapters have
        put("id", id)
        put("uuid", uuid("art", id))
        put("title", book.str("title"))
        put("url", "/book/$id/")
        put("art_type", book.long("type"))
        put("prices", prices(book))
        put("autospeech_free", false)
        put("free", book.bool("free"))
        put("my_art_status", if (owned) 1 else 0)
        putJsonArray("available_in_partner_subscription_list") {}
        put("art_subscription_status_for_user", if (subscribed) "active_subscription" else "no_subscription")
        put("available", if (comingSoon(book)) 6 else 1) // a book coming out later: on preorder, with its date
        book["available_from"]?.let { put("available_from", it) }
        putJsonArray("persons") { add(personJson(book.long("author"))) }
        // the book's series (SeriesForArtSerializer): its place in it and how many books the series holds
        book.longOrNull("series")?.let { sid ->
            putJsonArray("series") {
                add(buildJsonObject {
                    put("id", sid)
                    put("uuid", uuid("series", sid))
                    put("name", seriesById(sid)!!.str("name"))
                    put("url", "/series/$sid/")
                    put("arts_count", books.count { it.longOrNull("series") == sid })
                    put("unique_arts_count", books.count { it.longOrNull("series") == sid })
                    put("art_order", book.long("order"))
                })
            }
        }
        putJsonObject("rating") {}
        put("release_file_id", file?.long("id") ?: 0)
        put("images_count", JsonNull)
        put("in_user_cart_status", "not_in_cart")
        putJsonObject("additional_info") {}
        put("html_annotation", book.str("annotation"))
        // (chapter comments job) a serial (draft) book, with the chapters published so far
        if (book["draft"].strOrNull() == "true") { put("is_draft", true); put("has_chapters", true); put("current_chapters_count", serialChapters(book).size) }
        // a podcast: how many episodes it has and its last one's date; an episode: its podcast and its number
        podcastEpisodes(id).takeIf { it.isNotEmpty() }?.let { put("podcast_episode_count", it.size); put("podcast_last_episode_publication_date", it.maxOf { e -> e.str("published") }) }
        book.longOrNull("podcast")?.let { put("parent_podcast_id", it); put("parent_podcast_name", book(it)!!.str("title")); put("podcast_serial_number", book.long("order")) }
        putJsonArray("foundation_genres") {
            val g = book.long("genre")
            add(buildJsonObject {
                put("id", g)
                put("uuid", uuid("genre", g))
                put("name", genre(g)!!.str("name"))
                put("is_root", true)
                put("url", "/genre/$g/")
            })
        }
    }

    /** (chapter comments job) A serial book's chapters (id, title, number); other books have none. */
    fun serialChapters(book: JsonObject): List<JsonObject> = (book["chapters"] as? JsonArray).orEmpty().map { it.jsonObject }

    /** The book's file group (BookFilesDataFoundation): its one file; the group's kind is the file's "group" (an audio book's
     *  chapters: standard_quality_mp3), else its mime. */
    fun filesJson(book: JsonObject) = book["file"]?.jsonObject.let { f ->
        if (f != null) buildJsonArray {
            add(buildJsonObject {
                put("file_type", f["group"].strOrNull() ?: f.str("mime"))
                putJsonArray("files") {
                    add(buildJsonObject {
                        put("id", f.long("id"))
                        put("filename", f.str("name"))
                        put("mime", f.str("mime"))
                        put("size", f.intOrNull("pages")?.let { n -> (0 until n).sumOf { webtoonPage(f.long("id"), it).size } } ?: read(f.str("name")).size)
                        put("seconds", f.long("seconds"))
                        put("extension", f.str("name").substringAfterLast('.'))
                    })
                }
            })
        } else JsonArray(emptyList())
    }
}

fun JsonObject.str(key: String) = getValue(key).jsonPrimitive.content
fun JsonObject.long(key: String) = getValue(key).jsonPrimitive.long
fun JsonObject.bool(key: String) = getValue(key).jsonPrimitive.content == "true"
fun JsonObject.longOrNull(key: String): Long? = (get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.long
fun JsonObject.intOrNull(key: String): Int? = (get(key) as? JsonPrimitive)?.takeIf { it !is JsonNull }?.int

/** The size of a webtoon page's picture, in pixels. */
const val WEBTOON_PAGE_WIDTH = 600
const val WEBTOON_PAGE_HEIGHT = 900

fun JsonElement?.strOrNull(): String? = (this as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
