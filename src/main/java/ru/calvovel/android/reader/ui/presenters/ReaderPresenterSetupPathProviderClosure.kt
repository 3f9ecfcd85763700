/*
 * Supplies the parser with two paths derived from the presenter's book, creating each before
 * returning it. pathForBinaries chooses a location by encryption and format, while
 * pathForParserFiles prepares a fixed set of subpaths under the reader-files path.
 */
package ru.calvovel.android.reader.ui.presenters

import ru.calvovel.android.reader.generated.DataProvider

class ReaderPresenterSetupPathProviderClosure(val presenter: ReaderPresenter) : DataProvider() {
    override fun pathForBinaries(): String {
        // Any book that is neither FB2 nor FB3 gets the .epub suffix, and the suffix is used only
        // in the unencrypted branch.
        val bookFormat: String = if (presenter.book.isFb2()) {
            ".fb2"
        } else {
            if (presenter.book.isFb3()) ".fb3" else ".epub"
        }
        if (presenter.book.isEncrypted()) {
            val path: String
            // For hubId 42, encrypted FB2 yields path/imgreader42, while other encrypted formats
            // use the encrypted book path, passing the negation of isNotSubscr.
            path = if (presenter.book.isFb2()) {
                presenter.book.path + "/imgreader" + presenter.book.hubId
            } else {
                ReaderPresenter.getBookPathEncrypted(
                    presenter.context,
                    presenter.book.hubId,
                    !presenter.book.isNotSubscr,
                    presenter.book.bookType
                )
            }
            presenter.createFileByPath(path, true)
            return path
        } else {
            // For hubId 42, unencrypted FB2 yields path/42/imgreader, and other formats yield
            // path/42.fb3 or path/42.epub.
            val path = (presenter.book.path + "/"
                    + if (presenter.book.isFb2()) "${presenter.book.hubId}/imgreader" else "${presenter.book.hubId}$bookFormat")
            presenter.createFileByPath(path, true)
            return path
        }
    }

    override fun pathForParserFiles(): String {
        val path = ReaderPresenter.generateReaderFilesPath(presenter.book)
        presenter.createFileByPath(path, true)
        // The root is created with true and each of the seven subpaths with false, in this order,
        // before the root is returned.
        presenter.createFileByPath("$path/body", false)
        presenter.createFileByPath("$path/ids", false)
        presenter.createFileByPath("$path/sections", false)
        presenter.createFileByPath("$path/paragraphs", false)
        presenter.createFileByPath("$path/dom", false)
        presenter.createFileByPath("$path/dom_chunks", false)
        presenter.createFileByPath("$path/clipped_sections", false)
        return path
    }
}
