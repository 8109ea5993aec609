// Stand-in for Google Mobile Ads internals (a utility type under its R8 name): the SDK is not served here.
package l5;

public final class j0_2 {
}
