// Stand-in for DivKit's JSONSerializable.
package com.yandex.div.json;

import org.json.JSONObject;

public interface JSONSerializable {
	JSONObject writeToJSON();
}
