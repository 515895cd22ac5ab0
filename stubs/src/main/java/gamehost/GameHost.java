// Host machinery (not part of the game's API): plays the game's part around the loaded mod. It boots the
// loader, posts the mod bus events, loads configs, gathers packs, reloads data, runs the server's players,
// commands and item use, and, unless dedicated, a client with its player, key presses, tooltips and screen.
package gamehost;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

import vectorwing.farmersdelight.common.Configuration;

public class GameHost {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    public final Path runDir;
    public final ServerLevel level = new ServerLevel();
    public final PlayerList playerList = new PlayerList();
    @Nullable
    public final Minecraft client;
    private final List<Path> datapacks;
    private final IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    private CommandDispatcher<CommandSourceStack> dispatcher;

    /** Boots the game once per process: the mods this one builds on, the loader, the mod bus events and the common config. */
    public GameHost(Path runDir, List<Path> datapacks, List<String> otherMods, boolean dedicated) throws Exception {
        this.runDir = runDir;
        this.datapacks = datapacks;
        for (String modId : List.of("farmersdelight", "cataclysm")) ModList.get().add(modId, null);
        otherMods.forEach(modId -> ModList.get().add(modId, null));
        new ModConfig(ModConfig.Type.COMMON, Configuration.COMMON_CONFIG, "farmersdelight");
        ModLoader.loadMods(!dedicated);
        modBus.post(new RegisterEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        client = dedicated ? null : new Minecraft();
        if (client != null) modBus.post(new RegisterKeyMappingsEvent());
        Minecraft.start(client);
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, runDir.resolve("config"));
        Out.line("registered " + ForgeRegistries.ITEMS.getEntries().size() + " items");
    }

