/*
 * Client-side tests that use the level, player and tick helpers from ModTest. They open the pot
 * screen and check its draw calls, read the recipe book category, run particles of three types
 * until they die, watch steam appear over a lit and an unlit stove, and render players with the
 * fossilized effect.
 */
package com.dalranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.block.entity.AncientSandstonePotBlockEntity;
import com.dalranex.block.entity.container.AncientSandstonePotMenu;
import com.dalranex.client.gui.AncientSandstonePotScreen;
import com.dalranex.client.particle.SteamParticle;
import com.dalranex.client.recipebook.RecipeCategories;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;
import com.dalranex.init.ModParticleTypes;
import com.dalranex.init.ModRecipeTypes;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.RecipeBookManager;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;
import standin.Host;

class ClientTest extends ModTest {
    /**
     * The pot sits at y 1, leaving y 0 for the block it stands on.
     */
    static final BlockPos POT = new BlockPos(0, 1, 0);

    /**
     * The floor is placed before the pot, and the returned block entity is read back from the
     * level.
     */
    AncientSandstonePotBlockEntity pot(Level in, Block floor) {
        in.m_46597_(POT.m_7495_(), floor.m_49966_());
        in.m_46597_(POT, ModBlocks.ANCIENT_SANDSTONE_POT.get().m_49966_());
        return (AncientSandstonePotBlockEntity) in.m_7702_(POT);
    }

    List<String> draws(AncientSandstonePotScreen screen, int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics();
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        // Renders once and turns each draw into "kind what x,y wxh" relative to the GUI's top-left
        // corner, leaving out list values such as tooltip lines. Example: the background becomes
        // "blit <texture> 0,0 176x166".
        return graphics.draws.stream().map(d -> d.kind() + (d.what() instanceof List ? "" : " " + d.what()) + " " + (d.x() - screen.getGuiLeft())
            + "," + (d.y() - screen.getGuiTop()) + " " + d.width() + "x" + d.height()).toList();
    }

