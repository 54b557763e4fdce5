package com.synolio.ism.workforceapp.network.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import okhttp3.ResponseBody;

public class ServiceUtils {

    /**
     * Returns the "code" of a JSON error body, else the body text; null when it cannot be read.
     */
    public static String getErrorCode(ResponseBody errorBody) {
        String text;
        try {
            text = errorBody.string();
        } catch (Exception e) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject() && element.getAsJsonObject().has("code")) {
                return element.getAsJsonObject().get("code").getAsString();
            }
        } catch (Exception e) {
            // not JSON: the text itself is the message
        }
        return text;
    }
}
