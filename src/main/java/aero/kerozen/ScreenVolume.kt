/*
 * Lets the user pick only the volume unit, stored under VOLUME_UNIT as 0 litre, 1 US gallon or 2
 * imperial gallon. The screen first checks the stored unit, and a change of selection saves the
 * new unit and closes the screen with RESULT_OK, with no OK button.
 */
package aero.kerozen

import aero.kerozen.Utils.SHARED_PREFS_NAME
import aero.kerozen.Utils.VOLUME_UNIT
import aero.kerozen.Utils.isDevicePhone
import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.RadioGroup

class ScreenVolume : Activity() {
    private lateinit var rgVolumeUnit: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isDevicePhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        Utils.applySharedTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_volume)
        initComponents()
    }

    private fun initComponents() {
        rgVolumeUnit = findViewById<RadioGroup>(R.id.rgVolumeUnit)
        // Cleared before loading, so a stored code outside 0 to 2 leaves no button checked.
        rgVolumeUnit.clearCheck()

        this.updateValuesFromPrefs()

        // The listener is attached only after the stored value is checked, so loading does not
        // itself trigger a save and close the screen.
        rgVolumeUnit.setOnCheckedChangeListener { _, _ ->
            updatePrefsFromValues()
            this@ScreenVolume.setResult(RESULT_OK)
            finish()
        }
    }

    private fun updateValuesFromPrefs() {
        val prefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE)
        val volumeUnit = prefs.getInt(VOLUME_UNIT, 0)

        when (volumeUnit) {
            0 -> rgVolumeUnit.check(R.id.radbtnLitre)
            1 -> rgVolumeUnit.check(R.id.radbtnGalUS)
            2 -> rgVolumeUnit.check(R.id.radbtnGalImp)
        }
    }

    private fun updatePrefsFromValues() {
        val prefsEditor = this.getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).edit()

        val rbtnVolumeUnits = rgVolumeUnit.checkedRadioButtonId
        // A null selection writes nothing, which leaves the stored unit as it was.
        when (rbtnVolumeUnits) {
            R.id.radbtnLitre -> prefsEditor.putInt(VOLUME_UNIT, 0)
            R.id.radbtnGalUS -> prefsEditor.putInt(VOLUME_UNIT, 1)
            R.id.radbtnGalImp -> prefsEditor.putInt(VOLUME_UNIT, 2)
        }
        // The write is asynchronous on disk, but other screens reading the same preferences see
        // the new value at once.
        prefsEditor.apply()
    }
}
