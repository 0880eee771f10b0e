/*
 * Shows the premium subscription screen and starts a purchase for the chosen plan. onCreate
 * obtains the BillingViewModel inside a coroutine, starts the billing connection with a
 * ProductDetailsFetcher, and collects product details to fill in the monthly and yearly prices,
 * with the yearly product selected by default. Tapping a plan layout changes selectedProduct. The
 * subscribe button calls launchPurchase, which checks connectivity, the query state and the
 * selection before it launches the billing flow with the first offer token. A second collector
 * closes the screen once isPremium becomes true, and the footer gets clickable terms, privacy and
 * restore links.
 */
package com.selronor.digitalcompass.presentation.premium

import android.content.Context
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import l3.m_2 as ProductDetails
import com.selronor.digitalcompass.R
import com.selronor.digitalcompass.presentation.BackPressHandler
import app.databinding.ActivityPremiumBinding
import app.util.setOnClick
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.premium.BillingViewModel
import app.premium.InjectableActivity
import app.premium.PremiumClickHandler
import app.premium.ProductDetailsFetcher
import app.util.showToast

class PremiumActivity : InjectableActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
        /**
         * No connection shows no_internet_connection, while an unfinished query or a null
         * selection shows failed_to_connect. A missing offer token or a billing client that is not
         * ready ends silently, and any exception from building or launching the flow is only
         * printed.
         */
        fun launchPurchase(activity: PremiumActivity) {
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Counts as connected under the same transport rule as MainActivity: cellular, Wi-Fi
            // or Ethernet only.
            var connected = false
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (networkCapabilities != null) {
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    connected = true
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR")
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    connected = true
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI")
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    connected = true
                    Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET")

                }
            }
            if (connected) {
                // The value must be exactly true; a null or false value counts as not ready.
                if (activity.viewModel.queryComplete.value == true) {
                    val product = activity.selectedProduct
                    if (product != null) {
                        try {
                            // Only the first subscription offer is used. A null offer list gives a
                            // null token and nothing is launched, while an empty list makes get(0)
                            // throw, which the catch below absorbs.
                            val offerToken =
                                product.subscriptionOfferDetails?.get(0)?.offerToken
                            val flowParams = offerToken?.let {
                                BillingViewModel.buildFlowParams(product, it)
                            }
                            flowParams?.build()?.let {
                                if (activity.viewModel.billingClient.isReady()) {
                                    activity.viewModel.billingClient.launchBillingFlow(
                                        activity, it
                                    )
                                }
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        activity.resources?.getString(R.string.failed_to_connect)?.let {
                            activity.showToast(it)
                        }
                    }
                } else {
                    activity.resources?.getString(R.string.failed_to_connect)?.let {
                        activity.showToast(it)
                    }
                }
            } else {
                activity.showToast(
                    activity.getString(R.string.no_internet_connection),
                )
            }
        }
    }

    /**
     * Built by invoking PremiumClickHandler with code 0 and casting the result to
     * ActivityPremiumBinding; the lazy creation runs on first access in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { PremiumClickHandler(this, 0).invoke() as ActivityPremiumBinding }

    /**
     * Read by launchPurchase and by the isPremium collector, so it must be assigned before either
     * runs.
     */
    lateinit var viewModel: BillingViewModel
    /**
     * Null until product details arrive and the list is not empty; launchPurchase treats null as a
     * failure.
     */
    private var selectedProduct: ProductDetails? = null
    private var monthlyProduct: ProductDetails? = null
    private var yearlyProduct: ProductDetails? = null
    private var purchaseInProgress: Boolean = false
    var fromSplash = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // False when the launching intent has no "from_splash" extra.
        fromSplash = intent.getBooleanExtra("from_splash", false)
        updateTitle()
        // lifecycleScope dispatches on Dispatchers.Main.immediate, so on the main thread this
        // block runs at once up to its first suspension in collect. That assigns viewModel before
        // the second launch below reads it.
        lifecycleScope.launch {
            viewModel = ViewModelProvider(this@PremiumActivity)[BillingViewModel::class.java]
            viewModel.billingClient.startConnection(ProductDetailsFetcher(viewModel))
            // Plans are assigned by position in the map's value order: index 0 becomes monthly and
            // index 1 yearly. With only one product, yearlyProduct and so selectedProduct stay
            // null until the monthly layout is tapped.
            viewModel.productDetails.map { it.values.toList() }.collect { list ->
                if (list.isNotEmpty()) {
                    monthlyProduct = list.getOrNull(0)
                    yearlyProduct = list.getOrNull(1)
                    selectedProduct = yearlyProduct
                    // Each price comes from the plan's first offer; if there is none, the TextView
                    // gets null text.
                    binding.tvAmountMonthly.text = monthlyProduct?.subscriptionOfferDetails?.firstOrNull()?.formattedPrice
                    binding.tvAmountYearly.text = yearlyProduct?.subscriptionOfferDetails?.firstOrNull()?.formattedPrice
                }
            }
        }
        binding.icClose.setOnClick {
            // Closing goes through the dispatcher so the BackPressHandler registered below handles
            // it like a system back press.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.btnSubscribeNow.setOnClick {
            launchPurchase(this)
        }
        binding.apply {
            // Each footer link invokes PremiumClickHandler with its own code: 1 for terms, 2 for
            // privacy and 3 for restore.
            setHyperlinkText(
                textView = tvFooter,
                termsClick = { PremiumClickHandler(this@PremiumActivity, 1).invoke() },
                privacyClick = { PremiumClickHandler(this@PremiumActivity, 2).invoke() },
                restoreClick = { PremiumClickHandler(this@PremiumActivity, 3).invoke() },
            )
            // Each plan tap also clears the other layout's selected state, so only one plan shows
            // as selected.
            layoutMonthly.setOnClick {
                selectedProduct = monthlyProduct
                layoutMonthly.isSelected = true
                layoutYearly.isSelected = false
            }
            layoutYearly.setOnClick {
                selectedProduct = yearlyProduct
                layoutYearly.isSelected = true
                layoutMonthly.isSelected = false
            }
        }
        lifecycleScope.launch {
            viewModel.isPremium.collect {
                // Only a true value closes the screen; null and false are ignored and collection
                // continues.
                if (it == true) {
                    finish()
                }
            }
        }
        // Added without a lifecycle owner, so the callback stays registered until it is removed.
        onBackPressedDispatcher.addCallback(BackPressHandler(this, 3))
    }

    /**
     * Example: a 20-character title whose premium word starts at index 11 with length 7 gets
     * orange on 11 to 18 and black on 0 to 11 and 18 to 20.
     */
    private fun updateTitle() {
        val fullText = getString(R.string.upgrade_to_premium)
        val boldText = getString(R.string.premium)
        val color1 = getColor(R.color.black)
        val color2 = getColor(R.color.orange)
        val spannableString = SpannableString(fullText)
        val startIndex = fullText.indexOf(boldText)
        // If the word is not found, the title is shown with no spans.
        if (startIndex != -1) {
            val endIndex = startIndex + boldText.length
            spannableString.setSpan(
                ForegroundColorSpan(color2),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannableString.setSpan(
                ForegroundColorSpan(color1),
                0,
                startIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannableString.setSpan(
                ForegroundColorSpan(color1),
                endIndex,
                fullText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        binding.title.text = spannableString
    }

    /**
     * Each link covers the first place its string occurs in the footer text, so each of the three
     * strings must occur there for its span range to be valid.
     */
    private fun setHyperlinkText(
        textView: TextView,
        termsClick: () -> Unit,
        privacyClick: () -> Unit,
        restoreClick: () -> Unit,
    ) {
        val fullText = textView.context.getString(R.string.premium_footer_text)
        val termsOfServiceText = textView.context.getString(R.string.terms_of_service)
        val privacyPolicyText = textView.context.getString(R.string.privacy_policy)
        val restorePurchaseText = textView.context.getString(R.string.restore_purchase)
        val spannableString = SpannableString(fullText)
        val privacyPolicyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                privacyClick()
            }
        }
        val restorePurchaseClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                restoreClick()
            }
        }
        val termsOfServiceClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                termsClick()
            }
        }
        val startIndexPrivacy = fullText.indexOf(privacyPolicyText)
        val startIndexRestore = fullText.indexOf(restorePurchaseText)
        val startIndexTerms = fullText.indexOf(termsOfServiceText)
        // Each link range gets two spans, a bold StyleSpan and a ClickableSpan, over the same
        // start and end.
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexPrivacy,
            startIndexPrivacy + privacyPolicyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            privacyPolicyClickableSpan,
            startIndexPrivacy,
            startIndexPrivacy + privacyPolicyText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexRestore,
            startIndexRestore + restorePurchaseText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            restorePurchaseClickableSpan,
            startIndexRestore,
            startIndexRestore + restorePurchaseText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            startIndexTerms,
            startIndexTerms + termsOfServiceText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannableString.setSpan(
            termsOfServiceClickableSpan,
            startIndexTerms,
            startIndexTerms + termsOfServiceText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        textView.text = spannableString
        // ClickableSpan taps reach onClick only when the TextView uses LinkMovementMethod.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
