package ac;

import io.ktor.client.request.HttpRequestPipeline;
import io.ktor.util.pipeline.PipelinePhase;

/** R8's short name of Ktor's HttpRequestPipeline.Phases: j is Render. */
public final class e_2 {
    public static final PipelinePhase j = HttpRequestPipeline.Phases.getRender();

    private e_2() {
    }
}
