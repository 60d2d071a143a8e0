// Stand-in for NeoForge's launch: builds the mod bus, constructs the @Mod class, registers the client's @EventBusSubscriber classes and posts the mod bus events.
package stubs.start;

import java.util.Arrays;
import net.minecraft.core.Registry;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public class NeoForgeStart {
    private static String modId;

    /** Arguments: the @Mod class, then the @EventBusSubscriber classes. */
    public static void main(String[] args) throws Exception {
        Class<?>[] classes = Summary.classes(args);
        load(classes[0], Arrays.copyOfRange(classes, 1, classes.length));
        System.out.println("NeoForge loaded " + modId);
        Summary.print(modId);
        PayloadRegistrar.TO_SERVER.forEach((type, r) -> System.out.println("serverbound payload " + type.id() + ", protocol " + r.version()));
    }

    public static synchronized void load(Class<?> modClass, Class<?>... subscribers) throws Exception {
        if (modId != null) return;
        modId = modClass.getAnnotation(Mod.class).value();
        // The bus logs through log4j-api; the loader's own logging is not here, so its simple logger is used.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        IEventBus bus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class).newInstance(bus);
        for (Class<?> subscriber : subscribers) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation.modid().equals(modId) && Arrays.asList(annotation.value()).contains(Dist.CLIENT)) bus.register(subscriber);
        }
        for (Registry<?> registry : Summary.REGISTRIES) {
            bus.post(new RegisterEvent(registry));
        }
        bus.post(new EntityAttributeCreationEvent());
        bus.post(new RegisterPayloadHandlersEvent());
        bus.post(new FMLClientSetupEvent());
        bus.post(new RegisterMenuScreensEvent());
    }
}
