/*
 * Holds a global mutable debug flag, true unless code changes it.
 */
package ralverio.util;

public class GlobalParams {

    public static boolean isDebug=true;
}
