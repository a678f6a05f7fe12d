/*
 * Holds one mutable owner reference of any type.
 */
package app.ui;

public final class ShapeStateHolder {
    public Object owner;
}
