package app.pelledor.navigation;

/**
 * The navigation library's NavViewModelStoreProvider, as NavControllerViewModel names it; it calls
 * none of its members.
 */
public interface NavViewModelStoreProvider {
}
