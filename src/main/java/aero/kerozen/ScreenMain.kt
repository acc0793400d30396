/*
 * Runs the main screen of a fuel calculator: on-screen digit keys feed five read-only input fields
 * (total, remaining and APU fuel, density, volume), and a KerozenEngine instance holds the numbers
 * and computes the rest. Each key press writes text into the field chosen by focus, parses that
 * text into the engine, calls engine.calculate() and then redraws every field through
 * updateFields. Selecting a mass field sets calcMode 1 and selecting the volume field sets
 * calcMode 0, which decides whether the ATL mass label shows massCalculated or massActual. Values
 * survive rotation through the instance-state Bundle, and survive restarts through shared
 * preferences only when engine.saveFields is on.
 */
package aero.kerozen

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import kotlin.math.roundToInt

/**
 * One instance is the click listener for every key and the click and focus listener for every
 * input field, so onClick and onFocusChange tell views apart by reference comparison with the
 * stored fields.
 */
class ScreenMain : FragmentActivity(), View.OnClickListener, View.OnFocusChangeListener {

	// Объявляем кнопки
	private var btn01: Button? = null
	private var btn02: Button? = null
	private var btn03: Button? = null
	private var btn04: Button? = null
	private var btn05: Button? = null
	private var btn06: Button? = null
	private var btn07: Button? = null
	private var btn08: Button? = null
	private var btn09: Button? = null
	private var btn0: Button? = null
	private var btn00: Button? = null
	private var btn000: Button? = null
	private var btnClear: Button? = null
	private var btnReset: Button? = null
	private var btnVolumeUnit: Button? = null
	private var btnATL: Button? = null
	private var ibtnHELP: ImageButton? = null
	private var ibtnSettings: ImageButton? = null

	// Объявляем поля ввода
	private var etTotalFuel: EditText? = null
	private var etRemainFuel: EditText? = null
	private var etApuFuel: EditText? = null
	private var etDensity: EditText? = null
	private var etVolume: EditText? = null

	// Объявляем текстовые поля
	private var tvMassATL: TextView? = null
	private var tvMassUnitATL: TextView? = null
	private var tvTotalFuelUnit: TextView? = null
	private var tvRemainFuelUnit: TextView? = null
	private var tvApuFuelUnit: TextView? = null
	private var tvDensityUnits: TextView? = null

	// Возможные значения фокуса: 1 - Q общ., 2 - Q ост., 3 - Q ВСУ, 4 - Плотность, 5 - Объем
	private var focus: Int = 5

	// Объект ядра расчета
	lateinit var engine: KerozenEngine

	@JvmField
	var isShowAtlDialog: Boolean = false
	/**
	 * Set by the settings result callback and consumed in onResume, because activity results
	 * arrive before onResume runs.
	 */
	private var isShowCloseDialog: Boolean = false
	/**
	 * Both launchers are registered in initComponents, which runs from onCreate, since
	 * registerForActivityResult must be called before the activity is started.
	 */
	private var displaySettingsLauncher: ActivityResultLauncher<Intent>? = null
	private var displayVolumeUnitLauncher: ActivityResultLauncher<Intent>? = null

	/**
	 * Вызывается при первом создании экрана.
	 *
	 * @param Bundle savedInstanceState
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		// Устанавливаем портретную ориентацию только для смартфонов
		if (Utils.isDevicePhone(this)) {
			// Orientation and theme are set before super.onCreate and setContentView so the layout
			// is inflated with the chosen theme.
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}

		// Устанавливаем тему
		Utils.applySharedTheme(this)

		super.onCreate(savedInstanceState)
		setContentView(R.layout.screen_main)

		// The engine must exist before loadPreferences writes into it, and initComponents comes
		// after both because it reads engine.saveFields to decide the initial focus.
		engine = KerozenEngine()
		loadPreferences()
		initComponents()
	}

	override fun onResume() {
		super.onResume()

		// Если в настройках был изменён визуальный стиль приложения, то при выходе из настроек выходит диалог с предложением закрыть и заново открыть приложение
		if (isShowCloseDialog) {
			// Cleared before showing so the restart dialog appears once per theme change, not on
			// every later resume.
			isShowCloseDialog = false
			val closeDialogFragment = CloseDialogFragment()
			closeDialogFragment.show(
				this.supportFragmentManager,
				"close_frag_tag"
			)
		}

		// При возврате с настроек обновляем все (может изменились единицы отображения)
		updateVolumeButton()
		// Runs the same steps as refreshUnitLabels, so labels and numbers follow any unit change
		// made on another screen.
		updateMassLabels()
		updateDensityLabel()
		engine.calculate()
		updateFields()
		updateDensityField()
	}

	/**
	 * Вызывается при переключении в сторону чего-то другого.
	 */
	override fun onPause() {
		super.onPause()
		// Persisting in onPause stores the values whenever the screen is left, not only when it is
		// destroyed.
		saveFields()
	}

