// Stand-in for DivKit's Expression: only constant expressions, holding their value.
package com.yandex.div.json.expressions

class Expression<T : Any> private constructor(val value: T) {
	companion object {
		fun <T : Any> constant(value: T) = Expression(value)
	}
}
