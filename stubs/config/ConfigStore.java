// Stand-in for the Facebook SDK's settings store.
package config;

public final class ConfigStore {
}
