/*
 * Returns a fresh Android HardwareRenderer on each call from a static method with no shared state.
 */
package app.render;

import android.graphics.HardwareRenderer;

public abstract class RendererFactory {
    public static HardwareRenderer createRenderer() {
        return new HardwareRenderer();
    }
}
