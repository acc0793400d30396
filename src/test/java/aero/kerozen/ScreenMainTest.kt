package aero.kerozen

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenMainTest {
    @Test
    fun launcherStarts() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        assertEquals(ScreenMain::class.java.name, name)
        val a = Robolectric.buildActivity(ScreenMain::class.java).setup().get()
        a.findViewById<android.view.View>(R.id.Button01).performClick()
        assertEquals("1", a.findViewById<EditText>(R.id.etTotalFuel).text.toString())
        assertEquals("kg/l", a.findViewById<TextView>(R.id.tvDensityUnits).text.toString())
    }
}
