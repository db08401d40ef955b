/*
 * Registers eighteen blocks under the dalranex namespace: two stoves, four stages each of a thorn
 * pie and a cloud pie, seven stages of a toast, and one sandstone pot. Each food stage is its own
 * block id. Its supplier gets a shared property set and, for the pies, a ShapeFactory, the base
 * pie name and the number of pieces left. Each pie shape factory reads FACING from a block state
 * and returns that facing's boxes, combined through Shapes.m_83124_. The property and shape fields
 * are set in textual order while the class initialises, but no block is built until the BLOCKS
 * register runs its suppliers.
 */
package com.dalranex.init;

import com.dalranex.block.AncientSandstonePotBlock;
import com.dalranex.block.AncientStoveBlock;
import com.dalranex.block.AncientToastBlock;
import com.dalranex.block.StageFoodBlock;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static fields; the private property and shape fields exist only to be captured by the
 * registration suppliers below.
 */
public class ModBlocks {

    /**
     * Every block here goes through this one DeferredRegister, so each id is prefixed with the
     * dalranex namespace; for example, "ancient_toast" becomes dalranex:ancient_toast. Each
     * register call records only a name and a supplier. The suppliers run, and the RegistryObjects
     * resolve to blocks, only after BLOCKS is hooked to the mod event bus and the block registry
     * event fires, so none of these fields can hand out a block before then.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "dalranex");

    /* ═══════════════════════════════════════════════════════════════════════
     * STOVES
     * ══════════════════════════════════════════════════════════════════════ */

