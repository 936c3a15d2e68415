// Stands in for me.jessyan.autosize.AutoSize (JessYan's AndroidAutoSize, served only from jcenter/jitpack, not
// from Maven Central): sets the density of an activity and of its application so that the design size in dp
// spans the screen.
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

public final class AutoSize {

    private AutoSize() {
    }

    /** Converts with the configured design width (or height); does nothing while no design size is known. */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.fillFrom(activity);
        if (config.isBaseOnWidth()) {
            if (config.getDesignWidthInDp() > 0) autoConvertDensity(activity, config.getDesignWidthInDp(), true);
        } else if (config.getDesignHeightInDp() > 0) {
            autoConvertDensity(activity, config.getDesignHeightInDp(), false);
        }
    }

    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        autoConvertDensity(activity, designWidthInDp, true);
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (sizeInDp <= 0) return;
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.fillFrom(activity);
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        if (screenSize <= 0) return;
        float density = screenSize / sizeInDp;
        float scaledDensity = density * (config.initScaledDensity / config.initDensity);
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        // Only density, densityDpi and scaledDensity are set; the library also updates the
        // Configuration's screenWidthDp and screenHeightDp.
        apply(activity.getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        if (activity.getApplication() != null) {
            apply(activity.getApplication().getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
        }
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        metrics.density = density;
        metrics.densityDpi = densityDpi;
        metrics.scaledDensity = scaledDensity;
    }
}
