// Stands in for me.jessyan.autosize.AutoSizeConfig (JessYan's AndroidAutoSize, served only from jcenter/jitpack,
// not from Maven Central): the design size and screen size that AutoSize converts density with. The design
// size comes from the app's setters, else from the manifest meta-data design_width_in_dp/design_height_in_dp.
package me.jessyan.autosize;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private int designWidthInDp;
    private int designHeightInDp;
    private int screenWidth;
    private int screenHeight;
    private boolean baseOnWidth = true;
    private boolean metaDataRead;
    final float initDensity = Resources.getSystem().getDisplayMetrics().density;
    final float initScaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }

    public void setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
    }

    public int getDesignHeightInDp() {
        return designHeightInDp;
    }

    public void setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public boolean isBaseOnWidth() {
        return baseOnWidth;
    }

    /** Fills what is still unset: design size from the manifest, screen size from the display. */
    void fillFrom(Context context) {
        // The manifest meta-data is read on the first conversion here; the library reads it when
        // it is initialised at app start.
        if (!metaDataRead) {
            metaDataRead = true;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null) {
                    if (designWidthInDp <= 0) designWidthInDp = meta.getInt("design_width_in_dp", 0);
                    if (designHeightInDp <= 0) designHeightInDp = meta.getInt("design_height_in_dp", 0);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // The screen size is measured once and then kept, while the library measures it again on
        // configuration changes.
        if (screenWidth <= 0 || screenHeight <= 0) {
            int[] size = me.jessyan.autosize.utils.ScreenUtils.getScreenSize(context);
            screenWidth = size[0];
            screenHeight = size[1];
        }
    }
}
