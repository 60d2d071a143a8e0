// Stand-in for a loader's mixin bootstrap: applies jdturrets.mixins.json with the real Mixin library.
package stubs.mixin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.regex.Pattern;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent implements ClassFileTransformer {
    static final Pattern SKIP = Pattern.compile("(java|javax|jdk|sun|com/sun|org/spongepowered|org/objectweb|com/google|stubs/mixin)/.*");
    static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation inst) throws Exception {
        MixinBootstrap.init();
        Mixins.addConfiguration("jdturrets.mixins.json");
        Method go = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        go.setAccessible(true);
        go.invoke(null, Phase.INIT);
        go.invoke(null, Phase.DEFAULT);
        transformer = AgentMixinService.factory.createTransformer();
        inst.addTransformer(new MixinAgent());
    }

    public byte[] transform(ClassLoader l, String name, Class<?> old, ProtectionDomain d, byte[] b) {
        if (name == null || old != null || SKIP.matcher(name).matches()) return null;
        try {
            String n = name.replace('/', '.');
            return transformer.transformClassBytes(n, n, b);
        } catch (Throwable t) {
            t.printStackTrace();
            return new byte[1]; // a class Mixin refused must not load unchanged
        }
    }
}
