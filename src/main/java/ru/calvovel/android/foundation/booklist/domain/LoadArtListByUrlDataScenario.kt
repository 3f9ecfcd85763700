package ru.calvovel.android.foundation.booklist.domain

import ru.calvovel.android.ralvifen.repository.foundation.CachePolicy
import ru.calvovel.android.ralvifen.repository.foundation.SaveBookPolicy
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.foundation.booklist.domain.model.LoadArtListByUrlUseCase

class LoadArtListByUrlDataScenario(
    private val getStringUrlFromArtListUrlDataUseCase: GetStringUrlFromArtListUrlDataUseCase,
    private val loadArtListByUrlUseCase: LoadArtListByUrlUseCase
) {

    /**
     * Use case для загрузки списка объектов по url, перед запросом [urlData] трансформируется в url.
     *
     * @param urlData данные по которым конструируется url для загрузки списка объектов.
     * @param cachePolicy определяет политику кеширования страниц. [CachePolicy.CACHE] по умолчанию.
     * @param saveBookPolicy определяет параметры кеширования страниц. [SaveBookPolicy.Default] по умолчанию
     */
    suspend operator fun invoke(
        urlData: ArtListUrlData,
        cachePolicy: CachePolicy = CachePolicy.CACHE,
        saveBookPolicy: SaveBookPolicy = SaveBookPolicy.Default
    ) {
        // The url is resolved first, so the loader only ever receives a finished string with
        // facets and extra parameters already in it.
        val url = getStringUrlFromArtListUrlDataUseCase(urlData)
        loadArtListByUrlUseCase(url, cachePolicy, saveBookPolicy)
    }
}
