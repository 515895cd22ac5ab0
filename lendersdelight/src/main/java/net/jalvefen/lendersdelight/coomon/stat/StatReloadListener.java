/*
 * Loads item stat definitions from JSON resources in the "stats" folder and publishes them in
 * volatile, unmodifiable maps that readers share. apply rebuilds the server maps on each reload
 * and swaps them in whole. setClient fills the client maps from synced data, and clearClient
 * empties them. Lookups return an empty map or the configured default cap when an item has no
 * entry.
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
     * Maps an item id to its stat amounts. The whole map is replaced rather than mutated, so a
     * reader sees either the old set or the new one.
     */
    private static volatile Map<ResourceLocation,Map<StatType,Float>> server=Map.of();

    private static volatile Map<ResourceLocation,Map<StatType,Float>> client=Map.of();

    /**
     * Holds only the items whose file sets "capped". Every other item falls back to CAPPED_DEFAULT
     * in getServerCapped.
     */
    private static volatile Map<ResourceLocation,Integer> serverCapped=Map.of();

    private static volatile Map<ResourceLocation,Integer> clientCapped=Map.of();



    public StatReloadListener() {
        // Reads JSON files from the "stats" resource folder.
        super(GSON,"stats");
    }

    protected void apply(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profilerFiller) {
        Map<ResourceLocation,Map<StatType,Float>> serverStats = new LinkedHashMap<>();
        Map<ResourceLocation,Integer> serverCappedMap = new LinkedHashMap<>();
        // Only files in the lendersdelight namespace are read. Sorting by file id makes duplicate
        // handling repeatable: when two files name one item, the file with the later id is applied
        // last and wins.
        map.entrySet().stream().filter(entry -> entry.getKey().m_135827_().equals("lendersdelight")).sorted(Map.Entry.comparingByKey()).forEach(entry->{
            try {
                JsonObject jsonObject = entry.getValue().getAsJsonObject();
                // The item comes from the "item" field, not the file name. A missing field throws
                // and is logged as invalid below.
                ResourceLocation resourceLocation = new ResourceLocation(jsonObject.get("item").getAsString());
                // An unregistered item is skipped with a warning and does not fail the other
                // files.
                if (!ForgeRegistries.ITEMS.containsKey(resourceLocation)) {
                    LOGGER.warn("Ignoring food stats in {} unknown {}", entry.getKey(), resourceLocation);
                    return;
                }

                JsonObject statsObject = jsonObject.getAsJsonObject("stats");
                if (statsObject == null) throw new JsonSyntaxException("Missing stat");

                EnumMap<StatType,Float> stats = new EnumMap<>(StatType.class);
                for (Map.Entry<String, JsonElement> statEntry : statsObject.entrySet()) {
                    // Keys match enum constants case-insensitively. An unknown name throws
                    // IllegalArgumentException, which the catch turns into dropping this whole
                    // file.
                    StatType statType = StatType.valueOf(statEntry.getKey().toUpperCase(Locale.ROOT));
                    float value = statEntry.getValue().getAsFloat();
                    // Zero, negative, NaN and infinite amounts reject the whole file, so every
                    // stored amount is finite and positive.
                    if (!Float.isFinite(value) || value <= 0)
                        throw new JsonParseException("Stat value must be finite and 0 " + statEntry.getKey());
                    stats.put(statType, value);
                }

                Integer capped = null;
                if (jsonObject.has("capped")){
                    JsonElement jsonElement = jsonObject.get("capped");
                    // Only plain digit strings pass: 3 is accepted, while 3.0 and -1 are rejected.
                    // A digit string too large for an int still fails in parseInt with a runtime
                    // exception, which is caught below.
                    if (!jsonElement.isJsonPrimitive() || !jsonElement.getAsJsonPrimitive().isNumber() || !jsonElement.getAsString().matches("[0-9]+"))
                        throw new JsonParseException("capped must be integer");
                    capped = Integer.parseInt(jsonElement.getAsString());
                }

                // A winning file without "capped" removes any cap left by an earlier file for the
                // same item, so the cap always belongs to the stats that are kept.
                if (capped==null){
                    serverCappedMap.remove(resourceLocation);
                }else {
                    serverCappedMap.put(resourceLocation,capped);
                }

                // With a duplicate, the later definition replaces the earlier one and a warning is
                // logged.
                if (serverStats.put(resourceLocation,Collections.unmodifiableMap(stats)) != null){
                    LOGGER.warn("Multiple stat entry for {} apply definition form {}", resourceLocation, entry.getKey());
                }
            }catch (RuntimeException exception){
                LOGGER.error("Invalid stat definition {}: {}", entry.getKey(), exception.toString());
            }
        });

        // Both maps are published only after every file has been processed.
        server = Collections.unmodifiableMap(serverStats);
        serverCapped = Collections.unmodifiableMap(serverCappedMap);

        LOGGER.info("Load {} stat definition",server.size());
    }

    public static Map<StatType,Float> getServer(ResourceLocation resourceLocation){
        return server.getOrDefault(resourceLocation,Map.of());
    }

    public static Map<StatType,Float> getClient(ResourceLocation resourceLocation){
        return client.getOrDefault(resourceLocation,Map.of());
    }

    public static Map<ResourceLocation,Map<StatType,Float>> getServerStat(){
     return server;
    }

    public static StatMode getStatMode(){
        return ServerConfig.STAT_MODE.get();
    }

    public static double getLimit(StatType statType){
        return ServerConfig.getStatLimit(statType);
    }

    public static void setClient(Map<ResourceLocation,Map<StatType,Float>> definitions, Map<ResourceLocation,Integer> cappedOverrides){
        // Each inner map is copied into a fresh EnumMap, so later changes to the caller's maps do
        // not reach the client state.
        Map<ResourceLocation,Map<StatType,Float>> copy = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, Map<StatType, Float>> entry : definitions.entrySet()) {
            EnumMap<StatType,Float> stats = new EnumMap<>(StatType.class);
            stats.putAll(entry.getValue());
            copy.put(entry.getKey(),Collections.unmodifiableMap(stats));
        }
        client = Collections.unmodifiableMap(copy);
        clientCapped = Collections.unmodifiableMap(new LinkedHashMap<>(cappedOverrides));
    }

    public static int getServerCapped(ResourceLocation resourceLocation){
        // The default is read on every call, so a config change applies without a reload.
        return serverCapped.getOrDefault(resourceLocation,ServerConfig.CAPPED_DEFAULT.get());
    }

    public static int getClientCapped(ResourceLocation resourceLocation){
        return clientCapped.getOrDefault(resourceLocation,ServerConfig.CAPPED_DEFAULT.get());
    }

    public static Map<ResourceLocation,Integer> getServerCappedOverride(){
        return serverCapped;
    }


    public static void clearClient(){
        // Resets the client state so the tooltip finds no definitions until the next sync.
        client=Map.of();
        clientCapped=Map.of();
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager manager, ProfilerFiller filler) {
        apply(map, manager, filler);
    }
}
