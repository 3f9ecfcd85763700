/*
 * Unchecked exception for parser failures; its constructors pass an optional message and cause
 * straight to RuntimeException.
 */
package ru.calvovel.android.reader.parsers;

/**
 * Runtime error raised by parsers.
 */
public class ParserError extends RuntimeException {
	private int errorCode = 0;

	public ParserError() {
		super();
	}

	public ParserError(final String msg) {
		super(msg);
	}

	public ParserError(final String msg, final Throwable t) {
		super(msg, t);
	}
}
