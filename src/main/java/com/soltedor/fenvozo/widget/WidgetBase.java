/*
 * Empty abstract class with no fields or methods.
 */
package com.soltedor.fenvozo.widget;

public abstract class WidgetBase {
}
