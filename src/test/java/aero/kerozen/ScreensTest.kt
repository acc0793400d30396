/*
 * Checks the screens ScreenMain opens and what it shows when they return. openAndChoose taps the
 * launching button and checks which activity the captured intent names. It then builds that
 * activity from the same intent, taps choices on it, and passes its result code and data back to
 * ScreenMain as an activity result. The help screen is started without a result and is checked on
 * its own.
 */
package aero.kerozen

import android.app.Activity
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private fun checked(a: Activity, id: Int) = a.findViewById<RadioButton>(id).isChecked

    /** Opens a screen from ScreenMain's button, taps the given views on it, and hands its result back. */
    private fun <T : Activity> openAndChoose(main: ScreenMain, button: Int, screen: Class<T>, check: (T) -> Unit, vararg taps: Int): T {
        main.window.decorView.tap(button)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        val s = Robolectric.buildActivity(screen, started.intent).setup().get()
        check(s)
        s.window.decorView.tap(*taps)
        assertTrue(s.isFinishing)
        // Without this hand-back ScreenMain never sees the new settings, and the unit and value
        // checks after it would fail.
        shadowOf(main).receiveResult(started.intent, shadowOf(s).resultCode, shadowOf(s).resultIntent)
        return s
    }

    private fun closeDialog(c: ActivityController<ScreenMain>): CloseDialogFragment? {
        // A pause and resume after the result is where the test expects the close dialog; idling
        // the looper commits its fragment before the lookup by tag.
        c.pause().resume()
        ShadowLooper.idleMainLooper()
        return c.get().supportFragmentManager.findFragmentByTag("close_frag_tag") as CloseDialogFragment?
    }

    @Test
    fun settingsShowStoredValuesAndSaveNewUnits() {
        // Stored values are 1000 kg and 0.8 kg/l. After switching to pounds, 1000 / 0.45359237 =
        // 2204.6 shows as 2205, and density is matched by prefix because its last digit depends on
        // rounding.
        prefs().edit().putBoolean("saveFields", true).putFloat("qTotal", 1000f).putFloat("density", 0.8f).putInt("volume_unit", 2).commit()
        val main = startMain().get()
        val v = main.window.decorView
        assertEquals("1000", v.text(R.id.etTotalFuel))
        openAndChoose(main, R.id.ibtnSettings, ScreenSettings::class.java, {
            assertTrue(it.findViewById<CheckBox>(R.id.cbxSaveFields).isChecked)
            assertTrue(checked(it, R.id.radbtnKilogram) && checked(it, R.id.radbtnGalImp) && checked(it, R.id.rbtnKg_l))
        }, R.id.radbtnPound, R.id.radbtnGalUS, R.id.rbtnLb_usg, R.id.btnSettingsOK)
        assertTrue(prefs().getBoolean("saveFields", false))
        assertEquals("(lb)", v.text(R.id.tvTotalFuelUnit))
        assertEquals("lb/US gal", v.text(R.id.tvDensityUnits))
        assertEquals("US GAL", v.text(R.id.btnUNIT))
        assertEquals("2205", v.text(R.id.etTotalFuel))
        assertTrue(v.text(R.id.etDensity).startsWith("6.67"))
    }

    @Test
    fun changedThemeClosesAppAndOpensInIt() {
        val c = startMain()
        openAndChoose(c.get(), R.id.ibtnSettings, ScreenSettings::class.java, { assertTrue(checked(it, R.id.rbtnThemeBoeingGrey)) },
            R.id.rbtnThemeAirbus, R.id.btnSettingsOK)
        closeDialog(c)!!.requireView().tap(R.id.btnOK)
        assertTrue(c.get().isFinishing)

        val next = startMain()
        val background = TypedValue()
        // Resolving windowBackground on the next start checks that the chosen theme is in force
        // there.
        next.get().theme.resolveAttribute(android.R.attr.windowBackground, background, true)
        assertEquals(next.get().getColor(R.color.colorAirbusBlue), background.data)
        openAndChoose(next.get(), R.id.ibtnSettings, ScreenSettings::class.java, { assertTrue(checked(it, R.id.rbtnThemeAirbus)) },
            R.id.btnSettingsOK)
        // Keeping the same theme brings no close dialog.
        assertNull(closeDialog(next))
    }

    @Test
    fun volumeUnitScreenSavesChoice() {
        prefs().edit().putInt("volume_unit", 1).commit()
        val main = startMain().get()
        val v = main.window.decorView
        v.typeFuel("12000", "0", "0", "800")
        // 12000 kg at 0.8 kg/l is 15000 l, or 3962.6 US gal shown as 3963; the same volume in
        // imperial gallons is 3299.6, shown as 3300.
        assertEquals("3963", v.text(R.id.etVolume))
        // Choosing a radio button alone finishes ScreenVolume; no OK tap is passed.
        openAndChoose(main, R.id.btnUNIT, ScreenVolume::class.java, { assertTrue(checked(it, R.id.radbtnGalUS)) }, R.id.radbtnGalImp)
        assertEquals(2, prefs().getInt("volume_unit", 0))
        assertEquals("IMP GAL", v.text(R.id.btnUNIT))
        assertEquals("3300", v.text(R.id.etVolume))
    }

    @Test
    fun helpShowsVersionAndCloses() {
        val main = startMain().get()
        main.window.decorView.tap(R.id.ibtnHELP)
        // Help is started without a result, so it is read from nextStartedActivity.
        val help = Robolectric.buildActivity(ScreenHelp::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The field shows BuildConfig.VERSION_NAME, which the test expects to be 2.0.
        assertEquals("2.0", help.window.decorView.text(R.id.tvVersionNumber))
        help.window.decorView.tap(R.id.btnHelpOK)
        assertTrue(help.isFinishing)
    }
}
