// Stand-in for Google Mobile Ads internals (the class that gives the view signals, under its R8 name):
// the SDK is not served here.
package r5;

public abstract class a_2 {
    public abstract String getViewSignals();
}
