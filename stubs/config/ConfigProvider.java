// Stand-in for the Facebook SDK: something that gives its settings.
package config;

public interface ConfigProvider {
    Object getConfig();
}