	/**
	 * Сохраняет данные между закрытием и открытием экрана.
	 *
	 * @param Bundle outState
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)

		// Volume and calcMode are kept here but not in shared preferences, so they survive
		// rotation only.
		outState.putFloat("total", engine.qTotal)
		outState.putFloat("remain", engine.qRemain)
		outState.putFloat("apu", engine.qApu)
		outState.putFloat("density", engine.density)
		outState.putFloat("volume", engine.volume)
		outState.putInt("mode", engine.calcMode)
		outState.putBoolean("atl_dialog", isShowAtlDialog)
	}

	/**
	 * Восстанавливает данные после открытия экрана.
	 *
	 * @param Bundle savedInstanceState
	 */
	override fun onRestoreInstanceState(savedInstanceState: Bundle) {
		super.onRestoreInstanceState(savedInstanceState)

		// Missing keys fall back to 0, and restoring happens after onCreate, so these values
		// overwrite whatever loadPreferences loaded.
		engine.qTotal = savedInstanceState.getFloat("total", 0f)
		engine.qRemain = savedInstanceState.getFloat("remain", 0f)
		engine.qApu = savedInstanceState.getFloat("apu", 0f)
		engine.density = savedInstanceState.getFloat("density", 0f)
		engine.volume = savedInstanceState.getFloat("volume", 0f)
		engine.calcMode = savedInstanceState.getInt("mode", 0)
		isShowAtlDialog = savedInstanceState.getBoolean("atl_dialog", false)

		// Recalculates and redraws because the views were filled from the values loaded in
		// onCreate, before this restore.
		refreshUnitLabels()

		if (isShowAtlDialog) {
			// Shows a new dialog instance for the flag that was saved.
			val atlDialogFragment = AtlDialogFragment(this)
			atlDialogFragment.show(
				this.supportFragmentManager,
				"atl_frag_tag"
			)
		}
	}

	/**
	 * Сохраняет введённые поля ввода в настройках.
	 */
	private fun saveFields() {
		val shPref = getSharedPreferences(Utils.SHARED_PREFS_NAME, MODE_PRIVATE)
		val editor = shPref.edit()

		// When saving is off, the editor is committed with no changes.
		if (engine.saveFields) {
			editor.putFloat("qTotal", engine.qTotal)
			editor.putFloat("qRemain", engine.qRemain)
			editor.putFloat("qApu", engine.qApu)
			editor.putFloat("density", engine.density)
		}

		// apply() writes to disk asynchronously, so onPause does not block on storage.
		editor.apply()
	}

	/**
	 * Загружает настроечные переменные.
	 */
	private fun loadPreferences() {
		val shPref = getSharedPreferences(Utils.SHARED_PREFS_NAME, MODE_PRIVATE)

		// Загрузка значений
		engine.saveFields = shPref.getBoolean("saveFields", false)
		if (engine.saveFields) {
			// Stored values are read only when saving is on; otherwise the engine keeps its own
			// defaults, and the density default here is 0.800 when no value is stored.
			engine.qTotal = shPref.getFloat("qTotal", 0f)
			engine.qRemain = shPref.getFloat("qRemain", 0f)
			engine.qApu = shPref.getFloat("qApu", 0f)
			engine.density = shPref.getFloat("density", 0.800f)
		}

		// Unit indexes are read every time, whatever saveFields holds; index 0 is the default for
		// each.
		engine.densityUnits = shPref.getInt(Utils.DENSITY_UNIT, 0)
		engine.massUnit = shPref.getInt(Utils.MASS_UNIT, 0)
		engine.volumeUnit = shPref.getInt(Utils.VOLUME_UNIT, 0)
	}

