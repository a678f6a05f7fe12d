/*
 * Error subclass carrying a message and an optional cause.
 */
package app.ui;

public final class ConfigError extends Error {
	public ConfigError(final String msg) {
		super(msg);
	}

	public ConfigError(final String msg, final Throwable cause) {
		super(msg, cause);
	}
}
