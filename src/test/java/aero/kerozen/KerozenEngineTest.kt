/*
 * Checks KerozenEngine's unit round trips and the zero guards in calculate, on a fresh engine for
 * each test, since JUnit makes one instance per test method.
 */
package aero.kerozen

import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.roundToInt

class KerozenEngineTest {
    private val e = KerozenEngine()

    @Test
    fun eachUnitLoadsIntoKgLitresAndKgPerLitreAndConvertsBack() {
        e.massUnit = 1
        e.loadQTotal(12345)
        assertEquals(5599.6f, e.qTotal, 0.1f)
        assertEquals(12345, e.convertKgToLb(e.qTotal).roundToInt())

        e.volumeUnit = 1
        e.loadVolume(1000)
        assertEquals(3785.4f, e.volume, 0.1f)
        assertEquals(1000, e.convertLtoUSGal(e.volume).roundToInt())
        e.volumeUnit = 2
        e.loadVolume(1000)
        assertEquals(4546.1f, e.volume, 0.1f)
        assertEquals(1000, e.convertLtoImpGal(e.volume).roundToInt())

        e.densityUnits = 1
        e.loadDensity(6.676f)
        assertEquals(0.800f, e.density, 0.0002f)
        assertEquals(6.676f, e.convertKgLtoLbUSgal(0.8f), 0.001f)
        e.densityUnits = 2
        e.loadDensity(8.017f)
        assertEquals(0.800f, e.density, 0.0002f)
        assertEquals(8.017f, e.convertKgLtoLbImpGal(0.8f), 0.001f)
    }

    @Test
    fun zeroDensityOrZeroComputedMassGiveNoNaN() {
        // With density left at 0, mode 1 gives volume 0 and actual mass 0, so deltaMass is -1000
        // and deltaPercent is -100.
        e.calcMode = 1
        e.qTotal = 1000f
        e.calculate()
        assertEquals(0f, e.volume, 0f)
        assertEquals(0f, e.deltaVolume, 0f)
        assertEquals(-100f, e.deltaPercent, 0f)

        e.calcMode = 0
        // A zero total makes the computed mass 0, so the percentage stays 0 even though 100 l at
        // 0.8 gives 80 kg.
        e.qTotal = 0f
        e.density = 0.8f
        e.volume = 100f
        e.calculate()
        assertEquals(80f, e.massActual, 0.01f)
        assertEquals(0f, e.deltaPercent, 0f)
    }
}
