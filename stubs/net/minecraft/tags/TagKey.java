// Stand-in for Minecraft's TagKey: membership is read from data/<namespace>/tags/<registry>/<path>.json on the class path.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.IOException;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(String registry, ResourceLocation location) {

    public static <T> TagKey<T> m_203882_(String registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Entries are ids, or objects with an "id". */
    public boolean contains(ResourceLocation id) {
        String file = "data/" + location.namespace() + "/tags/" + registry + "/" + location.path() + ".json";
        try (InputStream in = TagKey.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null)
                return false;
            // Entries such as #tfc:foo are compared as plain text here and never match, while
            // Minecraft adds that tag's members.
            for (JsonElement entry : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject().getAsJsonArray("values")) {
                JsonElement value = entry.isJsonObject() ? entry.getAsJsonObject().get("id") : entry;
                if (value.getAsString().equals(id.toString()))
                    return true;
            }
            return false;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
