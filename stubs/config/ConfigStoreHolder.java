// Stand-in for the Facebook SDK: holds its settings store.
package config;

public final class ConfigStoreHolder {
    public static ConfigStore store = new ConfigStore();
}
