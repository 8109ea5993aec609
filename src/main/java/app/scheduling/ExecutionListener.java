/*
 * Defines a callback that receives a work generation id and a boolean execution result.
 */
package app.scheduling;

public interface ExecutionListener {
    void onExecuted(androidx.work.impl.model.WorkGenerationalId workId, boolean result);

}
