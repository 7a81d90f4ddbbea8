/*
 * Holds one int array of attribute resource ids, assigned once in the static initializer.
 */
package androidx.recyclerview;

public abstract class R$styleable
{
    public static final int[] a;
    
    static {
        a = new int[] { 16842948, 16842987, 16842993, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969336, 2130969718, 2130969844, 2130969859 };
    }
}
