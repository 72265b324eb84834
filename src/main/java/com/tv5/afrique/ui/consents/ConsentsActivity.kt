/*
 * Shows a consent screen with a geolocation switch and a main notifications switch over news and
 * programs switches, in two expandable sections. Each switch change goes to the presenter, which
 * holds the choices. The notification listeners also keep the main switch and its children in
 * step. Validate hands off to the presenter to save and move on, and accept-all checks every
 * switch before clicking validate.
 */
package com.tv5.afrique.ui.consents

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.tv5.afrique.R
import com.tv5.afrique.model.service.SettingsService
import com.tv5.afrique.root.TV5Application
import com.tv5.afrique.root.atinternet.ATI
import com.tv5.afrique.ui.base.BaseActivity
import com.tv5.afrique.ui.consent.ConsentActivity
import com.tv5.afrique.ui.interstitial.InterstitialActivity
import com.urbanairship.UAirship
import com.urbanairship.automation.InAppAutomation

import com.expandablelayout.ExpandableLayout

import javax.inject.Inject

@Suppress("ConstantConditionIf")
class ConsentsActivity : BaseActivity(), ConsentsMVP.View {

    @Inject
    lateinit var presenter: ConsentsMVP.Presenter
    @Inject
    lateinit var settingsService: SettingsService
    @Inject
    lateinit var ati: ATI

    /**
     * While true, a change of the main switch copies its value onto both child switches. A child
     * that turns the main switch on sets this false first, so the other child is left as it is.
     * The main listener then sets it back to true.
     */
    private var notificationsGeneralCheckedManually = true

    /**
     * Each view is looked up on first use, which must come after setContentView. requireViewById
     * throws if the id is missing from the layout.
     */
    private val geolocLayout by lazy { requireViewById<ExpandableLayout>(R.id.geolocLayout) }
    private val notificationsLayout by lazy { requireViewById<ExpandableLayout>(R.id.notificationsLayout) }
    private val geolocArrow by lazy { requireViewById<ImageView>(R.id.geolocArrow) }
    private val notificationsArrow by lazy { requireViewById<ImageView>(R.id.notificationsArrow) }
    private val geoloc_switch by lazy { requireViewById<CompoundButton>(R.id.geoloc_switch) }
    private val notifications_main_switch by lazy { requireViewById<CompoundButton>(R.id.notifications_main_switch) }
    private val notifications_news_switch by lazy { requireViewById<CompoundButton>(R.id.notifications_news_switch) }
    private val notifications_program_switch by lazy { requireViewById<CompoundButton>(R.id.notifications_program_switch) }
    private val acceptAllButton by lazy { requireViewById<View>(R.id.acceptAllButton) }
    private val validateButton by lazy { requireViewById<View>(R.id.validateButton) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (UAirship.isFlying())
            InAppAutomation.shared().isPaused = true
        setContentView(R.layout.activity_consents)

        // Injection has to finish before ati and presenter are used below.
        DaggerConsentsComponent.builder()
                .consentsModule(ConsentsModule())
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this)

        ati.sendSplashScreen()

        // setView comes before presenter.onCreate because onCreate may call goForward on the view,
        // which closes this screen at once.
        presenter.setView(this)
        presenter.onCreate(this)
        initLayout()
        attachListeners()

    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun goForward() {
        // When isDidomiSeen is true the interstitial opens; otherwise ConsentActivity opens with
        // displayHome true. Either way this activity finishes, so back does not return here.
        if (settingsService.isDidomiSeen()) {
            startActivity(Intent(this, InterstitialActivity::class.java))
        } else {
            val displayHome = true
            ConsentActivity.startActivity(this, displayHome)
        }
        finish()
    }

    /**
     * Runs before attachListeners, so the expand listeners are not yet set when both sections
     * open.
     */
    private fun initLayout() {
        geolocLayout.setExpand(true)
        notificationsLayout.setExpand(true)
    }

    private fun attachListeners() {

        // The arrow points up while the section is expanded and down while it is collapsed.
        geolocLayout.setOnExpandListener {
            geolocArrow.setImageDrawable(ContextCompat.getDrawable(this, if (it) {
                R.drawable.ic_black_arrow_up
            } else {
                R.drawable.ic_black_arrow_down
            }))
        }

        notificationsLayout.setOnExpandListener {
            notificationsArrow.setImageDrawable(ContextCompat.getDrawable(this, if (it) {
                R.drawable.ic_black_arrow_up
            } else {
                R.drawable.ic_black_arrow_down
            }))
        }

        geoloc_switch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onGeolocToggled(isChecked)
        }

        // The guard compares with the presenter's recorded value rather than the switch, so
        // callbacks from the cascades below that change nothing are dropped and the listeners do
        // not loop. Example: all off, user checks news. News records true, clears the flag and
        // checks main. Main records true, sees the flag false, resets it and leaves programs off.
        notifications_main_switch.setOnCheckedChangeListener { _, isChecked ->
            if (presenter.getPermissions().generalNotificationsEnabled != isChecked) {
                presenter.onGeneralNotificationsToggled(isChecked)

                if (notificationsGeneralCheckedManually) {
                    if (notifications_news_switch.isChecked != isChecked)
                        notifications_news_switch.isChecked = isChecked
                    if (notifications_program_switch.isChecked != isChecked)
                        notifications_program_switch.isChecked = isChecked
                } else {
                    notificationsGeneralCheckedManually = true
                }
            }
        }

        notifications_news_switch.setOnCheckedChangeListener { _, isChecked ->
            if (presenter.getPermissions().newsNotificationsEnabled != isChecked) {
                presenter.onNewsNotificationsToggled(isChecked)

                if (isChecked && !notifications_main_switch.isChecked) {
                    notificationsGeneralCheckedManually = false // In order not to force other switches to be checked
                    notifications_main_switch.isChecked = true
                }
                // Turning off the last checked child also turns off the main switch. Example:
                // programs off, user unchecks news. Main goes off, and its cascade finds both
                // children already off.
                if (!isChecked && !notifications_program_switch.isChecked) {
                    notifications_main_switch.isChecked = false
                }
            }
        }

        // Mirrors the news listener with news and programs swapped.
        notifications_program_switch.setOnCheckedChangeListener { _, isChecked ->
            if (presenter.getPermissions().programsNotificationsEnabled != isChecked) {
                presenter.onProgramsNotificationsToggled(isChecked)

                if (isChecked && !notifications_main_switch.isChecked) {
                    notificationsGeneralCheckedManually = false // In order not to force other switches to be checked
                    notifications_main_switch.isChecked = true
                }
                if (!isChecked && !notifications_news_switch.isChecked) {
                    notifications_main_switch.isChecked = false
                }
            }
        }

        // Main and both child switches are turned on. Validation runs about 1000 ms later
        // through the normal button path.
        acceptAllButton.setOnClickListener {
            // If main was off, checking it cascades on to both children. If main was already on,
            // no callback fires, and the next two lines turn on any child still off.
            geoloc_switch.isChecked = true
            notifications_main_switch.isChecked = true
            notifications_news_switch.isChecked = true
            notifications_program_switch.isChecked = true
            Handler(Looper.getMainLooper()).postDelayed({ validateButton.performClick() }, 1000)
        }

        validateButton.setOnClickListener { presenter.onValidateClicked(this) }

    }

}
