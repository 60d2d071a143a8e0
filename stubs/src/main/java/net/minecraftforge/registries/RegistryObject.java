// Stand-in for Forge's RegistryObject: an entry that exists once its registry's RegisterEvent has run.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class RegistryObject<T> implements Supplier<T> {
    final Identifier id;
    private Holder<T> holder;

    RegistryObject(Identifier id) { this.id = id; }

    @SuppressWarnings("unchecked")
    void bind(Holder<?> holder) { this.holder = (Holder<T>) holder; }

    public Optional<Holder<T>> getHolder() { return Optional.ofNullable(holder); }

    @Override
    public T get() {
        if (holder == null) throw new NullPointerException("Registry Object not present: " + id);
        return holder.value();
    }
}
