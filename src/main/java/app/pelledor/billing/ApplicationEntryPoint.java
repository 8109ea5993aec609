package app.pelledor.billing;

/**
 * Hilt injector of App (App_GeneratedInjector), implemented by the singleton component
 * (ApplicationModuleImpl). App reads its preferences from that component itself.
 */
public interface ApplicationEntryPoint {
}
