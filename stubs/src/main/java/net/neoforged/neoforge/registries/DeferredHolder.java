// Stand-in for NeoForge's DeferredHolder: an entry that exists once its registry's RegisterEvent has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    final Identifier id;
    private Holder<R> holder;

    DeferredHolder(Identifier id) { this.id = id; }

    void bind(Holder<R> holder) { this.holder = holder; }

    public Holder<R> getDelegate() {
        if (holder == null) throw new NullPointerException("Registry object not present: " + id);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() { return (T) getDelegate().value(); }
}
