package aero.kerozen

import aero.kerozen.Utils.isDevicePhone
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

class ScreenHelp : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isDevicePhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        Utils.applySharedTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_help)

        (findViewById<View>(R.id.tvVersionNumber) as TextView).text = BuildConfig.VERSION_NAME
        (findViewById<View>(R.id.btnHelpOK) as Button).setOnClickListener { finish() }
    }
}
