/*
 * Picks each platform abstraction from the running loader through ServiceLoader when the class
 * loads, and fails at once if the loader provides none.
 */
package me.pellario.jdturrets.platform;

import java.util.ServiceLoader;

/**
 * The running loader's implementations, named in its META-INF/services files.
 */
public class Services {
    /**
     * Both fields are filled on first use of Services; a missing provider throws during class
     * initialisation, so the class cannot be used at all.
     */
    public static final IRegistry REGISTRY = load(IRegistry.class);
    public static final INetworkHelper NETWORK = load(INetworkHelper.class);

    /**
     * findFirst takes the first provider listed.
     */
    private static <T> T load(Class<T> type) {
        return ServiceLoader.load(type).findFirst()
                .orElseThrow(() -> new IllegalStateException("No " + type.getName() + " service for this loader"));
    }
}
