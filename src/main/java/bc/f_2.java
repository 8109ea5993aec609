package bc;

import io.ktor.client.statement.HttpResponsePipeline;
import io.ktor.util.pipeline.PipelinePhase;

/** R8's short name of Ktor's HttpResponsePipeline.Phases: h is Parse. */
public final class f_2 {
    public static final PipelinePhase h = HttpResponsePipeline.Phases.getParse();

    private f_2() {
    }
}
