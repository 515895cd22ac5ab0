/*
 * Loads per-item stat bonuses and optional use caps from datapack JSON, and keeps them in static
 * maps that the rest of the stat code reads. apply rebuilds the server side on every reload.
 * setLimit replaces the client side, together with the mode, limits and default cap, when a sync
 * packet arrives. Each map is built fresh and then published as one unmodifiable reference in a
 * volatile field, so a reader on another thread sees either the old set or the new one, never a
 * half-filled map.
 */
package net.jalvefen.lendersdelight.coomon.stat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.mojang.logging.LogUtils;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.jalvefen.lendersdelight.ServerConfig;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

public class StatReloadListener extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogUtils.getLogger();

    private static final Gson GSON = new Gson();
    /**
     * Item id to stat bonuses as loaded on the server; empty until the first reload.
     */
    private static volatile Map<ResourceLocation,Map<StatType,Float>> server = Map.of();
    /**
     * Copy received from the server for tooltips; empty until the first packet arrives.
     */
    private static volatile Map<ResourceLocation,Map<StatType,Float>> client = Map.of();
    private static volatile Map<ResourceLocation,Integer> serverCapped = Map.of();
    private static volatile Map<ResourceLocation,Integer> clientCapped = Map.of();
    /**
     * Client-side default cap for items without an override; it holds 3 until a sync packet
     * replaces it.
     */
    private static volatile int value = 3;

    /**
     * Client view of the mode; only setLimit changes it.
     */
    private static volatile StatMode statMode = StatMode.ACCUMULATE;

    private static volatile Map<StatType,Double> statTypeDoubleMap = Map.of();
    public StatReloadListener() {
        // Reads the JSON files in the stats folder of each data pack.
        super(GSON, "stats");
    }

    protected void apply(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profileIn) {
        Map<ResourceLocation,Map<StatType,Float>> map = new LinkedHashMap<>();
        Map<ResourceLocation,Integer> capped = new LinkedHashMap<>();
        // Only the lendersdelight namespace is read. Files are sorted by id, so when two files
        // name the same item the later id wins every time; for example, lendersdelight:b overrides
        // lendersdelight:a.
        jsons.entrySet().stream()
                .filter(e -> e.getKey().m_135827_().equals("lendersdelight"))
                .sorted(Map.Entry.comparingByKey())
                .forEach(e -> {
                    try {
                        JsonObject obj = e.getValue().getAsJsonObject();
                        // Expected shape: an item id string, a stats object mapping stat names to
                        // positive numbers, and an optional capped integer. Any runtime exception
                        // is caught below, so a bad file is logged and skipped without stopping
                        // the rest.
                        ResourceLocation item = new ResourceLocation(obj.get("item").getAsString());
                        // An id that is not in the item registry is skipped with a warning instead
                        // of being logged as an error.
                        if (!ForgeRegistries.ITEMS.containsKey(item)) {
                            LOGGER.warn("Ignoring food stats in {} unknown {}", e.getKey(), item);
                            return;
                        }
                        JsonObject stats = obj.getAsJsonObject("stats");
                        if (stats == null) {
                            throw new JsonSyntaxException("Missing stat");
                        }

                        EnumMap<StatType, Float> values = new EnumMap<>(StatType.class);
                        for (Map.Entry<String, JsonElement> statEntry : stats.entrySet()) {
                            // Keys are upper-cased to match constant names, so armor_boost becomes
                            // ARMOR_BOOST; an unknown name throws and drops the whole file.
                            StatType stat = StatType.valueOf(statEntry.getKey().toUpperCase(Locale.ROOT));
                            float value = statEntry.getValue().getAsFloat();
                            // Zero, negative, NaN or infinite values reject the whole file, not
                            // just that stat.
                            if (!Float.isFinite(value) || value <= 0) {
                                throw new JsonParseException("Stat value must be finite and 0 " + statEntry.getKey());
                            }
                            values.put(stat, value);
                        }
                        Integer cappedValue = null;
                        if (obj.has("capped")) {
                            JsonElement cappedElement = obj.get("capped");
                            // Only a plain digit string passes, so 5 is accepted while -1, 2.5 or
                            // the quoted string "5" are rejected; a number too large for int makes
                            // parseInt throw, which is also caught and logged.
                            if (!cappedElement.isJsonPrimitive() || !cappedElement.getAsJsonPrimitive().isNumber()
                            || !cappedElement.getAsString().matches("[0-9]+")) {
                                throw new JsonParseException("capped must be integer");
                            }
                            cappedValue = Integer.parseInt(cappedElement.getAsString());
                        }
                        // A later file for the same item without capped removes any override from
                        // an earlier file, so the cap falls back to the default; caps follow the
                        // last definition just as stats do.
                        if (cappedValue == null) {
                            capped.remove(item);
                        }else {
                            capped.put(item, cappedValue);
                        }
                        // put returns the previous value, so non-null means the item was already
                        // defined; the newer definition replaces the old one.
                        if (map.put(item, Collections.unmodifiableMap(values)) != null) {
                            LOGGER.warn("Multiple stat entry for {} apply definition form {}", item, e.getKey());
                        }
                    } catch (RuntimeException exception) {
                        LOGGER.error("Invalid stat definition {}: {}", e.getKey(), exception.toString());
                    }
                });
        // The new maps are published only after every file has been processed.
        server = Collections.unmodifiableMap(map);
        serverCapped = Collections.unmodifiableMap(capped);
        LOGGER.info("Load {} stat definition", server.size());
    }

    public static Map<StatType, Float> getServer(ResourceLocation id) {
        // Unknown items get an empty map, which callers treat as having no bonuses.
        return server.getOrDefault(id, Map.of());
    }
    public static Map<StatType,Float> getClient(ResourceLocation id){
        return client.getOrDefault(id,Map.of());
    }
    public static Map<ResourceLocation,Map<StatType,Float>> getServerStat(){
        return server;
    }
    public static StatMode getStatMode(){
        return statMode;
    }
    public static double getLimit(StatType type){
        // Uses the limit received from the server, and falls back to this side's config when the
        // type is absent.
        return statTypeDoubleMap.getOrDefault(type, ServerConfig.getStatLimit(type));
    }
    public static void setLimit(Map<ResourceLocation, Map<StatType, Float>> map, StatMode mode,
                                Map<StatType,Double> map1,Map<ResourceLocation,Integer> map2,int v){
        // Inner maps are copied into new EnumMaps and wrapped, so later changes to the packet's
        // maps do not reach the client copies, and callers cannot modify them.
        Map<ResourceLocation, Map<StatType, Float>> temp = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, Map<StatType, Float>> entry : map.entrySet()) {
            EnumMap<StatType, Float> inner = new EnumMap<>(StatType.class);
            inner.putAll(entry.getValue());
            temp.put(entry.getKey(), Collections.unmodifiableMap(inner));
        }
        client = Collections.unmodifiableMap(temp);
        EnumMap<StatType, Double> enumMap = new EnumMap<>(StatType.class);
        enumMap.putAll(map1);
        statTypeDoubleMap = Collections.unmodifiableMap(enumMap);
        statMode = mode;
        clientCapped = Collections.unmodifiableMap(new LinkedHashMap<>(map2));
        value = v;
    }

    public static int getServerCapped(ResourceLocation id){
        // Server cap: the item's override, or else the config default read at call time.
        return serverCapped.getOrDefault(id,ServerConfig.CAPPED_DEFAULT.get());
    }
    public static int getClientCapped(ResourceLocation id){
        // Client cap: the item's override from the packet, or else the default the packet carried.
        return clientCapped.getOrDefault(id,value);
    }

    public static Map<ResourceLocation,Integer> getServerCappedOverride(){
        return serverCapped;
    }

    // Forwards the prepared JSON map to apply.
    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> jsons, ResourceManager manager, ProfilerFiller profileIn) {
        apply(jsons, manager, profileIn);
    }
}
