// Stand-in for DivKit's template Field: holds a value; null means not set.
package com.yandex.div.internal.template;

public final class Field<T> {
	public final T value;

	public Field(T value) {
		this.value = value;
	}
}
