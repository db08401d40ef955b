// Stand-in for Minecraft's GsonHelper (not the real class): only what this mod uses.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    /** isValidNode */
    public static boolean m_13900_(JsonObject json, String key) {
        return json != null && json.get(key) != null && !json.get(key).isJsonNull();
    }

    private static JsonElement member(JsonObject json, String key, String expected) {
        if (!m_13900_(json, key)) throw new JsonSyntaxException("Missing " + key + ", expected to find a " + expected);
        return json.get(key);
    }

    /** getAsString with default */
    public static String m_13851_(JsonObject json, String key, String fallback) {
        return m_13900_(json, key) ? json.get(key).getAsString() : fallback;
    }

    /** getAsJsonArray */
    public static JsonArray m_13933_(JsonObject json, String key) {
        JsonElement element = member(json, key, "JsonArray");
        if (!element.isJsonArray()) throw new JsonSyntaxException("Expected " + key + " to be a JsonArray");
        return element.getAsJsonArray();
    }

    /** getAsJsonObject */
    public static JsonObject m_13930_(JsonObject json, String key) {
        JsonElement element = member(json, key, "JsonObject");
        if (!element.isJsonObject()) throw new JsonSyntaxException("Expected " + key + " to be a JsonObject");
        return element.getAsJsonObject();
    }

    /** getAsFloat with default */
    public static float m_13820_(JsonObject json, String key, float fallback) {
        // Gson parses a numeric string such as "2" here; Minecraft's GsonHelper throws
        // JsonSyntaxException unless the value is a JSON number, here and in the int getter below.
        return m_13900_(json, key) ? json.get(key).getAsFloat() : fallback;
    }

    /** getAsInt with default */
    public static int m_13824_(JsonObject json, String key, int fallback) {
        return m_13900_(json, key) ? json.get(key).getAsInt() : fallback;
    }
}
