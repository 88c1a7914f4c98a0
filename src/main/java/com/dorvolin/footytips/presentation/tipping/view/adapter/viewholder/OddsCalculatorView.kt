/*
 * Shows a round's multi odds, singles odds and potential winnings, and on the current round at
 * list position 1 with odds data it loads one custom-format ad into its container. Callers must
 * supply the ads manager, league model, navigation manager and calculator listener through the
 * setters before bindRound, because the lateinit fields are read there and in the click handlers.
 * bindRound picks the ad visibility, starts a load only while no ad is held, then binds the odds.
 * The load callback stores the ad, fills its text and records one impression, and a clickthrough
 * logs analytics and forwards the click to the held ad.
 */
package com.dorvolin.footytips.presentation.tipping.view.adapter.viewholder

import ads.AdsManager
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.FrameLayout
import calculator.TippingCalculatorListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.firebase.analytics.FirebaseAnalytics
import databinding.ViewOddsCalculatorBinding
import java.math.BigDecimal
import league.League
import model.Round
import a8.NavigationManager
import util.StringUtils

internal class OddsCalculatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewOddsCalculatorBinding
    /**
     * Set once per view instance, so the impression, the impression URL and the analytics event
     * fire at most once, even if an ad is bound again.
     */
    private var impressionRecorded = false
    /**
     * Holds the visibility chosen by the latest bindRound. onAdLoaded applies it, so a load that
     * finishes after the view was rebound uses the newer value.
     */
    private var adVisibility: Int = View.GONE
    private var nativeAd: NativeCustomFormatAd? = null
    private var round: Round? = null
    private var leagueModel: League? = null
    private lateinit var navigationManager: NavigationManager
    private lateinit var ads: AdsManager
    private lateinit var tippingCalculatorListener: TippingCalculatorListener

    /**
     * Passed to the ad load. A failed load hides the container whatever the round asked for.
     */
    private val adListener = object : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            binding.adContainer.visibility = View.GONE
        }

        // Applies the visibility computed for the current round
        override fun onAdLoaded() {
            super.onAdLoaded()
            binding.adContainer.visibility = adVisibility
        }
    }

    /**
     * Returns the same listener instance that bindRound hands to the ad load.
     */
    fun getAdLoadFailure() : AdListener {
        return adListener
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = ViewOddsCalculatorBinding.inflate(layoutInflater, this)
        binding.adContainer.visibility = adVisibility
    }

    fun setAds(ads: AdsManager) {
        this.ads = ads
    }

    fun setLeagueModel(league: League) {
        this.leagueModel = league
    }

    fun setNavigationManager(navigationManager: NavigationManager) {
        this.navigationManager = navigationManager
    }

    fun setTippingCalculatorListener(tippingCalculatorListener: TippingCalculatorListener) {
        this.tippingCalculatorListener = tippingCalculatorListener
    }

    fun bindRound(round: Round, position: Int) {
        this.round = round

        // Example: position 1, a current round and non-null odds data give VISIBLE, while position
        // 0 or a past round gives GONE.
        val showAd = round.oddsInfo?.data != null && position == 1 && round.isCurrent
        adVisibility = if (showAd) View.VISIBLE else View.GONE
        // The container is only changed here once an ad exists. Before that, onAdLoaded applies
        // adVisibility.
        if (nativeAd != null) {
            binding.adContainer.visibility = adVisibility
        }

        val roundLeague = this.leagueModel
        // A held ad is reused across rebinds rather than loaded again, and no load starts until
        // the league model has been set.
        if (nativeAd == null && showAd && roundLeague != null) {
            val leagueRound = roundLeague.getAdSlot(position).adUnitId
            ads.loadCustomFormatAd(roundLeague.id, roundLeague.code, leagueRound, { ad ->
                bindAd(ad)
            }, { ad, asset ->
                navigateToDefaultUrl(ad, asset)
            },
                    adListener,
                    ads.getTargeting(roundLeague.code)
            )
        }

        val multiOdds = round.multiOdds
        val singlesOdds = round.singlesOdds
        val potential = round.multiValue
        bindOdds(multiOdds, singlesOdds, potential)
    }

    fun bindOdds(multiValue: BigDecimal, singlesOdds: Double?, potentialWinningsValue: BigDecimal) {
        binding.multiOddsText.text = StringUtils.formatNumber(multiValue.toDouble())
        binding.singlesOddsText.text = StringUtils.formatNumber(singlesOdds)
        binding.potentialWinningsText.text = StringUtils.formatNumber(potentialWinningsValue.toDouble())

        // A null singles value sends 1 to the listener, and toInt truncates fractions, so 2.7
        // sends 2.
        binding.singlesOddsButton.setOnClickListener { _ -> tippingCalculatorListener.onSinglesOddsClicked(singlesOdds?.toInt() ?: 1) }
        binding.clickthroughButton.setOnClickListener { _ -> performClickthrough() }
    }

    fun navigateToDefaultUrl(ad: NativeCustomFormatAd, @Suppress("UNUSED_PARAMETER") fallbackText: String?) {
        // The ad's defaultURL text wins, and the round's default URL is used only when the ad has
        // none. Nothing opens when both are null.
        val fallbackUrl = ad.getText("defaultURL")
                ?: round?.defaultUrl
        fallbackUrl?.apply { navigationManager.openUrl(toString()) }
    }

    private fun bindAd(nativeAd: NativeCustomFormatAd) {
        this.nativeAd = nativeAd
        val customText = nativeAd.getText("customText")
        binding.customTextLabel.text = customText ?: ""
        trackImpression()
    }

    private fun trackImpression() {
        val nativeAd = this.nativeAd
        if (nativeAd != null && !impressionRecorded) {
            impressionRecorded = true
            nativeAd.recordImpression()
            // Record impression URL
            nativeAd.getText("impressionURL")?.let {
                var sanitizedURLString = it.toString()
                // Braces are stripped before validation so brace-wrapped values can still pass
                // URLUtil.isValidUrl, and results that still fail are dropped without notice.
                sanitizedURLString = sanitizedURLString.replace("{", "")
                sanitizedURLString = sanitizedURLString.replace("}", "")
                if (URLUtil.isValidUrl(sanitizedURLString)) {
                    tippingCalculatorListener.onImpressionUrl(sanitizedURLString)
                }
            }
            // Logging analytics event
            context?.apply {
                val cachedAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val params = Bundle()
                params.putString("platform", "android")
                cachedAnalytics.logEvent("betting_calc_impression", params)
            }
        }
    }

    private fun performClickthrough() {
        context?.apply {
            val cachedAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val params = Bundle()
            params.putString("platform", "android")
            cachedAnalytics.logEvent("betting_calc_clickthrough", params)
        }
        // Analytics is logged even when no ad is held, and in that case the click is not
        // forwarded.
        nativeAd?.performClick("all")
    }
}
