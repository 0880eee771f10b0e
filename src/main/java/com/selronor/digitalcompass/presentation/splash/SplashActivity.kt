/*
 * Shows a launch screen that waits for ads consent and ad setup, then reveals a Get Started button
 * and a footer with privacy and terms links. On create it builds billing and, when online and not
 * premium, asks the consent SDK whether ads may be requested. With consent, AdsHelper's ready
 * callback picks a 3-second or 5-second timer. Refusal, being offline or being premium picks the
 * 5-second one. Either timer ends in setupAgreementText, and the button then goes through
 * navigateNext, maybe after an interstitial, to the premium, main or locale screen. The lifecycle
 * methods share countDownTimer with both timers, cancelling it on pause and restarting it on
 * resume.
 */
package com.selronor.digitalcompass.presentation.splash

import android.content.Intent
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import app.ads.AdsHelper
import base.BaseActivity
import billing.BillingHelper
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.admob.OpenApp
import com.selronor.digitalcompass.presentation.locale.LocaleActivity
import com.selronor.digitalcompass.presentation.main.MainActivity
import com.selronor.digitalcompass.presentation.premium.PremiumActivity
import consent.ConsentManager
import databinding.ActivitySplashNewBinding
import app.util.setOnClick
import kotlinx.coroutines.launch
import app.ui.AppPreferences
import span.CustomClickableSpan