	/**
	 * Обработчик нажатий кнопок.
	 *
	 * @param View v
	 */
	override fun onClick(v: View) {
		// Если нажали кнопку 1... 0
		if (v == btn01) {
			// Each digit key runs the same three steps: append to the focused field, recalculate,
			// redraw all fields.
			updateEngine(focus, "1")
			engine.calculate()
			updateFields()
		}
		if (v == btn02) {
			updateEngine(focus, "2")
			engine.calculate()
			updateFields()
		}
		if (v == btn03) {
			updateEngine(focus, "3")
			engine.calculate()
			updateFields()
		}
		if (v == btn04) {
			updateEngine(focus, "4")
			engine.calculate()
			updateFields()
		}
		if (v == btn05) {
			updateEngine(focus, "5")
			engine.calculate()
			updateFields()
		}
		if (v == btn06) {
			updateEngine(focus, "6")
			engine.calculate()
			updateFields()
		}
		if (v == btn07) {
			updateEngine(focus, "7")
			engine.calculate()
			updateFields()
		}
		if (v == btn08) {
			updateEngine(focus, "8")
			engine.calculate()
			updateFields()
		}
		if (v == btn09) {
			updateEngine(focus, "9")
			engine.calculate()
			updateFields()
		}
		if (v == btn0) {
			updateEngine(focus, "0")
			engine.calculate()
			updateFields()
		}
		if (v == btn00) {
			// "00" and "000" append several digits in one press; the length limit in updateEngine
			// is checked before appending.
			updateEngine(focus, "00")
			engine.calculate()
			updateFields()
		}
		if (v == btn000) {
			updateEngine(focus, "000")
			engine.calculate()
			updateFields()
		}

		// Если нажали кнопку Clear
		if (v == btnClear) {
			// Backspace works on the focused field's text and reparses it; an empty field skips
			// the branch, so the engine value is left as it is.
			when (focus) {
				1 -> {
					// The !! assumes initComponents has already assigned the field.
					if (etTotalFuel?.text?.length!! > 0) {
						etTotalFuel?.setText(fieldBackspace(etTotalFuel?.text.toString()))
						engine.loadQTotal(etTotalFuel?.text.toString().strToInt())
					}
				}
				2 -> {
					if (etRemainFuel?.text?.length!! > 0) {
						etRemainFuel?.setText(fieldBackspace(etRemainFuel?.text.toString()))
						engine.loadQRemain(etRemainFuel?.text.toString().strToInt())
					}
				}
				3 -> {
					if (etApuFuel?.text?.length!! > 0) {
						etApuFuel?.setText(fieldBackspace(etApuFuel?.text.toString()))
						engine.loadQApu(etApuFuel?.text.toString().strToInt())
					}
				}
				4 -> {
					if (etDensity?.text?.length!! > 0) {
						etDensity?.setText(fieldBackspace(etDensity?.text.toString()))
						engine.loadDensity(etDensity?.text.toString().strToFloat())
					}
				}
				5 -> {
					if (etVolume?.text?.length!! > 0) {
						etVolume?.setText(fieldBackspace(etVolume?.text.toString()))
						engine.loadVolume(etVolume?.text.toString().strToInt())
					}
				}
			}

			// updateFields then rewrites the mass and volume fields from the engine, e.g. "5"
			// backspaced to "" loads 0 and is redrawn as "0".
			engine.calculate()
			updateFields()

			// Если все цифры удалены, убираем нули
			when (focus) {
				1 -> {
					// Blanking the zero lets the next digit start a new number instead of being
					// appended to "0"; density is not listed because updateFields never writes the
					// density field.
					if (engine.qTotal == 0f) etTotalFuel?.setText("")
				}
				2 -> {
					if (engine.qRemain == 0f) etRemainFuel?.setText("")
				}
				3 -> {
					if (engine.qApu == 0f) etApuFuel?.setText("")
				}
				5 -> {
					if (engine.volume == 0f) etVolume?.setText("")
				}
			}
		}

		// Если нажали кнопку АТЛ
		if (v == btnATL) {
			// The flag is set after show() so onSaveInstanceState records that the dialog is open.
			val atlDialogFragment = AtlDialogFragment(this)
			atlDialogFragment.show(this.supportFragmentManager, "atl_frag_tag")
			isShowAtlDialog = true
		}

		// Если нажали кнопку UNIT
		if (v == btnVolumeUnit) {
			// The result comes back through displayVolumeUnitLauncher, which reloads units on
			// RESULT_OK.
			val intent = Intent(this, ScreenVolume::class.java)
			displayVolumeUnitLauncher?.launch(intent)
		}

		// Если нажали кнопку Reset
		if (v == btnReset) {
			// Each field is set to its default text first and then parsed back into the engine, so
			// the field and the engine start from the same value.
			etTotalFuel?.setText("0")
			engine.loadQTotal(etTotalFuel?.text.toString().toInt())
			etRemainFuel?.setText("0")
			engine.loadQRemain(etRemainFuel?.text.toString().toInt())
			etApuFuel?.setText("0")
			engine.loadQApu(etApuFuel?.text.toString().toInt())

			// Плотность при нажатии Reset устанавливается 0,800
			when (engine.densityUnits) {
				0 -> etDensity?.setText("0.800")
				1 -> etDensity?.setText("6.676")
				2 -> etDensity?.setText("8.017")
			}
			// The preset text depends on densityUnits, matching the unit label set by
			// updateDensityLabel.
			engine.loadDensity(etDensity?.text.toString().toFloat())

			etVolume?.setText("0")
			engine.loadVolume(etVolume?.text.toString().toInt())
			// calcMode is not changed by Reset, so the display keeps its current mass or volume
			// mode.
			engine.calculate()
			updateFields()
		}

		// Если нажали кнопку помощи
		if (v == ibtnHELP) {
			val intent = Intent(this, ScreenHelp::class.java)
			startActivity(intent)
		}

		// Если нажали кнопку настроек
		if (v == ibtnSettings) {
			val intent = Intent(this, ScreenSettings::class.java)
			displaySettingsLauncher?.launch(intent)
		}

		// Если выбрали поле ввода Общего запаса
		if (v == etTotalFuel) {
			// Selecting a mass field zeroes its engine value and clears its text so typing starts
			// fresh; e.g. total 12000 becomes empty, then key 5 gives 5.
			focus = 1
			engine.qTotal = 0f
			engine.calculate()
			updateFields()
			etTotalFuel?.setText("")
			// Only a switch from volume mode changes the mode; if calcMode is already 1, the other
			// mass fields keep their text.
			if (engine.calcMode == 0) {
				switchModeVolume(1)
			}
		}

		// Если выбрали поле ввода остатка
		if (v == etRemainFuel) {
			focus = 2
			engine.qRemain = 0f
			engine.calculate()
			updateFields()
			etRemainFuel?.setText("")
			if (engine.calcMode == 0) {
				switchModeVolume(1)
			}
		}

		// Если выбрали поле ввода запаса ВСУ
		if (v == etApuFuel) {
			focus = 3
			engine.qApu = 0f
			engine.calculate()
			updateFields()
			etApuFuel?.setText("")
			if (engine.calcMode == 0) {
				switchModeVolume(1)
			}
		}

		// Если выбрали поле ввода плотности
		if (v == etDensity) {
			// Zeroing density makes updateFields show dashes in the volume field (mode 1) and in
			// the ATL mass label.
			focus = 4
			engine.density = 0f
			engine.calculate()
			updateFields()
			// For densityUnits 0 the field is preset to "0.", so keys 8 then 0 give "0.80"; other
			// units start empty and get their point from updateEngine.
			when (engine.densityUnits) {
				0 -> etDensity?.setText("0.")
				else -> etDensity?.setText("")
			}
			// Writes dashes again after the density text has been set, only into the value that
			// depends on the current mode.
			when (engine.calcMode) {
				1 -> etVolume?.setText("------")
				else -> tvMassATL?.setText("------")
			}
		}

		// Если выбрали поле ввода объема
		if (v == etVolume) {
			// The volume field switches the screen to mode 0, where the mass fields are drawn with
			// the disabled style.
			focus = 5
			engine.volume = 0f
			// No calculate() here, so the mass fields keep the last computed values until the next
			// key press.
			updateFields()
			etVolume?.setText("")
			switchModeVolume(0)
		}
	}

