/*
 * Runs the book reader screen. It sets up the page view, the top and bottom menus, a banner ad and
 * the status and navigation bar styling, and it works with a presenter that loads the book and its
 * chapter list. initData inflates the layout into binding and calls presenter.loadFromActivity.
 * The presenter answers through the ReadView methods: setupPageLoader creates pageLoader, which
 * then handles page and chapter turning, and skipToChapter moves it to a chapter. Read-aloud goes
 * the other way: startReadAloud sends the page text and book to SoundService by intent, and the
 * service reports back through local broadcasts that SoundActionReceiver handles. Media and
 * headset keys reach the screen through bluetoothReceiver and a MediaSessionCompat kept in
 * MediaSessionHolder. onCreate registers those receivers, onResume and onPause add and remove the
 * time/battery receiver, and onDestroy removes all of them.
 */
package com.garsatra.books.activity

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.media.RemoteControlClient
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.presenter.ReadPresenter
import contract.ReadView

import com.garsatra.books.DDApplication
import com.garsatra.books.activity.base.BaseThemeActivity
import com.garsatra.books.bluetooth.MediaButtonEventReceiver
import com.garsatra.books.bluetooth.NoisyAudioReceiver
import com.garsatra.books.databinding.ActivityReadBinding
import com.garsatra.books.service.SoundService
import com.garsatra.books.view.BottomMenu
import com.garsatra.books.view.LoadingView
import com.garsatra.books.view.WebLoading
import com.garsatra.books.view.page.ReadPageConfig
import com.garsatra.books.view.page.ReaderLoader
import com.garsatra.books.view.page.TxtChapter
import com.ddyd.nbsdbxyh.R
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.tradplus.ads.open.banner.TPBanner

import app.ad.AdManager
import app.analytics.AnalyticsHelper
import config.AdConfig
import app.device.BatteryUtils
import com.garsatra.books.dialog.CacheAuthorityDialog
import com.garsatra.books.dialog.ConfirmDialog
import listeners.DialogClickListener
import listeners.MultiClickListener
import app.media.MediaSessionCallback
import app.media.MediaSessionHolder
import navbar.NavigationBarInfo
import theme.ThemeUtils
import app.tts.SpeechController
import app.ui.AppCallbackHandler
import app.ui.DelayedActionTask
import app.ui.ReadBannerAdListener
import app.ui.ReadClickListener
import app.ui.ReadMenuClickListener
import app.ui.ReadPageCallback
import app.ui.ReadSettingCallback
import app.ui.ReadTouchListener
import app.ui.ReaderChapterCallback
import app.ui.ReaderStyleCallback
import app.util.getCurrentBrightnessPercent
import app.util.setWindowBrightness
import app.util.PreferenceStore
import app.util.ThreadUtil
import app.util.AppUtils

/**
 * Implements ReadView so the presenter can drive the screen, and WebLoading.CallBackListener for
 * retry and normal taps on binding.loading (webLoading); binding.webLoading gets its own anonymous
 * listener in initData.
 */
class ReadActivity : BaseThemeActivity<ReadPresenter>(), ReadView, WebLoading.CallBackListener {
    /**
     * Created in initData with a NotificationCallback; being lateinit, reading it before initData
     * has run throws.
     */
    lateinit var helper: CacheAuthorityDialog
    /**
     * Assigned in initData; methods that can run before that (onNewIntent, several
     * SoundActionReceiver branches) check ::binding.isInitialized first.
     */
    lateinit var binding: ActivityReadBinding
    lateinit var webLoading: WebLoading
    /**
     * Loaded in initViews; their listeners change the divider's click listener and call
     * initStatusBar again, since bar styling depends on whether bottomMenu is visible.
     */
    lateinit var topInAnimation: Animation
    lateinit var topOutAnimation: Animation
    lateinit var bottomInAnimation: Animation
    lateinit var bottomOutAnimation: Animation
    /**
     * Null until the presenter calls setupPageLoader, and set back to null in onDestroy after
     * closeBook; the many !! calls assume setupPageLoader has already run.
     */
    @JvmField
    var pageLoader: ReaderLoader? = null

    @JvmField
    var readChapter = 0

    @JvmField
    var readPage = 0
    @JvmField
    var adBanner: TPBanner? = null
    /** The chapter last reported as shown (ReadPageCallback). */
    @JvmField
    var pendingChapter = -1
    @JvmField
    var isAdShowing = false
    var bannerContainer: FrameLayout? = null

