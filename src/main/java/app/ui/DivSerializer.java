package app.ui;

import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

public final class DivSerializer {
	/**
	 * Writes "name" and "value", leaving out fields that are not set.
	 */
	public JSONObject toJson(ParsingContext context, NameValueTemplate template) {
		JSONObject json = new JSONObject();
		ParserTemplateSerializer.put(json, "name", template.nameField);
		ParserTemplateSerializer.put(json, "value", template.valueField);
		return json;
	}
}
