/*
 * The multi-screen layout choices; code elsewhere relies on their order.
 */
package app.multiscreen;

public enum LayoutMode {
    GRID_2X2,
    TWO_EQUAL,
    ONE_PLUS_THREE
}
