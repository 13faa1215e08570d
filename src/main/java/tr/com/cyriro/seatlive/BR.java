/*
 * Declares one int constant, _all, equal to zero, which the mapper names.
 */
package tr.com.cyriro.seatlive;

public class BR {
    public static final int _all = 0;
}
