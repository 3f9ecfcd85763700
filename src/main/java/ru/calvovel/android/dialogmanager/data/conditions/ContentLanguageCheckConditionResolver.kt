/*
 * Resolves OpenCondition.ContentLanguageCheck to true when the language from
 * ContentLanguageRepository.getCurrentContentLanguage appears in the condition's languageList.
 */
package ru.calvovel.android.dialogmanager.data.conditions

import ru.calvovel.android.core.domain.ContentLanguageRepository
import ru.calvovel.android.dialogmanager.domain.models.ConditionResolver
import ru.calvovel.android.dialogmanager.domain.models.DataResolveCondition
import ru.calvovel.android.dialogmanager.domain.models.ExternalTrigger
import ru.calvovel.android.dialogmanager.domain.models.OpenCondition

class ContentLanguageCheckConditionResolver(
    private val contentLanguageRepository: ContentLanguageRepository
) : ConditionResolver<OpenCondition.ContentLanguageCheck> {

    /**
     * Exposes the Class of OpenCondition.ContentLanguageCheck, the only condition type resolve
     * takes.
     */
    override val type: Class<OpenCondition.ContentLanguageCheck>
        get() = OpenCondition.ContentLanguageCheck::class.java

    override suspend fun resolve(
        condition: OpenCondition.ContentLanguageCheck,
        trigger: ExternalTrigger
    ): DataResolveCondition {
        // The current language is fetched anew on each resolve call here. An empty languageList
        // gives false, and list [x, y] with current language y gives true.
        return DataResolveCondition(
            condition.languageList.contains(contentLanguageRepository.getCurrentContentLanguage())
        )
    }
}
