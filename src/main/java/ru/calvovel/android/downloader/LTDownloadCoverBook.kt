/*
 * Registers itself as a book download delegate so that each started download also triggers a book
 * load through the injected provider, and it prefetches cover images into Glide's cache.
 */
package ru.calvovel.android.downloader

import android.content.Context

import com.bumptech.glide.Glide

import org.koin.java.KoinJavaComponent

import ru.calvovel.android.core.di.CoreDependencyStorage
import ru.calvovel.android.core.utils.extensions.dpToPx
import ru.calvovel.android.downloader.book.LTBookDownloadManager
import ru.calvovel.android.downloader.di.DownloadDependencyProvider

object LTDownloadCoverBook : LTBookDownloadManager.Delegate {
    var downloadDependencyProvider: Lazy<DownloadDependencyProvider> =
        KoinJavaComponent.inject(DownloadDependencyProvider::class.java)

    override fun onDownloadStarted(bookId: Long) {
        downloadDependencyProvider.value.loadBook(bookId) { }
    }

    fun init(){
        LTBookDownloadManager.addDelegate(this)
    }

    @JvmOverloads
    fun downloadCoverMyBook(url:String?, context: Context= CoreDependencyStorage.coreDependency.context){
        if(url==null) return
        Glide.with(context)
            .downloadOnly()
            .load(url)
            .submit(60.dpToPx(context.resources), 90.dpToPx(context.resources))

    }
}
