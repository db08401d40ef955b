// Stand-in for Minecraft's RecipeSerializer (not the real class): only what this mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    /** fromJson */
    T m_6729_(ResourceLocation id, JsonObject json);
    /** fromNetwork */
    @Nullable T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);
    /** toNetwork */
    void m_6178_(FriendlyByteBuf buffer, T recipe);
}
