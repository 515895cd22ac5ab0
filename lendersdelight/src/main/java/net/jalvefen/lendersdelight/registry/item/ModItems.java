/*
 * Registers items through a deferred register. A static block reflects over FoodValues' public
 * fields, whose values are cast to FoodProperties, and queues one supplier per field. Three names
 * get dedicated item classes and every other field becomes a StatConsumableItem. Suppliers run
 * only when the register fires on the mod bus, so each field is read then, not at class load. The
 * static block runs before ABYSSAL_KNIFE's initializer, so the foods are queued first.
 */
package net.jalvefen.lendersdelight.registry.item;

import java.lang.reflect.Field;
import java.util.Locale;

import net.jalvefen.lendersdelight.coomon.item.FoodValues;
import net.jalvefen.lendersdelight.coomon.item.KoboletonPumpkinItem;
import net.jalvefen.lendersdelight.coomon.item.SymbioctoTentacleItem;
import net.jalvefen.lendersdelight.coomon.item.UrchinkinPumpkinItem;
import net.jalvefen.lendersdelight.coomon.stat.StatConsumableItem;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One item per FoodValues constant, named after it in lower case; the three foods with special effects
 * have their own classes.
 */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "lendersdelight");

    static {
        for (Field field : FoodValues.class.getFields()) {
            // The item name is the field name in lower case, e.g. BERSERKER registers as
            // berserker.
            String name = field.getName().toLowerCase(Locale.ROOT);
            ITEMS.register(name, () -> {
                // The lambda captures this iteration's field and name, so each supplier builds its
                // own food.
                Item.Properties properties = new Item.Properties().m_41489_(food(field));
                return switch (name) {
                    case "koboleton_pumpkin" -> new KoboletonPumpkinItem(properties);
                    case "symbiocto_tentacle" -> new SymbioctoTentacleItem(properties);
                    case "urchinkin_pumpkin" -> new UrchinkinPumpkinItem(properties);
                    default -> new StatConsumableItem(properties, true);
                };
            });
        }
    }

    public static final RegistryObject<Item> ABYSSAL_KNIFE = ITEMS.register("abyssal_knife", () -> new AbyssalKnife(Tiers.NETHERITE, new Item.Properties()));

    private static FoodProperties food(Field field) {
        try {
            // A null receiver reads a static field. The checked exception is wrapped because a
            // supplier cannot declare it.
            return (FoodProperties) field.get(null);
        } catch (IllegalAccessException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
