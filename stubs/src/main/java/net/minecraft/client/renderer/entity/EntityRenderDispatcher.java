// Stand-in for Minecraft's EntityRenderDispatcher: one renderer per entity type, made from its registered provider.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        // Makes each renderer on its first request, whereas the game builds them all on resource
        // reload; a type with no provider gives null and is retried on every call.
        return (EntityRenderer<? super T, ?>) renderers.computeIfAbsent(entity.getType(), type -> {
            EntityRendererProvider<?> provider = EntityRenderers.PROVIDERS.get(type);
            return provider == null ? null : provider.create(new EntityRendererProvider.Context(this));
        });
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> void render(T entity, float partialTick, PoseStack poseStack) {
        EntityRenderer<T, EntityRenderState> renderer = (EntityRenderer<T, EntityRenderState>) getRenderer(entity);
        if (renderer != null) renderer.render(renderer.createRenderState(entity, partialTick), poseStack);
    }
}
