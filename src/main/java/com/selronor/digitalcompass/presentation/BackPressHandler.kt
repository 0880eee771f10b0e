package com.selronor.digitalcompass.presentation

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import app.ui.AppPreferences
import bindings.NativeAdBinding
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.locale.LocaleActivity
import com.selronor.digitalcompass.presentation.main.MainActivity
import com.selronor.digitalcompass.presentation.premium.PremiumActivity
import exitad.ExitNativeAd
import nativead.AdmobNativeAd

/**
 * Back-press handler of two screens, chosen by kind: 2, the main screen, asks before leaving the
 * app and shows the exit native ad that MainActivity preloads; 3, the premium screen, closes it
 * and, when it was opened from the splash, goes on as the splash would have (Main when a language
 * was chosen, else the language picker).
 */
class BackPressHandler(private val activity: ComponentActivity, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        if (kind == 3) {
            if ((activity as PremiumActivity).fromSplash) {
                val next = if (AppPreferences.prefs.getBoolean("IS_LANGUAGES_SHOWN", false)) {
                    Intent(activity, MainActivity::class.java)
                } else {
                    Intent(activity, LocaleActivity::class.java).putExtra("from_splash", true)
                }
                activity.startActivity(next)
            }
            activity.finish()
            return
        }
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_exit)
        // As wide as the screen allows, so that the exit native ad shows whole.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ad = ExitNativeAd.nativeAd
        if (ad != null && !AppPreferences.isPremium()) {
            val adBinding = NativeAdBinding.inflate(activity.layoutInflater)
            AdmobNativeAd.populateNativeAdView(ad, adBinding)
            dialog.findViewById<FrameLayout>(R.id.exit_ad_frame).addView(adBinding.root)
        }
        dialog.findViewById<View>(R.id.btnExit).setOnClickListener {
            dialog.dismiss()
            activity.finishAffinity()
        }
        dialog.findViewById<View>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
