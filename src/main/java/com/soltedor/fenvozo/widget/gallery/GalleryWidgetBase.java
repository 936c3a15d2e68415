/*
 * Empty abstract class in the gallery package with no members.
 */
package com.soltedor.fenvozo.widget.gallery;

public abstract class GalleryWidgetBase {
}
