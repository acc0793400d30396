/*
 * Shows the app's settings form and saves it to the shared preferences file. When the screen is
 * created, each control is loaded from the stored values, and pressing OK writes the controls back
 * through one editor. The activity then finishes with RESULT_OK and an Intent whose
 * "theme_has_changed" flag tells the caller whether a different theme was picked. Unit choices are
 * stored as small integers, but the theme is stored as the style resource ID itself.
 */
package aero.kerozen

import aero.kerozen.Utils.DEFAULT_THEME_RESID
import aero.kerozen.Utils.DENSITY_UNIT
import aero.kerozen.Utils.MASS_UNIT
import aero.kerozen.Utils.SHARED_PREFS_NAME
import aero.kerozen.Utils.THEME_ID
import aero.kerozen.Utils.VOLUME_UNIT
import aero.kerozen.Utils.isDevicePhone
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioGroup

class ScreenSettings : Activity() {
    private lateinit var cbxSaveFieldsValue: CheckBox

    private lateinit var btnSettingsOK: Button
    private lateinit var rgVolumeUnits: RadioGroup
    private lateinit var rgMassUnits: RadioGroup
    private lateinit var rgDensityUnits: RadioGroup
    private lateinit var rgThemeSelection: RadioGroup
    /**
     * Only ever set to true, inside updatePrefsFromValues, and then returned in the result Intent.
     */
    private var themeHasChanged = false
    /**
     * Theme style ID read from the preferences when the screen loads, so the saved choice can be
     * compared against it.
     */
    private var themeResId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The portrait lock applies only where Utils.isDevicePhone reports a window narrower than
        // 600dp, and wider devices can still rotate.
        if (isDevicePhone(this)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The theme must be set before super.onCreate and setContentView, or the inflated views
        // would not use it.
        Utils.applySharedTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_settings)
        initComponents()
    }

    private fun initComponents() {
        cbxSaveFieldsValue = findViewById<CheckBox>(R.id.cbxSaveFields)

        rgVolumeUnits = findViewById<RadioGroup>(R.id.rgVolumeUnit)
        // Each group is cleared first so that only a valid stored value leaves a button checked.
        rgVolumeUnits.clearCheck()

        rgMassUnits = findViewById<RadioGroup>(R.id.rgMassUnit)
        rgMassUnits.clearCheck()

        rgDensityUnits = findViewById<RadioGroup>(R.id.rgDensityUnit)
        rgDensityUnits.clearCheck()

        rgThemeSelection = findViewById<RadioGroup>(R.id.rgThemeSelection)
        rgThemeSelection.clearCheck()
        // Must run after the radio groups and checkbox are looked up, because it writes into them.
        this.updateValuesFromPrefs()

        btnSettingsOK = findViewById<Button>(R.id.btnSettingsOK)
        // Saves the form, reports whether the theme changed, and closes the screen.
        btnSettingsOK.setOnClickListener {
            updatePrefsFromValues()
            val i = Intent()
            i.putExtra("theme_has_changed", themeHasChanged)
            this@ScreenSettings.setResult(RESULT_OK, i)
            finish()
        }
    }

    private fun updateValuesFromPrefs() {
        val prefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE)
        cbxSaveFieldsValue.isChecked = prefs.getBoolean("saveFields", false)
        val volumeUnit = prefs.getInt(VOLUME_UNIT, 0)
        // Codes are 0 litre, 1 US gallon and 2 imperial gallon, and a code outside 0 to 2 leaves
        // the group unchecked.
        when (volumeUnit) {
            0 -> rgVolumeUnits.check(R.id.radbtnLitre)
            1 -> rgVolumeUnits.check(R.id.radbtnGalUS)
            2 -> rgVolumeUnits.check(R.id.radbtnGalImp)
        }

        val massUnit = prefs.getInt(MASS_UNIT, 0)
        when (massUnit) {
            0 -> rgMassUnits.check(R.id.radbtnKilogram)
            1 -> rgMassUnits.check(R.id.radbtnPound)
        }

        val densityUnit = prefs.getInt(DENSITY_UNIT, 0)
        when (densityUnit) {
            0 -> rgDensityUnits.check(R.id.rbtnKg_l)
            1 -> rgDensityUnits.check(R.id.rbtnLb_usg)
            2 -> rgDensityUnits.check(R.id.rbtnLb_ImpGal)
        }

        // A stored style ID that matches none of the three known styles leaves the theme group
        // unchecked.
        val themeId = prefs.getInt(THEME_ID, DEFAULT_THEME_RESID)
        if (themeId == R.style.airbus) {
            rgThemeSelection.check(R.id.rbtnThemeAirbus)
        } else if (themeId == R.style.boeing) {
            rgThemeSelection.check(R.id.rbtnThemeBoeing)
        } else if (themeId == R.style.boeing_grey) {
            rgThemeSelection.check(R.id.rbtnThemeBoeingGrey)
        }
        themeResId = prefs.getInt(THEME_ID, DEFAULT_THEME_RESID)
    }

    private fun updatePrefsFromValues() {
        val prefsEditor = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE).edit()

        prefsEditor.putBoolean("saveFields", cbxSaveFieldsValue.isChecked)

        // If a group has no checked button, its key is not written, so the earlier stored value
        // stays unchanged.
        val rbtnMassUnits = rgMassUnits.checkedRadioButtonId
        when (rbtnMassUnits) {
            R.id.radbtnKilogram -> prefsEditor.putInt(MASS_UNIT, 0)
            R.id.radbtnPound -> prefsEditor.putInt(MASS_UNIT, 1)
        }

        val rbtnVolumeUnits = rgVolumeUnits.checkedRadioButtonId
        when (rbtnVolumeUnits) {
            R.id.radbtnLitre -> prefsEditor.putInt(VOLUME_UNIT, 0)
            R.id.radbtnGalUS -> prefsEditor.putInt(VOLUME_UNIT, 1)
            R.id.radbtnGalImp -> prefsEditor.putInt(VOLUME_UNIT, 2)
        }

        val rbtnDensityUnits = rgDensityUnits.checkedRadioButtonId
        when (rbtnDensityUnits) {
            R.id.rbtnKg_l -> prefsEditor.putInt(DENSITY_UNIT, 0)
            R.id.rbtnLb_usg -> prefsEditor.putInt(DENSITY_UNIT, 1)
            R.id.rbtnLb_ImpGal -> prefsEditor.putInt(DENSITY_UNIT, 2)
        }

        // For example, if boeing_grey was stored and Airbus is checked, themeResId differs from
        // R.style.airbus, so themeHasChanged becomes true. The new ID is written whether or not it
        // changed.
        val rbtnTheme = rgThemeSelection.checkedRadioButtonId
        when (rbtnTheme) {
            R.id.rbtnThemeAirbus -> {
                if (themeResId != R.style.airbus) {
                    themeHasChanged = true
                }
                prefsEditor.putInt(THEME_ID, R.style.airbus)
            }

            R.id.rbtnThemeBoeing -> {
                if (themeResId != R.style.boeing) {
                    themeHasChanged = true
                }
                prefsEditor.putInt(THEME_ID, R.style.boeing)
            }

            R.id.rbtnThemeBoeingGrey -> {
                if (themeResId != R.style.boeing_grey) {
                    themeHasChanged = true
                }
                prefsEditor.putInt(THEME_ID, R.style.boeing_grey)
            }
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        prefsEditor.apply()
    }
}
