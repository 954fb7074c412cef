/*
 * Builds the home screen in Jetpack Compose. HomeScreen gets a HomeViewModel from Koin, passes it
 * to BaseComposeScreen, reads the state container it gets back and sends each user action to the
 * event handler as a UiEvent. Lifecycle resumes send health, update, subscription and feedback
 * events, and the flags passed in by the caller open the rate-app and permission sheets. Content
 * stacks a toolbar, the main connection panel and, when adverts are on, a 4:3 banner area. The
 * banner reuses one remembered FrameLayout: it is loaded on resume and released when hidden, and a
 * stub image covers it until loading succeeds.
 */
package app.screen

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel
import app.BuildConfig
import app.ads.AdvertOverlay
import app.permissions.RequestPermission
import app.permissions.RequestVpnPermission
import norrivex.HomeContent as MainContent
import app.screen.permission.AskPermissionPopUp
import app.ui.compose.BaseComposeScreen
import app.state.StateContainer
import app.ui.modifier.testId
import app.uikit.R
import app.uikit.navigation.CheckUpdateSnackBar
import app.uikit.navigation.NavigationAction
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.NavigationBarStyle as NavigationTitle
import uikit.informationComponents.MessageBoxAction as ActionButton
import uikit.informationComponents.MessageBoxSheet
import menu.RateAppSheet
import uikit.informationComponents.PremiumBenefitsSheet
import uikit.informationComponents.RemoveAdsSheet

/**
 * Milliseconds to wait after the connection becomes Disconnected before the advert view is shown
 * again, so here 1.5 s.
 */
private const val AD_DELAY_TIME = 1500L

/**
 * The two visibility flags only act when true, and onRestart is called whenever the view model
 * state reports the app as unhealthy.
 */
