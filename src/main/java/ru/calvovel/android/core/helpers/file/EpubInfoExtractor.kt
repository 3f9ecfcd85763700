/*
 * Reads metadata from an EPUB chosen through the storage framework and returns it as a UserBook.
 * extractInfo opens the document through the app's content resolver and passes the stream to
 * userFileExtractorHelper.unzip with a folder named after the document under the user books
 * directory. It then reads META-INF/container.xml with findMainFilePath to find the package file.
 * extractMetadata pull-parses that file for the creator, the title and a cover image, and copies
 * the cover into an images folder when a books directory exists. isInsideDir checks both the
 * package path and the cover path, and failures are logged so the book comes back with whatever
 * fields were already filled.
 */
package ru.calvovel.android.core.helpers.file

import android.net.Uri
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.models.UserBook
import ru.calvovel.android.logger.Logger

class EpubInfoExtractor(private val fileStorageHelper: FileStorageHelper,
                        private val userFileExtractorHelper: UserFileExtractorHelper,
                        private val logger: Logger) : InfoExtractor {

    /**
     * Fills author, title and imagePath on book in place. Parse and I/O errors propagate to the
     * caller, which logs them. Author and title are set before cover handling, so they stay set if
     * the cover step fails.
     */
    @Throws(Exception::class)
    private fun extractMetadata(file: File, book: UserBook) {

        // Closed in the finally block below, so the file handle is released even when the parser
        // throws.
        val inputStream: InputStream = BufferedInputStream(FileInputStream(file))
        try {
        // The charset from fileStorageHelper is what setInput uses to decode the stream.
        val charset = fileStorageHelper.extractEncoding(Uri.fromFile(file))
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput(inputStream, charset)
        // Throws if the parser is not at the start of the document, and the exception reaches the
        // caller's catch.
        parser.require(XmlPullParser.START_DOCUMENT, null, null)
        var eventType = parser.eventType

        var imagePath: String? = null
        // True between the start and end tags of manifest. Meta, creator and title are read only
        // outside it, and item only inside it.
        var isManifest = false
        // Id of the cover item, as named by the content of a meta name="cover" element. It is used
        // for matching only when that meta tag comes before the manifest.
        var imageId: String? = null
        val authorBuilder = StringBuilder()
        val titleBuilder = StringBuilder()
        while (eventType != XmlPullParser.END_DOCUMENT) {
            val name: String? = parser.name
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (MANIFEST_TAG == name) {
                        isManifest = true
                    }
                    if (META_TAG == name && !isManifest) {
                        val map = HashMap<String, String>()
                        repeat(parser.attributeCount) {
                            map[parser.getAttributeName(it)] = parser.getAttributeValue(it)
                        }
                        if (map[NAME_ATTR] == "cover") {
                            imageId = map[CONTENT_ATTR]
                        }
                    }
                    if (ITEM_TAG == name && isManifest) {
                        val map = HashMap<String, String>()
                        repeat(parser.attributeCount) {
                            map[parser.getAttributeName(it)] = parser.getAttributeValue(it)
                        }
                        val mediaType = map[MEDIA_TYPE_ATTR] ?: ""
                        val id = map[ID_ATTR] ?: ""
                        // With a known cover id, the item must match it exactly. Otherwise any
                        // image item whose id starts with cover is taken. A later match overwrites
                        // an earlier one, so the last qualifying item wins.
                        if (!TextUtils.isEmpty(imageId)) {
                            if (id == imageId && mediaType.startsWith("image")) {
                                imagePath = map[LINK_ATTR]
                            }
                        } else {
                            if (id.startsWith("cover") && mediaType.startsWith("image")) {
                                imagePath = map[LINK_ATTR]
                            }
                        }

                    }
                    if (AUTHOR_TAG == name && !isManifest) {
                        // Consumes events up to this creator's end tag, and the outer loop's final
                        // next() then steps past that end tag. Text nodes are joined with single
                        // spaces, and repeated creator elements accumulate: creators A and B give
                        // "A B".
                        while (!(eventType == XmlPullParser.END_TAG && AUTHOR_TAG == parser.name)) {
                            if (eventType == XmlPullParser.TEXT) {
                                if (authorBuilder.isNotEmpty()) {
                                    authorBuilder.append(" ")
                                }
                                var author = parser.text
                                if (!TextUtils.isEmpty(author)) {
                                    // Removes line breaks and tabs and trims surrounding spaces;
                                    // separate text nodes are still joined with one
                                    // space.
                                    author = author
                                        .replace("\n", "")
                                        .replace("\t", "")
                                        .trim()
                                }
                                authorBuilder.append(author)
                            }
                            eventType = parser.next()
                        }
                    }
                    if (TITLE_TAG == name && !isManifest) {
                        // Works like the creator loop, but the text is appended untrimmed. Only
                        // newlines are removed after parsing.
                        while (!(eventType == XmlPullParser.END_TAG && TITLE_TAG == parser.name)) {

                            if (eventType == XmlPullParser.TEXT) {
                                if (titleBuilder.isNotEmpty()) {
                                    titleBuilder.append(" ")
                                }
                                titleBuilder.append(parser.text)
                            }
                            eventType = parser.next()
                        }
                    }
                }
                // Leaving the manifest turns meta, creator and title handling back on for any
                // later elements.
                XmlPullParser.END_TAG -> if (MANIFEST_TAG == name) {
                    isManifest = false
                }
            }
            eventType = parser.next()
        }

        // An empty result leaves the book's existing author or title untouched.
        val author = authorBuilder.toString().replace("\n", "")
        val title = titleBuilder.toString().replace("\n", "")

        if (!TextUtils.isEmpty(author)) {
            book.author = author
        }

        if (!TextUtils.isEmpty(title)) {
            book.title = title
        }

        if (!TextUtils.isEmpty(imagePath)) {
            // The href is resolved against the package file's folder: folder /books/a.epub/OEBPS
            // with href images/c.jpg gives /books/a.epub/OEBPS/images/c.jpg.
            var imageFile = File(file.parent + File.separator + imagePath)
            // The cover must lie under the user books directory when one exists, otherwise under
            // the package file's own folder. If that check fails or the image is missing,
            // imagePath stays unset.
            val imageBaseDir = userFileExtractorHelper.getUserBooksDir()?.let { File(it.path) }
                ?: file.absoluteFile.parentFile ?: file.absoluteFile
            if (!isInsideDir(imageFile, imageBaseDir)) return
            if (!imageFile.exists()) return
            val bookBooksDir = userFileExtractorHelper.getUserBooksDir()
            if (bookBooksDir != null) {
                val imagesDir = File(bookBooksDir.path + File.separator + "images")
                if (imagesDir.exists()) {
                    imagesDir.mkdirs()
                }
                // The name is the hash of the package folder path followed by the image name. Hash
                // 12345 and cover.jpg give 12345cover.jpg, which keeps same-named covers from
                // different books apart.
                val targetFile = File(imagesDir.path
                        + File.separator
                        + file.parent.hashCode()
                        + imageFile.name)
                // copyTo without overwrite throws when the target already exists, so an earlier
                // copy is removed first.
                if (targetFile.exists()) {
                    targetFile.delete()
                }
                imageFile = imageFile.copyTo(targetFile)
                book.imagePath = imageFile.path
            } else {
                // Without a books directory, the cover is referenced where it is inside the
                // extracted folder.
                book.imagePath = file.parent + File.separator + imagePath
            }
        }
        } finally {
            inputStream.close()
        }
    }

    /**
     * Compares canonical paths so that .. segments and links are resolved first: base /x/b with
     * child /x/b/../c becomes /x/c and is rejected. Appending the separator stops a sibling such
     * as /x/bc from passing as inside /x/b. The base itself counts as inside.
     */
    private fun isInsideDir(child: File, base: File): Boolean {
        val basePath = base.canonicalPath
        val childPath = child.canonicalPath
        return childPath == basePath || childPath.startsWith(basePath + File.separator)
    }

    /**
     * Returns the full-path attribute of the first rootfile element in container.xml. It returns
     * null when no such attribute is found, or when an exception occurs, which is logged.
     */
    private fun findMainFilePath(file: File): String? {
        try {
            val inputStream: InputStream = FileInputStream(file)
            try {
            val parser = XmlPullParserFactory.newInstance().newPullParser()
            val uri = Uri.fromFile(file)

            val charset = fileStorageHelper.extractEncoding(uri)
            parser.setInput(inputStream, charset)
            parser.require(XmlPullParser.START_DOCUMENT, null, null)
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val name = parser.name
                if (eventType == XmlPullParser.START_TAG && ROOT_FILE_TAG == name) {
                    repeat(parser.attributeCount) {
                        if (PATH_ATTR == (parser.getAttributeName(it))) {
                            // repeat is inline, so this return leaves findMainFilePath directly,
                            // and the finally block still closes the stream.
                            return parser.getAttributeValue(it)
                        }
                    }
                }
                eventType = parser.next()
            }
            return null
            } finally {
                inputStream.close()
            }
        } catch (ex: Exception) {
            logger.e(ex, "error")
        }

        return null
    }

    companion object {
        /**
         * Tags are compared with their prefixes, such as dc:creator, which is how a parser that is
         * not namespace aware reports them, and that is the factory's default.
         */
        const val MANIFEST_TAG = "manifest"
        const val ITEM_TAG = "item"
        const val META_TAG = "meta"
        const val AUTHOR_TAG = "dc:creator"
        const val TITLE_TAG = "dc:title"
        const val ROOT_FILE_TAG = "rootfile"

        const val NAME_ATTR = "name"
        const val ID_ATTR = "id"
        const val LINK_ATTR = "href"
        const val MEDIA_TYPE_ATTR = "media-type"
        const val CONTENT_ATTR = "content"
        const val PATH_ATTR = "full-path"

        /**
         * Filled in with the extraction folder path to locate the container file.
         */
        const val EPUB_MAIN_FILE_PATH = "%s/META-INF/container.xml"
    }

    /**
     * Starts from a UserBook built from the document and type, and returns it with whatever fields
     * the steps below managed to fill.
     */
    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        val book = UserBook(documentFile, type)

        try {
            // Only types ending in .epub are unpacked; any other type returns the bare book.
            if (type.endsWith(".epub")) {
                // A null stream skips extraction and returns the bare book.
                val inputStream = CoreDependencyStorage.coreDependency.context.contentResolver.openInputStream(documentFile.uri)
                if (inputStream != null) {
                    // Each document gets a folder named after its display name. An existing folder
                    // is reused, and mkdir creates only this last level.
                    val extractDir = File(userFileExtractorHelper.getUserBooksDir().toString() + File.separator + documentFile.name)
                    if (!extractDir.exists()) {
                        extractDir.mkdir()
                    }

                    // use closes the content stream once unzip returns or throws.
                    inputStream.use { userFileExtractorHelper.unzip(it, extractDir) }
                    val containerPath = File(String.format(EPUB_MAIN_FILE_PATH, extractDir.path))
                    if (!containerPath.exists()) {
                        logger.e("container.xml does not exist")
                        return book
                    }
                    // Joins the folder with the container's full-path, so OEBPS/content.opf under
                    // /books/a.epub gives /books/a.epub/OEBPS/content.opf.
                    val mainFolderPath = extractDir.path + File.separator + findMainFilePath(containerPath)
                    val mainFile = File(mainFolderPath)
                    // Package paths that resolve outside the extraction folder are rejected before
                    // anything is parsed.
                    if (!isInsideDir(mainFile, extractDir)) {
                        logger.e("main file is outside of the book folder")
                        return book
                    }
                    if (!mainFile.exists()){
                        logger.e("main file does not exist")
                        return book
                    }
                    // Metadata errors are logged here, and the book is still returned with any
                    // fields set before the failure.
                    try {
                        extractMetadata(mainFile, book)
                         return book
                    } catch (ex: Exception) {
                        logger.e(ex, "error when extract info")
                        return book
                    }
                }
            }
        } catch (ex: Exception) {
            // Failures while opening or unpacking are logged, and the book is returned as far as
            // it was filled.
            logger.e(ex, "error")
        }

        return book
    }
}
