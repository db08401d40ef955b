// Stand-in for Minecraft's LivingEntity (not the real class): health, effects, attributes, hands, item use,
// hurt and knockback with Forge's events.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] hands = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private float health;
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private ItemStack equippedMainHand = ItemStack.f_41583_;
    @Nullable public InteractionHand swingingArm;
    @Nullable public DamageSource lastHurtSource;
    public float lastHurtAmount;

    protected LivingEntity(Level level, float width, float height) {
        super(level, width, height);
        health = m_21233_();
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    /** getMainHandItem */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    /** getOffhandItem */
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    /** getUsedItemHand */
    public InteractionHand m_7655_() { return usedHand; }
    /** swing */
    public void m_21011_(InteractionHand hand, boolean updateSelf) { swingingArm = hand; }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    /** getEffect */
    @Nullable public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }
    /** addEffect */
    public boolean m_7292_(MobEffectInstance instance) {
        // No canBeAffected check here; Minecraft turns away effects an entity can't take, such as
        // poison on undead.
        MobEffectInstance existing = effects.get(instance.getEffect());
        if (existing == null) {
            effects.put(instance.getEffect(), instance);
            return true;
        }
        return existing.update(instance);
    }
    /** removeEffect */
    public boolean m_21195_(MobEffect effect) { return effects.remove(effect) != null; }

    /** getAttribute */
    public AttributeInstance m_21051_(Attribute attribute) { return attributes.computeIfAbsent(attribute, AttributeInstance::new); }
    /** getAttributeValue */
    public double m_21133_(Attribute attribute) { return m_21051_(attribute).m_22135_(); }
    /** getMaxHealth */
    public float m_21233_() { return (float) m_21133_(Attributes.MAX_HEALTH); }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }

    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }

    /** hurt: posts LivingHurtEvent, takes the amount the event ends with, then knocks back from the attacker. */
    @Override public boolean m_6469_(DamageSource source, float amount) {
        // No armor, absorption, hurt cooldown, LivingAttackEvent or LivingDamageEvent here;
        // Forge's hurt applies all of them.
        if (m_9236_().m_5776_() || !m_6084_()) return false;
        LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        lastHurtSource = source;
        lastHurtAmount = event.getAmount();
        if (lastHurtAmount > 0) setHealth(health - lastHurtAmount);
        Entity attacker = source.m_7639_();
        if (attacker != null) knockback(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        return true;
    }

    /** knockback: posts LivingKnockBackEvent; a cancelled event leaves the motion alone. */
    public void knockback(double strength, double x, double z) {
        LivingKnockBackEvent event = new LivingKnockBackEvent(this, (float) strength, x, z);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        double length = Math.sqrt(event.getRatioX() * event.getRatioX() + event.getRatioZ() * event.getRatioZ());
        // Knockback resistance is ignored here; Minecraft scales the strength by one minus that
        // attribute first.
        if (event.getStrength() <= 0 || length < 1e-5) return;
        double dx = event.getRatioX() / length * event.getStrength(), dz = event.getRatioZ() / length * event.getStrength();
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_ / 2 - dx, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + event.getStrength()) : v.f_82480_, v.f_82481_ / 2 - dz);
    }

    /** A movement update on the ground: after a fall, LivingFallEvent first; unless cancelled, fall damage beyond three blocks. */
    public void land() {
        LivingFallEvent event = new LivingFallEvent(this, f_19789_, 1.0f);
        if (f_19789_ > 0 && !MinecraftForge.EVENT_BUS.post(event)) {
            // Jump boost is ignored here; Minecraft also subtracts its amplifier plus one from the
            // distance.
            int damage = (int) Math.ceil((event.getDistance() - 3) * event.getDamageMultiplier());
            if (damage > 0) m_6469_(m_9236_().m_269111_().fall(), damage);
        }
        f_19789_ = 0;
        m_6853_(true);
    }

    /** startUsingItem */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || isUsingItem()) return;
        useItem = stack;
        // No LivingEntityUseItemEvent.Start here; in Forge that event can change this duration or,
        // when negative, stop the use.
        useItemRemaining = stack.m_41720_().m_8105_(stack);
        usedHand = hand;
    }

    /** releaseUsingItem */
    public void m_21253_() {
        if (!useItem.m_41619_()) useItem.m_41720_().m_5551_(useItem, m_9236_(), this, useItemRemaining);
        stopUsingItem();
    }

    public boolean isUsingItem() { return !useItem.m_41619_(); }

    public void stopUsingItem() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
        usedHand = InteractionHand.MAIN_HAND;
    }

    private void updateUsingItem() {
        if (m_21120_(usedHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.m_41720_().m_5929_(m_9236_(), this, useItem, useItemRemaining);
        // Finishes at zero for every item here; Minecraft doesn't for crossbows, whose
        // useOnRelease is true.
        if (--useItemRemaining == 0 && !m_9236_().m_5776_()) {
            ItemStack result = useItem.m_41720_().m_5922_(useItem, m_9236_(), this);
            if (result != useItem) m_21008_(usedHand, result);
            stopUsingItem();
        }
    }

    /** Puts the main-hand item's attribute modifiers on the entity, as the host does when equipment changes. */
    public void refreshEquipment() {
        ItemStack main = m_21205_();
        if (ItemStack.m_150942_(main, equippedMainHand) && main.m_41613_() == equippedMainHand.m_41613_()) return;
        equippedMainHand.getAttributeModifiers(EquipmentSlot.MAINHAND).forEach((a, m) -> m_21051_(a).m_22120_(m.id()));
        main.getAttributeModifiers(EquipmentSlot.MAINHAND).forEach((a, m) -> {
            m_21051_(a).m_22120_(m.id());
            m_21051_(a).m_22118_(m);
        });
        equippedMainHand = main.m_41777_();
    }

    /** One tick: LivingTickEvent (cancelling stops the rest), effects, item use, equipment. */
    @Override public void tick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.tick();
        for (MobEffectInstance instance : List.copyOf(effects.values())) {
            // No MobEffectEvent.Expired is posted here, unlike Forge's effect ticking.
            if (!instance.tick(this)) effects.remove(instance.getEffect());
        }
        if (isUsingItem()) updateUsingItem();
        refreshEquipment();
    }
}
