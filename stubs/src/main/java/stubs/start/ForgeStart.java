// Stand-in for Forge's launch: constructs the @Mod class, registers the client's mod-bus subscribers and posts the mod bus events.
package stubs.start;

import java.util.Arrays;
import net.minecraft.core.Registry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.RegisterEvent;

public class ForgeStart {
    private static String modId;

    /** Arguments: the @Mod class, then the @Mod.EventBusSubscriber classes. */
    public static void main(String[] args) throws Exception {
        Class<?>[] classes = Summary.classes(args);
        load(classes[0], Arrays.copyOfRange(classes, 1, classes.length));
        System.out.println("Forge loaded " + modId);
        Summary.print(modId);
        NetworkRegistry.CHANNELS.forEach(c -> System.out.println("channel " + c.getName() + ", protocol " + c.getProtocolVersion() + ", messages "
                + c.getMessages().entrySet().stream().map(e -> e.getValue().index() + " " + e.getKey().getSimpleName()).toList()));
    }

    public static synchronized void load(Class<?> modClass, Class<?>... subscribers) throws Exception {
        if (modId != null) return;
        modId = modClass.getAnnotation(Mod.class).value();
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        modClass.getConstructor().newInstance();
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // Only the client MOD-bus subscribers of this mod are registered, while Forge puts
            // FORGE-bus subscribers on its game bus instead of skipping them.
            if (annotation.modid().equals(modId) && annotation.bus() == Mod.EventBusSubscriber.Bus.MOD && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) {
                bus.register(subscriber);
            }
        }
        // Forge posts RegisterEvent for every registry, not just these six.
        for (Registry<?> registry : Summary.REGISTRIES) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new EntityAttributeCreationEvent());
        FMLClientSetupEvent clientSetup = new FMLClientSetupEvent();
        bus.post(clientSetup);
        clientSetup.runEnqueuedWork();
    }
}