	override fun onFocusChange(v: View, hasFocus: Boolean) {
		// Если выбрали поле ввода Общего запаса
		if (v == etTotalFuel && hasFocus) {
			// Repeats the selection steps from onClick for a field that gains focus, so a field is
			// cleared and takes focus the same way whether it is reached by focus or by a click.
			focus = 1
			engine.qTotal = 0f
			engine.calculate()
			updateFields()
			etTotalFuel?.setText("")
			if (engine.calcMode == 0) {
				switchModeVolume(1)
			}
		}

		// Если выбрали поле ввода остатка
		if (v == etRemainFuel && hasFocus) {
			focus = 2
			engine.qRemain = 0f
			engine.calculate()
			updateFields()
			etRemainFuel?.setText("")
			if (engine.calcMode == 0) {
				switchModeVolume(1)
			}
		}

		// Если выбрали поле ввода запаса ВСУ
		if (v == etApuFuel && hasFocus) {
			focus = 3
			engine.qApu = 0f
			engine.calculate()
			updateFields()
			etApuFuel?.setText("")
			if (engine.calcMode == 0) {
				switchModeVolume(1)
			}
		}

		// Если выбрали поле ввода плотности
		if (v == etDensity && hasFocus) {
			focus = 4
			engine.density = 0f
			engine.calculate()
			updateFields()
			when(engine.densityUnits) {
				0 -> etDensity?.setText("0.")
				else -> etDensity?.setText("")
			}
			when (engine.calcMode) {
				1 -> etVolume?.setText("------")
				else -> tvMassATL?.setText("------")
			}
		}

		// Если выбрали поле ввода объема
		if (v == etVolume && hasFocus) {
			focus = 5
			engine.volume = 0f
			updateFields()
			etVolume?.setText("")
			switchModeVolume(0)
		}
	}

