package com.dalranex.tag;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Tags the mod reads; their contents ship as data under data/dalranex/tags.
 */
public class ModTags {
    /**
     * The pot's heat check reads both tags. A block below that can be lit heats only while lit,
     * whichever tag it is in.
     */
    public static class Blocks {
        /**
         * Blocks that heat a pot standing right on them, such as the lit ancient stove.
         */
        public static final TagKey<Block> HEAT_SOURCES =
                BlockTags.create(new ResourceLocation("dalranex", "heat_sources"));

        /**
         * Blocks a pot stands over on its tray, the vanilla campfires; they heat the pot as well.
         */
        public static final TagKey<Block> TRAY_HEAT_SOURCES =
                BlockTags.create(new ResourceLocation("dalranex", "tray_heat_sources"));
    }
}
