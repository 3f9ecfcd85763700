/*
 * Reads author, title and cover from an epub the user picked. The public extractInfo opens the
 * document, unzips it into its own folder under the user books directory, reads
 * META-INF/container.xml to find the package file, and passes that file to the private
 * extractInfo. The private extractInfo scans the package XML and fills the UserBook, copying the
 * cover image into an images folder. Whenever a step fails, the error is logged and the UserBook
 * is returned with whatever fields were already set. isInside and bookRoot keep resolved paths
 * within the unpacked book.
 */
package ru.calvovel.android.utils.userlocalbooks

import android.net.Uri
import android.text.TextUtils

import androidx.documentfile.provider.DocumentFile

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

import ru.calvovel.android.LitresApp

import timber.log.Timber

class EpubInfoExtractor : InfoExtractor {
    companion object {
        const val ID_ATTR = "id"
        const val NAME_ATTR = "name"
        const val CONTENT_ATTR = "content"
        const val LINK_ATTR = "href"
        const val PATH_ATTR = "full-path"
        const val EPUB_MAIN_FILE_PATH = "%s/META-INF/container.xml"
        const val ROOT_FILE_TAG = "rootfile"
        const val META_TAG = "meta"
        const val ITEM_TAG = "item"
        const val MEDIA_TYPE_ATTR = "media-type"
        const val MANIFEST_TAG = "manifest"
        const val AUTHOR_TAG = "dc:creator"
        const val TITLE_TAG = "dc:title"
    }

    override fun extractInfo(documentFile: DocumentFile, type: String): UserBook {
        var userFile = UserBook(documentFile, type)
        try {
            // The type is checked before any I/O, so any type not ending in ".epub" gets only the
            // file and type.
            if (!type.endsWith(".epub")) return userFile
            val app: LitresApp = LitresApp.getInstance()
            val inputStream = app.contentResolver.openInputStream(documentFile.uri) ?: return userFile
            // The epub archive is unpacked into its own directory inside the user books dir
            val dir = File(UserFileExtractorHelper.userBooksDir.toString() + File.separator + documentFile.name)
            if (!dir.exists()) {
                dir.mkdir()
            }
            // use closes the content stream whether unzip finishes or throws.
            inputStream.use { UserFileExtractorHelper.unzip(it, dir) }
            val epubMainFileDesc = File(String.format(EPUB_MAIN_FILE_PATH, dir.path))
            if (!epubMainFileDesc.exists()) {
                Timber.e("container.xml does not exist")
                return userFile
            }
            val mainFileName = extractMainFilePath(epubMainFileDesc)
            val mainFile = File(dir.path + File.separator + mainFileName)
            // mainFileName comes from the archive itself, so a value such as "../../x" is rejected
            // here, before the file is opened.
            if (!isInside(dir, mainFile)) {
                Timber.e("main file is outside of the book directory")
                return userFile
            }
            if (!mainFile.exists()) {
                Timber.e("main file does not exist")
                return userFile
            }
            // Parse errors are caught here, so author, title and image set before the failure are
            // kept on the returned UserBook.
            try {
                extractInfo(mainFile, userFile)
            } catch (e: Exception) {
                Timber.e(e, "error when extract info")
            }
        } catch (e: Exception) {
            Timber.e(e, "error")
        }
        return userFile
    }

