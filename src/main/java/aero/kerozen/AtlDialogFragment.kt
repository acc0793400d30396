/*
 * Shows a title-less dialog summarising the fuel figures held by the engine: total, remain, APU,
 * calculated and actual mass, actual volume, and the mass, volume and percent deltas. The
 * one-argument constructor takes the engine and a number formatter from ScreenMain. onCreateView
 * binds the text views, then fills in the values and their unit labels using the engine's current
 * mass and volume unit codes. Values are read only when the view is built. Pressing OK clears
 * ScreenMain's isShowAtlDialog flag and closes the dialog.
 */
package aero.kerozen

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import java.text.DecimalFormat
import kotlin.math.roundToInt

class AtlDialogFragment : DialogFragment {
    /**
     * Used only for the delta percent. It keeps at most one fraction digit and follows the default
     * locale's separators.
     */
    private lateinit var df: DecimalFormat
    /**
     * The owning screen, whose isShowAtlDialog flag is cleared when OK is pressed.
     */
    private lateinit var sm: ScreenMain
    /**
     * Source of every number and unit code shown. Whether it is initialized is how onCreate
     * recognises a copy rebuilt by the framework.
     */
    private lateinit var ke: KerozenEngine
    private lateinit var tvTotalValue: TextView
    private lateinit var tvTotalUnit: TextView
    private lateinit var tvRemainValue: TextView
    private lateinit var tvRemainUnit: TextView
    private lateinit var tvApuValue: TextView
    private lateinit var tvApuUnit: TextView
    private lateinit var tvCalcValue: TextView
    private lateinit var tvCalcUnit: TextView
    private lateinit var tvActualVolumeValue: TextView
    private lateinit var tvActualVolumeUnit: TextView
    private lateinit var tvActualMassValue: TextView
    private lateinit var tvActualMassUnit: TextView
    private lateinit var tvDeltaMassValue: TextView
    private lateinit var tvDeltaMassUnit: TextView
    private lateinit var tvDeltaVolumeValue: TextView
    private lateinit var tvDeltaVolumeUnit: TextView
    private lateinit var tvDeltaPercentValue: TextView

