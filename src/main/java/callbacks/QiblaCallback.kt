package callbacks

import android.app.AlertDialog
import android.location.Location
import android.text.format.DateFormat
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.data.model.Schedule
import com.selronor.digitalcompass.presentation.fragment.QiblaFragment
import n7.n_2
import java.util.Date

/**
 * Callbacks of [QiblaFragment] by [kind]: 0 the device's last location (loads the address and the
 * day's schedule; null loads nothing), 1 a schedule (its Hijri date joins the date line), else the
 * info button (how to use the compass).
 */
class QiblaCallback(private val fragment: QiblaFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (value as Location?)?.let {
                fragment.viewModel.loadSchedule(fragment.requireContext(), it)
                fragment.viewModel.loadTiming(it.latitude, it.longitude, n_2(Date()))
            }
            1 -> (value as Schedule).hijriDate.takeIf { it.day != 0 }?.let {
                val today = DateFormat.format("EEE, dd MMMM yyyy", Date())
                fragment.binding.tvDate.text = "$today · ${it.day} ${it.monthDesignation} ${it.year} ${it.yearDesignation}"
            }
            else -> AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.qibla_info_title)
                .setMessage(R.string.qibla_info_message)
                .setPositiveButton(R.string.qibla_ok, null)
                .show()
        }
    }
}
