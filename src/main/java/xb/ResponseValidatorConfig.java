package xb;

import java.util.ArrayList;
import java.util.List;

/** The response validation's config: whether a non-2xx response fails, and the validators. */
public final class ResponseValidatorConfig {
    public boolean expectSuccess;
    public final List<ResponseValidator> validators = new ArrayList<>();
}