    /**
     * Returns the full-path attribute of the first rootfile element, or null if there is none or
     * parsing fails.
     */
    private fun extractMainFilePath(description: File): String? {
        try {
            val inputStream = FileInputStream(description)
            try {
            val factory: XmlPullParserFactory
            factory = XmlPullParserFactory.newInstance()
            val xpp = factory.newPullParser()
            // The pull parser is given the encoding obtained for the file's Uri rather than
            // detecting one itself.
            val encoding = FileStorageHelper.extractEncoding(Uri.fromFile(description))
            xpp.setInput(inputStream, encoding)
            xpp.require(XmlPullParser.START_DOCUMENT, null, null)
            var eventType = xpp.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Read before the switch because name is only meaningful on START_TAG and END_TAG
                // events.
                val name = xpp.name
                when (eventType) {
                    XmlPullParser.START_TAG -> if (name == ROOT_FILE_TAG) {
                        for (i in 0 until xpp.attributeCount) {
                            if (PATH_ATTR == xpp.getAttributeName(i)) {
                                return xpp.getAttributeValue(i)
                            }
                        }
                    }
                }
                eventType = xpp.next()
            }
            } finally {
                inputStream.close()
            }
        } catch (e: Exception) {
            Timber.e(e, "error")
        }
        return null
    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun extractInfo(mainFile: File, userFile: UserBook) {
        val inputStream: InputStream = BufferedInputStream(FileInputStream(mainFile))
        try {
        val encoding = FileStorageHelper.extractEncoding(Uri.fromFile(mainFile))
        val factory = XmlPullParserFactory.newInstance()
        val xpp = factory.newPullParser()
        xpp.setInput(inputStream, encoding)
        xpp.require(XmlPullParser.START_DOCUMENT, null, null)
        var coverId: String? = null
        var coverPath: String? = null
        val bookAuthor = StringBuilder()
        val bookTitle = StringBuilder()
        var eventType = xpp.eventType
        // Tracks whether parsing is between manifest tags, so meta, creator and title are read
        // only outside the manifest and item only inside it.
        var isInManifest = false
        while (eventType != XmlPullParser.END_DOCUMENT) {
            val name = xpp.name
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (name == MANIFEST_TAG) {
                        isInManifest = true
                    }
                    if (name == META_TAG && !isInManifest) {
                        val attributes = HashMap<String, String>()
                        for (i in 0 until xpp.attributeCount) {
                            val attributeName = xpp.getAttributeName(i)
                            val attributeValue = xpp.getAttributeValue(i)
                            attributes[attributeName] = attributeValue
                        }
                        val metaName = attributes[NAME_ATTR]
                        if ("cover" == metaName) {
                            // coverId must be seen before the manifest items for an exact match; a
                            // cover meta that comes after the manifest has no effect on cover
                            // choice.
                            coverId = attributes[CONTENT_ATTR]
                        }
                    }
                    if (name == ITEM_TAG && isInManifest) {
                        val attributes = HashMap<String, String>()
                        for (i in 0 until xpp.attributeCount) {
                            val attributeName = xpp.getAttributeName(i)
                            val attributeValue = xpp.getAttributeValue(i)
                            attributes[attributeName] = attributeValue
                        }
                        val mediaType = attributes[MEDIA_TYPE_ATTR] ?: ""
                        val id = attributes[ID_ATTR] ?: ""
                        // Without a cover meta entry, any image item whose id mentions "cover" is taken
                        if (!TextUtils.isEmpty(coverId)) {
                            if (id == coverId) {
                                if (mediaType.contains("image")) {
                                    // No loop break, so a later matching item overwrites an
                                    // earlier one and the last match wins.
                                    coverPath = attributes[LINK_ATTR]
                                }
                            }
                        } else {
                            if (id.contains("cover")) {
                                if (mediaType.contains("image")) {
                                    coverPath = attributes[LINK_ATTR]
                                }
                            }
                        }
                    }
                    if (name == AUTHOR_TAG && !isInManifest) {
                        // Consumes events up to the matching end tag; the outer xpp.next() then
                        // steps past it. Several creator elements are joined with spaces.
                        while (eventType != XmlPullParser.END_TAG || xpp.name != AUTHOR_TAG) {
                            if (eventType == XmlPullParser.TEXT) {
                                if (bookAuthor.isNotEmpty()) {
                                    bookAuthor.append(" ")
                                }
                                var text = xpp.text
                                if (!TextUtils.isEmpty(text)) {
                                    // Removes line breaks and tabs and trims surrounding spaces;
                                    // separate text chunks still get a single space between them.
                                    text = text
                                            .replace("\n", "")
                                            .replace("\t", "")
                                            .trim()
                                }
                                bookAuthor.append(text)
                            }
                            eventType = xpp.next()
                        }
                    }
                    if (name == TITLE_TAG && !isInManifest) {
                        while (eventType != XmlPullParser.END_TAG || xpp.name != TITLE_TAG) {
                            if (eventType == XmlPullParser.TEXT) {
                                if (bookTitle.isNotEmpty()) {
                                    bookTitle.append(" ")
                                }
                                // Title text is not trimmed; only newlines are stripped
                                // afterwards.
                                bookTitle.append(xpp.text)
                            }
                            eventType = xpp.next()
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    if (name == MANIFEST_TAG) {
                        isInManifest = false
                    }
                }
            }
            eventType = xpp.next()
        }
        val strAuthor = bookAuthor.toString().replace("\n", "")
        val strTitle = bookTitle.toString().replace("\n", "")
        // Empty results leave any author or title already on the UserBook untouched.
        if (!TextUtils.isEmpty(strAuthor)) {
            userFile.author = strAuthor
        }
        if (!TextUtils.isEmpty(strTitle)) {
            userFile.title = strTitle
        }
        if (!TextUtils.isEmpty(coverPath)) {
            // The cover href is relative to the package file's folder. The cover is accepted only
            // if it exists and stays inside the unpacked book.
            val coverFile = File(mainFile.parent + File.separator + coverPath)
            if (coverFile.exists() && isInside(bookRoot(mainFile), coverFile)) {
                val imagePath: String
                val booksDir = UserFileExtractorHelper.userBooksDir
                if (booksDir != null) {
                    val dir = File(booksDir.path + File.separator + "images")
                    if (dir.exists()) {
                        dir.mkdirs()
                    }
                    // Prefixing the hash of the package folder path keeps same-named covers from
                    // different books apart.
                    val destFile = File(dir.path + File.separator + mainFile.parent.hashCode() + coverFile.name)
                    if (destFile.exists()) {
                        // The old copy is deleted first because copyTo without overwrite throws if
                        // the target exists.
                        destFile.delete()
                    }
                    coverFile.copyTo(destFile)
                    imagePath = destFile.path
                } else {
                    // With no books directory, the image is referenced in place inside the
                    // unpacked book.
                    imagePath = mainFile.parent + File.separator + coverPath
                }
                userFile.imagePath = imagePath
            }
        }
        } finally {
            inputStream.close()
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the parent chain is climbed. A file
     * equal to base counts as inside.
     */
    private fun isInside(base: File, file: File): Boolean {
        val basePath = base.canonicalFile
        var current: File? = file.canonicalFile
        while (current != null) {
            if (current == basePath) return true
            current = current.parentFile
        }
        return false
    }

    /**
     * Climbs from the package file to the folder directly under the user books directory, so
     * books/A.epub/OEBPS/content.opf gives books/A.epub.
     */
    private fun bookRoot(mainFile: File): File {
        val booksDir = UserFileExtractorHelper.userBooksDir?.canonicalFile
        val canonicalMain = mainFile.canonicalFile
        var current: File = canonicalMain
        while (booksDir != null) {
            val parent = current.parentFile ?: break
            if (parent == booksDir) return current
            current = parent
        }
        // If the books directory is null or is not an ancestor, the package file's own folder is
        // used as the root.
        return canonicalMain.parentFile ?: canonicalMain
    }

}
