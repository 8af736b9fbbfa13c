/*
 * Is an immutable row value: all three fields are final and set only by the constructor.
 */
package app.main;

/**
 * One category row of the home list: its name, its icon resource and the number the row shows.
 */
public final class AppItem {

    public final String name;
    public final int iconRes;
    public final int number;

    public AppItem(String name, int iconRes, int number) {
        this.name = name;
        this.iconRes = iconRes;
        this.number = number;
    }
}
