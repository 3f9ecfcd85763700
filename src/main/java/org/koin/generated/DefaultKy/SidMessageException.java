/*
 * Exception whose getMessage returns the stored string rather than the parent's message; the
 * parent constructor gets zero.
 */
package org.koin.generated.DefaultKy;

/**
 * Exception with message
 */
public final class SidMessageException extends SidExceptionBase {
	public final String message;

	public SidMessageException(String message) {
		super(0);
		this.message = message;
	}

	@Override
	public final String getMessage() {
		return message;
	}
}
