/*
 * Holds one public constant, a two-element int array that any caller can read and change.
 */
package ui.attrs;

public final class AttrIds {
   public static final int[] attrs = new int[] {2130903041, 2130903042};
}
