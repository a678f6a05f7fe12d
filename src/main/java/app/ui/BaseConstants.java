/*
 * Abstract constants holder that adds a default identifier of zero.
 */
package app.ui;

public abstract class BaseConstants extends AbstractConstants {
	public static final int DEFAULT_ID = 0;
}
