package xb;

import ic.AttributeKey;

/** The key under which a client keeps its installed plugins. */
public final class PluginKeys {
    public static final AttributeKey installedPlugins = new AttributeKey("ApplicationPluginRegistry");

    private PluginKeys() {
    }
}
