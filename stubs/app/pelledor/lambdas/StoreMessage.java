// Stand-in for DataStore's internal actor message (SingleProcessDataStore.Message), which the
// served library keeps internal.
package app.pelledor.lambdas;

public abstract class StoreMessage {
}