	// Функция инициализации всех компонентов
	private fun initComponents() {
		// Looks up every view, attaches this activity as its listener and registers both result
		// launchers; onCreate calls it after setContentView, since findViewById needs the inflated
		// layout.
		btn01 = findViewById<Button>(R.id.Button01)
		btn01!!.setOnClickListener(this)

		btn02 = findViewById<Button>(R.id.Button02)
		btn02!!.setOnClickListener(this)

		btn03 = findViewById<Button>(R.id.Button03)
		btn03!!.setOnClickListener(this)

		btn04 = findViewById<Button>(R.id.Button04)
		btn04!!.setOnClickListener(this)

		btn05 = findViewById<Button>(R.id.Button05)
		btn05!!.setOnClickListener(this)

		btn06 = findViewById<Button>(R.id.Button06)
		btn06!!.setOnClickListener(this)

		btn07 = findViewById<Button>(R.id.Button07)
		btn07!!.setOnClickListener(this)

		btn08 = findViewById<Button>(R.id.Button08)
		btn08!!.setOnClickListener(this)

		btn09 = findViewById<Button>(R.id.Button09)
		btn09!!.setOnClickListener(this)

		btn0 = findViewById<Button>(R.id.Button0)
		btn0!!.setOnClickListener(this)

		btn00 = findViewById<Button>(R.id.Button00)
		btn00!!.setOnClickListener(this)

		btn000 = findViewById<Button>(R.id.Button000)
		btn000!!.setOnClickListener(this)

		btnClear = findViewById<Button>(R.id.btnClear)
		btnClear!!.setOnClickListener(this)

		btnReset = findViewById<Button>(R.id.btnReset)
		btnReset!!.setOnClickListener(this)

		btnVolumeUnit = findViewById<Button>(R.id.btnUNIT)
		btnVolumeUnit!!.setOnClickListener(this)

		btnATL = findViewById<Button>(R.id.btnATL)
		btnATL!!.setOnClickListener(this)

		ibtnHELP = findViewById<ImageButton>(R.id.ibtnHELP)
		ibtnHELP!!.setOnClickListener(this)

		ibtnSettings = findViewById<ImageButton>(R.id.ibtnSettings)
		ibtnSettings!!.setOnClickListener(this)

		etTotalFuel = findViewById<EditText>(R.id.etTotalFuel)
		etTotalFuel!!.onFocusChangeListener = this
		etTotalFuel!!.setOnClickListener(this)
		// TYPE_NULL keeps the system keyboard from opening, so text reaches these fields only
		// through the on-screen keys.
		etTotalFuel!!.inputType = InputType.TYPE_NULL
		etRemainFuel = findViewById<EditText>(R.id.etRemainFuel)
		etRemainFuel!!.onFocusChangeListener = this
		etRemainFuel!!.setOnClickListener(this)
		etRemainFuel!!.inputType = InputType.TYPE_NULL
		etApuFuel = findViewById<EditText>(R.id.etApuFuel)
		etApuFuel!!.onFocusChangeListener = this
		etApuFuel!!.setOnClickListener(this)
		etApuFuel!!.inputType = InputType.TYPE_NULL
		etDensity = findViewById<EditText>(R.id.etDensity)
		etDensity!!.onFocusChangeListener = this
		etDensity!!.setOnClickListener(this)
		etDensity!!.inputType = InputType.TYPE_NULL
		etVolume = findViewById<EditText>(R.id.etVolume)
		etVolume!!.onFocusChangeListener = this
		etVolume!!.setOnClickListener(this)
		etVolume!!.inputType = InputType.TYPE_NULL

		tvMassATL = findViewById<TextView>(R.id.tvATL_Mass)
		tvMassUnitATL = findViewById<TextView>(R.id.tvATL_MassUnit)
		tvTotalFuelUnit = findViewById<TextView>(R.id.tvTotalFuelUnit)
		tvRemainFuelUnit = findViewById<TextView>(R.id.tvRemainFuelUnit)
		tvApuFuelUnit = findViewById<TextView>(R.id.tvApuFuelUnit)
		tvDensityUnits = findViewById<TextView>(R.id.tvDensityUnits)

		// Focusing the total field fires onFocusChange, which clears it and sets mode 1; with
		// saving on, the loaded values stay visible.
		if (!engine.saveFields) etTotalFuel?.requestFocus()

		// Обрабатываем результат, переданный из экрана настроек обратно в стартовый экран
		displaySettingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// Reloads unit indexes and, when saving is on, stored values, then redraws with
				// them.
				loadPreferences()
				refreshUnitLabels()

				val data: Intent? = result.data
				val themeHasChanged = data?.getBooleanExtra(
					"theme_has_changed",
					false
				)

				// Если в настройках был изменён визуальный стиль приложения, то при возврате будет показан диалог с предложением закрыть и заново открыть приложение
				if (themeHasChanged!!) {
					// The !! relies on the result carrying data whenever it is RESULT_OK.
					isShowCloseDialog = true
				}
			}
		}

		// Обрабатываем результат, переданный из экрана объёма обратно в стартовый экран
		displayVolumeUnitLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
			if (result.resultCode == Activity.RESULT_OK) {
				// The volume screen returns no extras, so only preferences are reread.
				loadPreferences()
				refreshUnitLabels()
			}
		}
	}

	// Функция обновления ядра
	private fun updateEngine(focus: Int, str_value: String) {
		// Appends str_value to the field chosen by focus and loads the parsed number into the
		// matching engine property; a full field leaves both text and engine untouched.
		when (focus) {
			1 -> {
				// The limit is checked before appending, e.g. "12345" plus key 6 gives 123456, and
				// any later key is ignored.
				if (etTotalFuel?.text?.length!! < 6) {
					etTotalFuel?.setText(etTotalFuel?.text?.append(str_value))
					engine.loadQTotal(etTotalFuel?.text.toString().toInt())
				}
			}
			2 -> {
				if (etRemainFuel?.text?.length!! < 6) {
					etRemainFuel?.setText(etRemainFuel?.text?.append(str_value))
					engine.loadQRemain(etRemainFuel?.text.toString().toInt())
				}
			}
			3 -> {
				// The APU field takes at most four characters before a key, so "9999" accepts
				// nothing more.
				if (etApuFuel?.text?.length!! < 4) {
					etApuFuel?.setText(etApuFuel?.text?.append(str_value))
					engine.loadQApu(etApuFuel?.text.toString().toInt())
				}
			}
			4 -> {
				if (etDensity?.text?.length!! < 6) {
					// Первая введённая цифра плотности сразу дополняется точкой
					if (etDensity?.text?.length == 0) {
						// A point is added after the first digit, so density text always has a
						// single integer digit, e.g. key 6 gives "6." and then key 7 gives "6.7".
						etDensity?.setText(str_value + ".")
					}
					else {
						etDensity?.setText(etDensity?.text?.append(str_value))
					}
					// "6." parses as 6.0, so the engine gets a valid number after the first key.
					engine.loadDensity(etDensity?.text.toString().toFloat())
				}
			}
			5 -> {
				if (etVolume?.text?.length!! < 6) {
					etVolume?.setText(etVolume?.text?.append(str_value))
					engine.loadVolume(etVolume?.text.toString().toInt())
				}
			}
		}
	}

	// Функция переключения режима расчета объема/массы
	private fun switchModeVolume(mode: Int) {
		// Stores the mode in the engine, then restyles the fields; mode 0 only dims the mass
		// fields, while mode 1 restores all four and clears the volume and ATL mass text.
		engine.calcMode = mode
		when (engine.calcMode) {
			0 -> {
				etTotalFuel?.setTextAppearance(R.style.textDisplayAppearanceDisabled)
				etRemainFuel?.setTextAppearance(R.style.textDisplayAppearanceDisabled)
				etApuFuel?.setTextAppearance(R.style.textDisplayAppearanceDisabled)
			}
			1 -> {
				etTotalFuel?.setTextAppearance(R.style.textDisplayAppearance)
				etRemainFuel?.setTextAppearance(R.style.textDisplayAppearance)
				etApuFuel?.setTextAppearance(R.style.textDisplayAppearance)
				etDensity?.setTextAppearance(R.style.textDisplayAppearance)
				// These cleared texts are redrawn by the next updateFields call.
				etVolume?.setText("")
				tvMassATL?.setText("")
			}
		}
	}

	// Функция обновления полей экрана
	private fun updateFields() {
		// Поле общего запаса
		when (engine.massUnit) {
			// Mass fields are rounded to whole numbers; massUnit 1 passes the value through
			// convertKgToLb first, and any other index leaves the field as it is.
			0 -> etTotalFuel?.setText(engine.qTotal.roundToInt().toString())
			1 -> etTotalFuel?.setText(engine.convertKgToLb(engine.qTotal).roundToInt().toString())
		}

		// Поле остатка
		when (engine.massUnit) {
			0 -> etRemainFuel?.setText(engine.qRemain.roundToInt().toString())
			1 -> etRemainFuel?.setText(engine.convertKgToLb(engine.qRemain).roundToInt().toString())
		}

		// Поле запаса ВСУ
		when (engine.massUnit) {
			0 -> etApuFuel?.setText(engine.qApu.roundToInt().toString())
			1 -> etApuFuel?.setText(engine.convertKgToLb(engine.qApu).roundToInt().toString())
		}

		// Поле объема
		// Показываем прочерк, если значение плотности еще не введено
		if (engine.density == 0f && engine.calcMode == 1) {
			// In mode 1 a missing density blocks the volume display; in mode 0 the typed volume is
			// shown even without density.
			etVolume?.setText("------")
		}
		// Иначе показываем рассчитанный объем
		else {
			when (engine.volumeUnit) {
				0 -> etVolume?.setText(engine.volume.roundToInt().toString())
				1 -> etVolume?.setText(engine.convertLtoUSGal(engine.volume).roundToInt().toString())
				2 -> etVolume?.setText(engine.convertLtoImpGal(engine.volume).roundToInt().toString())
			}
		}

		// Поле массы АТЛ (ручное или расчетное)
		// Показываем прочерк, если значение плотности еще не введено
		if (engine.density == 0f) tvMassATL?.setText("------")
		else if (engine.calcMode == 1) {
			// Mode 1 shows massCalculated and mode 0 shows massActual, both rounded and converted
			// the same way as the mass fields.
			when (engine.massUnit) {
				0 -> tvMassATL?.setText(engine.massCalculated.roundToInt().toString())
				1 -> tvMassATL?.setText(engine.convertKgToLb(engine.massCalculated).roundToInt().toString())
			}
		}
		else if (engine.calcMode == 0) {
			when (engine.massUnit) {
				0 -> tvMassATL?.setText(engine.massActual.roundToInt().toString())
				1 -> tvMassATL?.setText(engine.convertKgToLb(engine.massActual).roundToInt().toString())
			}
		}
	}

	// Функция обновления поля плотности автотопливозаправщика
	private fun updateDensityField() {
		when (engine.densityUnits) {
			// Density uses Float.toString with no rounding, unlike the other fields.
			0 -> etDensity?.setText(engine.density.toString())
			1 -> etDensity?.setText(engine.convertKgLtoLbUSgal(engine.density).toString())
			2 -> etDensity?.setText(engine.convertKgLtoLbImpGal(engine.density).toString())
		}
	}

	// Функция обновления заголовков массы (кг или фунты)
	private fun updateMassLabels() {
		// Mass labels and the ATL unit label change together, so every mass on screen shows the
		// same unit.
		when (engine.massUnit) {
			0 -> {
				tvTotalFuelUnit?.text = getString(R.string.kg_bracketed)
				tvRemainFuelUnit?.text = getString(R.string.kg_bracketed)
				tvApuFuelUnit?.text = getString(R.string.kg_bracketed)
				tvMassUnitATL?.setText(R.string.kg)
			}
			1 -> {
				tvTotalFuelUnit?.text = getString(R.string.lb_bracketed)
				tvRemainFuelUnit?.text = getString(R.string.lb_bracketed)
				tvApuFuelUnit?.text = getString(R.string.lb_bracketed)
				tvMassUnitATL?.setText(R.string.lb)
			}
		}
	}

	// Функция обновления заголовка плотности
	private fun updateDensityLabel() {
		// The density label index matches the branches that updateDensityField and Reset use for
		// the density text.
		when (engine.densityUnits) {
			0 -> tvDensityUnits?.text = getString(R.string.kg_l)
			1 -> tvDensityUnits?.text = getString(R.string.lb_usgallon)
			2 -> tvDensityUnits?.text = getString(R.string.lb_impgall)
		}
	}

	// Функция обновления заголовка кнопки выбора единиц объема
	private fun updateVolumeButton() {
		// The button caption shows the current volume unit; a click opens ScreenVolume to change
		// it.
		when (engine.volumeUnit) {
			0 -> btnVolumeUnit?.setText(R.string.litres)
			1 -> btnVolumeUnit?.setText(R.string.usgal)
			2 -> btnVolumeUnit?.setText(R.string.impgal)
		}
	}

	// Функция backspace центральной компоненты
	private fun fieldBackspace(str: String): String {
		// Removes the last character; text of one character or less becomes empty, e.g. "1234"
		// gives "123" and "5" gives "".
		var str_out = ""

		// Если в поле плотности осталось два символа (цифра и точка), поле очищается целиком
		if (focus == 4 && str.length == 2) {
			str_out = ""
		}
		else {
			// With focus 4 the two-character case is handled above, so "0.8" gives "0." and then
			// "0." gives "" in one step rather than leaving "0".
			if (str.length > 1) str_out = str.substring(0, str.length - 1)
		}

		return str_out
	}

	// Функция конвертации строки в целое число
	private fun String.strToInt(): Int {
		// Empty text parses as 0, so a field emptied by backspace loads zero instead of throwing.
		var int_out = 0
		if (this.length > 0) int_out = this.toInt()
		return int_out
	}

	// Функция конвертации строки в число с плавающей точкой
	private fun String.strToFloat(): Float {
		var float_out = 0f
		// Same rule for density: "" gives 0f, which updateFields shows as dashes.
		if (this.length > 0) float_out = this.toFloat()
		return float_out
	}

	// Обновляет заголовки единиц, пересчитывает и обновляет поля
	private fun refreshUnitLabels() {
		// Same order as in onResume: labels first, then calculate, then all numeric fields
		// including density.
		updateVolumeButton()
		updateMassLabels()
		updateDensityLabel()
		engine.calculate()
		updateFields()
		updateDensityField()
	}
}
