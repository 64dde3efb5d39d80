/*
 * Icon resource id plus an action that execute carries out.
 */
package unnamed;

public abstract class MenuItem2 {
    public int iconRes;

    public MenuItem2(int iconRes) {
        this.iconRes = iconRes;
    }

    public abstract void execute();
}
