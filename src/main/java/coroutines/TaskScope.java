package coroutines;

import kotlinx.coroutines.CoroutineScope;

/** kotlinx's CoroutineScope under the name SessionSettingsStore holds its scope by. */
public interface TaskScope extends CoroutineScope {
}
