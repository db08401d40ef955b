// Stand-in for Minecraft's Player (not the real class): inventory hands, abilities, food, cooldowns, and the host's
// actions a player takes: attack, use an item, right-click a block, pick a block.
package net.minecraft.world.entity.player;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final Set<ResourceLocation> knownRecipes = new LinkedHashSet<>();
    @Nullable public AbstractContainerMenu containerMenu;
    public boolean spectator;

    protected Player(Level level) {
        super(level, 0.6f, 1.8f);
        m_21051_(Attributes.f_22281_).setBaseValue(1.0);
        m_21051_(Attributes.f_22279_).setBaseValue(0.1);
    }

    @Override public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    @Override public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getAbilities */
    public Abilities m_150110_() { return abilities; }
    /** getFoodData */
    public FoodData m_36324_() { return foodData; }
    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }
    /** isCreative */
    public boolean m_7500_() { return abilities.f_35937_; }
    /** isSpectator */
    @Override public boolean m_5833_() { return spectator; }

    /** drop: the stack as an item entity at the player */
    @Nullable public ItemEntity m_36176_(ItemStack stack, boolean throwRandomly) {
        if (stack.m_41619_()) return null;
        // In this stub throwRandomly is ignored and the item keeps ItemEntity's random push;
        // Minecraft throws it along the look or in a random direction.
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.32, m_20189_(), stack);
        entity.m_32010_(40);
        m_9236_().m_7967_(entity);
        return entity;
    }

    /** awardRecipes */
    public int m_7281_(Collection<Recipe<?>> recipes) {
        int added = 0;
        for (Recipe<?> recipe : recipes) if (knownRecipes.add(recipe.m_6423_())) added++;
        return added;
    }

    public boolean canEat(boolean alwaysEat) { return abilities.f_35937_ || alwaysEat || foodData.needsFood(); }

    /** One tick: PlayerTickEvent START, the living tick, cooldowns, PlayerTickEvent END. */
    @Override public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        cooldowns.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }

    /** An attack as the host does it: attack-damage attribute, the target's hurt, then the held item's hurtEnemy. */
    public void attack(Entity target) {
        // This stub applies no attack-strength scaling, crits, sweep, knockback or enchantment
        // damage, which Minecraft all applies.
        refreshEquipment();
        ItemStack held = m_21205_();
        float damage = (float) m_21133_(Attributes.f_22281_);
        if (target.m_6469_(m_9236_().m_269111_().m_269075_(this), damage) && target instanceof LivingEntity living && !held.m_41619_()) {
            held.m_41720_().m_7579_(held, living, this);
        }
    }

    /** Using the item in a hand in the air. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        if (result.m_19095_() != stack) m_21008_(hand, result.m_19095_());
        return result.m_19089_();
    }

    /**
     * One hand's right-click on a block: the event; unless cancelled, the block's use, skipped while sneaking with
     * an item in either hand; if that passes, the item's useOn.
     */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), face, pos, false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(this, hand, pos, hit);
        // This stub ignores the event's useBlock and useItem results; Forge skips the block or the
        // item when one is DENY.
        if (MinecraftForge.EVENT_BUS.post(event)) return event.getCancellationResult();
        if (!m_6144_() || m_21205_().m_41619_() && m_21206_().m_41619_()) {
            BlockState state = m_9236_().m_8055_(pos);
            InteractionResult result = state.m_60734_().m_6227_(state, m_9236_(), pos, this, hand, hit);
            if (result.m_19077_()) return result;
        }
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) return InteractionResult.PASS;
        // This stub keeps a creative player's stack count as useOn leaves it; Minecraft restores
        // it afterwards.
        return stack.m_41720_().m_6225_(new UseOnContext(this, hand, hit));
    }

    /** A right-click on a block as the client makes it: each hand in turn, block first, then the item's use. */
    public InteractionResult rightClickBlock(BlockPos pos, Direction face) {
        for (InteractionHand hand : InteractionHand.values()) {
            InteractionResult result = useItemOn(hand, pos, face);
            if (result.m_19077_() || result == InteractionResult.FAIL) return result;
            if (!m_21120_(hand).m_41619_() && (result = useItem(hand)).m_19077_()) return result;
        }
        return InteractionResult.PASS;
    }

    /** Pick block, on the client's copy: the block state, and a block entity loaded from the server one's update tag. */
    public ItemStack pickBlock(BlockPos pos) {
        BlockState state = m_9236_().m_8055_(pos);
        Level client = new ClientLevel();
        client.m_7731_(pos, state, 3);
        BlockEntity server = m_9236_().m_7702_(pos), copy = client.m_7702_(pos);
        if (server != null && copy != null) copy.m_142466_(server.m_5995_());
        return state.m_60734_().getCloneItemStack(state, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false), client, pos, this);
    }
}
