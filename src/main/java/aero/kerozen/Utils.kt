package aero.kerozen

import android.app.Activity
import androidx.window.layout.WindowMetricsCalculator

object Utils {
    const val VOLUME_UNIT: String = "volume_unit"
    const val MASS_UNIT: String = "mass_unit"
    const val DENSITY_UNIT: String = "density_unit"

    /**
     * Name of the preferences file that every screen reads and writes.
     */
    const val SHARED_PREFS_NAME: String = "kerozenPrefs"
    const val THEME_ID: String = "theme_id"

    val DEFAULT_THEME_RESID: Int = R.style.boeing_grey

    // Apply the theme set by the user stored in Shared Preferences
    @JvmStatic
    fun applySharedTheme(act: Activity) {
        val prefs = act.getSharedPreferences(SHARED_PREFS_NAME, Activity.MODE_PRIVATE)
        // Callers invoke this before super.onCreate so it takes effect.
        act.setTheme(prefs.getInt(THEME_ID, DEFAULT_THEME_RESID))
    }

    // Return true if the device width is less than 600dp
    // Uses androidx.window:window:<version> dependency
    fun isDevicePhone(act: Activity): Boolean {
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(act)
        // Converts px to dp. For example, 1080 px at density 3.0 gives 360 dp, which counts as a
        // phone.
        val widthDp = metrics.bounds.width().toFloat() / act.resources.displayMetrics.density

        return widthDp < 600f
    }
}
