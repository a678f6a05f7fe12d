/*
 * Reads the JVM default charset name once, at class load, and flags whether it is Shift_JIS or
 * EUC-JP, compared case-insensitively.
 */
package app.ui;

import java.nio.charset.Charset;

public abstract class CharsetConfig {
	public static final boolean isJapaneseCharset;
	public static final String DEFAULT_CHARSET;

	static {
		final String charSetName = Charset.defaultCharset().name();
		DEFAULT_CHARSET = charSetName;

		isJapaneseCharset = "Shift_JIS".equalsIgnoreCase(charSetName) || "EUC-JP".equalsIgnoreCase(charSetName);
	}
}
