// Stand-in for Minecraft's Level (not the real class): blocks, block entities and entities by position, with
// sounds, particles and level events kept in lists a caller can read.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public abstract class Level implements LevelAccessor {
    public record Sound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {}
    public record Event(int type, BlockPos pos, int data) {}
    private record BlockTick(Block block, long due) {}

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.create();

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, FluidState> fluids = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntityTicker<BlockEntity>> tickers = new LinkedHashMap<>();
    private final Map<UUID, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockTick> blockTicks = new LinkedHashMap<>();
    private long gameTime;
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Event> events = new ArrayList<>();

    protected Level(boolean clientSide) { f_46443_ = clientSide; }

    /** isClientSide */
    public boolean m_5776_() { return f_46443_; }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).isAir(); }
    @Override @Nullable public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }
    /**
     * A fluid set with setFluid is kept apart from the block and survives later setBlock calls
     * here, whereas in the game a position's fluid comes only from its block state.
     */
    @Override public FluidState m_6425_(BlockPos pos) { return fluids.getOrDefault(pos, m_8055_(pos).getFluidState()); }
    /** scheduleTick: fluids do not flow here */
    @Override public void m_186469_(BlockPos pos, Fluid fluid, int delay) {}
    /** scheduleTick: block ticks run on the server only */
    @Override public void m_186460_(BlockPos pos, Block block, int delay) {
        // Pending ticks are keyed by position alone, so a second request while one waits is
        // dropped even for another block; the game keys them by position and block.
        if (!f_46443_) blockTicks.putIfAbsent(pos, new BlockTick(block, gameTime + delay));
    }

    public void setFluid(BlockPos pos, Fluid fluid) { fluids.put(pos, fluid.m_76068_(false)); }

    /** setBlock: on the server the old block's onRemove and the new one's onPlace, the new block entity, then the neighbours' shapes. */
    @SuppressWarnings("unchecked")
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.isAir()) blocks.remove(pos); else blocks.put(pos, state);
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, (flags & 64) != 0);
        else if (!old.m_60713_(state.m_60734_())) removeBlockEntity(pos);
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, (flags & 64) != 0);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null && (be = entityBlock.m_142194_(pos, state)) != null) {
                be.setLevel(this);
                blockEntities.put(pos, be);
            }
            if (be != null) {
                be.setBlockState(state);
                BlockEntityTicker<BlockEntity> ticker = (BlockEntityTicker<BlockEntity>) entityBlock.m_142354_(this, state, be.getType());
                if (ticker != null) tickers.put(pos, ticker); else tickers.remove(pos);
            }
        }
        // Only neighbour shapes are updated here; unlike the game, flag 1 sends no neighborChanged
        // to the six neighbours.
        if ((flags & 16) == 0) {
            for (Direction dir : Direction.values()) {
                BlockPos neighbourPos = pos.relative(dir);
                BlockState neighbour = m_8055_(neighbourPos);
                if (neighbour.isAir()) continue;
                BlockState updated = neighbour.m_60734_().m_7417_(neighbour, dir.m_122424_(), state, this, neighbourPos, pos);
                // Flag 16 stops the change after one step, whereas the game passes shape updates
                // on from neighbour to neighbour up to a depth limit.
                if (updated != neighbour) m_7731_(neighbourPos, updated, flags | 16);
            }
        }
        return true;
    }

    /** setBlockAndUpdate */
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    /** removeBlock */
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, Blocks.AIR.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        tickers.remove(pos);
        if (be != null) be.m_7651_();
    }

    /** playSound at a block's centre */
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    /** playSound */
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, sound, source, volume, pitch));
    }

    /** addParticle */
    public void m_7106_(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz) {
        // Particles are recorded on either side here; in the game only a client level shows them,
        // and a server level's addParticle does nothing.
        particles.add(new Particle(type, x, y, z, dx, dy, dz, 1, 0));
    }

    /** levelEvent */
    public void m_46796_(int type, BlockPos pos, int data) { events.add(new Event(type, pos, data)); }

    /** sendBlockUpdated: no client is connected over a network here; a client's copy loads the update tag (Player.pickBlock) */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /** updateNeighbourForOutputSignal: comparators are not modelled */
    public void m_46717_(BlockPos pos, Block block) {}

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        // Always true here, and it replaces any entity with the same UUID; the game refuses an
        // entity whose UUID is already present and returns false.
        entities.put(entity.m_20148_(), entity);
        return true;
    }

    /** getEntities: every entity but one whose box meets the area */
    public List<Entity> m_45933_(@Nullable Entity except, AABB area) {
        return entities.values().stream().filter(e -> e != except && !e.isRemoved() && e.m_20191_().intersects(area)).toList();
    }

    /** getEntitiesOfClass */
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.values().stream().filter(e -> type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(area))
            .map(type::cast).filter(filter).toList();
    }

    /** getPlayerByUUID */
    @Nullable public Player m_46003_(UUID id) { return entities.get(id) instanceof Player p && !p.isRemoved() ? p : null; }

    /** damageSources */
    public DamageSources m_269111_() { return new DamageSources(m_9598_()); }
    /** registryAccess */
    public RegistryAccess m_9598_() { return RegistryAccess.HOST; }
    /** getRecipeManager */
    public RecipeManager m_7465_() { return RecipeManager.HOST; }

    public List<Entity> entities() { return List.copyOf(entities.values()); }
    @Nullable public Entity entity(UUID id) { return entities.get(id); }

    /** Calls the block's animateTick at pos, as the client does for blocks around the player. */
    public void animateTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_214162_(state, this, pos, f_46441_);
    }

    /** One game tick: LevelTickEvent START, the block ticks that are due, the entities, the block entities, LevelTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        gameTime++;
        for (Map.Entry<BlockPos, BlockTick> tick : List.copyOf(blockTicks.entrySet())) {
            if (tick.getValue().due() > gameTime) continue;
            blockTicks.remove(tick.getKey());
            BlockState state = m_8055_(tick.getKey());
            if (state.m_60713_(tick.getValue().block())) state.m_60734_().m_213897_(state, (ServerLevel) this, tick.getKey(), f_46441_);
        }
        for (Entity entity : entities()) if (!entity.isRemoved()) entity.tick();
        entities.values().removeIf(Entity::isRemoved);
        for (Map.Entry<BlockPos, BlockEntityTicker<BlockEntity>> entry : List.copyOf(tickers.entrySet())) {
            BlockEntity be = blockEntities.get(entry.getKey());
            if (be != null && !be.isRemoved()) entry.getValue().tick(this, entry.getKey(), be.m_58900_(), be);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
}
