// Stand-in for Minecraft's Component (not the real class): translatable and literal text, resolved from the loaded lang files.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.HashMap;
import java.util.Map;

public class Component {
    /** assets/<ns>/lang/en_us.json, as the host loaded it. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final String literal;
    private final Object[] args;

    private Component(String key, String literal, Object[] args) {
        this.key = key;
        this.literal = literal;
        this.args = args;
    }

    /** translatable */
    public static Component m_237115_(String key) { return new Component(key, null, new Object[0]); }
    /** translatable with arguments */
    public static Component m_237110_(String key, Object... args) { return new Component(key, null, args); }
    /** literal */
    public static Component m_237113_(String text) { return new Component(null, text, new Object[0]); }

    public String getKey() { return key; }

    public String getString() {
        if (literal != null) return literal;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
        String pattern = LANGUAGE.get(key);
        // Formats with String.format; Minecraft's own parser accepts only %s, %n$s and %%, so
        // other patterns behave differently.
        return pattern == null ? key : String.format(pattern, shown);
    }

    @Override public boolean equals(Object o) {
        return o instanceof Component c && java.util.Objects.equals(c.key, key) && java.util.Objects.equals(c.literal, literal)
            && java.util.Arrays.equals(c.args, args);
    }
    @Override public int hashCode() { return java.util.Objects.hash(key, literal); }
    @Override public String toString() { return getString(); }

    public static class Serializer {
        /** toJson */
        public static String m_130703_(Component component) {
            JsonObject json = new JsonObject();
            if (component.literal != null) json.addProperty("text", component.literal);
            else {
                json.addProperty("translate", component.key);
                JsonArray with = new JsonArray();
                // A Component argument becomes its resolved text, so it reads back as a plain
                // string; Minecraft writes it as a nested component.
                for (Object arg : component.args) with.add(String.valueOf(arg));
                if (!with.isEmpty()) json.add("with", with);
            }
            return json.toString();
        }

        /** fromJson */
        public static Component m_130701_(String text) {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            if (json.has("text")) return m_237113_(json.get("text").getAsString());
            JsonArray with = json.has("with") ? json.getAsJsonArray("with") : new JsonArray();
            Object[] args = new Object[with.size()];
            for (int i = 0; i < args.length; i++) args[i] = with.get(i).getAsString();
            return m_237110_(json.get("translate").getAsString(), args);
        }
    }
}