    /**
     * The framework recreates fragments through this no-arg constructor, which leaves sm, ke and
     * df unset; such a copy removes itself in onCreate, and ScreenMain.onRestoreInstanceState
     * shows a new dialog with the restored values.
     */
    constructor() : super() {}
    constructor(sm: ScreenMain) {
        this.sm = sm
        // Captures the engine reference once, so this dialog keeps reading the engine it was
        // created with.
        ke = sm.engine
        df = DecimalFormat()
        // With one fraction digit, 12.34 formats as "12.3" and 5.0 as "5".
        df.setMaximumFractionDigits(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A rebuilt copy has no engine, so it removes itself. The state-loss variant is needed
        // because the framework may already have saved state at this point.
        if (!::ke.isInitialized) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_atl, container, false)
        val btnOk = view.findViewById<Button>(R.id.btnOK)
        btnOk.setTextColor(Color.WHITE)
        btnOk.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        btnOk.setOnClickListener {
            // The flag is cleared before dismissing, so ScreenMain knows the dialog is no longer
            // meant to be open.
            sm.isShowAtlDialog = false
            dismiss()
        }
        tvTotalValue = view.findViewById(R.id.tvTotalValue)
        tvTotalUnit = view.findViewById(R.id.tvTotalUnit)
        tvRemainValue = view.findViewById(R.id.tvRemainValue)
        tvRemainUnit = view.findViewById(R.id.tvRemainUnit)
        tvApuValue = view.findViewById(R.id.tvApuValue)
        tvApuUnit = view.findViewById(R.id.tvApuUnit)
        tvCalcValue = view.findViewById(R.id.tvCalcValue)
        tvCalcUnit = view.findViewById(R.id.tvCalcUnit)
        tvActualVolumeValue = view.findViewById(R.id.tvActualVolumeValue)
        tvActualVolumeUnit = view.findViewById(R.id.tvActualVolumeUnit)
        tvActualMassValue = view.findViewById(R.id.tvActualMassValue)
        tvActualMassUnit = view.findViewById(R.id.tvActualMassUnit)
        tvDeltaMassValue = view.findViewById(R.id.tvDeltaMassValue)
        tvDeltaMassUnit = view.findViewById(R.id.tvDeltaMassUnit)
        tvDeltaVolumeValue = view.findViewById(R.id.tvDeltaVolumeValue)
        tvDeltaVolumeUnit = view.findViewById(R.id.tvDeltaVolumeUnit)
        tvDeltaPercentValue = view.findViewById(R.id.tvDeltaPercentValue)
        // Values and unit labels are both chosen from the engine's unit codes as they stand at
        // this moment.
        updateValues()
        updateUnits()
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before the dialog's content is set, which is why this
        // is done here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    private fun updateValues() {
        // Mass code 0 shows kilograms and code 1 shows pounds via convertKgToLb. Any other code
        // leaves the layout's text in place. roundToInt rounds ties upward, so 1234.5 shows "1235"
        // and -2.5 shows "-2".
        if (ke.getMassUnit() == 0) tvTotalValue.setText(ke.getQTotal().roundToInt().toString()) else if (ke.getMassUnit() == 1) tvTotalValue.setText(ke.convertKgToLb(ke.getQTotal()).roundToInt().toString())
        if (ke.getMassUnit() == 0) tvRemainValue.setText(ke.getQRemain().roundToInt().toString()) else if (ke.getMassUnit() == 1) tvRemainValue.setText(ke.convertKgToLb(ke.getQRemain()).roundToInt().toString())
        if (ke.getMassUnit() == 0) tvApuValue.setText(ke.getQApu().roundToInt().toString()) else if (ke.getMassUnit() == 1) tvApuValue.setText(ke.convertKgToLb(ke.getQApu()).roundToInt().toString())
        if (ke.getMassUnit() == 0) tvCalcValue.setText(ke.getMassCalculated().roundToInt().toString()) else if (ke.getMassUnit() == 1) tvCalcValue.setText(ke.convertKgToLb(ke.getMassCalculated()).roundToInt().toString())
        // Volume codes 0, 1 and 2 pick litres, US gallons or imperial gallons. A code outside
        // these leaves the text unchanged.
        if (ke.getVolumeUnit() == 0) tvActualVolumeValue.setText(ke.getVolume().roundToInt().toString()) else if (ke.getVolumeUnit() == 1) tvActualVolumeValue.setText(ke.convertLtoUSGal(ke.getVolume()).roundToInt().toString()) else if (ke.getVolumeUnit() == 2) tvActualVolumeValue.setText(ke.convertLtoImpGal(ke.getVolume()).roundToInt().toString())
        if (ke.getMassUnit() == 0) tvActualMassValue.setText(ke.getMassActual().roundToInt().toString()) else if (ke.getMassUnit() == 1) tvActualMassValue.setText(ke.convertKgToLb(ke.getMassActual()).roundToInt().toString())
        // Both branches round, e.g. 12.7 kg shows "+13". Only values above zero get "+", so a
        // delta of 0.4 kg shows "+0".
        if (ke.getMassUnit() == 0) if (ke.getDeltaMass() > 0) tvDeltaMassValue.setText("+" + ke.getDeltaMass().roundToInt()) else tvDeltaMassValue.setText(ke.getDeltaMass().roundToInt().toString()) else if (ke.getMassUnit() == 1) if (ke.getDeltaMass() > 0) tvDeltaMassValue.setText("+" + ke.convertKgToLb(ke.getDeltaMass()).roundToInt()) else tvDeltaMassValue.setText(ke.convertKgToLb(ke.getDeltaMass()).roundToInt().toString())
        // Volume unit 0 is litres, 1 US gallons, 2 imperial gallons, all converted from litres;
        // litres round like kg above.
        if (ke.getVolumeUnit() == 0) if (ke.getDeltaVolume() > 0) tvDeltaVolumeValue.setText("+" + ke.getDeltaVolume().roundToInt()) else tvDeltaVolumeValue.setText(ke.getDeltaVolume().roundToInt().toString()) else if (ke.getVolumeUnit() == 1) if (ke.getDeltaVolume() > 0) tvDeltaVolumeValue.setText("+" + ke.convertLtoUSGal(ke.getDeltaVolume()).roundToInt()) else tvDeltaVolumeValue.setText(ke.convertLtoUSGal(ke.getDeltaVolume()).roundToInt().toString()) else if (ke.getVolumeUnit() == 2) if (ke.getDeltaVolume() > 0) tvDeltaVolumeValue.setText("+" + ke.convertLtoImpGal(ke.getDeltaVolume()).roundToInt()) else tvDeltaVolumeValue.setText(ke.convertLtoImpGal(ke.getDeltaVolume()).roundToInt().toString())
        // The ">999" cap is checked before the sign, so 1500 shows ">999" while large negatives
        // are not capped. For example, -1500 shows "-1,500". A value of 2.46 shows "+2.5", and
        // zero shows "0" with no sign.
        if (ke.getDeltaPercent() > 999) tvDeltaPercentValue.setText(">999") else if (ke.getDeltaPercent() > 0) tvDeltaPercentValue.setText("+" + df.format(ke.getDeltaPercent().toDouble())) else tvDeltaPercentValue.setText(df.format(ke.getDeltaPercent().toDouble()))
    }

    private fun updateUnits() {
        // Mass labels are set only for codes 0 and 1, mirroring updateValues.
        if (ke.getMassUnit() == 0) {
            tvTotalUnit.setText(getString(R.string.kg))
            tvRemainUnit.setText(getString(R.string.kg))
            tvApuUnit.setText(getString(R.string.kg))
            tvCalcUnit.setText(getString(R.string.kg))
            tvActualMassUnit.setText(getString(R.string.kg))
            tvDeltaMassUnit.setText(getString(R.string.kg))
        } else if (ke.getMassUnit() == 1) {
            tvTotalUnit.setText(getString(R.string.lb))
            tvRemainUnit.setText(getString(R.string.lb))
            tvApuUnit.setText(getString(R.string.lb))
            tvCalcUnit.setText(getString(R.string.lb))
            tvActualMassUnit.setText(getString(R.string.lb))
            tvDeltaMassUnit.setText(getString(R.string.lb))
        }
        if (ke.getVolumeUnit() == 0) {
            tvActualVolumeUnit.setText(getString(R.string.l))
            tvDeltaVolumeUnit.setText(getString(R.string.l))
        } else {
            tvActualVolumeUnit.setText(getString(R.string.gal))
            tvDeltaVolumeUnit.setText(getString(R.string.gal))
        }
    }
}
