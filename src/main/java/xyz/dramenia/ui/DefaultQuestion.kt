package xyz.dramenia.ui

/**
 * The privacy question used when none is provided: no title, value, options or extras.
 */
internal class DefaultQuestion : Question {
    override fun getRequired(): FeedbackFieldRequired? = null

    override fun getTitle(): String = ""

    override fun getEdit(): FeedbackFieldEdit? = null

    override fun getImage(): FeedbackFieldImage? = null

    override fun getType(): FeedbackItemType = FeedbackItemType.Privacy

    override fun getPrivacy(): FeedbackFieldPrivacy? = null

    override fun getLabels(): ScreenshotLabels? = null

    override fun getValue(): String? = null

    override fun getOptions(): List<CheckOption> = emptyList()

    override fun getSegment(): Segment? = null
}
