/*
 * Keeps a damaging cloud that blocks knockback on living entities, held in one static map keyed by
 * target UUID and shared by three handlers. A qualifying hurt event adds an entry and consumes the
 * player's WHIRLWIND effect. Each server level tick then advances every entry, emits particles,
 * deals damage on an interval, queues copies onto nearby Mob entities, and drops entries that
 * expire or whose target is no longer alive. Spread copies cannot spread again.
 */
package com.dalranex.effect;

import com.dalranex.init.ModEffects;
import com.dalranex.init.ModParticleTypes;
import com.dalranex.item.AncientToastItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tracks dust-like sticky clouds that rotate on the target's body.
 * - Activated by player effect on next hit while holding an AncientToastItem (consumes effect)
 * - Deals 0.5 damage every 5 ticks
 * - Lasts 4s, spreading every second to nearby mobs (at most 3 new clouds per tick)
 * - Clouded entities take no knockback
 */
@Mod.EventBusSubscriber
public class WhirlwindCloudTracker {

    /**
     * Ticks count from 1, so a cloud lasts 80 counted ticks and hits on ticks 5, 10 and so on up
     * to 80. That is sixteen hits of 0.5, or 8.0 damage in all, if the target lives.
     */
    private static final int DURATION = 80;
    private static final int DAMAGE_INTERVAL = 5;
    private static final float DAMAGE = 0.5f;
    private static final double SPREAD_RADIUS = 3.0;
    private static final int MAX_TOTAL_SPREAD = 3;

    /**
     * Insertion order decides which clouds use the per-tick spread allowance first.
     */
    private static final Map<UUID, CloudData> clouds = new LinkedHashMap<>();

    private static class CloudData {
        final UUID targetId;
        final UUID sourceId;
        int tick;
        boolean canSpread;
        boolean removed;

        CloudData(UUID targetId, UUID sourceId, boolean canSpread) {
            this.targetId = targetId;
            this.sourceId = sourceId;
            this.canSpread = canSpread;
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (event.getSource().m_7639_() instanceof Player player) {
            if (!player.m_21023_(ModEffects.WHIRLWIND.get())) return;
            if (!(player.m_21205_().m_41720_() instanceof AncientToastItem)) return;

            LivingEntity target = event.getEntity();
            // A target that already has a cloud returns before m_21195_, so the player keeps the
            // effect for a later hit.
            if (clouds.containsKey(target.m_20148_())) return;

            clouds.put(target.m_20148_(), new CloudData(target.m_20148_(), player.m_20148_(), true));
            player.m_21195_(ModEffects.WHIRLWIND.get());
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_()) return;

        ServerLevel level = (ServerLevel) event.level;
        List<CloudData> newClouds = new ArrayList<>();
        // The cap is shared across every cloud in this level tick, not counted per cloud: three
        // clouds ready at once still share three new clouds.
        int totalSpreadCount = 0;

        Iterator<Map.Entry<UUID, CloudData>> it = clouds.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<UUID, CloudData> entry = it.next();
            CloudData data = entry.getValue();

            if (data.removed) {
                it.remove();
                continue;
            }

            LivingEntity target = (LivingEntity) level.m_8791_(data.targetId);
            // A target this level cannot find keeps its entry and its tick count, so the countdown
            // resumes once a lookup succeeds.
            if (target == null) continue;
            if (!target.m_6084_()) {
                it.remove();
                continue;
            }

            data.tick++;

            // --- Particle: dust-like cloud swirling on the body ---
            double w = target.m_20205_();
            double h = target.m_20206_();
            // The radius is half the width plus 0.25, with a floor of 0.75: a width of 0.6 gives
            // 0.75, and a width of 1.4 gives 0.95.
            double baseR = Math.max(w / 2.0 + 0.25, 0.75);
            double[] heights = {
                target.m_20186_() + h * 0.2,
                target.m_20186_() + h * 0.5,
                target.m_20186_() + h * 0.8
            };
            // The offset grows by 0.35 rad per tick and the outer ring turns the other way at 0.21
            // rad per tick, with 14 particles at each of the three heights.
            double spinSpeed = data.tick * 0.35;

            for (double y : heights) {
                // Rotating dust cloud layer
                for (int i = 0; i < 8; i++) {
                    double a = 2 * Math.PI * i / 8 + spinSpeed;
                    double r = baseR + Math.sin(data.tick * 0.2 + i) * 0.15;
                    level.m_8767_(ModParticleTypes.WHIRLWIND_CLOUD.get(),
                        target.m_20185_() + r * Math.cos(a), y, target.m_20189_() + r * Math.sin(a),
                        1, -Math.sin(a) * 0.04, 0.01, -Math.cos(a) * 0.04, 0.01);
                }
                // Counter-rotating outer dust
                for (int i = 0; i < 6; i++) {
                    double a = 2 * Math.PI * i / 6 - spinSpeed * 0.6;
                    double r = baseR + 0.25;
                    level.m_8767_(ModParticleTypes.WHIRLWIND_CLOUD.get(),
                        target.m_20185_() + r * Math.cos(a), y, target.m_20189_() + r * Math.sin(a),
                        1, Math.sin(a) * 0.06, 0.02, Math.cos(a) * 0.06, 0.01);
                }
            }

            // --- Damage every DAMAGE_INTERVAL ticks ---
            if (data.tick % DAMAGE_INTERVAL == 0) {
                // Damage is credited to the source player when this level finds them; otherwise
                // the source from m_269425_ is used.
                Player source = level.m_46003_(data.sourceId);
                target.m_6469_(source != null
                    ? level.m_269111_().m_269104_(source, source)
                    : level.m_269111_().m_269425_(), DAMAGE);
            }

            // --- Spread to mobs every 20 ticks, max MAX_TOTAL_SPREAD per tick ---
            if (data.canSpread && data.tick >= 20 && data.tick % 20 == 0 && totalSpreadCount < MAX_TOTAL_SPREAD) {
                // Spreading fires on ticks 20, 40, 60 and 80, and on tick 80 copies are queued in
                // the same pass that removes this cloud.
                AABB box = target.m_20191_().m_82400_(SPREAD_RADIUS);
                List<LivingEntity> nearby = level.m_6443_(LivingEntity.class, box,
                    e -> e != target && e.m_6084_() && !e.m_5833_() && e instanceof Mob
                        && !clouds.containsKey(e.m_20148_()));
                for (LivingEntity mob : nearby) {
                    if (totalSpreadCount >= MAX_TOTAL_SPREAD) break;
                    newClouds.add(new CloudData(mob.m_20148_(), data.sourceId, false));
                    totalSpreadCount++;
                }
            }

            // --- Expire ---
            if (data.tick >= DURATION) {
                it.remove();
            }
        }

        // Adding new clouds after the loop avoids changing the map during iteration, which would
        // make the iterator throw ConcurrentModificationException. If two clouds queued the same
        // mob, the later put wins.
        for (CloudData cd : newClouds) {
            clouds.put(cd.targetId, cd);
        }
    }

    @SubscribeEvent
    public static void onKnockBack(LivingKnockBackEvent event) {
        // Any entity with an entry is exempt, including a spread cloud that has not ticked yet.
        if (clouds.containsKey(event.getEntity().m_20148_())) {
            event.setCanceled(true);
        }
    }
}
