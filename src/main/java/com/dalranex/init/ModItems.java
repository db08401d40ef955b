/*
 * Registers items under dalranex, each built lazily by a supplier when the item registry fires.
 * Two multi-stage foods are chains of StagedFoodItem entries in which each stage names its
 * neighbours through RegistryObject suppliers, and both chains end at ANCHOR_STICK. The remaining
 * entries are plain items, food items built from ModFoods, pie slices and items for blocks from
 * ModBlocks.
 */
package com.dalranex.init;

import com.dalranex.item.AnchorStickItem;
import com.dalranex.item.AncientToastItem;
import com.dalranex.item.ModFoods;
import com.dalranex.item.PieSliceItem;
import com.dalranex.item.StagedFoodItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "dalranex");

    // ===== SUNKEN ANCHOR SKEWER (stages) =====

    public static final RegistryObject<Item> SUNKEN_ANCHOR_SKEWER = ITEMS.register("sunken_anchor_skewer",
            () -> new StagedFoodItem(
                    new Item.Properties().m_41487_(1),
                    ModFoods.SUNKEN_ANCHOR_SKEWER,
                    ModItems.SUNKEN_ANCHOR_SKEWER_THREE_QUARTERS,
                    () -> null,
                    () -> Items.f_41953_,
                    4,
                    true
            )
    );

    /**
     * Middle skewer stage in the longer constructor form: the third argument names the stage
     * declared after it (ONE_HALF), the ninth the one before, and its count 3 sits between 4 and
     * 2. References carry the ModItems. prefix because a bare-name forward reference to a later
     * static field is rejected by the compiler even inside a lambda.
     */
    public static final RegistryObject<Item> SUNKEN_ANCHOR_SKEWER_THREE_QUARTERS = ITEMS.register("sunken_anchor_skewer_three_quarters",
            () -> new StagedFoodItem(
                    new Item.Properties().m_41487_(1),
                    ModFoods.SUNKEN_ANCHOR_SKEWER,
                    ModItems.SUNKEN_ANCHOR_SKEWER_ONE_HALF,
                    () -> null,
                    () -> Items.f_41952_,
                    3,
                    () -> Items.f_41953_,
                    ModItems.SUNKEN_ANCHOR_SKEWER,
                    true
            )
    );

    /**
     * Same shape one step later: count 2, third argument A_QUARTER, ninth THREE_QUARTERS; the
     * vanilla item in the fifth slot alternates between f_41953_ and f_41952_ from stage to stage.
     */
    public static final RegistryObject<Item> SUNKEN_ANCHOR_SKEWER_ONE_HALF = ITEMS.register("sunken_anchor_skewer_one_half",
            () -> new StagedFoodItem(
                    new Item.Properties().m_41487_(1),
                    ModFoods.SUNKEN_ANCHOR_SKEWER,
                    ModItems.SUNKEN_ANCHOR_SKEWER_A_QUARTER,
                    () -> null,
                    () -> Items.f_41953_,
                    2,
                    () -> Items.f_41952_,
                    ModItems.SUNKEN_ANCHOR_SKEWER_THREE_QUARTERS,
                    true
            )
    );

    /**
     * Last skewer stage: the third argument is () -> null, so no stage follows, and ANCHOR_STICK
     * takes the fourth slot that the earlier stages leave as () -> null.
     */
    public static final RegistryObject<Item> SUNKEN_ANCHOR_SKEWER_A_QUARTER = ITEMS.register("sunken_anchor_skewer_a_quarter",
            () -> new StagedFoodItem(
                    new Item.Properties().m_41487_(1),
                    ModFoods.SUNKEN_ANCHOR_SKEWER,
                    () -> null,
                    ModItems.ANCHOR_STICK,
                    () -> Items.f_41952_,
                    1,
                    () -> Items.f_41953_,
                    ModItems.SUNKEN_ANCHOR_SKEWER_ONE_HALF,
                    true
            )
    );


    // ===== BARBED TOAST PUFFER ANCHOR (stages) =====

    public static final RegistryObject<Item> BARBED_TOAST_PUFFER_ANCHOR = ITEMS.register("barbed_toast_puffer_anchor",
            () -> new StagedFoodItem(
                    new Item.Properties().m_41487_(1),
                    ModFoods.BARBED_TOAST_PUFFER_ANCHOR,
                    ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_HALF,
                    () -> null,
                    ModItems.ANCIENT_TOAST_SLICE,
                    3,
                    true
            )
    );

    /**
     * The puffer-anchor chain has three stages with counts 3, 2, 1; ANCIENT_TOAST_SLICE sits in
     * the fifth slot on the first and last stages and in the eighth on this one.
     */
    public static final RegistryObject<Item> BARBED_TOAST_PUFFER_ANCHOR_ONE_HALF = ITEMS.register("barbed_toast_puffer_anchor_one_half",
            () -> new StagedFoodItem(
                    new Item.Properties().m_41487_(1),
                    ModFoods.BARBED_TOAST_PUFFER_ANCHOR,
                    ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_THIRD,
                    () -> null,
                    () -> Items.f_276594_,
                    2,
                    ModItems.ANCIENT_TOAST_SLICE,
                    ModItems.BARBED_TOAST_PUFFER_ANCHOR,
                    true
            )
    );

    /**
     * Ends the chain like the last skewer stage: null supplier third, ANCHOR_STICK fourth,
     * ONE_HALF ninth.
     */
    public static final RegistryObject<Item> BARBED_TOAST_PUFFER_ANCHOR_ONE_THIRD = ITEMS.register("barbed_toast_puffer_anchor_one_third",
            () -> new StagedFoodItem(
                    new Item.Properties().m_41487_(1),
                    ModFoods.BARBED_TOAST_PUFFER_ANCHOR,
                    () -> null,
                    ModItems.ANCHOR_STICK,
                    ModItems.ANCIENT_TOAST_SLICE,
                    1,
                    () -> Items.f_276594_,
                    ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_HALF,
                    true
            )
    );

    /**
     * Built through a no-argument constructor reference, so AnchorStickItem sets its own
     * Properties; both stage chains point at this entry.
     */
    public static final RegistryObject<Item> ANCHOR_STICK = ITEMS.register("anchor_stick", AnchorStickItem::new);


    /**
     * Registers an Item with default Properties under the given id and returns its RegistryObject;
     * entries can only be added before the item registry fires, so it is called from field
     * initializers.
     */
    private static RegistryObject<Item> simpleItem(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties()));
    }

    public static final RegistryObject<Item> ANCIENT_POWDER = simpleItem("ancient_powder");

    public static final RegistryObject<Item> ANCIENT_PIE_CRUST = simpleItem("ancient_pie_crust");

    /**
     * Food items take their ModFoods entry through m_41489_ and no other settings.
     */
    public static final RegistryObject<Item> ANCIENT_CROISSANT =
            ITEMS.register("ancient_croissant",
                    () -> new Item(new Item.Properties().m_41489_(
                            ModFoods.ANCIENT_CROISSANT
                    ))
            );

    public static final RegistryObject<Item> BLACK_COOKIE =
            ITEMS.register("black_cookie",
                    () -> new Item(new Item.Properties().m_41489_(
                            ModFoods.BLACK_COOKIE
                    ))
            );

    public static final RegistryObject<Item> KISS_OF_PITCHER_POD =
            ITEMS.register("kiss_of_pitcher_pod",
                    () -> new Item(new Item.Properties().m_41489_(
                            ModFoods.KISS_OF_PITCHER_POD
                    ))
            );

    public static final RegistryObject<Item> ANCIENT_FALLEN_SUBWAY =
            ITEMS.register("ancient_fallen_subway",
                    () -> new Item(new Item.Properties().m_41489_(
                            ModFoods.ANCIENT_FALLEN_SUBWAY
                    ))
            );

    /**
     * The boolean is the only difference in how the two pie slices are built: true for thorn,
     * false for cloud.
     */
    public static final RegistryObject<Item> ANCIENT_THORN_PIE_SLICE =
            ITEMS.register("ancient_thorn_pie_slice", () -> new PieSliceItem(ModFoods.THORN_PIE_SLICE, true));

    public static final RegistryObject<Item> ANCIENT_CLOUD_PIE_SLICE =
            ITEMS.register("ancient_cloud_pie_slice", () -> new PieSliceItem(ModFoods.CLOUD_PIE_SLICE, false));

    /**
     * Plain item named by the puffer-anchor stages; it is separate from ANCIENT_TOAST_ITEM, which
     * places the toast block.
     */
    public static final RegistryObject<Item> ANCIENT_TOAST_SLICE = simpleItem("ancient_toast_slice");

    /**
     * The item id matches the block id, and ModBlocks get() inside the supplier works because
     * Forge fires the block registry before the item registry.
     */
    public static final RegistryObject<Item> ANCIENT_STOVE_OFF_ITEM =
            ITEMS.register("ancient_stove_off", () -> new BlockItem(ModBlocks.ANCIENT_STOVE_OFF.get(), new Item.Properties()));

    public static final RegistryObject<Item> ANCIENT_THORN_PIE_ITEM =
            ITEMS.register("ancient_thorn_pie", () -> new BlockItem(ModBlocks.ANCIENT_THORN_PIE.get(), new Item.Properties()));

    public static final RegistryObject<Item> ANCIENT_CLOUD_PIE_ITEM =
            ITEMS.register("ancient_cloud_pie", () -> new BlockItem(ModBlocks.ANCIENT_CLOUD_PIE.get(), new Item.Properties()));

    /**
     * Uses AncientToastItem rather than a plain BlockItem and passes the same m_41487_(1) setting
     * as the staged foods.
     */
    public static final RegistryObject<Item> ANCIENT_TOAST_ITEM =
            ITEMS.register("ancient_toast", () -> new AncientToastItem(ModBlocks.ANCIENT_TOAST.get(), new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> ANCIENT_SANDSTONE_POT =
            ITEMS.register("ancient_sandstone_pot", () -> new BlockItem(ModBlocks.ANCIENT_SANDSTONE_POT.get(), new Item.Properties()));
}
