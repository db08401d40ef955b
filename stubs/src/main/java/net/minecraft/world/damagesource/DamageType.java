// Stand-in for Minecraft's DamageType (not the real class): what data/<ns>/damage_type/*.json holds.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
