/*
 * Registers bundled data packs for compat mods while server-data packs are being discovered. For
 * each mod id and folder from CompatManager.getDatapacks() that CompatManager.isPrefer accepts, it
 * looks for resourcepacks/<folder> inside this mod's own file. If that directory exists, it adds a
 * repository source that builds a pack named lendersdelight:<folder>, placed at the top.
 */
package net.jalvefen.lendersdelight.compatibility;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModFileInfo;

public class CompatDatapacks {
    public static void onAddPackFinders(final AddPackFindersEvent addPackFindersEvent) {
        // Other pack types are ignored, since these packs hold server data only.
        if (addPackFindersEvent.getPackType() != PackType.SERVER_DATA) {
            return;
        }
        IModFileInfo modFileInfo = ModList.get().getModFileById("lendersdelight");
        if (modFileInfo == null) {
            return;
        }
        for (Map.Entry<String, String> entry : CompatManager.getDatapacks().entrySet()) {
            String modId = entry.getKey();
            String folder = entry.getValue();
            if (!CompatManager.isPrefer(modId)) {
                continue;
            }
            final Path path = modFileInfo.getFile().findResource("resourcepacks/" + folder);
            // Missing folders are skipped quietly, so a compat entry with no bundled folder adds
            // nothing.
            if (!Files.isDirectory(path)) {
                continue;
            }
            addPackFindersEvent.addRepositorySource(consumer -> {
                final Pack pack = Pack.m_245429_("lendersdelight:" + folder, Component.m_237113_("Lender's Delight - " + modId), true, (id) -> new PathPackResources(id, path, true), PackType.SERVER_DATA, Pack.Position.TOP, PackSource.f_10528_);
                // The built pack is offered only when the factory returns one.
                if (pack != null) {
                    consumer.accept(pack);
                }
            });
        }
    }
}
