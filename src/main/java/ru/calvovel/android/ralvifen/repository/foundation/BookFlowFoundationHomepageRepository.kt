package ru.calvovel.android.ralvifen.repository.foundation

/**
 * Interface representing a foundation repository for managing homepage data of books.
 * This interface extends the [BookFlowFoundationRepository] and provides specific functionalities
 * for loading data on the homepage of a books application.
 *
 * @param T The type of book data managed by the repository.
 */
interface BookFlowFoundationHomepageRepository<T> : BookFlowFoundationRepository<T> {
    /**
     * Loads the homepage data from the specified URL with the provided cache policy and save book policy.
     *
     * This function is responsible for loading the homepage data from the specified URL using the provided cache policy.
     * It fetches the data from the URL and processes it based on the specified save book policy.
     *
     * @param url The URL from which to load the homepage data.
     * @param cachePolicy The cache policy to be used when loading the data.
     * @param saveBookPolicy The save book policy to be used when processing the loaded data.
     */
    suspend fun load(
        url: String,
        cachePolicy: CachePolicy,
        saveBookPolicy: SaveBookPolicy
    )
}
