/*
 * Writes a VariableTemplate's set fields into a new JSONObject; put is shared with DivSerializer.
 */
package app.ui;

import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParserTemplateSerializer {
	/**
	 * Writes "key", "value" and "variable_name", leaving out fields that are not set.
	 */
	public JSONObject serialize(ParsingContext context, VariableTemplate template) {
		JSONObject json = new JSONObject();
		put(json, "key", template.keyField);
		put(json, "value", template.valueField);
		put(json, "variable_name", template.variableNameField);
		return json;
	}

	static void put(JSONObject json, String name, Field field) {
		// An unset field leaves the key out rather than writing JSON null.
		if (field.value == null) {
			return;
		}
		try {
			json.put(name, field.value);
		} catch (JSONException e) {
			// The unchecked exception names the field whose value JSONObject refused.
			throw new IllegalArgumentException(name, e);
		}
	}
}