class SplashActivity : BaseActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }

    // Binding property
    private val binding: ActivitySplashNewBinding by lazy {
        ActivitySplashNewBinding.inflate(layoutInflater)
    }

    // === Utilities and Services ===
    var billingHelper: BillingHelper? = BillingHelper()
    /**
     * Holds whichever countdown is running; each start method cancels it first, so only the newest
     * timer can reach setupAgreementText.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Stays null unless consent allows ads, which the button handler uses to skip the
     * interstitial.
     */
    var adManager: AdsHelper? = null

    // === Flags ===
    private var adReady = false
    /**
     * Set on pause and never cleared, so onResume starts a timer only after at least one pause,
     * not on the first resume after onCreate.
     */
    private var wasPaused = false

    // === Lifecycle Methods ===
    override fun onCreate(savedInstanceState: Bundle?) {

        // Initialize UI
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Billing client setup
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the coroutine is cancelled along with the activity's
            // lifecycle.
            billingHelper?.build(this@SplashActivity, shouldLaunchUponQuery = false)
        }


        // Internet check and Ad initialization
        if (isInternetAvailable() && !AppPreferences.isPremium()) {
            // Single exit from the consent flow: true creates AdsHelper, whose readiness callback
            // later starts a timer, and false goes straight to the 5-second timer, so every branch
            // ends in some timer.
            val onConsentResult: (Boolean) -> Unit = { canRequestAds ->
                if (canRequestAds) {
                    adManager = AdsHelper(this) { isReady -> isAdReady(isReady) }
                    adManager?.initializeAds()
                } else {
                    startPremiumCountDownTimer()
                }
            }

            if (!isInternetAvailable()) {
                onConsentResult(false)
            } else {
                // Debug settings are built but not applied to the request
                ConsentDebugSettings.Builder(this)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId("YOUR_TEST_DEVICE_HASHED_ID")
                    .build()
                val params = ConsentRequestParameters.Builder()
                    .setTagForUnderAgeOfConsent(false)
                    .build()
                val consentInformation = UserMessagingPlatform.getConsentInformation(this)

                // If ads may already be requested, the info update and form are skipped and ads
                // start at once.
                if (!consentInformation.canRequestAds()) {
                    // On an update error the listener passes false, so the screen falls back to
                    // the long timer instead of waiting with no timer.
                    consentInformation.requestConsentInfoUpdate(
                        this,
                        params,
                        {
                            // The form is shown only when the SDK says it is needed, and
                            // canRequestAds is read again afterwards because the user's choice may
                            // have changed it.
                            UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {
                                if (consentInformation.canRequestAds()) {
                                    ConsentManager.initializeMobileAds(this)
                                }
                                onConsentResult(consentInformation.canRequestAds())
                            }
                        },
                        { _ -> onConsentResult(false) }
                    )
                } else {
                    ConsentManager.initializeMobileAds(this)
                    onConsentResult(true)
                }
            }
        } else {
            startPremiumCountDownTimer()
        }

        // Button click listener
        binding.btnGetStarted.setOnClick {
            // When OpenApp.isAdDisabled is set, no interstitial is tried at all.
            if (!OpenApp.isAdDisabled) {
                // Without an ads helper (no consent, offline or premium) the app goes on at once.
                adManager?.loadInterstitialAd {
                    navigateNext()
                } ?: navigateNext()
            } else {
                navigateNext()
            }
        }

        // Handle back press
        onBackPressedDispatcher.addCallback(this) { }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps a pending onFinish from touching the views of a destroyed
        // activity.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onPause() {
        super.onPause()
        Log.d("SplashActivity", "onPause: called")
        wasPaused = true

        // The button and footer never appear while the screen is in the background, and onResume
        // starts a fresh full countdown instead of resuming the remaining time.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onResume() {
        super.onResume()
        if (wasPaused) {
            Log.d("SplashActivity", "onResume: called")
            // Same choice as isAdReady: the 3-second timer only when ads are enabled and ready and
            // the user is not premium, otherwise 5 seconds.
            if (OpenApp.isAdDisabled || !adReady || AppPreferences.isPremium()) {
                startPremiumCountDownTimer()
            } else {
                startCountDownTimer()
            }
        }
    }

    // === Helper Methods ===
    private fun isInternetAvailable(): Boolean {
        // Returns true only for an active network with cellular, Wi-Fi or Ethernet transport; no
        // active network or null capabilities give false.
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                true
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                true
            }

            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")
                true
            }

            else -> false
        }
    }

    private fun startCountDownTimer() {
        Log.d("SplashActivity", "startCountDownTimer called!")
        // 3000 ms in total with 1000 ms ticks; the ticks do nothing, and only onFinish matters.
        val splashDelayMillis = 3000L
        val countdownInterval = 1000L

        countDownTimer?.cancel()
        countDownTimer = null

        countDownTimer = object : CountDownTimer(splashDelayMillis, countdownInterval) {
            override fun onTick(l: Long) {
                //no-op
            }

            override fun onFinish() {
                setupAgreementText()
            }
        }.start()
    }

    private fun startPremiumCountDownTimer() {
        Log.d("SplashActivity", "startPremiumCountDownTimer called!")
        // 5000 ms, the longer wait used when no ad is ready, ads are disabled or the user is
        // premium.
        val splashDelayMillis = 5000L
        val countdownInterval = 1000L

        countDownTimer?.cancel()
        countDownTimer = null

        countDownTimer = object : CountDownTimer(splashDelayMillis, countdownInterval) {
            override fun onTick(l: Long) {
                //no-op
            }

            override fun onFinish() {
                setupAgreementText()
            }
        }.start()
    }

    private fun navigateNext() {
        val currentTime = System.currentTimeMillis()
        val prefs = AppPreferences.prefs
        // With no stored time the default 0 makes the first launch qualify for the premium screen.
        val lastPremiumTime = prefs.getLong("LAST_PREMIUM_SHOWN_TIME", 0L)

        // Non-premium users see the premium screen at most once per 24 hours (86,400,000 ms).
        // Example: shown at time T, a tap at T + 23 h goes to the main or locale screen, while one
        // at T + 25 h shows premium again. Each branch calls finish, so the splash leaves the back
        // stack.
        when {
            (currentTime - lastPremiumTime >= 24 * 60 * 60 * 1000) && !AppPreferences.isPremium() -> {
                // Storing the time before starting the activity is what enforces the 24-hour gap
                // on later launches.
                prefs.edit { putLong("LAST_PREMIUM_SHOWN_TIME", currentTime) }
                startActivity(Intent(this, PremiumActivity::class.java).also { intent ->
                    intent.putExtra("from_splash", true)
                })
                finish()
            }

            // A stored true IS_LANGUAGES_SHOWN flag goes to MainActivity; otherwise LocaleActivity
            // opens with from_splash set.
            prefs.getBoolean("IS_LANGUAGES_SHOWN", false) -> {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }

            else -> {
                startActivity(Intent(this, LocaleActivity::class.java).also { intent ->
                    intent.putExtra("from_splash", true)
                })
                finish()
            }
        }
    }

    /**
     * Callback from AdsHelper that stores readiness for onResume and starts the matching timer; a
     * false result still ends in the 5-second timer.
     */
    private fun isAdReady(isReady: Boolean) {
        adReady = isReady
        if (!OpenApp.isAdDisabled && adReady && !AppPreferences.isPremium()) {
            startCountDownTimer()
        } else {
            startPremiumCountDownTimer()
        }
    }

    /**
     * Final step of either timer: hides the progress bar, shows the button and footer, and turns
     * the two phrases in agreement_footer_text into bold, colored, clickable links.
     */
    private fun setupAgreementText() {
        val tvAgreement = binding.tvAgreement
        with(binding) {
            progressBar.visibility = View.GONE
            btnGetStarted.visibility = View.VISIBLE
            tvAgreement.visibility = View.VISIBLE
        }

        val privacyClickable = {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url))))
        }
        val termsClickable = {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url))))
        }

        val fullText = tvAgreement.context.getString(R.string.agreement_footer_text)
        val primaryColor =
            ContextCompat.getColor(binding.tvAgreement.context, R.color.purple_700)
        val privacyText = tvAgreement.context.getString(R.string.privacy_policy)
        val termsText = tvAgreement.context.getString(R.string.terms_of_service)

        val spannable = SpannableString(fullText)

        // Privacy Policy span
        val privacyClickableSpan = CustomClickableSpan(privacyClickable, 0)
        // indexOf finds the first occurrence, so the phrase must appear word for word in the
        // footer string of the current locale; otherwise the start is -1 and setSpan throws.
        val privacyStart = fullText.indexOf(privacyText)
        val privacyEnd = privacyStart + privacyText.length

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing when text is inserted at its
        // edges.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            privacyClickableSpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(primaryColor), privacyStart, privacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Terms of Service span
        val termsClickableSpan = CustomClickableSpan(termsClickable, 1)
        // The same precondition applies to the terms phrase within the footer text.
        val termsStart = fullText.indexOf(termsText)
        val termsEnd = termsStart + termsText.length

        spannable.setSpan(
            StyleSpan(Typeface.BOLD), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            termsClickableSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(primaryColor), termsStart, termsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply the spannable string
        tvAgreement.apply {
            text = spannable
            // LinkMovementMethod lets taps reach the clickable spans; without it the links would
            // only be styled.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
