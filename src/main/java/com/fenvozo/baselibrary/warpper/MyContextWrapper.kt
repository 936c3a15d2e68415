/*
 * wrap returns a new MyContextWrapper around a context built from the passed context's
 * configuration, set to one locale and a font scale of 1, after also setting the process default
 * LocaleList. The receiver instance is not used.
 */
package com.fenvozo.baselibrary.warpper

import android.content.Context
import android.content.ContextWrapper
import android.os.LocaleList
import java.util.Locale

class MyContextWrapper(base: Context) : ContextWrapper(base) {

    fun wrap(context: Context, loc: Locale): ContextWrapper {
        val displayMetrics = context.resources.displayMetrics
        val configuration = context.resources.configuration
        var druidContext = context

        val localeList = LocaleList(loc)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        configuration.setLocale(loc)
        // Ignore the system font scale so text keeps its designed size
        if(configuration.fontScale != 1f){
            configuration.fontScale = 1f
            // With the scale forced to 1, a density of 2.75 gives a scaledDensity of 2.75, so sp
            // and dp render the same.
            displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
        }
        druidContext = druidContext.createConfigurationContext(configuration)
        return MyContextWrapper(druidContext)
    }
}
