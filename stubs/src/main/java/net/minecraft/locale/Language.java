// Stand-in for the game's Language: every assets/*/lang/en_us.json on the class path, with %s arguments.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;

public class Language {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s|%%");
    private static final Set<String> NAMESPACES = new LinkedHashSet<>(List.of("minecraft"));
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    /** Called by the stand-in loader for each loaded mod: its language file is read on next use. */
    public static synchronized void addNamespace(String namespace) {
        NAMESPACES.add(namespace);
        instance = null;
    }

    public static synchronized Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                ClassLoader loader = Thread.currentThread().getContextClassLoader();
                for (String namespace : NAMESPACES) {
                    // Only en_us files are read here; the game reads the selected language, with
                    // en_us underneath it.
                    for (URL url : Collections.list(loader.getResources("assets/" + namespace + "/lang/en_us.json"))) {
                        try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                                instance.entries.put(entry.getKey(), entry.getValue().getAsString());
                            }
                        }
                    }
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
        return instance;
    }

    public String format(String key, Object[] args) {
        Matcher matcher = ARG.matcher(entries.getOrDefault(key, key));
        StringBuilder builder = new StringBuilder();
        int next = 0;
        while (matcher.find()) {
            if (matcher.group().equals("%%")) {
                matcher.appendReplacement(builder, "%");
                continue;
            }
            int index = matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1;
            // A missing argument becomes an empty string here; the game shows the whole
            // untranslated format text instead.
            Object arg = index < args.length ? args[index] : "";
            matcher.appendReplacement(builder, Matcher.quoteReplacement(arg instanceof Component component ? component.getString() : String.valueOf(arg)));
        }
        return matcher.appendTail(builder).toString();
    }
}
