// Stand-in for the Facebook SDK's registry: gives the settings store, read on first use.
package common;

import config.ConfigStore;
import config.ConfigStoreHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SdkRegistry {
    public static final SdkRegistry INSTANCE = new SdkRegistry();

    public Lazy<ConfigStore> getConfig() {
        return LazyKt.lazy(() -> ConfigStoreHolder.store);
    }
}