@Composable
fun HomeScreen(
    navController: NavController,
    isRateAppVisible: Boolean,
    isAskPermissionVisible: Boolean,
    onRestart: () -> Unit
) {
    val viewModel = koinViewModel<HomeViewModel>()

    BaseComposeScreen(navController, viewModel) { container, eventHandler ->
        @Suppress("UNCHECKED_CAST") val state = container as StateContainer<app.screen.State>
        // Requires the composition's context to be the Activity itself, because the cast is
        // direct.
        val activity = LocalContext.current as Activity
        BackHandler {
            // Back sends the whole task to the background instead of popping or finishing, so the
            // home screen stays alive underneath.
            activity.moveTaskToBack(true)
        }

        // Each lifecycle state change recomposes here and restarts the three LaunchedEffects keyed
        // on lifecycleState below.
        val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

        // Runs on first composition and whenever the flag changes. A change to false sends
        // nothing, so closing the sheet is left to the view model.
        LaunchedEffect(isRateAppVisible) {
            if (isRateAppVisible) eventHandler(UiEvent.ProcessingRateAppSheetRequested)
        }

        LaunchedEffect(isAskPermissionVisible) {
            if (isAskPermissionVisible) eventHandler(UiEvent.ShowAskPermission)
        }

        // The connect permission screen's answer: allow asks for the VPN permission again, deny doesn't.
        val entry = navController.currentBackStackEntry
        LaunchedEffect(entry) {
            // remove reads the flag and clears it in one step, so a relaunch of this effect for
            // the same entry does not send ClickConnection a second time.
            if (entry?.savedStateHandle?.remove<Boolean>("repeat_asking_permission") == true) eventHandler(UiEvent.ClickConnection)
        }

        LaunchedEffect(lifecycleState) {
            // Every move into RESUMED sends both checks, in this order. This covers the first
            // start, a return from background and a return from another screen. Other states do
            // nothing.
            if (lifecycleState == Lifecycle.State.RESUMED) {
                eventHandler(UiEvent.AppHealthCheck)
                eventHandler(UiEvent.CheckForUpdate)
            }
        }

        LaunchedEffect(lifecycleState) {
            when (lifecycleState) {
                Lifecycle.State.RESUMED -> {
                    // connectionState is read only at the moment of resuming, and this effect is
                    // keyed on lifecycleState alone. A connection that completes later while still
                    // resumed does not request feedback by itself.
                    val isConnected = state.data.connectionState == ConnectionState.Connected
                    val isAdvertShowing = AdvertOverlay.isShowing()
                    if (isConnected && !isAdvertShowing) {
                        eventHandler(UiEvent.RequestFeedback)
                    }
                }
                else -> Unit
            }
        }

        // The service is gone, so the caller has to start it again
        LaunchedEffect(state.data.isAppHealthy) {
            // Keyed on isAppHealthy, so onRestart runs once each time the value turns false,
            // including on first composition, not on every recomposition.
            if (!state.data.isAppHealthy) onRestart()
        }

        LaunchedEffect(lifecycleState) {
            if (lifecycleState == Lifecycle.State.RESUMED) {
                // Runs as its own coroutine beside the resume checks above and sends the refresh
                // again on every resume.
                eventHandler(UiEvent.RefreshSubscription)
            }
        }

        // The callbacks are positional and map in order to skip, turn on and get premium.
        AskPermissionPopUp(
            state.data.isAskPermissionVisible,
            { eventHandler(UiEvent.AskPermissionSkip) },
            { eventHandler(UiEvent.AskPermissionTurnOn) },
            { eventHandler(UiEvent.GetPremiumRequested) }
        )

        // Whatever the outcome, the callback only sends HideAskNotificationPermission, and the
        // result is not inspected here.
        RequestPermission(
            "android.permission.POST_NOTIFICATIONS",
            state.data.notificationPermissionAsking,
            false
        ) { eventHandler(UiEvent.HideAskNotificationPermission) }

        // The grant result is forwarded as is, and the view model decides what follows from
        // ProcessingPermission.
        RequestVpnPermission(state.data.askedVpnPermission, true) { granted ->
            eventHandler(UiEvent.ProcessingPermission(granted))
        }

        // The second and third callbacks send the same close event, so both ways of dismissing the
        // sheet act alike.
        RateAppSheet(
            state.data.rateAppSheetVisibility,
            { eventHandler(UiEvent.PositiveFeedbackRequested) },
            { eventHandler(UiEvent.CloseRateAppSheetRequested) },
            { eventHandler(UiEvent.CloseRateAppSheetRequested) }
        )

        // An important update shows this non-closable sheet, and a non-important one shows the
        // snackbar in Content instead. Example: appUpdate null shows neither, isImportant true
        // shows the sheet only, and false shows the banner only.
        val isUpdateDialogVisible = state.data.appUpdate?.isImportant == true
        val updateTitle = stringResource(R.string.update_title)
        val updateMessage = stringResource(R.string.update_message)
        // With isClosable false, leaving the sheet goes through "later" or onClose, and both send
        // CloseDownloadPopup.
        MessageBoxSheet(
            visible = isUpdateDialogVisible,
            title = updateTitle,
            description = updateMessage,
            primaryAction = ActionButton(
                tag = "id_button_update_now",
                textRes = R.string.update_now,
                onClick = { eventHandler(UiEvent.DownloadNewVersion) }
            ),
            secondaryAction = ActionButton(
                tag = "id_button_update_later",
                textRes = R.string.update_later,
                onClick = { eventHandler(UiEvent.CloseDownloadPopup) }
            ),
            onClose = { eventHandler(UiEvent.CloseDownloadPopup) },
            isClosable = false
        )

        // Each sheet has its own visibility flag in state, so more than one can be requested at a
        // time.
        RemoveAdsSheet(
            state.data.advertSheetVisibility,
            { eventHandler(UiEvent.OnAdvertSheetSelectPLanClick) },
            { eventHandler(UiEvent.OnAdvertSheetClose) }
        )

        PremiumBenefitsSheet(
            state.data.premiumBenefitsSheetVisibility,
            { eventHandler(UiEvent.OnPremiumBenefitsSheetSelectPLanClick) },
            { eventHandler(UiEvent.OnPremiumBenefitsSheetClose) }
        )

        // connectionState is passed twice: once for the main panel and once as
        // bannerConnectionState, which times the advert. rememberUpdatedState gives Content a
        // stable State object whose value follows the latest banner status.
        Content(
            bannerStatus = rememberUpdatedState(state.data.bannerStatus),
            server = state.data.selectedServer,
            bannerConnectionState = state.data.connectionState,
            connectionState = state.data.connectionState,
            protocol = state.data.protocol,
            connectionCity = state.data.connectionCity,
            flagInfo = state.data.geo,
            isPremiumServerConnected = state.data.selectedServer?.isPremium == true &&
                state.data.connectionState == ConnectionState.Connected,
            isPremiumUser = state.data.isPremium,
            isUpdateBannerVisible = state.data.appUpdate != null &&
                state.data.appUpdate?.isImportant == false,
            onConnectClick = { eventHandler(UiEvent.ClickConnection) },
            onMenuClick = { eventHandler(UiEvent.OpenMenu) },
            onLogoutClick = { eventHandler(UiEvent.Close) },
            onServerClick = { eventHandler(UiEvent.OpenServers) },
            onChangeIpClick = { eventHandler(UiEvent.ClickChangeIp) },
            onRemoveAdsClick = { eventHandler(UiEvent.ClickRemoveAds) },
            onBannerStubClick = { eventHandler(UiEvent.ClickAdvertBanner) },
            onUpdateBannerClick = { eventHandler(UiEvent.DownloadNewVersion) },
            onUpdateBannerClose = { eventHandler(UiEvent.CloseDownloadPopup) },
            onLoadAdvert = { view, width, height ->
                eventHandler(UiEvent.LoadBanner(view, width, height))
            },
            onReleaseAdvert = { eventHandler(UiEvent.StopLoadingBanner) }
        )
    }
}

