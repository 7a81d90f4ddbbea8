/*
 * Holds five int arrays of attribute resource ids, each assigned once in the static initializer;
 * as with Android styleable arrays, an attribute's position within its array serves as its index,
 * so the order of the elements carries meaning.
 */
package androidx.core;

public abstract class R$styleable
{
    public static final int[] a;
    public static final int[] b;
    public static final int[] c;
    public static final int[] d;
    public static final int[] e;
    
    static {
        a = new int[] { 16843173, 16843551, 16844359, 2130968634, 2130969326 };
        b = new int[] { 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206 };
        c = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969198, 2130969207, 2130969208, 2130969209, 2130970096 };
        d = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        e = new int[] { 16843173, 16844052 };
    }
}
