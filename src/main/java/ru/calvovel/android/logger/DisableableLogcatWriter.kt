/*
 * A tinylog writer that parses tag and message patterns from its properties and reports which log
 * entry values those patterns need. Its write, flush and close bodies are empty, so entries routed
 * to it produce no output.
 */
package ru.calvovel.android.logger

import java.util.EnumSet

import org.tinylog.core.LogEntry
import org.tinylog.core.LogEntryValue
import org.tinylog.pattern.FormatPatternParser
import org.tinylog.pattern.Token
import org.tinylog.writers.AbstractWriter

@Suppress("EmptyFunctionBlock")
class DisableableLogcatWriter @JvmOverloads constructor(properties: Map<String, String> = mutableMapOf()) : AbstractWriter(properties) {

    private val tagToken: Token
    private val messageToken: Token

    init {
        // The "exception" property configures the one parser that builds both tokens.
        val parser = FormatPatternParser(getStringValue("exception"))
        getBooleanValue("writingthread")
        // If "tagname" is absent, the tag pattern defaults to the class name placeholder.
        tagToken = parser.parse(getStringValue("tagname") ?: "{class-name}")
        // Unlike the tag, the format is read straight from the constructor's map, and it defaults
        // to the bare message.
        messageToken = parser.parse(properties["format"] ?: "{message}")
    }

    override fun close() {
    }

    override fun flush() {
    }

    override fun getRequiredLogEntryValues(): Collection<LogEntryValue?> {
        // LEVEL is always required; EnumSet keeps just one copy of a value that both tokens need.
        val values = EnumSet.of(LogEntryValue.LEVEL)
        values.addAll(tagToken.getRequiredLogEntryValues())
        values.addAll(messageToken.getRequiredLogEntryValues())
        return values
    }

    override fun write(logEntry: LogEntry) {
    }

    companion object {
        // Clears and returns the given builder, or creates a new one with the given capacity
        private fun reuseOrCreate(builder: StringBuilder?, capacity: Int): StringBuilder {
            if (builder == null) {
                return StringBuilder(capacity)
            }
            builder.setLength(0)
            return builder
        }
    }
}
