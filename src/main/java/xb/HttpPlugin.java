package xb;

import rb.PipelineScope;

/** A client plugin: its key, its prepared config and its install. */
public interface HttpPlugin {
    Object getKey();

    Object prepare(Object configure);

    void install(Object plugin, PipelineScope scope);
}
