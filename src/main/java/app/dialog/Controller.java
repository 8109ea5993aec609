/*
 * Declares three no-argument callbacks, prepare, refresh and release, for implementers to supply.
 */
package app.dialog;

public interface Controller {

     void prepare();

     void refresh();

     void release();

}
