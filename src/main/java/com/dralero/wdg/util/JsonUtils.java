package com.dralero.wdg.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Gson parsing; null when the text is not the given type.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static <T> T parseByGson(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
