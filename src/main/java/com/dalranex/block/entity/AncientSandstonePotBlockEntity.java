/*
 * Holds a nine-slot pot inventory and runs its cooking from cookingTick, which the server calls
 * each tick. While the pot is heated and holds an ingredient, the tick looks up a matching recipe
 * and counts cookTime up to that recipe's cook time. On the last tick of a batch it adds the
 * result to the meal slot, uses up one of each ingredient and records the recipe id. After
 * cooking, the same tick serves the meal: straight into the output when the recipe needs no
 * container, or one serving per matching container. Each change is marked through
 * inventoryChanged, recipe counts wait in usedRecipeTracker until their experience is popped, and
 * save and load share the same tag keys.
 */
package com.dalranex.block.entity;

import com.dalranex.block.entity.container.AncientSandstonePotMenu;
import com.dalranex.block.entity.inventory.AncientSandstonePotItemHandler;
import com.dalranex.crafting.AncientSandstonePotRecipe;
import com.dalranex.init.ModBlockEntityTypes;
import com.dalranex.init.ModParticleTypes;
import com.dalranex.init.ModRecipeTypes;
import com.dalranex.tag.ModTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

/**
 * The pot's contents and cooking. Slots 0–5 hold ingredients, 6 the cooked meal, 7 the containers
 * the meal is served into and 8 the output, the same order the menu shows them in.
 */
public class AncientSandstonePotBlockEntity extends BlockEntity implements MenuProvider, Nameable, RecipeHolder {
    /**
     * Also the count of ingredient slots: each loop over ingredients runs from 0 up to, but not
     * including, this index.
     */
    public static final int MEAL_DISPLAY_SLOT = 6;
    public static final int CONTAINER_SLOT = 7;
    public static final int OUTPUT_SLOT = 8;
    /**
     * Sizes the live handler, the scratch handler in writeMeal and the drop list alike, so slot
     * indexes mean the same in all three.
     */
    public static final int INVENTORY_SIZE = 9;

    /**
     * Changes made through the handler's own methods, such as setStackInSlot and insertItem, reach
     * inventoryChanged here. Growing or shrinking a stack in place does not, so cookingTick calls
     * inventoryChanged itself after such edits.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(INVENTORY_SIZE) {
        @Override
        protected void onContentsChanged(int slot) {
            inventoryChanged();
        }
    };
    // Automation sees the ingredient slots from the top and the container and output slots from
    // the sides.
    private final LazyOptional<IItemHandler> inputHandler =
            LazyOptional.of(() -> new AncientSandstonePotItemHandler(inventory, Direction.UP));
    /**
     * Every side other than UP, including DOWN, gets this view; getCapability makes that choice.
     */
    private final LazyOptional<IItemHandler> outputHandler =
            LazyOptional.of(() -> new AncientSandstonePotItemHandler(inventory, Direction.NORTH));

    /**
     * Ticks of progress on the current batch. It drops back to 0 on any tick where no recipe can
     * cook, so a batch that loses heat or an ingredient starts over.
     */
    private int cookTime;
    /**
     * Copied from the recipe on each cooking tick and left unchanged when cooking stops; only the
     * menu reads it, through cookingData.
     */
    private int cookTimeTotal;
    /** The container the current meal is served into; empty when it needs none. */
    private ItemStack mealContainerStack = ItemStack.f_41583_;
    @Nullable
    private Component customName;
    /** Recipes cooked since their experience was last handed out, by id, with how often. */
    private final Map<ResourceLocation, Integer> usedRecipeTracker = new HashMap<>();

