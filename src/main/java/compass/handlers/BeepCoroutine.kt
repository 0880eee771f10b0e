package compass.handlers

import android.media.MediaPlayer
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.fragment.pages.CompassFragment
import kotlinx.coroutines.delay

/**
 * Plays the beep sound once after a short delay, releasing any earlier player first.
 */
suspend fun playBeep(fragment: CompassFragment) {
    delay(100L)
    try {
        // Releasing the earlier player first keeps at most one MediaPlayer held.
        fragment.mediaPlayer?.release()
        // create returns null on failure, and the safe calls then skip playback.
        fragment.mediaPlayer = MediaPlayer.create(fragment.requireContext(), R.raw.beep1)
        fragment.mediaPlayer?.isLooping = false
        fragment.mediaPlayer?.start()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
