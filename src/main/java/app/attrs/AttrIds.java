/*
 * Holds five public arrays of integer ids, one per named group. The arrays are shared and
 * writable, so a caller that changes an element changes it for every reader.
 */
package app.attrs;

public abstract class AttrIds
{
    public static final int[] badgeAttrs = {16842753, 16842960, 2130969571};
    public static final int[] chipAttrs = {2130969646};
    public static final int[] groupAttrs = {16842960, 2130968988, 2130969044, 2130969055, 2130969241, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969565};
    public static final int[] inputAttrs = {16842755, 16843245, 2130968641, 2130969484};
    public static final int[] switchAttrs = {16844014, 2130968578, 2130969415, 2130969862};
}