    /** Off state of the ancient stove — no light emitted. */
    public static final RegistryObject<Block> ANCIENT_STOVE_OFF = BLOCKS.register(
            "ancient_stove_off",
            () -> new AncientStoveBlock(
                    false,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283818_)
                            .m_60918_(SoundType.f_154661_)
                            .m_60913_(1.5F, 1.0F)
                            .m_60999_()
                            .m_278166_(PushReaction.IGNORE)
            )
    );

    /** On state of the ancient stove — emits light level 15. */
    public static final RegistryObject<Block> ANCIENT_STOVE_ON = BLOCKS.register(
            "ancient_stove_on",
            () -> new AncientStoveBlock(
                    true,
                    BlockBehaviour.Properties.m_284310_()
                            .m_284180_(MapColor.f_283818_)
                            .m_60918_(SoundType.f_154661_)
                            .m_60913_(1.5F, 1.0F)
                            .m_60953_(state -> 15)
                            .m_60999_()
                            .m_278166_(PushReaction.IGNORE)
            )
    );

    /* ═══════════════════════════════════════════════════════════════════════
     * PIES + TOASTS
     * ══════════════════════════════════════════════════════════════════════ */

    // Push reaction DESTROY so pistons break it
    private static final BlockBehaviour.Properties PIE_PROPS = BlockBehaviour.Properties.m_284310_()
            .m_60918_(SoundType.f_154661_)
            .m_60913_(1.5F, 1.0F)
            .m_60955_()
            .m_278166_(PushReaction.DESTROY)
            .m_60924_((s, r, p) -> false);

    // Thorn pie: same as PIE_PROPS plus its own map colour
    private static final BlockBehaviour.Properties THORN_PIE_PROPS = BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283861_)
            .m_60918_(SoundType.f_154661_)
            .m_60913_(1.5F, 1.0F)
            .m_60955_()
            .m_278166_(PushReaction.DESTROY)
            .m_60924_((s, r, p) -> false);

    /**
     * Uses the same chain as the two pie property sets, differing only in the map colour argument
     * MapColor.f_283907_. One instance is passed to all seven toast stages, so a change here
     * reaches every stage at once, just as PIE_PROPS and THORN_PIE_PROPS are each shared by four
     * pie stages.
     */
    private static final BlockBehaviour.Properties TOAST_PROPS = BlockBehaviour.Properties.m_284310_()
            .m_284180_(MapColor.f_283907_)
            .m_60918_(SoundType.f_154661_)
            .m_60913_(1.5F, 1.0F)
            .m_60955_()
            .m_278166_(PushReaction.DESTROY)
            .m_60924_((s, r, p) -> false);

    /* ── Shape helpers — compose individual slice boxes into stage shapes ── */

    // Each slice is three boxes; the shape is rotated per FACING.
    private static final StageFoodBlock.ShapeFactory PIE_FULL_SHAPE = state -> {
        // The switch below keys on the state's FACING value and has cases only for NORTH, EAST and
        // WEST, so SOUTH and any other value fall to default.
        Direction f = state.m_61143_(StageFoodBlock.FACING);
        // Name each three-box group by the ranges of its first and third coordinates: A is
        // 0.125–0.5/0.125–0.5, B is 0.125–0.5/0.5–0.875, C is 0.5–0.875/0.5–0.875 and D is
        // 0.5–0.875/0.125–0.5. Every facing here passes all twelve boxes, only in a different
        // order: NORTH C D A B, EAST D B C A, WEST B D A C, SOUTH A B C D.
        return switch (f) {
            // The coordinates are sixteenths of a block: .125 is 2/16, .1875 is 3/16, .8125 is
            // 13/16 and .875 is 14/16, so the first and third coordinates always stay between 2/16
            // and 14/16. In each group, two boxes have .25 (4/16) as their fifth number and one
            // has .1875, which leaves that box one sixteenth lower than the other two.
            case NORTH -> Shapes.m_83124_(
                    Shapes.m_83048_(.8125,0,.5,  .875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,  .8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,     .8125,.1875,.8125),
                    Shapes.m_83048_(.5,0,.125,   .875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,  .8125,.1875,.5),
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5),
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125)
            );
            case EAST -> Shapes.m_83124_(
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5),
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125),
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125),
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5)
            );
            case WEST -> Shapes.m_83124_(
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125),
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5),
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5),
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125)
            );
            // Default carries SOUTH in A B C D order, and it also serves any FACING value the
            // three named cases miss.
            default -> Shapes.m_83124_( // SOUTH
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5),
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125),
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125),
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5)
            );
        };
    };

    // Three-quarters: three slices left
    private static final StageFoodBlock.ShapeFactory PIE_THREE_QUARTERS_SHAPE = state -> {
        // Each facing keeps three of the four groups named at PIE_FULL_SHAPE, so nine boxes in
        // all, and drops a different group per facing: NORTH drops D, EAST drops C, WEST drops A
        // and SOUTH drops B.
        Direction f = state.m_61143_(StageFoodBlock.FACING);
        return switch (f) {
            // C, A and B remain. The NORTH half stage then keeps A and B and the quarter keeps A,
            // so each later NORTH stage is a subset of this one.
            case NORTH -> Shapes.m_83124_(
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125),
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5),
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125)
            );
            // B, D and A remain. D is the group that lasts to the EAST quarter stage.
            case EAST -> Shapes.m_83124_(
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125),
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5),
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5)
            );
            // D, B and C remain. WEST removes A, then D, then C, so B is kept to the last stage.
            case WEST -> Shapes.m_83124_(
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5),
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125),
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125)
            );
            // A, C and D remain. SOUTH removes B, then A, then D, leaving C at the end.
            default -> Shapes.m_83124_( // SOUTH
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5),
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125),
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5)
            );
        };
    };

    // Half: two slices left
    private static final StageFoodBlock.ShapeFactory PIE_HALF_SHAPE = state -> {
        // Each facing keeps six boxes: the three-quarter set for the same facing minus one more
        // group. For example, NORTH goes from C A B to A B by dropping C.
        Direction f = state.m_61143_(StageFoodBlock.FACING);
        return switch (f) {
            case NORTH -> Shapes.m_83124_(
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5),
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125)
            );
            // EAST keeps D and A: C went at the three-quarter stage and B goes here.
            case EAST -> Shapes.m_83124_(
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5),
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5)
            );
            // WEST keeps B and C, after A and then D have gone.
            case WEST -> Shapes.m_83124_(
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125),
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125)
            );
            // SOUTH keeps C and D, after B and then A have gone.
            default -> Shapes.m_83124_( // SOUTH
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125),
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5)
            );
        };
    };

    // Quarter: one slice left
    private static final StageFoodBlock.ShapeFactory PIE_QUARTER_SHAPE = state -> {
        // A single group of three boxes per facing, the one that every earlier stage of the same
        // facing also holds: A for NORTH, D for EAST, B for WEST and C for SOUTH. The box counts
        // follow the stage counts passed below: 12, 9, 6 and 3 boxes for 4, 3, 2 and 1 pieces.
        Direction f = state.m_61143_(StageFoodBlock.FACING);
        return switch (f) {
            case NORTH -> Shapes.m_83124_(
                    Shapes.m_83048_(.125,0,.125,.1875,.25,.5),
                    Shapes.m_83048_(.1875,0,.125,.5,.25,.1875),
                    Shapes.m_83048_(.1875,0,.1875,.5,.1875,.5)
            );
            case EAST -> Shapes.m_83124_(
                    Shapes.m_83048_(.5,0,.125,.875,.25,.1875),
                    Shapes.m_83048_(.8125,0,.1875,.875,.25,.5),
                    Shapes.m_83048_(.5,0,.1875,.8125,.1875,.5)
            );
            case WEST -> Shapes.m_83124_(
                    Shapes.m_83048_(.125,0,.8125,.5,.25,.875),
                    Shapes.m_83048_(.125,0,.5,.1875,.25,.8125),
                    Shapes.m_83048_(.1875,0,.5,.5,.1875,.8125)
            );
            default -> Shapes.m_83124_( // SOUTH
                    Shapes.m_83048_(.8125,0,.5,.875,.25,.875),
                    Shapes.m_83048_(.5,0,.8125,.8125,.25,.875),
                    Shapes.m_83048_(.5,0,.5,.8125,.1875,.8125)
            );
        };
    };

    // Thorn pie stages reuse the pie shapes
    private static final StageFoodBlock.ShapeFactory THORN_FULL_SHAPE           = PIE_FULL_SHAPE;
    /**
     * These aliases read the pie shape fields during class initialisation, so they must stay below
     * PIE_FULL_SHAPE through PIE_QUARTER_SHAPE. They point at the same lambda objects, so editing
     * a pie shape changes the matching thorn stage as well.
     */
    private static final StageFoodBlock.ShapeFactory THORN_THREE_QUARTERS_SHAPE = PIE_THREE_QUARTERS_SHAPE;
    private static final StageFoodBlock.ShapeFactory THORN_HALF_SHAPE           = PIE_HALF_SHAPE;
    /**
     * With shapes shared, the thorn and cloud families differ in this class only by property set
     * and name string: THORN_PIE_PROPS sets map colour MapColor.f_283861_, while PIE_PROPS has no
     * m_284180_ call at all.
     */
    private static final StageFoodBlock.ShapeFactory THORN_QUARTER_SHAPE        = PIE_QUARTER_SHAPE;

    /* ── Ancient Thorn Pie stages ─────────────────────────────────────── */

    /** Whole ancient thorn pie — 4 pieces remaining. */
    public static final RegistryObject<Block> ANCIENT_THORN_PIE = BLOCKS.register(
            "ancient_thorn_pie",
            () -> new StageFoodBlock(THORN_PIE_PROPS, THORN_FULL_SHAPE, "ancient_thorn_pie", 4)
    );

    /** First slice removed — 3 pieces left. */
    public static final RegistryObject<Block> ANCIENT_THORN_PIE_THREE_QUARTERS = BLOCKS.register(
            "ancient_thorn_pie_three_quarters",
            () -> new StageFoodBlock(THORN_PIE_PROPS, THORN_THREE_QUARTERS_SHAPE, "ancient_thorn_pie", 3)
    );

    /** Two slices removed — 2 pieces left. */
    public static final RegistryObject<Block> ANCIENT_THORN_PIE_ONE_HALF = BLOCKS.register(
            "ancient_thorn_pie_one_half",
            () -> new StageFoodBlock(THORN_PIE_PROPS, THORN_HALF_SHAPE, "ancient_thorn_pie", 2)
    );

    /** Three slices removed — 1 piece left. */
    public static final RegistryObject<Block> ANCIENT_THORN_PIE_A_QUARTER = BLOCKS.register(
            "ancient_thorn_pie_a_quarter",
            () -> new StageFoodBlock(THORN_PIE_PROPS, THORN_QUARTER_SHAPE, "ancient_thorn_pie", 1)
    );

    /* ── Ancient Cloud Pie stages ─────────────────────────────────────── */

    /** Whole ancient cloud pie — all 4 slices, 4 pieces remaining. */
    public static final RegistryObject<Block> ANCIENT_CLOUD_PIE = BLOCKS.register(
            "ancient_cloud_pie",
            () -> new StageFoodBlock(PIE_PROPS, PIE_FULL_SHAPE, "ancient_cloud_pie", 4)
    );

    /** First slice removed — 3 pieces left. */
    public static final RegistryObject<Block> ANCIENT_CLOUD_PIE_THREE_QUARTERS = BLOCKS.register(
            "ancient_cloud_pie_three_quarters",
            () -> new StageFoodBlock(PIE_PROPS, PIE_THREE_QUARTERS_SHAPE, "ancient_cloud_pie", 3)
    );

    /** Two slices removed — 2 pieces left. */
    public static final RegistryObject<Block> ANCIENT_CLOUD_PIE_ONE_HALF = BLOCKS.register(
            "ancient_cloud_pie_one_half",
            () -> new StageFoodBlock(PIE_PROPS, PIE_HALF_SHAPE, "ancient_cloud_pie", 2)
    );

    /** Three slices removed — 1 piece left. */
    public static final RegistryObject<Block> ANCIENT_CLOUD_PIE_A_QUARTER = BLOCKS.register(
            "ancient_cloud_pie_a_quarter",
            () -> new StageFoodBlock(PIE_PROPS, PIE_QUARTER_SHAPE, "ancient_cloud_pie", 1)
    );

    /* ── Ancient Toast stages (7 → 1 remaining) ──────────────────────── */

    public static final RegistryObject<Block> ANCIENT_TOAST = BLOCKS.register(
            "ancient_toast",
            () -> new AncientToastBlock(TOAST_PROPS, 7)
    );
    /**
     * Each toast stage is its own block whose count drops by one per step, from 7 for
     * ANCIENT_TOAST down to 1. Unlike the pie stages, the toast stages get no ShapeFactory or name
     * string from this class, only TOAST_PROPS and the count.
     */
    public static final RegistryObject<Block> ANCIENT_TOAST_SIX_SEVENTHS = BLOCKS.register(
            "ancient_toast_six_sevenths",
            () -> new AncientToastBlock(TOAST_PROPS, 6)
    );
    public static final RegistryObject<Block> ANCIENT_TOAST_FIVE_SEVENTHS = BLOCKS.register(
            "ancient_toast_five_sevenths",
            () -> new AncientToastBlock(TOAST_PROPS, 5)
    );
    /**
     * The id reads one_half, but the count passed is 4, the fourth entry in the 7-to-1 run; 4 of 7
     * is about 0.57.
     */
    public static final RegistryObject<Block> ANCIENT_TOAST_ONE_HALF = BLOCKS.register(
            "ancient_toast_one_half",
            () -> new AncientToastBlock(TOAST_PROPS, 4)
    );
    public static final RegistryObject<Block> ANCIENT_TOAST_THREE_SEVENTHS = BLOCKS.register(
            "ancient_toast_three_sevenths",
            () -> new AncientToastBlock(TOAST_PROPS, 3)
    );
    public static final RegistryObject<Block> ANCIENT_TOAST_TWO_SEVENTHS = BLOCKS.register(
            "ancient_toast_two_sevenths",
            () -> new AncientToastBlock(TOAST_PROPS, 2)
    );
    /**
     * Last toast stage, count 1. Like the other six, it takes TOAST_PROPS, and with it the DESTROY
     * push reaction and the three-argument lambda that always answers false, passed to m_60924_.
     */
    public static final RegistryObject<Block> ANCIENT_TOAST_ONE_SEVENTH = BLOCKS.register(
            "ancient_toast_one_seventh",
            () -> new AncientToastBlock(TOAST_PROPS, 1)
    );

    /* ═══════════════════════════════════════════════════════════════════════
     * ANCIENT SANDSTONE POT
     * ═══════════════════════════════════════════════════════════════════ */

    public static final RegistryObject<Block> ANCIENT_SANDSTONE_POT = BLOCKS.register(
            "ancient_sandstone_pot",
            () -> new AncientSandstonePotBlock(
                    BlockBehaviour.Properties.m_284310_()
                            .m_60978_(0.8F)
                            .m_60918_(SoundType.f_56742_)
                            .m_60955_()
            )
    );
}