    /** Value 0 is the cook progress and 1 the cook time it runs to. */
    private final ContainerData cookingData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // Indexes other than 0 and 1 read as 0.
            return index == 0 ? cookTime : index == 1 ? cookTimeTotal : 0;
        }

        @Override
        public void m_8050_(int index, int value) {
            // Writes to any other index are ignored.
            if (index == 0) cookTime = value;
            else if (index == 1) cookTimeTotal = value;
        }

        @Override
        public int m_6499_() {
            // Must match the two values above, because the menu syncs only this many.
            return 2;
        }
    };

    /**
     * The block entity type comes from a registry object, so registration must be complete before
     * a pot is built.
     */
    public AncientSandstonePotBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.ANCIENT_SANDSTONE_POT.get(), pos, state);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public ItemStack getMeal() {
        return inventory.getStackInSlot(MEAL_DISPLAY_SLOT);
    }

    public boolean isHeated() {
        // Without a level there is nothing below to check, so the pot counts as cold.
        if (f_58857_ == null) return false;
        BlockState below = f_58857_.m_8055_(f_58858_.m_7495_());
        // A block below that can be lit, such as a campfire, heats only while it is lit.
        if (below.m_61138_(BlockStateProperties.f_61443_) && !below.m_61143_(BlockStateProperties.f_61443_)) return false;
        // A block without the lit property heats only through either tag. Having the property but
        // being unlit has already returned false.
        return below.m_204336_(ModTags.Blocks.HEAT_SOURCES) || below.m_204336_(ModTags.Blocks.TRAY_HEAT_SOURCES);
    }

    /**
     * Cooking runs before serving, so a batch that finishes on this tick is served on the same
     * tick. On plain progress ticks changed stays false, so only a finished batch or a serving
     * sends an update.
     */
    public static void cookingTick(Level level, BlockPos pos, BlockState state, AncientSandstonePotBlockEntity pot) {
        boolean changed = false;
        // The lookup runs only when the pot is heated and holds an ingredient. The wrapper shows
        // all nine slots to the recipe, which decides which of them it checks.
        Optional<AncientSandstonePotRecipe> recipe = pot.isHeated() && pot.hasInput()
                ? level.m_7465_().m_44015_(ModRecipeTypes.ANCIENT_COOKING.get(), new RecipeWrapper(pot.inventory), level)
                : Optional.empty();
        // A matching recipe whose result will not fit also takes the else branch, so progress
        // resets on every tick while the meal slot is full.
        if (recipe.isPresent() && pot.canCook(recipe.get())) {
            changed = pot.processCooking(recipe.get());
        } else {
            pot.cookTime = 0;
        }

        // Serving does not depend on heat, so a cold pot still empties its meal slot.
        ItemStack meal = pot.getMeal();
        if (!meal.m_41619_()) {
            // An empty container stack means the last batch needs no container, so the whole meal
            // goes to the output.
            if (pot.mealContainerStack.m_41619_()) {
                pot.moveMealToOutput();
                changed = true;
            } else if (!pot.inventory.getStackInSlot(CONTAINER_SLOT).m_41619_()) {
                pot.useStoredContainersOnMeal();
                changed = true;
            }
        }
        if (changed) pot.inventoryChanged();
    }

    /**
     * Visual only: while the pot is heated, each tick has a 20% chance of one steam puff. The puff
     * spawns within 0.3 of the block centre on x and z, 0.7 above the block's base (y 1.7 for a
     * pot at y 1), moving up at 0.04.
     */
    public static void animationTick(Level level, BlockPos pos, BlockState state, AncientSandstonePotBlockEntity pot) {
        if (!pot.isHeated()) return;
        RandomSource random = level.f_46441_;
        if (random.m_188501_() < 0.2F) {
            double x = pos.m_123341_() + 0.5 + (random.m_188500_() * 0.6 - 0.3);
            double y = pos.m_123342_() + 0.7;
            double z = pos.m_123343_() + 0.5 + (random.m_188500_() * 0.6 - 0.3);
            level.m_7106_(ModParticleTypes.STEAM.get(), x, y, z, 0.0, 0.04, 0.0);
        }
    }

    private boolean hasInput() {
        for (int i = 0; i < MEAL_DISPLAY_SLOT; ++i) {
            if (!inventory.getStackInSlot(i).m_41619_()) return true;
        }
        return false;
    }

    /** The result fits into the meal slot: it is empty, or holds the same meal with room for more. */
    private boolean canCook(AncientSandstonePotRecipe recipe) {
        // An empty result never cooks, so such a recipe never starts.
        ItemStack result = recipe.m_8043_(f_58857_.m_9598_());
        if (result.m_41619_()) return false;
        ItemStack meal = getMeal();
        if (meal.m_41619_()) return true;
        // Example: a meal stack of 60 with a limit of 64 and a result of 5 gives 65, which is over
        // 64, so it cannot cook.
        return ItemStack.m_150942_(meal, result) && meal.m_41613_() + result.m_41613_() <= meal.m_41741_();
    }

    /**
     * Returns true only on the tick that finishes a batch. With a cook time of 200, calls 1 to 199
     * only count up, and call 200 cooks and resets cookTime to 0.
     */
    private boolean processCooking(AncientSandstonePotRecipe recipe) {
        ++cookTime;
        cookTimeTotal = recipe.getCookTime();
        if (cookTime < cookTimeTotal) return false;

        cookTime = 0;
        // Chosen again for each batch and copied, so it always belongs to the most recent batch.
        mealContainerStack = recipe.getOutputContainer().m_41777_();
        // The result is placed as a copy when the slot is empty. Otherwise it grows the existing
        // meal in place, which skips onContentsChanged; the true return value makes the caller
        // send the update.
        ItemStack result = recipe.m_5874_(new RecipeWrapper(inventory), f_58857_.m_9598_());
        ItemStack meal = getMeal();
        if (meal.m_41619_()) {
            inventory.setStackInSlot(MEAL_DISPLAY_SLOT, result.m_41777_());
        } else {
            meal.m_41769_(result.m_41613_());
        }
        // Counts this batch toward the experience later popped by getUsedRecipesAndPopExperience.
        m_6029_(recipe);

        // One of each ingredient is used up; a crafting remainder takes its slot, or pops out of the
        // pot when the slot still holds more.
        for (int i = 0; i < MEAL_DISPLAY_SLOT; ++i) {
            ItemStack slotStack = inventory.getStackInSlot(i);
            if (slotStack.m_41619_()) continue;
            // Read before shrinking, because the slot may be empty afterwards.
            ItemStack remainder = slotStack.getCraftingRemainingItem();
            slotStack.m_41774_(1);
            if (remainder.m_41619_()) continue;
            if (slotStack.m_41619_()) {
                // A slot emptied by this batch takes the remainder. One still holding items drops
                // it as an item entity 0.7 above the block's base.
                inventory.setStackInSlot(i, remainder);
            } else {
                f_58857_.m_7967_(new ItemEntity(f_58857_, f_58858_.m_123341_() + 0.5,
                        f_58858_.m_123342_() + 0.7, f_58858_.m_123343_() + 0.5, remainder));
            }
        }
        return true;
    }

    private void moveMealToOutput() {
        // insertItem hands back whatever did not fit, and that stays in the meal slot. Example: an
        // output holding 60 of a 64 limit with a meal of 10 takes 4 and leaves 6.
        ItemStack rest = inventory.insertItem(OUTPUT_SLOT, getMeal().m_41777_(), false);
        inventory.setStackInSlot(MEAL_DISPLAY_SLOT, rest);
    }

    /** One serving goes to the output for each matching container waiting in the container slot. */
    private void useStoredContainersOnMeal() {
        ItemStack containers = inventory.getStackInSlot(CONTAINER_SLOT);
        // Also returns when the current meal needs no container.
        if (!isContainerValid(containers)) return;
        ItemStack meal = getMeal();
        // The meal and container stacks are changed in place. Each serving is first simulated, so
        // it is taken only when it fits in the output. Example: a meal of 3, 5 containers and room
        // for 2 in the output serve 2, leaving a meal of 1 and 3 containers.
        while (!meal.m_41619_() && !containers.m_41619_()) {
            ItemStack serving = meal.m_41777_();
            serving.m_41764_(1);
            if (!inventory.insertItem(OUTPUT_SLOT, serving, true).m_41619_()) break;
            inventory.insertItem(OUTPUT_SLOT, serving, false);
            meal.m_41774_(1);
            containers.m_41774_(1);
        }
    }

    private boolean isContainerValid(ItemStack container) {
        // Compares items only: count and tag data on either stack are not checked.
        return !container.m_41619_() && !mealContainerStack.m_41619_()
                && container.m_150930_(mealContainerStack.m_41720_());
    }

    /**
     * Serves one portion of the meal when the held stack is the meal's container, using up one of
     * it. Returns {@link ItemStack#f_41583_} itself when nothing is served.
     */
    public ItemStack useHeldItemOnMeal(ItemStack container) {
        ItemStack meal = getMeal();
        if (!meal.m_41619_() && isContainerValid(container)) {
            // Shrinks the caller's own stack; the serving returned is split off the meal slot in
            // place.
            container.m_41774_(1);
            inventoryChanged();
            return meal.m_41620_(1);
        }
        return ItemStack.f_41583_;
    }

    /** Writes the meal and its container, or nothing when there is no meal. */
    public CompoundTag writeMeal(CompoundTag tag) {
        if (getMeal().m_41619_()) return tag;
        // A scratch handler of full size puts the meal at the same index and key that m_142466_
        // reads back. Loading such a tag restores only the meal and its container, and every key
        // it lacks reads as empty or 0.
        ItemStackHandler drops = new ItemStackHandler(INVENTORY_SIZE);
        drops.setStackInSlot(MEAL_DISPLAY_SLOT, getMeal().m_41777_());
        tag.m_128365_("Inventory", drops.serializeNBT());
        tag.m_128365_("Container", mealContainerStack.m_41739_(new CompoundTag()));
        return tag;
    }

    /** Every slot, the meal too: what a broken pot drops. */
    public NonNullList<ItemStack> getDroppableInventory() {
        // Holds the live stacks from the handler, including empty ones.
        NonNullList<ItemStack> drops = NonNullList.m_122779_();
        for (int i = 0; i < INVENTORY_SIZE; ++i) {
            drops.add(inventory.getStackInSlot(i));
        }
        return drops;
    }

    /**
     * Hands back the recipes cooked since the last call and pops their experience at pos; the count
     * starts over afterwards.
     */
    public List<Recipe<?>> getUsedRecipesAndPopExperience(Level level, Vec3 pos) {
        // Ids the recipe manager no longer knows are skipped, but they are still cleared. The
        // level must be a ServerLevel, or the cast below throws.
        List<Recipe<?>> used = new ArrayList<>();
        usedRecipeTracker.forEach((id, count) -> level.m_7465_().m_44043_(id).ifPresent(recipe -> {
            used.add(recipe);
            if (recipe instanceof AncientSandstonePotRecipe potRecipe) {
                splitAndSpawnExperience((ServerLevel) level, pos, count, potRecipe.getExperience());
            }
        }));
        usedRecipeTracker.clear();
        return used;
    }

    private static void splitAndSpawnExperience(ServerLevel level, Vec3 pos, int craftedAmount, float experience) {
        // Example: 3 crafts at 0.35 each give 1.05, so 1 orb value plus a 5% chance of 1 more.
        float total = craftedAmount * experience;
        int whole = (int) Math.floor(total);
        float fraction = total - whole;
        if (fraction != 0.0F && level.f_46441_.m_188501_() < fraction) {
            ++whole;
        }
        ExperienceOrb.m_147082_(level, pos, whole);
    }

    @Override
    public void m_6029_(@Nullable Recipe<?> recipe) {
        if (recipe != null) {
            // Adds 1 to the id's count, starting it at 1 when absent.
            usedRecipeTracker.merge(recipe.m_6423_(), 1, Integer::sum);
        }
    }

    @Override
    @Nullable
    public Recipe<?> m_7928_() {
        // No single recipe is kept here; usedRecipeTracker keeps counts instead.
        return null;
    }

    @Override
    public void m_58395_(Player player, List<ItemStack> items) {
        // Experience pops at the player's own position in the player's own level.
        player.m_7281_(getUsedRecipesAndPopExperience(player.m_9236_(), player.m_20182_()));
    }

    public void setCustomName(Component name) {
        this.customName = name;
    }

    @Override
    public Component m_7755_() {
        // Falls back to a translated default name when no custom name has been set.
        return customName != null ? customName : Component.m_237115_("container.dalranex.ancient_sandstone_pot");
    }

    @Override
    @Nullable
    public Component m_7770_() {
        return customName;
    }

    @Override
    public Component m_5446_() {
        return m_7755_();
    }

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory playerInventory, Player player) {
        // The menu gets the live cookingData, so it reads the fields directly rather than a copy.
        return new AncientSandstonePotMenu(id, playerInventory, this, cookingData);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            // A null side asks without a side, and it gets the ingredient view.
            return side == null || side == Direction.UP ? inputHandler.cast() : outputHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        // Both lazy handlers are invalidated so that anything still holding them sees them gone.
        super.invalidateCaps();
        inputHandler.invalidate();
        outputHandler.invalidate();
    }

    /** Marks the pot changed and has the level send its new data to clients. */
    private void inventoryChanged() {
        m_6596_();
        // Flag 3 also sends the block's new data to clients. The same state is passed as old and
        // new because only the block entity changed.
        if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    @Override
    public CompoundTag m_5995_() {
        // Clients receive their first copy of the data from m_187482_.
        return m_187482_();
    }

    @Override
    public ClientboundBlockEntityDataPacket m_58483_() {
        // The packet is built from this block entity's update tag.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Missing keys read as empty tags or 0, so partial tags such as the one from writeMeal
        // still load.
        inventory.deserializeNBT(tag.m_128469_("Inventory"));
        cookTime = tag.m_128451_("CookTime");
        cookTimeTotal = tag.m_128451_("CookTimeTotal");
        mealContainerStack = ItemStack.m_41712_(tag.m_128469_("Container"));
        // A tag without a name leaves any name already set.
        if (tag.m_128441_("CustomName")) {
            customName = Component.Serializer.m_130701_(tag.m_128461_("CustomName"));
        }
        CompoundTag recipes = tag.m_128469_("RecipesUsed");
        // Cleared before refilling, so counts held before loading do not pile onto the loaded
        // ones.
        usedRecipeTracker.clear();
        for (String id : recipes.m_128431_()) {
            usedRecipeTracker.put(new ResourceLocation(id), recipes.m_128451_(id));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // Key names here must match the ones read in m_142466_.
        tag.m_128405_("CookTime", cookTime);
        tag.m_128405_("CookTimeTotal", cookTimeTotal);
        tag.m_128365_("Container", mealContainerStack.m_41739_(new CompoundTag()));
        if (customName != null) {
            tag.m_128359_("CustomName", Component.Serializer.m_130703_(customName));
        }
        tag.m_128365_("Inventory", inventory.serializeNBT());
        CompoundTag recipes = new CompoundTag();
        // Each count is stored under its recipe id's string, which m_142466_ turns back into an
        // id.
        usedRecipeTracker.forEach((id, count) -> recipes.m_128405_(id.toString(), count));
        tag.m_128365_("RecipesUsed", recipes);
    }
}