    /** Server start: the server config, the commands, the data packs, then the operator Dev logs in. */
    public ServerPlayer startServer() {
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.SERVER, runDir.resolve("serverconfig"));
        dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        reload();
        return join("Dev", true);
    }

    /** The pack list, lowest first: each --datapack folder, then the packs that mods add at the top. */
    public List<Pack> packs() {
        List<Pack> packs = new ArrayList<>();
        for (Path folder : datapacks) {
            Pack pack = Pack.m_245429_("file/" + folder.getFileName(), Component.m_237113_(folder.toString()), false, id -> new PathPackResources(id, folder, false), PackType.SERVER_DATA, Pack.Position.TOP, PackSource.WORLD);
            if (pack == null) Out.line("skipped data pack " + folder + ": no readable pack.mcmeta");
            else packs.add(pack);
        }
        modBus.post(new AddPackFindersEvent(PackType.SERVER_DATA, source -> source.loadPacks(packs::add)));
        return packs;
    }

    /** Data reload: the reload listeners read the packs, then every player online is sent the new data. */
    public void reload() {
        List<Pack> packs = packs();
        Out.line("data packs: " + packs.stream().map(Pack::id).toList());
        ResourceManager manager = new ResourceManager(PackType.SERVER_DATA, packs.stream().map(Pack::resources).toList());
        for (PreparableReloadListener listener : MinecraftForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners()) {
            listener.reload(manager);
        }
        if (!playerList.m_11314_().isEmpty()) MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, null));
        tick();
    }

    public ServerPlayer join(String name, boolean op) {
        // The level here is fixed by the flag; the game takes an operator's level from the ops
        // list and server settings.
        ServerPlayer player = new ServerPlayer(level, name, op ? 4 : 0);
        Path file = runDir.resolve("playerdata/" + name + ".json");
        if (Files.exists(file)) {
            try (Reader reader = Files.newBufferedReader(file)) {
                player.deserializeCaps(toTag(GSON.fromJson(reader, new TypeToken<Map<String, Object>>() { }.getType())));
            } catch (IOException exception) {
                Out.line("could not read " + file + ": " + exception);
            }
        }
        if (client != null && client.f_91074_ == null) client.f_91074_ = new LocalPlayer(new Level(true), name);
        playerList.m_11314_().add(player);
        level.m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(playerList, player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        tick();
        return player;
    }

    @Nullable
    public ServerPlayer player(String name) {
        return playerList.m_11314_().stream().filter(player -> player.getName().equals(name)).findFirst().orElse(null);
    }

    public void leave(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        Path file = runDir.resolve("playerdata/" + player.getName() + ".json");
        try {
            Files.createDirectories(file.getParent());
            try (Writer writer = Files.newBufferedWriter(file)) {
                GSON.toJson(toMap(player.serializeCaps()), writer);
            }
        } catch (IOException exception) {
            Out.line("could not save " + file + ": " + exception);
        }
        playerList.m_11314_().remove(player);
        player.discard();
        if (client != null && client.f_91074_ != null && client.f_91074_.getName().equals(player.getName())) {
            MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
            client.f_91074_ = null;
            client.m_91152_(null);
        }
        Out.line(player.getName() + " left the game");
    }

    /** Server stop: everyone logs out and is saved; the server config is unloaded. */
    public void stopServer() {
        new ArrayList<>(playerList.m_11314_()).forEach(this::leave);
        ConfigTracker.INSTANCE.unloadConfigs(ModConfig.Type.SERVER);
    }

    public void command(ServerPlayer player, String command) {
        try {
            dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(player, playerList));
        } catch (CommandSyntaxException exception) {
            Out.line(player.getName() + " [error] " + exception.getMessage());
        }
        tick();
    }

    public List<String> suggest(ServerPlayer player, String partial) {
        String input = partial.startsWith("/") ? partial.substring(1) : partial;
        return dispatcher.getCompletionSuggestions(input, new CommandSourceStack(player, playerList)).join().getList().stream().map(Suggestion::getText).toList();
    }

    @Nullable
    public Item item(String id) {
        ResourceLocation key = ResourceLocation.m_135820_(id.contains(":") ? id : "lendersdelight:" + id);
        Item item = key == null ? null : ForgeRegistries.ITEMS.getValue(key);
        if (item == null) Out.line("unknown item " + id);
        return item;
    }

    /** A player finishes eating one item: the item's own finishing, then the loader's finish event with the stack as it was. */
    public void eat(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        ItemStack used = stack.m_41777_();
        if (stack.m_41614_()) {
            item.finishUsingItem(stack, player.m_9236_(), player);
            MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, used));
        } else {
            Out.line(item + " can't be eaten");
        }
        tick();
    }

    /** Spawns a mob, neutral mob or armor stand two blocks from the player; a mob targets the player unless calm. */
    public Entity spawn(Player player, String kind, @Nullable Item holding, boolean calm) {
        double x = player.m_20185_() + 2, y = player.m_20186_(), z = player.m_20189_();
        int count = level.getEntities().size();
        Entity entity = switch (kind) {
            case "mob" -> new HostMob(level, "mob" + count, x, y, z);
            case "neutral" -> new HostMob.Neutral(level, "neutral" + count, x, y, z);
            case "armorstand" -> new ArmorStand(level, x, y, z);
            default -> throw new IllegalArgumentException("spawn mob|neutral|armorstand");
        };
        if (holding != null) ((LivingEntity) entity).m_21008_(InteractionHand.MAIN_HAND, new ItemStack(holding));
        if (entity instanceof Mob mob && !calm) {
            mob.m_6710_(player);
            mob.m_21561_(true);
            mob.m_6274_().setMemory(MemoryModuleType.f_26372_, player);
            if (mob instanceof HostMob.Neutral neutral) {
                neutral.m_6925_(player.m_20148_());
                mob.m_6274_().setMemory(MemoryModuleType.f_26334_, player.m_20148_());
                mob.m_6274_().setMemory(MemoryModuleType.f_26381_, true);
            }
        }
        level.m_7967_(entity);
        return entity;
    }

    public void entities() {
        level.getEntities().stream().filter(entity -> !(entity instanceof Player)).forEach(entity -> Out.line("  " + entity));
    }

    /** The player dies and comes back: a new player is cloned from the old one, then respawns (the client gets a new player too). */
    public ServerPlayer respawn(ServerPlayer old) {
        ServerPlayer player = new ServerPlayer(level, old.getName(), old.getPermissionLevel());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old));
        playerList.m_11314_().set(playerList.m_11314_().indexOf(old), player);
        old.discard();
        level.m_7967_(player);
        if (client != null && client.f_91074_ != null && client.f_91074_.getName().equals(old.getName())) {
            client.f_91074_ = new LocalPlayer(new Level(true), old.getName());
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        tick();
        return player;
    }

    public List<ItemStack> tab() {
        return modBus.post(new BuildCreativeModeTabContentsEvent(CreativeModeTabs.FOOD_AND_DRINKS)).getEntries();
    }

    /** The lines the client shows for an item: its name, its own hover text, then the loader's tooltip event. */
    public List<Component> tooltip(Item item, boolean control) {
        List<Component> lines = new ArrayList<>();
        ItemStack stack = new ItemStack(item);
        lines.add(stack.m_41786_());
        if (control) InputConstants.HELD.add(341);
        try {
            item.m_7373_(stack, client.f_91074_ == null ? null : client.f_91074_.m_9236_(), lines, TooltipFlag.NORMAL);
            MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        } finally {
            InputConstants.HELD.remove(341);
        }
        lines.forEach(line -> Out.line("  " + line.getString() + (line instanceof MutableComponent mutable && mutable.getStyle() != null ? "  [" + mutable.getStyle().name().toLowerCase() + "]" : "")));
        return lines;
    }

    /** A key press: the open screen takes it, else the key bindings count it; then a client tick runs. */
    public void key(int keyCode) {
        if (client.f_91080_ != null) client.f_91080_.m_7933_(keyCode, 0, 0);
        else KeyMapping.click(InputConstants.m_84827_(keyCode, 0));
        tick();
    }

    public void scroll(double delta) {
        if (client.f_91080_ != null) client.f_91080_.m_6050_(200, 150, delta);
        tick();
    }

    public void render(int mouseX, int mouseY) {
        if (client.f_91080_ == null) Out.line("no screen is open");
        else client.f_91080_.m_88315_(new GuiGraphics(), mouseX, mouseY, 0);
        tick();
    }

    /** One client tick: the tick events, then the work queued for the client's main thread. */
    public void tick() {
        if (client == null) return;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        client.runTasks();
        // The server sends its player's attributes to that player's client.
        ServerPlayer server = client.f_91074_ == null ? null : player(client.f_91074_.getName());
        // Every attribute is copied on every tick here; the game sends only the attributes marked
        // to sync to the client, and only when they change.
        if (server != null) server.getAttributes().forEach((attribute, instance) -> client.f_91074_.m_21051_(attribute).copyFrom(instance));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @SuppressWarnings("unchecked")
    private static CompoundTag toTag(Map<String, Object> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach((key, value) -> tag.asMap().put(key, value instanceof Map<?, ?> nested ? toTag((Map<String, Object>) nested) : value));
        return tag;
    }

    private static Map<String, Object> toMap(CompoundTag tag) {
        Map<String, Object> map = new LinkedHashMap<>();
        tag.asMap().forEach((key, value) -> map.put(key, value instanceof CompoundTag nested ? toMap(nested) : value));
        return map;
    }
}
