/*
 * Shared constant expression that always evaluates to Boolean true.
 */
package app.ui;

import com.yandex.div.json.expressions.Expression;

public abstract class BooleanExpressions {
	public static final Expression TRUE_EXPRESSION = Expression.Companion.constant(Boolean.TRUE);
}
