/*
 * Div JSON template pairing a name field with a value field. It holds no serialization logic of
 * its own: writeToJSON hands the whole object to the built-in parser component's name-value
 * template serializer, using the built-in parsing context.
 */
package app.ui;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class NameValueTemplate implements JSONSerializable, JsonTemplate {
	public final Field nameField;
	public final Field valueField;

	public NameValueTemplate(Field name, Field value) {
		// Both fields are checked for null before either is stored.
		RuntimeUtils.checkNotNullParameter(name, "name");
		RuntimeUtils.checkNotNullParameter(value, "value");
		this.nameField = name;
		this.valueField = value;
	}

	// implement JSONSerializable
	@Override
	public final JSONObject writeToJSON() {
		// The shared serializer builds the JSON from this template's two fields; nothing is cached
		// here.
		return BuiltInParserKt.getBuiltInParserComponent().nameValueTemplateSerializer.getValue()
				.toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
	}
}
