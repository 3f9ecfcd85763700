package ru.calvovel.android.network.foundation.models.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.calvovel.plugin.compiler.openapi.validator.annotations.OpenApiName

/**
 * kotlinx.serialization data class; the four fields without defaults (the three fund counts and
 * the library id) must be present in the payload or decoding fails, while every nullable field
 * falls back to null when its key is absent. SerialName keeps the snake_case wire keys independent
 * of the Kotlin property names, including the bibilo spellings.
 */
@Serializable
@OpenApiName("LibraryInformationSerializer")
data class ArtLibraryInfo(
    @SerialName("biblio_selfservice")
    val biblioSelfService: LibraryStatus? = null,
    // количество доступных книг в фонде
    @SerialName("arts_in_all_libraries_fund_count")
    val allLibrariesFundArtsCount: Int,
    // Количество книг, которые взяты из данного фонда и находятся на руках
    @SerialName("arts_in_all_libraries_busy_count")
    val allLibrariesBusyArtsCount: Int,
    // Размер очереди запросов для данного фонда
    @SerialName("arts_in_all_libraries_queue_size")
    val allLibrariesQueueSize: Int,
    @SerialName("last_biblio_rejected_reason")
    val lastRejectReason: String? = null,
    // Идентификатор библиотеки
    @SerialName("library_id")
    val libraryId: Int,
    // дата когда нужно вернуть книгу
    @SerialName("valid_till_at")
    val validTill: String? = null,
    // Дата на которую для пользователя изменен статус запроса книги в библиотеку
    @SerialName("biblio_request_status_changed_at")
    val bibiloStatusChangedAt: String? = null,
    // Статус запроса книги в библиотеку для пользователя
    @SerialName("biblio_request_status")
    val bibiloStatus: BiblioRequestStatus? = null,
)
