/*
 * Empty abstract base type for picture-in-picture video classes.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo;

abstract public class PipVideoBase {
}
