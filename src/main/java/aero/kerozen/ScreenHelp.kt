/*
 * Shows the help screen with the build's version name and closes when its OK button is tapped.
 */
package aero.kerozen

import aero.kerozen.Utils.isDevicePhone
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

class ScreenHelp : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Locks portrait only when isDevicePhone says so, before the theme and layout are set up.
        if (isDevicePhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        Utils.applySharedTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_help)

        findViewById<TextView>(R.id.tvVersionNumber).text = BuildConfig.VERSION_NAME
        findViewById<Button>(R.id.btnHelpOK).setOnClickListener { finish() }
    }
}
