// Stand-in for the game's Pack: a pack with a readable pack.mcmeta.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.file.Files;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;

public record Pack(String id, PathPackResources resources) {
    @Nullable
    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier supplier, PackType type, Position position, PackSource source) {
        PathPackResources resources = supplier.open(id);
        try (Reader reader = Files.newBufferedReader(resources.getRoot().resolve("pack.mcmeta"))) {
            if (!JsonParser.parseReader(reader).getAsJsonObject().has("pack")) return null;
        } catch (Exception exception) {
            return null;
        }
        return new Pack(id, resources);
    }

    public interface ResourcesSupplier {
        PathPackResources open(String id);
    }

    public enum Position {
        TOP
    }
}