    @Test
    void thePotsScreenDrawsHeatAndProgress() {
        AncientSandstonePotBlockEntity pot = pot(level, ModBlocks.ANCIENT_STOVE_ON.get());
        pot.getInventory().setStackInSlot(4, new ItemStack(Items.f_42447_));
        pot.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANCIENT_CROISSANT.get()));
        player.rightClickBlock(POT, Direction.UP);
        AncientSandstonePotScreen screen = (AncientSandstonePotScreen) Minecraft.m_91087_().screen;
        // With a width of 427, the GUI's left edge is (427 − 176) / 2, which rounds down to 125.
        assertEquals(List.of(176, 166, (427 - 176) / 2), List.of(screen.getImageWidth(), screen.getImageHeight(), screen.getGuiLeft()));
        // The mouse is at (49, 18) inside the GUI, so a tooltip draw appears there; the first
        // draw, a fill, is checked on its own.
        List<String> drawn = draws(screen, screen.getGuiLeft() + 49, screen.getGuiTop() + 18);
        assertEquals(List.of("blit dalranex:textures/gui/ancient_sandstone_pot_gui.png 0,0 176x166",
            "blit dalranex:textures/gui/on_fire.png 47,55 17x15", "blit dalranex:textures/gui/remaining_time.png 89,25 1x17",
            "text Ancient Sandstone Pot 28,6 0x0", "tooltip 49,18 0x0"), drawn.subList(1, 6));
        assertTrue(drawn.get(0).startsWith("fill"));

        // After ten heated ticks the progress bar widens from 1 to 13.
        tick(10);
        assertEquals("blit dalranex:textures/gui/remaining_time.png 89,25 13x17", draws(screen, 0, 0).get(3));

        // An unlit stove in a separate level leaves the pot cold, so its screen draws no fire.
        AncientSandstonePotBlockEntity cold = pot(new ServerLevel(), ModBlocks.ANCIENT_STOVE_OFF.get());
        cold.m_58904_().m_7967_(player);
        var coldScreen = new AncientSandstonePotScreen(new AncientSandstonePotMenu(1, player.m_150109_(), cold,
            new SimpleContainerData(2)), player.m_150109_(), cold.m_5446_());
        coldScreen.init(Minecraft.m_91087_(), 427, 240);
        assertTrue(draws(coldScreen, 0, 0).stream().noneMatch(d -> d.contains("on_fire")));

        // Opening the screen for a position holding no pot fails with this message.
        var error = assertThrows(IllegalStateException.class, () -> NetworkHooks.openScreen(player, pot, new BlockPos(9, 9, 9)));
        assertEquals("Wrong block entity: null", error.getMessage());
    }

    @Test
    void theRecipeBookHasOneSearchCategory() {
        var search = RecipeCategories.ANCIENT_COOKING_SEARCH.get();
        assertSame(search, RecipeCategories.ANCIENT_COOKING_SEARCH.get());
        assertEquals(List.of(search), RecipeBookManager.TYPE_CATEGORIES.get(LegendarysFeastMod.RECIPE_TYPE_ANCIENT_COOKING));
        assertEquals(List.of(), RecipeBookManager.AGGREGATE_CATEGORIES.get(search));
        var recipes = level.m_7465_().m_44013_(ModRecipeTypes.ANCIENT_COOKING.get());
        // Both registered recipes must map to the single search category.
        assertEquals(2, recipes.size());
        for (var recipe : recipes) assertSame(search, RecipeBookManager.findCategories(ModRecipeTypes.ANCIENT_COOKING.get(), recipe));
    }

    @Test
    void particlesLiveMoveAndFade() {
        ClientLevel client = new ClientLevel();
        // Each row holds the type, the shortest and longest allowed lifetime, and whether the
        // particle ends above its start height.
        Object[][] kinds = { { ModParticleTypes.STEAM, 20, 29, true }, { ModParticleTypes.WHIRLWIND_CLOUD, 22, 37, true },
            { ModParticleTypes.WIND_MARK, 6, 9, false } };
        for (Object[] kind : kinds) {
            @SuppressWarnings("unchecked")
            SimpleParticleType type = ((RegistryObject<SimpleParticleType>) kind[0]).get();
            List<Integer> lives = new ArrayList<>();
            // Sixty particles per type give the random lifetimes a range to fall in.
            for (int n = 0; n < 60; n++) {
                Particle particle = Minecraft.m_91087_().particleEngine.createParticle(type, client, 0, 0, 0, 0, 0, 0);
                assertEquals(ForgeRegistries.PARTICLE_TYPES.getKey(type), ((TextureSheetParticle) particle).sprite().name());
                float startAlpha = particle.alpha(), lastAlpha = startAlpha;
                double lastY = 0;
                while (particle.isAlive()) {
                    lastAlpha = particle.alpha();
                    lastY = particle.y();
                    particle.m_5989_();
                }
                lives.add(particle.lifetime());
                // After death the age has passed the lifetime, and the alpha has dropped without
                // going negative.
                assertTrue(particle.age() > particle.lifetime() && lastAlpha < startAlpha && lastAlpha >= 0);
                assertEquals(kind[3], lastY > 0);
            }
            assertTrue(lives.stream().allMatch(l -> l >= (int) kind[1] && l <= (int) kind[2]), kind[0] + " " + lives);
        }
    }

    @Test
    void steamRisesOverAHeatedPotOnly() {
        for (Block floor : List.of(ModBlocks.ANCIENT_STOVE_ON.get(), ModBlocks.ANCIENT_STOVE_OFF.get())) {
            ClientLevel client = new ClientLevel();
            pot(client, floor);
            for (int i = 0; i < 100; i++) client.tick();
            boolean hot = floor == ModBlocks.ANCIENT_STOVE_ON.get();
            assertEquals(hot, !client.liveParticles.isEmpty());
            // Every particle spawned is steam at y 1.7, that is 0.7 above the pot at y 1.
            assertTrue(client.particles.stream().allMatch(p -> p.type() == ModParticleTypes.STEAM.get() && p.y() == 1.7));
            if (!hot) continue;
            Particle puff = client.liveParticles.get(0);
            assertTrue(puff instanceof SteamParticle);
            // Each tick the puff must rise, until it is no longer alive.
            for (double y = 1.7; puff.isAlive(); y = puff.y()) {
                client.tick();
                assertTrue(puff.y() > y || !puff.isAlive());
            }
            assertFalse(client.liveParticles.contains(puff));
        }
    }

    @Test
    void fossilizedPlayersWearAStoneSkin() {
        AbstractClientPlayer skinned = new AbstractClientPlayer(new ClientLevel());
        PoseStack pose = new PoseStack();
        for (var renderer : Host.playerRenderers.values()) {
            assertEquals(1, renderer.layers.size());
            // State 0 has no effect, state 1 is fossilized, and state 2 is fossilized but
            // invisible.
            for (int state = 0; state < 3; state++) {
                if (state == 1) skinned.m_7292_(new MobEffectInstance(ModEffects.FOSSILIZED.get(), 100, 0, false, false, true));
                skinned.setInvisible(state == 2);
                BufferBuilder buffer = new BufferBuilder();
                List<RenderType> types = new ArrayList<>();
                renderer.render(skinned, pose, type -> { types.add(type); return buffer; }, 15728880);
                // Only the visible fossilized player draws the 32 vertices of the stone layer.
                assertEquals(state == 1 ? 32 : 0, buffer.vertices.size());
                // Each render must leave the pose stack at its starting depth.
                assertEquals(1, pose.depth());
                if (state != 1) continue;
                assertEquals("dalranex:textures/block/ancient_dripstone.png", types.get(0).texture().toString());
                assertEquals(4.0f, buffer.vertices.stream().map(BufferBuilder.Vertex::u).max(Float::compare).get());
                assertTrue(buffer.vertices.stream().allMatch(v -> v.a() == 229));
            }
            // The effect is removed so the next renderer starts from a player without it.
            skinned.m_21195_(ModEffects.FOSSILIZED.get());
        }
    }
}
