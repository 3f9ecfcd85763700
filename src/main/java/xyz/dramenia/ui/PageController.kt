/*
 * Runs one feedback campaign's pages. setTargets receives each page's fields, saves the outgoing
 * page's answers and evaluates the campaign's SHOW transforms to set field visibility. setTarget
 * either spreads a changed answer to the fields that depend on it, or, for a button, checks
 * required fields and picks the first matching TRANSITION transform to open a URL or deeplink,
 * load another page or dismiss. Conditions are checked against the answers of earlier pages, held
 * in the companion's collectedResults, together with the current fields' values. Scrolling does
 * nothing until bindScrollState has supplied a ScrollState.
 */
package xyz.dramenia.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.ScrollState
import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.FieldResult
import feedback.shared.sdk.api.network.entities.PageResult
import feedback.shared.sdk.api.network.entities.PageType
import feedback.shared.sdk.api.network.entities.Transform
import feedback.shared.sdk.api.network.entities.TransformAction
import feedback.shared.sdk.api.network.entities.TransformData
import feedback.shared.sdk.api.network.entities.TransformRule
import feedback.shared.sdk.api.network.entities.TransformType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageController @Inject constructor(
    private val currentCampaignInfo: CampaignInfo,
    private val campaignPages: PageCursor,
    private val pageResultListener: PageCallback,
    private val compositeDisposable: CompositeDisposable,
    private val currentActivityHelper: ActivityHolder,
    private val propertiesHelper: StringCache,
    @Named("Main") private val coroutineScope: CoroutineScope
) : FeedbackDialogState {
    /**
     * The Privacy field from the last setTargets call that contained one; it is appended to fields
     * again on every page change so it outlives the page it came from.
     */
    private var currentField: BaseField? = null
    /**
     * Fields of the current page plus the kept privacy field; the whole list is replaced on each
     * page change.
     */
    private val fields = mutableListOf<BaseField>()
    /**
     * Becomes 1 after a URL or deeplink transition; resetScroll passes it as the ended value of
     * the PageResult.
     */
    private var navigationState = 0
    private var scrollState: ScrollState? = null
    /**
     * True when a regular page opens with all of its answerable fields hidden; copied into every
     * PageResult.
     */
    private var hasEnded = false
    /**
     * Read again from the campaign info on each access, so each use sees current data; a null list
     * gives an empty array.
     */
    private val transforms: Array<Transform>
        get() = currentCampaignInfo.transforms?.toTypedArray() ?: emptyArray()

    /**
     * Scrolls relative to the current position, e.g. value 120 from 300 goes to 420;
     * ScrollState.scrollTo suspends, hence the coroutine.
     */
    override fun scrollTo(value: Int) {
        coroutineScope.launch {
            scrollState?.let {
                it.scrollTo(it.value + value)
            }
        }
    }

    /**
     * Reports the page with navigation state 1, then empties the shared earlier-page answers so
     * later condition checks no longer see them.
     */
    override fun resetScroll() {
        pageResultListener.onPageLoaded("", buildPageResult(1, navigationState))
        collectedResults.clear()
    }

    override fun bindScrollState(scrollState: ScrollState) {
        this.scrollState = scrollState
    }

    /**
     * The field is visible if any SHOW transform aimed at it has a scenario whose paired
     * conditions all match, or that yields no pairs; if no such transform is found, the field
     * becomes hidden.
     */
    private fun updateVisibility(field: BaseField) {
        val showTransforms = findShowTransforms(
            transforms,
            field
        )
        field.visible = showTransforms.map { transform ->
            val currentResults = collectedResults.union(collectNonPrivacyValues(fields)).toList()
            filterScenarios(transform, currentResults).map { scenario ->
                val pairs = pairConditionsWithData(scenario, currentResults)
                pairs.isEmpty() || pairs.all {
                    matchesPair(it)
                }
            }
        }.any { it.contains(true) }
    }

    /**
     * After a field's answer changes, re-evaluates every field targeted by a SHOW transform whose
     * conditions name this field, then reports the changed field through onResult.
     */
    private fun applyShowTransforms(field: BaseField) {
        val show = transforms.filter { it.to.action == TransformAction.SHOW }

        // Filter all show transforms, find the ones that are depending on the field
        show.filter { transform -> transform.scenarios.any { it.conditions.map { it.from.field }.contains(field.definition.id) } }
            // Get target fields to update
            .forEach {
                // Transforms whose target id matches no field on the page are skipped.
                fields.firstOrNull { target -> target.definition.id == it.to.value }?.let { target ->
                    if (target.definition.type == FeedbackItemType.Button) {
                        updateVisibility(target)
                    } else {
                        // Non-button targets go through updateFieldState, which also reports each
                        // condition result to a toggle built for the changed field.
                        updateFieldState(target, TransformScenarioToggle(field))
                    }
                }
            }
        pageResultListener.onResult(field)
    }

    /**
     * Same visibility rule as updateVisibility, but update receives each checked pair's result and
     * its scenario id. all stops at the first false pair, so pairs after it are not reported.
     */
    private fun updateFieldState(
        field: BaseField,
        update: ((Boolean, String) -> Unit)?,
    ) {
        val old = field.visible
        val showTransforms = findShowTransforms(
            transforms,
            field
        )
        field.visible = showTransforms.map { transform ->
            val currentResults = collectedResults.union(collectNonPrivacyValues(fields)).toList()
            filterScenarios(transform, currentResults).map { scenario ->
                val pairs = pairConditionsWithData(scenario, currentResults)
                pairs.isEmpty() || pairs.all {
                    val result = matchesPair(it)
                    update?.invoke(result, scenario.id)
                    result
                }
            }
        }.any {
            it.contains(true)
        }
        // A field that goes from visible to hidden passes its change on, so fields that depend on
        // it are re-evaluated; the chain stops once no field goes from visible to hidden.
        if (old && !field.visible) {
            applyShowTransforms(field)
        }
    }

    // Checks a field result against the rule of its condition; UNFILLED only counts where allowed
    private fun matchesPair(
        pair: Pair<FeedbackFieldResult, TransformData?>,
        allowUnfilled: Boolean = false
    ): Boolean {
        // A condition without transform data never matches.
        val data = pair.second ?: return false
        val tokens = pair.first.tokens
        return when (data.rule) {
            // Order is ignored but counts are not: value [b, a] equals tokens [a, b], while [a, a]
            // does not equal [a].
            TransformRule.EQUAL -> data.value.toTypedArray().sortedArray()
                .contentEquals(tokens.toTypedArray().sortedArray())
            TransformRule.FILLED -> tokens.isNotEmpty()
            // True if any configured value is among the tokens; an empty value list never matches.
            TransformRule.CONTAIN -> data.value.any { tokens.contains(it) }
            // Only transition checks pass allowUnfilled, so in SHOW checks UNFILLED never matches.
            TransformRule.UNFILLED -> allowUnfilled && tokens.isEmpty()
            else -> false
        }
    }

    /**
     * Keeps only answerable fields that hold at least one token; the first argument is stored as
     * the navigation state and the second as the ended value.
     */
    private fun buildPageResult(navigationState: Int, ended: Int): PageResult {
        val results = mutableListOf<FieldResult>()
        // Save only those fields that are not privacy, image, text, header and button
        fields.filter {
            it.definition.type !in listOf(
                FeedbackItemType.Privacy,
                FeedbackItemType.Image,
                FeedbackItemType.Text,
                FeedbackItemType.Header,
                FeedbackItemType.Button
            )
        }
            .forEach {
                // Save those fields that have a result
                if (it.result.tokens.isNotEmpty()) {
                    results.add(FieldResult.fromFeedbackFieldResult(it.result))
                }
            }
        // The page id comes from the page cursor at call time, so this must run before the cursor
        // moves to another page.
        return PageResult(
            campaignPages.currentPage.id,
            navigationState,
            results,
            ended,
            hasEnded
        )
    }

    /**
     * A button target stands in for a submit press; any other target is a changed answer whose
     * dependent fields are re-evaluated.
     */
    override fun setTarget(field: BaseField) {
        when (field.definition.type) {
            FeedbackItemType.Button -> {
                // ---- Target button task ----
                // Approximate clicking in place of the button
                // 1. Find the first empty, required and shown field.
                // 2. If there is none, find the scenario with matching pairs and follow its transform

                // Are there any empty required fields?
                when (fields.find { it.definition.required?.isRequired == true && it.visible && it.result.tokens.isEmpty() }) {
                    // No required, visible field is still empty, so the page may be left.
                    null -> {
                        // All required fields are filled
                        val currentPage = campaignPages.currentPage
                        // Find transition transforms whose conditions reference the current page
                        val newPageTransforms =
                            transforms.filter { it.to.action == TransformAction.TRANSITION }
                                .filter { page ->
                                    // Get all scenarios for the page
                                    page.scenarios.any {
                                        // Get all conditions for the page
                                        it.conditions.map { it.from.page }
                                            // Check if the page is in the list of conditions
                                            .contains(element = currentPage.id)
                                    }
                                }
                        // Results of the previous pages and of the current one
                        val tmp = collectedResults.union(collectNonPrivacyValues(fields)).toList()
                        // Transitions are ordered by TransformConditionComparator and the first
                        // with a satisfied scenario wins. A scenario is checked only if every
                        // field it names has an answer, or if one of its conditions names no
                        // field.
                        val filteredMap =
                            newPageTransforms.sortedWith(TransformConditionComparator())
                                .firstOrNull {
                                    // Find first scenario where all conditions are met
                                    it.scenarios.filter { scenario ->
                                        tmp.map { it.fieldId }.containsAll(scenario.conditions.map { it.from.field }) ||
                                                scenario.conditions.any { it.from.field == null }
                                    }.map { scenario ->
                                        val pairs = scenario.conditions.map { condition ->
                                            if (condition.transformData == null)
                                            // No configuration results in an empty field result,
                                            // resulting in an empty value and an unfilled condition
                                                FeedbackFieldResult(
                                                    "",
                                                    FeedbackItemType.Comment
                                                ) to TransformData(
                                                    TransformRule.UNFILLED,
                                                    listOf()
                                                )
                                            else tmp.first { it.fieldId == condition.from.field } to condition.transformData
                                        }
                                        // With allowUnfilled set, an UNFILLED condition matches a
                                        // field that has no tokens.
                                        val result =
                                            pairs.isEmpty() || pairs.all { matchesPair(it, true) }
                                        result
                                    }.contains(true)
                                }
                        // If there is no match, dismiss on the last page, otherwise report the page result
                        when (filteredMap) {
                            // When no transition matches, the last page dismisses; any other page
                            // reports its result with an empty target page id.
                            null -> if (campaignPages.currentPage.type == PageType.LAST) pageResultListener.onDismiss() else pageResultListener.onPageLoaded(
                                "",
                                buildPageResult(0, 0)
                            )

                            else -> {
                                when (filteredMap.to.type) {
                                    // Builds the link from the target value, adds the listed
                                    // system parameters and one query parameter per user key taken
                                    // from the string cache, with "nodata" when a key has no
                                    // value. The link is opened only if the activity reference
                                    // still yields an activity. Any exception is printed, and the
                                    // dismissal below still happens.
                                    TransformType.URL, TransformType.DEEPLINK -> {
                                        try {
                                            val intentBuilder = Uri.parse(filteredMap.to.value).buildUpon()
                                            filteredMap.to.queryParams?.also { queryParams ->
                                                intentBuilder.appendDeviceParams(*queryParams.system.toTypedArray())
                                                val strings = propertiesHelper.cache
                                                queryParams.user.forEach {
                                                    intentBuilder.appendQueryParameter(it, strings[it] ?: "nodata")
                                                }
                                            }
                                            val uri = intentBuilder.build()
                                            currentActivityHelper.activity.get()?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                        } catch (exception: Exception) { exception.printStackTrace() }
                                        navigationState = 1
                                        pageResultListener.onDismiss()
                                    }
                                    // A page transition loads the target page id, except on the
                                    // last page, which dismisses instead.
                                    TransformType.PAGE -> if (campaignPages.currentPage.type == PageType.LAST) pageResultListener.onDismiss() else pageResultListener.onPageLoaded(
                                        filteredMap.to.value,
                                        buildPageResult(0, 0)
                                    )
                                    else -> {}
                                }
                            }
                        }
                    }

                    else -> {
                        // Every required, visible field gets an error state when empty and has it
                        // cleared when filled.
                        fields.filter { it.definition.required?.isRequired == true && it.visible }
                            .onEach { it.setErrorState(it.result.tokens.isEmpty()) }
                        // Scrolling goes to the first required field that has focus; with none,
                        // the method returns without scrolling.
                        val field =
                            fields.firstOrNull { it.definition.required?.isRequired == true && it.focused }
                                ?: return
                        coroutineScope.launch { scrollState?.scrollTo(field.offset.y.toInt()) }
                    }
                }
            }

            else -> {
                // Any field other than a button only spreads its change to dependent fields.
                applyShowTransforms(field)
            }
        }
    }

    /**
     * A list that contains a Privacy field only stores that field and adds it to fields once; no
     * page change follows. Any other list is a new page: the old answers are saved, the fields are
     * replaced, visibility is evaluated, the view scrolls, and the page-type rules run.
     */
    override fun setTargets(newFields: List<BaseField>) {
        newFields.firstOrNull {
            it.definition.type == FeedbackItemType.Privacy
        }?.apply {
            this@PageController.currentField =
                this
            if (!this@PageController.fields.contains(this)) this@PageController.fields.add(this)
        } ?: this@PageController.let {
            // Collect results
            collectedResults.addAll(collectNonPrivacyValues(fields))
            fields.clear()
            fields.addAll(newFields)
            currentField?.also {
                if (!fields.contains(it)) {
                    fields.add(it)
                }
            }
            // For each field, check if a SHOW transform targets it
            fields.forEach { f ->
                // Yes, filter them
                val scenarios = transforms.filter {
                    // Only interested in SHOW actions
                    it.to.action == TransformAction.SHOW
                            // Only button and field targets are supported
                            && (it.to.type == TransformType.BUTTON || it.to.type == TransformType.FIELD)
                            // Is the to value pointing to the current field?
                            && it.to.value == f.definition.id
                }.map { it.scenarios }.size

                if (scenarios > 0) {
                    if (f.definition.type == FeedbackItemType.Button) {
                        updateVisibility(f)
                    } else {
                        updateFieldState(f, null)
                    }
                }
            }
            // Auto scroll on exchange of pages
            coroutineScope.launch {
                scrollState?.let {
                    // Scrolls to the y offset of the first field of the new page.
                    val scrollTo = newFields.first().offset.y
                    it.scrollTo(scrollTo.toInt())
                }
            }
            // Check for page type
            when (campaignPages.currentPage.type) {
                // If at least one answerable field exists and all of them are hidden, the page is
                // marked ended and its first button is pressed in code to move on; a page with no
                // answerable field keeps hasEnded false.
                PageType.REGULAR -> {
                    // Are all fields invisible?
                    val results =
                        fields.filter {
                            it.definition.type !in listOf(
                                FeedbackItemType.Privacy,
                                FeedbackItemType.Image,
                                FeedbackItemType.Text,
                                FeedbackItemType.Header,
                                FeedbackItemType.Button
                            )
                        }
                    if (results.isNotEmpty() && results.all { !it.visible }) {
                        hasEnded = true
                        // All invisible, close the campaign
                        // There should always be a button in a modal
                        fields.firstOrNull { it.definition.type == FeedbackItemType.Button }
                            ?.apply {
                                // The required check in setTarget skips hidden fields, so an
                                // all-hidden page always gets past it to the transition step.
                                setTarget(this)
                            }
                    } else hasEnded = false
                }

                // A last page with an empty, required, visible field stays open. Otherwise, a
                // positive autoclose starts a timer of that many seconds that dismisses on the
                // main thread; a null or non-positive value disables this.
                PageType.LAST -> {
                    // Keep the page open while a required visible field is still empty
                    if (fields.any { it.definition.required?.isRequired == true && it.visible && it.result.tokens.isEmpty() })
                        return
                    val autoclose = currentCampaignInfo.autoclose ?: return
                    if (autoclose > 0)
                        // The timer is held in the composite disposable, so disposing it cancels a
                        // pending dismissal.
                        compositeDisposable.add(
                            Completable.timer(
                                autoclose.toLong(),
                                TimeUnit.SECONDS
                            )
                                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                                    pageResultListener.onDismiss()
                                })
                }

                else -> {}
            }
        }
    }

    /**
     * collectedResults lives in the companion, so every PageController shares one list; only
     * resetScroll empties it.
     */
    companion object {
        // Results collected from the fields of the previous pages
        @JvmField
        val collectedResults = ArrayList<FeedbackFieldResult>()
    }
}
