/*
 * Drives ScreenMain under Robolectric the way a user would. The helpers tap views by id, type
 * digit strings through the on-screen keypad and read field text back. Tests seed units and saved
 * values through the shared preferences before start and type fuel figures. They then check the
 * displayed mass and volume, the clear and reset keys, the ATL dialog, and what survives a restart
 * or a recreation.
 */
package aero.kerozen

import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowLooper

/**
 * The array is indexed by digit value, so type() maps '0'..'9' to their keys; any other character
 * falls outside the array and throws.
 */
private val digitKeys = intArrayOf(R.id.Button0, R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04,
    R.id.Button05, R.id.Button06, R.id.Button07, R.id.Button08, R.id.Button09)

/**
 * Mode 0 is private mode; tests commit unit codes and saved fields here before startMain so
 * ScreenMain picks them up at launch.
 */
fun prefs(): SharedPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("kerozenPrefs", 0)

fun View.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }

fun View.type(digits: String) = digits.forEach { tap(digitKeys[it - '0']) }

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Starts ScreenMain in touch mode, as on a phone, where no field takes focus by itself. */
fun startMain(): ActivityController<ScreenMain> {
    ShadowInstrumentation.getInstrumentation().setInTouchMode(true)
    return Robolectric.buildActivity(ScreenMain::class.java).setup()
}

/** Types T, R, APU and a density (its digits after the field's own start) on the main screen. */
fun View.typeFuel(total: String, remain: String, apu: String, density: String) {
    // Tapping a field before its digits makes the keypad type into that field.
    tap(R.id.etTotalFuel); type(total)
    tap(R.id.etRemainFuel); type(remain)
    tap(R.id.etApuFuel); type(apu)
    tap(R.id.etDensity); type(density)
}

@RunWith(RobolectricTestRunner::class)
class ScreenMainTest {
    /**
     * Idling the main looper runs pending fragment transactions, so a shown or dismissed dialog is
     * reflected in the list.
     */
    private fun atlDialogs(a: ScreenMain): List<AtlDialogFragment> {
        ShadowLooper.idleMainLooper()
        return a.supportFragmentManager.fragments.filterIsInstance<AtlDialogFragment>()
    }