    /**
     * Registered in onResume only while null; onPause and onDestroy unregister it and null it, so
     * it is never registered twice.
     */
    var timeReceiver: TimeBatteryReceiver? = null
    lateinit var readLoading: LoadingView
    lateinit var menuBackground: View
    lateinit var titleView: TextView
    @JvmField
    var title: String? = null
    /**
     * Created once in onCreate and unregistered in onDestroy.
     */
    var soundReceiver: SoundActionReceiver? = null
    /**
     * Read from preferences in initData, with a default of 25 when the key is absent.
     */
    @JvmField
    var pageConfigValue = 0
    /**
     * Set by the presenter through setInShelf; exitReader offers the add-to-shelf prompt only when
     * this is false.
     */
    @JvmField
    var inShelf = false
    /**
     * Taken once from ReadPageConfig.getInstance() when the activity is constructed; brightness,
     * bar styling, colours and key page-turning all read it.
     */
    @JvmField
    var readConfig: ReadPageConfig = ReadPageConfig.getInstance()
    var lastClickTime: Long = 0
    /**
     * Only decides the "from" value of the permission analytics event: 1 gives "down", any other
     * value gives "listen".
     */
    @JvmField
    var permissionFrom = 0
    /**
     * Registered in onCreate for the in-app "ACTION_BLUETOOTH" broadcast. Play, pause, play-pause
     * and headset-hook keys toggle SoundService. Next and previous keys first pause the service
     * and then change chapter. For example, KEYCODE_MEDIA_NEXT while speaking calls
     * sendPause(true) and then nextChapter().
     */
    var bluetoothReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override
        fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "ACTION_BLUETOOTH") {
                val keyCode = intent.getIntExtra("keycode", -2)
                // -2 is the default for a missing "keycode" extra, so such broadcasts are dropped.
                if (keyCode == -2) return
                // Media keys do nothing unless read-aloud is active.
                if (!SpeechController.speaking) {
                    return
                }
                // All four play/pause style keys map to the same toggle action; SoundService
                // decides whether that means pause or resume.
                if (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_HEADSETHOOK) {
                    val toggleIntent = Intent(this@ReadActivity, SoundService::class.java)
                    toggleIntent.action = "ACTION_TOGGLE"
                    this@ReadActivity.startService(toggleIntent)
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    // The service is paused before the chapter jump, so the old chapter's audio
                    // does not keep playing over the new page.
                    SoundService.sendPause(this@ReadActivity, true)
                    this@ReadActivity.nextChapter()
                } else if (keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    SoundService.sendPause(this@ReadActivity, true)
                    this@ReadActivity.preChapter()
                }
            }
        }
    }

    /**
     * Called by the presenter once the book is available. It enables the menu button, hides the
     * full-screen loader and binds a new loader to presenter.book with a ReadPageCallback.
     */
    override fun setupPageLoader() {
        binding.imageView2.isEnabled = true
        webLoading.visibility = View.GONE
        pageLoader = binding.pageView.getPageLoader(
            this,
            presenter.book,
            ReadPageCallback(this)
        )
        // The battery level is pushed once at once, because TimeBatteryReceiver only updates it
        // when a broadcast arrives; this needs pageLoader to be assigned on the line above.
        pageLoader!!.updateBattery(BatteryUtils.getBatteryLevel(this))
        binding.pageView.setTouchListener(ReadTouchListener(this))
        // The chapter list is refreshed last, after the touch listener is installed, so the page
        // view is fully wired when content arrives.
        pageLoader!!.refreshChapterList()
    }

    /**
     * Posts reading progress, then loads the four menu animations.
     */
    override fun initViews() {
        presenter.postProgress()
        topInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_read_top_in)
        // Top-in calls initStatusBar at its start and again at its end; the divider listener is
        // installed only when the animation ends.
        topInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override
            fun onAnimationStart(animation: Animation) {
                initStatusBar()
            }

            override
            fun onAnimationEnd(animation: Animation) {
                // The divider accepts taps only after the top bar has finished sliding in; top-out
                // and bottom-out clear this listener at their start.
                binding.divider.setOnClickListener(app.ui.MultiClickListener(this@ReadActivity, 4))
                initStatusBar()
            }

            override
            fun onAnimationRepeat(animation: Animation) {
            }
        })
        bottomInAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_read_bottom_in)
        // Bottom-in installs a different divider listener (SharedClickListener with index 3) when
        // it ends.
        bottomInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override
            fun onAnimationStart(animation: Animation) {
                initStatusBar()
            }

            override
            fun onAnimationEnd(animation: Animation) {
                binding.divider.setOnClickListener(app.ui.SharedClickListener(this@ReadActivity, 3))
            }

            override
            fun onAnimationRepeat(animation: Animation) {
            }
        })
        topOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_read_top_out)
        topOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override
            fun onAnimationStart(animation: Animation) {
                // Clearing the divider listener at the start stops taps from reopening menus while
                // they slide out.
                binding.divider.setOnClickListener(null)
                initStatusBar()
            }

            override
            fun onAnimationEnd(animation: Animation) {
                // The views become INVISIBLE only when the animation ends, so the slide-out plays
                // on visible views. initStatusBar then sees bottomMenu hidden and applies the
                // reading-mode styling.
                binding.menuLayout.visibility = View.INVISIBLE
                binding.linearLayout.visibility = View.INVISIBLE
                binding.bottomMenu.visibility = View.INVISIBLE
                binding.bottomMenu.hideChapter()
                initStatusBar()
            }

            override
            fun onAnimationRepeat(animation: Animation) {
            }
        })
        bottomOutAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_read_bottom_out)
        bottomOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override
            fun onAnimationStart(animation: Animation) {
                binding.divider.setOnClickListener(null)
                initStatusBar()
            }

            override
            fun onAnimationEnd(animation: Animation) {
                binding.menuLayout.visibility = View.INVISIBLE
                binding.linearLayout.visibility = View.INVISIBLE
                binding.bottomMenu.visibility = View.INVISIBLE
                binding.bottomMenu.hideChapter()
                initStatusBar()
            }

            override
            fun onAnimationRepeat(animation: Animation) {
            }
        })
    }

    override fun setInShelf(inShelf: Boolean) {
        this.inShelf = inShelf
    }

    /**
     * Builds the whole screen; every later use of binding depends on this method having run.
     */
    override fun initData() {
        pageConfigValue = PreferenceStore.getInstance().prefs.getInt(
            "key_centera_page_config", 25
        )
        // Orientation is set before the layout is inflated and set as the content view.
        setScreenOrientation(readConfig.screenDirection)
        binding = ActivityReadBinding.inflate(layoutInflater)
        webLoading = binding.loading
        // The loader stays visible until setupPageLoader hides it or onNetworkError switches it to
        // the error state.
        webLoading.visibility = View.VISIBLE
        webLoading.showByModel(WebLoading.HINT_MODE.LOADING)
        webLoading.setErrorListener(this)
        webLoading.setBgColor()
        readLoading = binding.readLoading
        readLoading.setOnClickListener(ReadClickListener(this, 0))
        setContentView(binding.root)
        // On API 28 and later, with toLh set and the screen in portrait, the window draws into the
        // display cutout on its short edges; in landscape the window attributes are left as they
        // are.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (readConfig.toLh && resources.configuration.orientation
                == Configuration.ORIENTATION_PORTRAIT
            ) {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
        }
        setSupportActionBar(binding.toolbar)
        binding.imageView.setOnClickListener(ReadClickListener(this, 2))
        binding.imageView2.setOnClickListener(ReadMenuClickListener(this, 1))
        // Starts loading the book; the results come back through ReadView callbacks such as
        // setupPageLoader, setTitle and setInShelf.
        presenter.loadFromActivity(this)
        // The app bar's top padding is the platform's "status_bar_height" dimension, looked up by
        // name in the android package, so the toolbar sits below the status bar.
        val appResources = DDApplication.instance.resources
        binding.appBar.setPadding(
            0,
            appResources.getDimensionPixelSize(
                appResources.getIdentifier(
                    "status_bar_height",
                    "dimen",
                    "android"
                )
            ),
            0,
            0
        )
        binding.appBar.setBackgroundColor(ThemeUtils.getBackgroundColor(this))
        binding.bottomMenu.setFabNightTheme(ThemeUtils.isNightTheme())
        binding.bottomMenu.setListener(
            this,
            ReaderChapterCallback(this),
            ReaderStyleCallback(this),
            AppCallbackHandler(this, 0),
            ReadSettingCallback(this)
        )
        binding.pageView.background = readConfig.getTextBackground(this)
        // The reading guide is shown only on the first entry; the flag is stored as false right
        // away.
        if (PreferenceStore.getInstance().prefs.getBoolean("key_is_first_enter_reader", true)) {
            binding.readingGuide.setListener(listener.MultiScreenListener(this))
            binding.readingGuide.visibility = View.VISIBLE
            val preferenceStore = PreferenceStore.getInstance()
            // commit() writes synchronously, so the guide cannot show again even if the process
            // ends soon after.
            preferenceStore.editor.putBoolean("key_is_first_enter_reader", false)
            preferenceStore.editor.commit()
        }
        bannerContainer = binding.frameLayout
        binding.centerPageView.setOnContinueClickListener(ReadClickListener(this, 1))
        menuBackground = binding.readLayout
        titleView = binding.titleText
        menuBackground.setBackgroundColor(readConfig.getBgColor())
        titleView.setTextColor(readConfig.getTextColor())
        binding.centerPageView.updateTextColor(readConfig.getTextColor())
        // bannerId from resources goes only to the listener, while loadAd uses the placement ID
        // from AdConfig.
        val bannerId = getString(R.string.google_banner_id)
        val banner = TPBanner(this)
        adBanner = banner
        // The container is emptied first so it holds only this one banner.
        bannerContainer!!.removeAllViews()
        bannerContainer!!.addView(banner)
        banner.setAdListener(ReadBannerAdListener(this, bannerId))
        banner.loadAd(AdConfig.instance.bannerPlacementId)
        // Kept in helper so other code can show the notification-permission dialog later.
        val cacheAuthorityDialog = CacheAuthorityDialog(this)
        cacheAuthorityDialog.callback = NotificationCallback(this)
        helper = cacheAuthorityDialog
        // Retry on the in-page loader acts only when the current status text contains a fixed
        // fragment and the status is ERROR.
        binding.webLoading.setErrorListener(object : WebLoading.CallBackListener {
            override
            fun onClickRetry() {
                // Any other status or text is ignored, so a retry tap only ever reloads the
                // current chapter after that error.
                if (pageLoader != null && pageLoader!!.getStatusText(pageLoader!!.pageStatus)
                        .contains("网络连接不可用")
                ) {
                    if (pageLoader?.pageStatus === TxtChapter.Status.ERROR) {
                        // If the network is still unavailable, the menu is marked paused and a
                        // toast is shown instead of reloading.
                        if (!BatteryUtils.isNetworkAvailable()) {
                            val bottomMenu = binding.bottomMenu
                            bottomMenu?.updatePauseStatus(true)
                            AppUtils.showToastRes(R.string.chapter_loading_failed_tips)
                            return
                        }
                        // The loading state is shown before refreshCurChapter so the user sees
                        // progress while the chapter reloads.
                        binding.webLoading.showByModel(WebLoading.HINT_MODE.LOADING)
                        pageLoader?.refreshCurChapter()
                    }
                }
            }

            override
            fun onNormalClick() {
            }
        })
        // Plain taps on this loader go to ReadMenuClickListener with index 0.
        binding.webLoading.setOnClickListener(ReadMenuClickListener(this, 0))
    }

    /**
     * Rebuilds the bar styling from readConfig and the current bottomMenu visibility, then applies
     * it. With the menu hidden, the mode comes from the two hide flags: both set gives 3, only
     * hideStatusBar gives 1, only hideNavigationBar gives 2, and neither gives 4. Only modes 1 and
     * 4 also recolour the navigation bar. For example, hideStatusBar true and hideNavigationBar
     * false give mode 1 plus updateNavBarColor(true).
     */
    override fun initStatusBar() {
        super.initStatusBar()
        // When the navigation bar is hidden, bottomMenu gets its height, but only on devices that
        // have one.
        if (readConfig.hideNavigationBar) {
            statusBarTint.barParams.isNavBarHidden = true
            if (NavigationBarInfo(this).hasNavigationBar) {
                binding.bottomMenu.setNavigationBarHeight(
                    NavigationBarInfo(this).navigationBarHeight
                )
            }
        } else {
            statusBarTint.barParams.isNavBarHidden = false
        }
        // Visibility is read here, so callers must change bottomMenu visibility before calling, as
        // the animation listeners do.
        val menuShow = binding.bottomMenu.visibility == View.VISIBLE
        if (menuShow) {
            // With the menu open, dark icons (0.2) are used only when isImpressiveEnabled is on
            // and the theme is not night; otherwise the icons are light.
            if (isImpressiveEnabled && !ThemeUtils.isNightTheme()) {
                statusBarTint.setDark(true, .2f)
            } else {
                statusBarTint.setDark(false, .0f)
            }
            statusBarTint.setStatusBarMode(4)
            updateNavBarColor(false)
        } else {
            if (!isImpressiveEnabled) {
                statusBarTint.setDark(false, .0f)
            } else {
                if (readConfig.darkStatusIcon) {
                    statusBarTint.setDark(true, .2f)
                } else {
                    statusBarTint.setDark(false, .0f)
                }
            }
            // Reading mode: the icon colour comes from readConfig.darkStatusIcon, but only when
            // isImpressiveEnabled is on.
            if (readConfig.hideStatusBar && readConfig.hideNavigationBar) {
                statusBarTint.setStatusBarMode(3)
            } else if (readConfig.hideStatusBar) {
                statusBarTint.setStatusBarMode(1)
                updateNavBarColor(true)
            } else if (readConfig.hideNavigationBar) {
                statusBarTint.setStatusBarMode(2)
            } else {
                statusBarTint.setStatusBarMode(4)
                updateNavBarColor(true)
            }
        }
        // apply() comes last so every parameter set above takes effect together.
        statusBarTint.apply()
    }

    /**
     * isMenuHide false makes the navigation bar overlay the content. The colour comes from
     * readConfig.navBarColor but is forced to 0 while bottomMenu is visible. Values 1, 2 and 3 set
     * black, white or the page background colour; 0 or any other value leaves the colour
     * unchanged.
     */
    fun updateNavBarColor(isMenuHide: Boolean) {
        if (isMenuHide) {
            statusBarTint.barParams.isNavBarOverlay = false
        } else {
            statusBarTint.barParams.isNavBarOverlay = true
        }
        var color = readConfig.navBarColor
        val menuShow = binding.bottomMenu.visibility == View.VISIBLE
        // initStatusBar calls this with false only when the menu is visible, so on that path the
        // colour is always 0 and no colour is set.
        if (menuShow) {
            color = 0
        }
        when (color) {
            1 -> {
                statusBarTint.setLightIcons(false, 0.2f)
                statusBarTint.setColor(R.color.black)
            }

            2 -> {
                statusBarTint.setLightIcons(true, 0.2f)
                statusBarTint.setColor(R.color.white)
            }

            3 -> {
                statusBarTint.setLightIcons(readConfig.darkStatusIcon, 0.2f)
                statusBarTint.setBackgroundColor(readConfig.getBgColor())
            }
        }
    }

    /**
     * Night theme always gives 10. Otherwise it returns the system brightness percent when
     * following the system, or the stored value; for example, a day theme with lightFollowSys
     * false and light 60 returns 60.
     */
    fun getCurrentLight(): Int {
        val light: Int
        if (ThemeUtils.isNightTheme()) {
            light = 10
        } else {
            if (readConfig.lightFollowSys) {
                light = getCurrentBrightnessPercent(this)
            } else {
                light = readConfig.light
            }
        }
        return light
    }

    /**
     * Shows the add-to-shelf prompt only when the book is not on the shelf and showAddShelfTip is
     * set; otherwise it finishes at once.
     */
    fun exitReader() {
        if (!inShelf && showAddShelfTip) {
            val confirmDialog = ConfirmDialog(this)
            confirmDialog.titleText.setText(R.string.dialog_add_book_toself)
            confirmDialog.descText.setText(R.string.dialog_add_book_toself_desc)
            val confirmCallback = ReadConfirmCallback(this)
            // Both dialog buttons share one ReadConfirmCallback and differ only by the index
            // passed to the listener (5 for cancel, 6 for confirm).
            confirmDialog.cancelButton.setOnClickListener(
                MultiClickListener(
                    confirmDialog,
                    confirmCallback,
                    5
                )
            )
            confirmDialog.confirmButton.setOnClickListener(DialogClickListener(confirmDialog, confirmCallback, 6))
            confirmDialog.show()
        } else {
            finish()
        }
    }

    fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    /**
     * Set true by nextChapter and preChapter and reset to false by onNewIntent.
     */
    @JvmField
    var showAddShelfTip = false

    /**
     * Does nothing without a book; with a book it needs pageLoader, so it must not run before
     * setupPageLoader.
     */
    fun nextChapter() {
        if (presenter.book != null) {
            showAddShelfTip = true
            AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "next_c")
            // needReload is cleared after the jump, and the menu label then reads durChapterName,
            // which the loader is expected to have updated.
            pageLoader!!.skipNextChapter()
            needReload = false
            binding.bottomMenu.updateChapter(presenter.book.durChapterName)
        }
    }

    /**
     * Only starts the slide-out; the bottomOutAnimation listener hides the views when it ends.
     */
    fun hideBottomMenu() {
        binding.bottomMenu.startAnimation(bottomOutAnimation)
    }

    /**
     * While speaking, the top bar is not shown and the bottom menu opens its read settings rather
     * than the chapter list.
     */
    fun showMenu() {
        AnalyticsHelper.reportEvent("reader_menu_show")
        binding.imageView2.isEnabled = true
        binding.menuLayout.visibility = View.VISIBLE
        if (!SpeechController.speaking) {
            binding.linearLayout.visibility = View.VISIBLE
        }
        binding.bottomMenu.visibility = View.VISIBLE
        // The progress bar holds the current chapter index, or 0 when there is no book.
        val progress = if (presenter.book == null) 0 else presenter.book.durChapter
        binding.bottomMenu.readProgress.progress = progress
        if (SpeechController.speaking) {
            binding.bottomMenu.openReadSetting()
        } else {
            binding.bottomMenu.openChapterList()
        }
        if (!SpeechController.speaking) {
            binding.linearLayout.startAnimation(topInAnimation)
        }
        binding.bottomMenu.startAnimation(bottomInAnimation)
    }

    /**
     * Acts only when menuLayout is visible or the read settings are open, and animates only the
     * parts that are currently visible; the views are hidden by the animation end listeners.
     */
    fun hideMenu() {
        if (binding.menuLayout.visibility == View.VISIBLE || binding.bottomMenu.isReadSettingShow()) {
            if (binding.linearLayout.visibility == View.VISIBLE) {
                binding.linearLayout.startAnimation(topOutAnimation)
            }
            if (binding.bottomMenu.visibility == View.VISIBLE) {
                binding.bottomMenu.startAnimation(bottomOutAnimation)
            }
        }
    }

    /**
     * Shows only the top bar and disables imageView2; setupPageLoader and showMenu enable it
     * again.
     */
    fun showToolbar() {
        binding.imageView2.isEnabled = false
        binding.menuLayout.visibility = View.VISIBLE
        binding.linearLayout.visibility = View.VISIBLE
        binding.linearLayout.startAnimation(topInAnimation)
    }

    /**
     * The same steps as nextChapter in the other direction, including setting showAddShelfTip and
     * clearing needReload.
     */
    fun preChapter() {
        if (presenter.book != null) {
            showAddShelfTip = true
            AnalyticsHelper.reportEventWithPair("reader_menu_click", "type", "pre_c")
            pageLoader!!.skipPreChapter()
            needReload = false
            binding.bottomMenu.updateChapter(presenter.book.durChapterName)
        }
    }

    /**
     * isChange true flips lightFollowSys. The brightness applied is getCurrentLight() when
     * following the system, or the computed light otherwise. For example, isChange true on a day
     * theme while following the system turns following off and applies readConfig.light; isChange
     * false on a night theme applies 10.
     */
    fun toggleLight(isChange: Boolean) {
        var light: Int
        if (isChange) {
            readConfig.lightFollowSys = !readConfig.lightFollowSys
            light = if (readConfig.lightFollowSys) {
                getCurrentLight()
            } else {
                readConfig.light
            }
        } else {
            light = if (ThemeUtils.isNightTheme()) {
                10
            } else {
                getCurrentLight()
            }
        }
        // getCurrentLight() returns 10 on night theme even when following the system.
        if (readConfig.lightFollowSys) {
            setWindowBrightness(getCurrentLight(), this, "")
        } else {
            setWindowBrightness(light, this, "")
        }
    }

    override fun createPresenter(): ReadPresenter {
        return ReadPresenter()
    }

    /**
     * Hides the menus and shows the spinner until "SOUNDSTOP" or exitVoiceMode hides it. It resets
     * the read timer, puts the page text into SpeechController.text and starts SoundService with
     * the book.
     */
    fun startReadAloud() {
        hideMenu()
        readLoading.visibility = View.VISIBLE
        readLoading.startAnimation()
        binding.bottomMenu.resetReadTimer()
        pageLoader!!.contentUnRead
        SpeechController.text = pageLoader!!.content
        val book = presenter.book
        val soundIntent = Intent(this, SoundService::class.java)
        // "STARTSOUND" and the "SOUNDBOOK" extra are the action and key the service reads.
        soundIntent.action = "STARTSOUND"
        soundIntent.putExtra("SOUNDBOOK", book)
        startService(soundIntent)
    }

    /**
     * Needs both pageLoader and presenter. An index at or beyond the chapter count is ignored;
     * with 30 chapters, index 30 returns without moving.
     */
    override fun skipToChapter(index: Int, pagePos: Int) {
        if (null != pageLoader && null != presenter) {
            if (index >= presenter.chapterList.size) {
                return
            }
            needReload = false
            pageLoader!!.skipToChapter(index, pagePos)
        }
    }

    /**
     * Shows the toolbar so the user can still leave, and switches the loader to its network-error
     * state with a reload button whose tap reaches onClickRetry.
     */
    override fun onNetworkError() {
        showToolbar()
        webLoading.showByModel(
            WebLoading.HINT_MODE.NETWORK_ERROR,
            "",
            getString(R.string.reload)
        )
    }

    /**
     * Shows loading again and asks the presenter to fetch the chapter list from the network.
     */
    override fun onClickRetry() {
        binding.loading.showByModel(WebLoading.HINT_MODE.LOADING)
        presenter.loadChaptersFromNetwork()
    }

    /**
     * A tap on the loader hides the top bar and menuLayout directly, without animation, when the
     * top bar is visible; otherwise it shows the toolbar.
     */
    override fun onNormalClick() {
        if (binding.linearLayout.visibility == View.VISIBLE) {
            binding.menuLayout.visibility = View.INVISIBLE
            binding.linearLayout.visibility = View.INVISIBLE
            if (binding.menuLayout.visibility == View.VISIBLE) {
                binding.linearLayout.startAnimation(topOutAnimation)
            }
        } else {
            showToolbar()
        }
    }

    /**
     * readConfig's text drawable index and click-turning are reset before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        readConfig.initTextDrawableIndex()
        readConfig.setCanClickTurn(true)
        super.onCreate(savedInstanceState)
        // SpeechController is shared static state, so the speaking flag is reset for each new
        // reader instance.
        SpeechController.speaking = false
        if (soundReceiver == null) {
            soundReceiver = SoundActionReceiver()
        }
        // These action strings must match exactly, spelling included, the ones SoundService
        // broadcasts.
        val filter = IntentFilter()
        filter.addAction("SODUNDREADFAILED")
        filter.addAction("SOUNDFINISHED")
        filter.addAction("SOUNDPARAGHCHANGE")
        filter.addAction("SOUNDSTOP")
        filter.addAction("UPDATENOTIFI")
        filter.addAction("SOUNDTIMERUP")
        filter.addAction("SOUNDANIMAOUT")
        filter.addAction("SOUNDPAUSESTAATUAUP")
        filter.addAction("ACTION_PRELOAD_DATA")
        filter.addAction("UPDATEPAUSE")
        // Registered as not exported, so other apps cannot deliver these actions.
        ContextCompat.registerReceiver(this, soundReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        val bluetoothFilter = IntentFilter()
        bluetoothFilter.addAction("ACTION_BLUETOOTH")
        ContextCompat.registerReceiver(this, bluetoothReceiver, bluetoothFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        // Applies the starting window brightness without changing the follow-system setting.
        toggleLight(false)
        val context = applicationContext
        // Tears down the media session, the noisy-audio receiver and the legacy media-button
        // registration kept in MediaSessionHolder by an earlier instance. Failures, such as
        // unregistering a receiver that is not registered, are caught and ignored.
        try {
            MediaSessionHolder.mediaSession?.release()
            MediaSessionHolder.mediaButtonReceiver?.let {
                context.unregisterReceiver(it)
            }
            MediaSessionHolder.mediaButtonComponent?.let {
                MediaSessionHolder.audioManager?.unregisterMediaButtonEventReceiver(it)
            }
        } catch (e: Exception) {
            e.message
        }
        // The component name is created once and reused by later instances.
        if (MediaSessionHolder.mediaButtonComponent == null) {
            MediaSessionHolder.mediaButtonComponent = ComponentName(context, MediaButtonEventReceiver::class.java.getName())
        }
        var mediaButtonIntent = Intent(context, MediaButtonEventReceiver::class.java)
        mediaButtonIntent.action = "android.intent.action.MEDIA_BUTTON"
        var mediaButtonPendingIntent: PendingIntent? = null
        // From API 31 a PendingIntent must declare its mutability; request code 0 with
        // FLAG_UPDATE_CURRENT reuses one PendingIntent across instances.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+ (API 31)
            mediaButtonPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            mediaButtonPendingIntent = PendingIntent.getBroadcast(context, 0, mediaButtonIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // Built on the application context and stored globally, so it outlives this activity until
        // the next onCreate or onDestroy releases it.
        MediaSessionHolder.mediaSession = MediaSessionCompat(
            context,
            "com.ddyd.nbsdbxyh",
            MediaSessionHolder.mediaButtonComponent,
            mediaButtonPendingIntent
        )
        // The session must be active for media buttons to be routed to it.
        MediaSessionHolder.mediaSession?.setCallback(MediaSessionCallback(context))
        MediaSessionHolder.mediaSession?.setMediaButtonReceiver(mediaButtonPendingIntent)
        MediaSessionHolder.mediaSession?.setActive(true)
        // Stored so the next teardown can unregister it from the application context.
        MediaSessionHolder.mediaButtonReceiver = NoisyAudioReceiver()
        // Below API 26 the legacy path is used as well: the media-button component and a
        // RemoteControlClient with previous, next, play, pause, rating and play-pause flags.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (MediaSessionHolder.audioManager == null) {
                MediaSessionHolder.audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            }
            MediaSessionHolder.audioManager?.registerMediaButtonEventReceiver(MediaSessionHolder.mediaButtonComponent)
            val remoteControlClient = RemoteControlClient(mediaButtonPendingIntent)
            remoteControlClient.setTransportControlFlags(
                RemoteControlClient.FLAG_KEY_MEDIA_PREVIOUS or
                        RemoteControlClient.FLAG_KEY_MEDIA_NEXT or
                        RemoteControlClient.FLAG_KEY_MEDIA_PLAY or
                        RemoteControlClient.FLAG_KEY_MEDIA_PAUSE or
                        RemoteControlClient.FLAG_KEY_MEDIA_RATING or
                        RemoteControlClient.FLAG_KEY_MEDIA_PLAY_PAUSE
            )
            MediaSessionHolder.audioManager?.registerRemoteControlClient(remoteControlClient)
        }
        // 注册秒断线广播
        val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        // Registered on the application context, matching the
        // applicationContext.unregisterReceiver calls in both teardowns.
        ContextCompat.registerReceiver(context, MediaSessionHolder.mediaButtonReceiver, noisyFilter, ContextCompat.RECEIVER_EXPORTED)
    }

    /**
     * Unregisters every receiver, closes the book and releases the media session. If read-aloud is
     * active it stops the service with "SOUNDEXIT", then publishes the book on RxBus and runs
     * DelayedActionTask on a background thread.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != soundReceiver) {
            unregisterReceiver(soundReceiver)
            soundReceiver = null
        }
        if (null != timeReceiver) {
            unregisterReceiver(timeReceiver)
            timeReceiver = null
        }
        if (null != pageLoader) {
            pageLoader!!.closeBook()
            pageLoader = null
        }
        // bluetoothReceiver is always registered in onCreate, so it is unregistered here without a
        // check.
        unregisterReceiver(bluetoothReceiver)
        try {
            MediaSessionHolder.mediaSession?.release()
            MediaSessionHolder.mediaButtonReceiver?.let {
                applicationContext.unregisterReceiver(it)
            }
            MediaSessionHolder.mediaButtonComponent?.let {
                MediaSessionHolder.audioManager?.unregisterMediaButtonEventReceiver(it)
            }
        } catch (e: Exception) {
            e.message
        }
        // The service is told to exit only while speaking.
        if (SpeechController.speaking) {
            val exitIntent = Intent(this, SoundService::class.java)
            exitIntent.action = "SOUNDEXIT"
            startService(exitIntent)
        }
        // Other screens subscribed to "bookself_update" receive the book's latest state.
        if (null != presenter && presenter.book != null) {
            val book = presenter.book
            RxBus.get().post("bookself_update", book)
            ThreadUtil.execute(DelayedActionTask(this, book, 0))
        }
    }

    /**
     * Back closes any open bottom menu first; otherwise both remaining paths call exitReader. Menu
     * toggles the menus. Volume keys and space act only while menuLayout is hidden.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is always consumed, so the default finish never bypasses the add-to-shelf prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.bottomMenu.isAnyMenuShow()) {
                hideMenu()
                return true
            }
            if (binding.menuLayout.visibility == View.VISIBLE) {
                exitReader()
                return true
            }
            exitReader()
            return true
        }
        // Visibility of menuLayout decides the toggle direction.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (binding.menuLayout.visibility == View.VISIBLE) {
                hideMenu()
            } else {
                showMenu()
            }
            return true
        }
        // Volume keys turn pages only when not speaking and canKeyTurn is on; otherwise they fall
        // through to the default volume handling.
        if (binding.menuLayout.visibility != View.VISIBLE) {
            if (!SpeechController.speaking && readConfig.canKeyTurn && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (pageLoader != null) {
                    pageLoader!!.skipToNextPage()
                }
                // The key is consumed even when pageLoader is still null.
                return true
            } else if (!SpeechController.speaking && readConfig.canKeyTurn && keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                if (pageLoader != null) {
                    pageLoader!!.skipToPrePage()
                }
                return true
            }
            // Space posts PostedTask with index 2 to the UI thread.
            if (keyCode == KeyEvent.KEYCODE_SPACE) {
                runOnUiThread(task.PostedTask(this, 2))
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Key-up of a volume key is consumed under the same menu and canKeyTurn conditions, without
     * the speaking check, so the default volume handling does not see the release of a key that
     * turned the page.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (binding.menuLayout.visibility != View.VISIBLE && readConfig.canKeyTurn && (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Starts true; chapter navigation sets it false before the loader jumps.
     */
    @JvmField
    var needReload = true

    /**
     * Opening a new book resets the position and reloads through the presenter. Intents marked
     * "key_from_notification" keep the current reading untouched.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent counts as not coming from a notification.
        val notNotification = intent == null || !intent.getBooleanExtra("key_from_notification", false)
        if (notNotification && ::binding.isInitialized && presenter != null) {
            readChapter = 0
            readPage = 0
            lastIndex = 0
            showAddShelfTip = false
            skipToChapter(0, 0)
            binding.loading.visibility = View.VISIBLE
            // Loading is shown before the presenter starts, and the presenter later calls back
            // into setupPageLoader or skipToChapter.
            presenter.loadFromIntent(intent)
        }
    }

    /**
     * Only the time/battery receiver follows the pause/resume cycle; the other receivers live from
     * onCreate to onDestroy.
     */
    override fun onPause() {
        super.onPause()
        if (null != timeReceiver) {
            unregisterReceiver(timeReceiver)
            timeReceiver = null
        }
    }

    /**
     * Handles only request code 100; other codes are ignored apart from the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                // Every result must be PackageManager.PERMISSION_GRANTED to count as "suc".
                // An empty grantResults array also counts as "suc", because all() is true on an
                // empty array.
                val result = if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    "suc"
                } else {
                    "fail"
                }
                // The "from" value is "down" only when permissionFrom is 1.
                AnalyticsHelper.reportEventWithTwoPairs(
                    "tips_open_notbar_click",
                    "from",
                    if (permissionFrom == 1) "down" else "listen",
                    "result",
                    result
                )
            }
        }
    }

    /**
     * Registers the time/battery receiver. ACTION_BATTERY_CHANGED is a sticky broadcast, so the
     * receiver gets the last battery state right after registration.
     */
    override fun onResume() {
        super.onResume()
        // The null check stops a second registration if onResume runs without a matching onPause.
        if (null == timeReceiver) {
            timeReceiver = TimeBatteryReceiver()
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_TIME_TICK)
            filter.addAction(Intent.ACTION_BATTERY_CHANGED)
            ContextCompat.registerReceiver(this, timeReceiver, filter, ContextCompat.RECEIVER_EXPORTED)
        }
        // updateTime is called only when updateBattery returns false.
        if (pageLoader != null && !pageLoader!!.updateBattery(BatteryUtils.getBatteryLevel(this))) {
            pageLoader!!.updateTime()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            initStatusBar()
        }
    }

    /**
     * Ignores both broadcasts while the status bar is shown; it updates the page's clock and
     * battery only when readConfig.hideStatusBar is set.
     */
    inner class TimeBatteryReceiver : BroadcastReceiver() {
        @SuppressLint("DefaultLocale")
        override fun onReceive(context: Context, intent: Intent) {
            // A minute tick refreshes the time, and a battery change passes the "level" extra,
            // which defaults to 0 when missing.
            if (readConfig.hideStatusBar) {
                if (Intent.ACTION_TIME_TICK == intent.action) {
                    if (pageLoader != null) pageLoader!!.updateTime()
                } else if (Intent.ACTION_BATTERY_CHANGED == intent.action) {
                    val level = intent.getIntExtra("level", 0)
                    if (pageLoader != null) pageLoader!!.updateBattery(level)
                }
            }
        }
    }

    /**
     * Any "recreate" event on RxBus rebuilds the activity on the main thread; the boolean is
     * ignored.
     */
    @Subscribe(tags = [Tag("recreate")], thread = EventThread.MAIN_THREAD)
    fun recreate(isRecreate: Boolean) {
        recreate()
    }

    /**
     * Keeps the title and shows it in chapterText; it needs binding, so it must not run before
     * initData.
     */
    override fun setTitle(title: String?) {
        this.title = title
        binding.chapterText.text = title
    }

    /**
     * Reset to 0 by onNewIntent.
     */
    @JvmField
    var lastIndex = 0

    override fun onRefreshDone() {

    }

    /**
     * Handles the SoundService broadcasts registered in onCreate; actions outside that list never
     * arrive.
     */
    inner class SoundActionReceiver : BroadcastReceiver() {
        override
        fun onReceive(context: Context, intent: Intent?) {
            if (intent == null) return
            when (intent.getAction()) {
                "ACTION_PRELOAD_DATA" -> {
                    // Preloads from the current chapter up to 10 chapters ahead, capped at the
                    // last index. With 25 chapters (total 24), current 20 gives 20 to 24, and
                    // current 5 gives 5 to 15.
                    val total = presenter.chapterList.size - 1
                    val currentChapter = presenter.book.durChapter
                    var endChapter = currentChapter + 10
                    if (endChapter > total) endChapter = total
                    presenter.cacheChapters(currentChapter, endChapter)
                }
                "SOUNDANIMAOUT" -> hideBottomMenu()
                "SOUNDPAUSESTAATUAUP" -> if (this@ReadActivity::binding.isInitialized) {
                    // The pause icon shows paused whenever speaking is false.
                    binding.bottomMenu.updatePauseStatus(!SpeechController.speaking)
                }
                "SODUNDREADFAILED" -> {
                    // A read failure leaves the menu showing paused.
                    if (presenter != null) {
                        val book = presenter.book
                        intent.getStringExtra("SOUNDERROR")
                        if (book != null && pageLoader != null) {
                        }
                        // Shows the pause button in its paused state.
                        binding.bottomMenu.updatePauseStatus(true)
                    }
                }
                "SOUNDSTOP" -> binding.readLoading.visibility = View.GONE
                "SOUNDPARAGHCHANGE" -> if (pageLoader != null) {
                    // The paragraph index defaults to 0 when the extra is missing.
                    val currentGraph = intent.getIntExtra("CURRENTGRAPH", 0)
                    pageLoader!!.readAloudStart(currentGraph)
                }
                "SOUNDFINISHED" -> if (pageLoader != null) {
                    // When the service finishes a page, the reader turns to the next page without
                    // animation; if that call returns false, voice mode ends.
                    if (!pageLoader!!.noAnimationToNextPage()) {
                        exitVoiceMode(this@ReadActivity)
                    }
                }
                "SOUNDTIMERUP" -> if (this@ReadActivity::binding.isInitialized) {
                    // TIMETOTAL may be null when the extra is missing; TIMECURRENT defaults to 0.
                    val total = intent.getStringExtra("TIMETOTAL")
                    val time = intent.getLongExtra("TIMECURRENT", 0)
                    binding.bottomMenu.updateTimer(total, time)
                }
                "UPDATENOTIFI" -> {
                    // The "ZANTING" extra carries the pause flag and defaults to false.
                    val pause = intent.getBooleanExtra("ZANTING", false)
                    if (this@ReadActivity::binding.isInitialized) {
                        binding.bottomMenu.updatePauseStatus(pause)
                    }
                }
                "UPDATEPAUSE" -> {
                    // Only a TAGPAUSE value of 100 toggles pause; any other value, including the
                    // default 0, is ignored.
                    val tag = intent.getIntExtra("TAGPAUSE", 0)
                    if (tag == 100) {
                        binding.bottomMenu.togglePause()
                    }
                }
            }
        }
    }

    /** Opens the catalogue as the bottom menu's chapter-list button does. */
    fun openCatalogue() {
        BottomMenu.chapterListClick(binding.bottomMenu, binding.bottomMenu)
    }

    /** Callback of the add-to-shelf prompt shown on exit; the dialog listeners read the activity. */
    class ReadConfirmCallback(@JvmField val activity: ReadActivity) : ConfirmDialog.ConfirmCallback

    /** Callback of the notification-permission dialog (helper). */
    class NotificationCallback(@JvmField val outer: ReadActivity) : CacheAuthorityDialog.CacheAuthorityCallback

    companion object {
        @JvmStatic
        fun exitVoiceMode(activity: ReadActivity) {
            // Resets the timer, hides the bottom menu and spinner, redraws the page and turns
            // click-turning back on.
            activity.binding.bottomMenu.resetTime()
            AnalyticsHelper.reportEventWithPair("reader_voice_click", "exit", "exit")
            activity.hideBottomMenu()
            activity.readLoading.visibility = View.GONE
            // Needs pageLoader, so it must not run before setupPageLoader.
            activity.pageLoader!!.refreshUi()
            activity.readConfig.setCanClickTurn(true)
            // The service is told to reset and quit only while speaking.
            if (SpeechController.speaking) {
                val quitIntent = Intent(activity, SoundService::class.java)
                quitIntent.action = "SOUNDTIMERESETQUIT"
                activity.startService(quitIntent)
            }
            // The voice-exit ad is requested on every exit, whether or not the service was
            // speaking.
            AdManager.getInstance().showAd(activity, "ad_cy_voice_show")
        }
    }
}