/**
 * Holds no screen state of its own apart from the banner bookkeeping, and every action leaves
 * through a callback.
 */
@Composable
private fun Content(
    server: HomeState?,
    connectionState: ConnectionState,
    bannerConnectionState: ConnectionState,
    flagInfo: FlagInfo?,
    bannerStatus: State<BannerStatus>,
    protocol: String,
    isPremiumUser: Boolean,
    connectionCity: String,
    onConnectClick: () -> Unit,
    onMenuClick: () -> Unit,
    onLogoutClick: () -> Unit,
    onServerClick: () -> Unit,
    isPremiumServerConnected: Boolean,
    onChangeIpClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onBannerStubClick: () -> Unit,
    isUpdateBannerVisible: Boolean,
    onUpdateBannerClick: () -> Unit,
    onUpdateBannerClose: () -> Unit,
    onLoadAdvert: (ViewGroup, Int, Int) -> Unit,
    onReleaseAdvert: () -> Unit,
) {
    // Stacks the toolbar, a weighted middle area and the banner or a spacer, all below the status
    // bar inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testId("id_home_view_root")
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // The Box draws the update snackbar over the toolbar instead of pushing the layout down.
        Box {
            NavigationBar(
                Modifier.testId("id_home_view_toolbar_view"),
                NavigationTitle.Empty("id_home_view_toolbar_title"),
                NavigationAction(
                    "id_home_view_toolbar_menu",
                    R.drawable.ic_menu,
                    R.color.toolbar_menu_tint,
                    onMenuClick
                ),
                NavigationAction(
                    "id_home_view_toolbar_logout",
                    R.drawable.ic_logout,
                    R.color.toolbar_logout_tint,
                    onLogoutClick
                ),
                currentComposer, 0, 0
            )
            CheckUpdateSnackBar(
                null,
                visible = isUpdateBannerVisible,
                onDownloadClick = onUpdateBannerClick,
                onClose = onUpdateBannerClose,
                composer = currentComposer, changed = 0, defaults = 1
            )
        }

        // weight(1f) gives this area whatever height is left after the toolbar and the bottom
        // banner or spacer are measured.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Drawn first, so it sits behind MainContent, and cropped so it fills the area without
            // leaving gaps.
            Image(
                painter = painterResource(R.drawable.home_bottom_background),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("id_home_view_bottom_background"),
                contentScale = ContentScale.Crop
            )
            // Arguments are positional, so their order must match MainContent's parameter list.
            MainContent(
                server,
                connectionState,
                bannerConnectionState,
                isPremiumUser,
                flagInfo,
                protocol,
                connectionCity,
                onServerClick,
                onConnectClick,
                isPremiumServerConnected,
                onChangeIpClick,
                onRemoveAdsClick
            )
        }

        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered outside the advert branch, so the same FrameLayout is handed to the loader
        // and to AndroidView even after the banner area goes away and comes back.
        val advertContainer = remember {
            FrameLayout(context)
        }

        val configuration = LocalConfiguration.current
        // Screen size in dp, passed to onLoadAdvert as width, then height.
        val screenHeight = configuration.screenHeightDp
        val screenWidth = configuration.screenWidthDp

        // The banner area exists only when the build enables adverts and the status is anything
        // but Disabled.
        val isAdvertAvailable = remember(bannerStatus.value) {
            bannerStatus.value != BannerStatus.Disabled && BuildConfig.ADVERT_ENABLED
        }

        if (isAdvertAvailable) {
            // The height follows the width at 4:3 below the navigation bar padding. For example, a
            // 360 dp wide screen gives a 270 dp tall banner.
            Box(
                modifier = Modifier
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .aspectRatio(4f / 3f)
            ) {
                // Starts true each time this Box enters composition. The effect below sets it
                // false at once if the connection is not Disconnected.
                var isAdvertViewShown by remember {
                    mutableStateOf(true)
                }

                // True for every status except Success, so the stub stays while loading.
                val isBannerNotLoaded = remember(bannerStatus.value) {
                    bannerStatus.value != BannerStatus.Success
                }

                // The advert is shown again only after a short pause once disconnected
                LaunchedEffect(bannerConnectionState, protocol) {
                    if (bannerConnectionState == ConnectionState.Disconnected) {
                        delay(AD_DELAY_TIME)
                        isAdvertViewShown = true
                    } else {
                        isAdvertViewShown = false
                    }
                }

                if (isAdvertViewShown) {
                    // This effect exists only while isAdvertViewShown is true. When the flag turns
                    // false, onDispose removes the observer and releases the advert. A lifecycle
                    // observer added to an owner that is already resumed still receives ON_RESUME,
                    // so the advert loads at once and again on every later resume.
                    DisposableEffect(lifecycleOwner) {
                        // Only ON_RESUME acts. It passes the shared container and the screen size
                        // so the advert is loaded into that view.
                        val observer = LifecycleEventObserver { _, event ->
                            if (event == Lifecycle.Event.ON_RESUME) {
                                onLoadAdvert(advertContainer, screenWidth, screenHeight)
                            }
                        }
                        lifecycleOwner.lifecycle.addObserver(observer)
                        // Also runs when lifecycleOwner changes, so the advert is released before
                        // a new observer is added.
                        onDispose {
                            lifecycleOwner.lifecycle.removeObserver(observer)
                            onReleaseAdvert()
                        }
                    }
                    // factory returns the remembered container, so the view the loader filled is
                    // the one attached here.
                    AndroidView(
                        modifier = Modifier
                            .fillMaxSize()
                            .testId("id_banner_advert")
                            .background(colorResource(R.color.banner_background)),
                        factory = {
                            advertContainer
                        }
                    )
                }

                // Drawn after the AndroidView, so it covers it. Example: Success while shown gives
                // no stub, while Success during a connection shows only the stub.
                if (isBannerNotLoaded || !isAdvertViewShown || bannerStatus.value == BannerStatus.Error) {
                    Image(
                        painter = painterResource(R.drawable.banner_stub),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(onClick = onBannerStubClick)
                            .testId("id_banner_stub")
                    )
                }
            }
        } else {
            // Keeps the content above the navigation bar when there is no banner area to take that
            // inset.
            Spacer(modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
        }
    }
}
