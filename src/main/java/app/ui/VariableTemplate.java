/*
 * Div JSON template holding three fields: a key, a value and a variable name. JSON output comes
 * from the built-in parser component's variable template serializer, which reads these fields
 * through the built-in parsing context.
 */
package app.ui;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class VariableTemplate implements JSONSerializable, JsonTemplate {
	public final Field keyField;
	public final Field valueField;
	public final Field variableNameField;

	public VariableTemplate(Field key, Field value, Field variableName) {
		// All three fields are null-checked before any is stored, so a partly built template never
		// exists.
		RuntimeUtils.checkNotNullParameter(key, "key");
		RuntimeUtils.checkNotNullParameter(value, "value");
		RuntimeUtils.checkNotNullParameter(variableName, "variableName");
		this.keyField = key;
		this.valueField = value;
		this.variableNameField = variableName;
	}

	// implement JSONSerializable
	@Override
	public final JSONObject writeToJSON() {
		// This object only supplies its fields; the shared serializer and parsing context produce
		// the JSON.
		return BuiltInParserKt.getBuiltInParserComponent().variableTemplateSerializer.getValue()
				.serialize(BuiltInParserKt.getBuiltInParsingContext(), this);
	}
}
