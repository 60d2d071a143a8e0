// Stand-in for a loader's global property store (Mixin's blackboard): a plain map.
package stubs.mixin;

import java.util.HashMap;
import java.util.Map;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IPropertyKey;

public class AgentGlobalPropertyService implements IGlobalPropertyService {
    record Key(String name) implements IPropertyKey {}

    final Map<IPropertyKey, Object> map = new HashMap<>();

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }

    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }

    public String getPropertyString(IPropertyKey key, String def) {
        Object v = map.get(key);
        return v == null ? def : v.toString();
    }
}
