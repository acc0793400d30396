package aero.kerozen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment

/**
 * Shown by ScreenMain after settings return with a changed theme: the new theme applies from the
 * next start, so OK closes the app.
 */
class CloseDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_application_close, container, false)
        view.findViewById<Button>(R.id.btnOK).setOnClickListener {
            requireActivity().finish()
        }
        return view
    }
}