    @Test
    fun launcherActivityStartsWithKeypadAndFields() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity answers the launcher intent.
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        val a = Robolectric.buildActivity(Class.forName(launcher) as Class<ScreenMain>).setup().get()
        val v = a.window.decorView
        assertEquals("000", v.text(R.id.Button000))
        assertEquals("(kg)", v.text(R.id.tvTotalFuelUnit))
        assertEquals("LITRES", v.text(R.id.btnUNIT))
        v.type("12")
        assertEquals("12", v.text(R.id.etTotalFuel))
    }

    @Test
    fun upliftShowsMassToLoadAndItsVolume() {
        var v = startMain().get().window.decorView
        v.typeFuel("12000", "500", "100", "800")
        assertEquals("0.800", v.text(R.id.etDensity))
        // 12000 - 500 + 100 = 11600 kg, and at 0.800 kg/l that is 14500 l.
        assertEquals("11600", v.text(R.id.tvATL_Mass))
        assertEquals("14500", v.text(R.id.etVolume))

        prefs().edit().putInt("mass_unit", 1).putInt("volume_unit", 1).putInt("density_unit", 1).commit()
        v = startMain().get().window.decorView
        // In pounds, 19200 lb at 6.676 lb/US gal gives 2876 US gal.
        v.typeFuel("20000", "1000", "200", "6676")
        assertEquals("6.676", v.text(R.id.etDensity))
        assertEquals("19200", v.text(R.id.tvATL_Mass))
        assertEquals("2876", v.text(R.id.etVolume))
    }

    @Test
    fun typedVolumeShowsActualMass() {
        val a = startMain().get()
        val v = a.window.decorView
        // Density 8 reads as 0.8, so typing a volume of 1000 l afterwards shows 800 kg, and the
        // test expects the total field to be dimmed.
        v.typeFuel("5000", "0", "0", "8")
        v.tap(R.id.etVolume)
        v.type("1000")
        assertEquals("1000", v.text(R.id.etVolume))
        assertEquals("800", v.text(R.id.tvATL_Mass))
        assertEquals(a.getColor(R.color.colorWhite50), a.findViewById<TextView>(R.id.etTotalFuel).currentTextColor)
    }

    @Test
    fun clearAndReset() {
        prefs().edit().putInt("density_unit", 1).commit()
        val v = startMain().get().window.decorView
        v.type("123")
        v.tap(R.id.btnClear)
        assertEquals("12", v.text(R.id.etTotalFuel))
        // Clear drops one digit per tap: 123 becomes 12, then two more taps empty it.
        v.tap(R.id.btnClear, R.id.btnClear)
        assertEquals("", v.text(R.id.etTotalFuel))
        v.tap(R.id.etDensity)
        v.type("8")
        // In lb/US gal the point follows the first digit, and one Clear removes both the digit and
        // the point.
        assertEquals("8.", v.text(R.id.etDensity))
        v.tap(R.id.btnClear)
        assertEquals("", v.text(R.id.etDensity))

        v.tap(R.id.btnReset)
        for (id in intArrayOf(R.id.etTotalFuel, R.id.etRemainFuel, R.id.etApuFuel, R.id.etVolume)) assertEquals("0", v.text(id))
        // Reset zeroes the four amounts and restores 6.676 lb/US gal, about 0.800 kg/l.
        assertEquals("6.676", v.text(R.id.etDensity))
    }

    @Test
    fun atlDialogShowsComputedActualAndDifferences() {
        val a = startMain().get()
        val v = a.window.decorView
        v.typeFuel("12000", "500", "100", "800")
        v.tap(R.id.etVolume)
        v.type("14000")
        v.tap(R.id.btnATL)
        var d = atlDialogs(a).single().requireView()
        assertEquals("11600", d.text(R.id.tvCalcValue))
        assertEquals("14000", d.text(R.id.tvActualVolumeValue))
        assertEquals("11200", d.text(R.id.tvActualMassValue))
        assertEquals("-400", d.text(R.id.tvDeltaMassValue))
        assertEquals("-500", d.text(R.id.tvDeltaVolumeValue))
        // -400 / 11600 × 100 is about -3.45, shown with one decimal; the volume difference is
        // 14000 - 14500 = -500.
        assertEquals("-3.4", d.text(R.id.tvDeltaPercentValue))
        assertTrue(a.isShowAtlDialog)
        d.tap(R.id.btnOK)
        assertTrue(atlDialogs(a).isEmpty())
        assertFalse(a.isShowAtlDialog)

        // T ends as 100, not 12000 with 100 appended, so tapping a field starts fresh input. 2000
        // l × 0.8 = 1600 kg, giving a delta of +1500 and 1500 percent, which shows as >999.
        v.typeFuel("100", "0", "0", "8")
        v.tap(R.id.etVolume)
        v.type("2000")
        v.tap(R.id.btnATL)
        d = atlDialogs(a).single().requireView()
        assertEquals("+1500", d.text(R.id.tvDeltaMassValue))
        assertEquals(">999", d.text(R.id.tvDeltaPercentValue))
    }

    @Test
    fun savedFieldsComeBackAfterRestart() {
        prefs().edit().putBoolean("saveFields", true).commit()
        val c = startMain()
        // With saveFields on, these values come back after destroy and a new start; density 78
        // reads as 0.78.
        c.get().window.decorView.typeFuel("5000", "200", "50", "78")
        c.pause().stop().destroy()
        val v = startMain().get().window.decorView
        assertEquals("5000", v.text(R.id.etTotalFuel))
        assertEquals("200", v.text(R.id.etRemainFuel))
        assertEquals("50", v.text(R.id.etApuFuel))
        assertEquals("0.78", v.text(R.id.etDensity))
    }

    @Test
    fun recreationKeepsValuesModeAndAtlDialog() {
        val c = startMain()
        c.get().window.decorView.apply {
            typeFuel("12000", "500", "100", "800")
            tap(R.id.etVolume)
            type("14000")
        }
        // After recreation, 11200 rather than 11600 shows that the typed volume still drives the
        // mass.
        c.recreate()
        var v = c.get().window.decorView
        assertEquals("12000", v.text(R.id.etTotalFuel))
        assertEquals("14000", v.text(R.id.etVolume))
        assertEquals("11200", v.text(R.id.tvATL_Mass))

        v.tap(R.id.btnATL)
        // Idles so the dialog is actually added before recreation, which must then restore it
        // showing.
        atlDialogs(c.get())
        c.recreate()
        val dialog = atlDialogs(c.get()).single()
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals("-400", dialog.requireView().text(R.id.tvDeltaMassValue))
        dialog.requireView().tap(R.id.btnOK)
        assertFalse(c.get().isShowAtlDialog)
    }
}
