// Stand-in for the game's CreativeModeTabs: the key of the food-and-drinks tab.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    /**
     * A plain resource location here, where the game's constant is a resource key of a creative
     * tab.
     */
    public static final ResourceLocation FOOD_AND_DRINKS = new ResourceLocation("food_and_drinks");
}
