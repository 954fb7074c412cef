/*
 * Runs the support screen: it keeps a SupportState in a data container, fills the FAQ list once at
 * creation and folds each geolocation config emission into the state. UI events come in through
 * onEvent or dispatchEvent and go either to reducers given to setState or to navigation commands
 * that open intents or URLs or close the screen. Submitting checks the email and then the message
 * length, and only when both pass does it send a FeedbackRequest on the IO dispatcher. The result
 * either marks the feedback as sent or is mapped by handleError to an inline email error or to the
 * error state.
 */
package app.support

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.config.GlobalConfig
import app.faq.FaqInteractor
import app.feedback.FeedbackRequest
import app.geolocation.GeolocationFeature
import app.urls.LinkBuilder
import app.urls.WebsiteUrls
import app.network.NetworkException
import app.resources.AppStrings
import app.state.FeedbackException
import app.state.StateContainer
import app.ui.compose.EmailValidator
import com.vpnapp.globalconfig.build.FlavorBuildType
import com.vpnapp.viewmodel.NavigationCommand
import java.net.UnknownHostException
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SupportViewModel(
    private val faqInteractor: FaqInteractor,
    private val geolocationFeature: GeolocationFeature,
    private val globalConfig: GlobalConfig,
) : BaseViewModel<SupportState>(
    stateContainer = StateContainer.Data(SupportState()),
) {
    /**
     * Reads the data held in the current container at the moment of the call, so submitFeedback
     * sees the latest email, name and message.
     */
    private val currentState get() = state.value.data

    init {
        setState { it.copy(
            items = buildItems(globalConfig.buildParams.flavorType).toImmutableList(),
        ) }

        // Each config emission goes through GeolocationStateReducer. An upstream failure is passed
        // to setError, and the flow then completes, so no later config changes reach the state.
        geolocationFeature
            .configFlow()
            .onEach { setState(GeolocationStateReducer(it)) }
            .catch { error -> setError(error) }
            .launchIn(viewModelScope)
    }

    /**
     * Callers must pass a SupportEvent, because the cast fails for any other type.
     */
    override fun onEvent(event: Any) {
        dispatchEvent(event as SupportEvent)
    }

    fun dispatchEvent(event: SupportEvent) {
        when (event) {
            SupportEvent.Back -> {
                sendNavigation(NavigationCommand.Back)
            }
            SupportEvent.Submit -> {
                submitFeedback()
            }
            SupportEvent.LoadContactLink -> {
                openSupportLink()
            }
            is SupportEvent.SelectTopic -> {
                updateName(event.value)
            }
            is SupportEvent.SelectContact -> {
                updateEmail(event.value)
            }
            is SupportEvent.SelectFaq -> {
                updateMessage(event.value)
            }
            is SupportEvent.SendEmail -> {
                // A mailto URI with ACTION_SENDTO lets only email apps handle the intent, with
                // event.value as the recipient.
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${event.value}"))

                sendNavigation(
                    NavigationCommand.OpenIntent(
                        intent = intent
                    )
                )
            }
            is SupportEvent.OpenSupportUrl -> {
                openUrl(event.value)
            }
            SupportEvent.Close -> {
                closeScreen()
            }
            SupportEvent.HideBottomSheet -> {
                setState { it.copy(isBottomSheetVisible = false) }
            }
            is SupportEvent.OpenWebLink -> {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(event.value)
                }
                sendNavigation(NavigationCommand.OpenIntent(intent))
            }
        }
    }

    private fun updateEmail(value: String) {
        setState(ContactSelectedReducer(value))
    }

    private fun updateName(value: String) {
        setState(TopicSelectedReducer(value))
    }

    private fun updateMessage(value: String) {
        setState(FaqSelectedReducer(value))
    }

    private fun closeScreen() {
        // The state is reset before the close command goes out.
        setState(ResetReducer)
        sendNavigation(NavigationCommand.Close)
    }

    private fun buildItems(type: FlavorBuildType): List<SupportItem> {
        return buildList {
                add(
                    SupportItem(
                        title = AppStrings.faqTitle1,
                        description = AppStrings.faqDescription1,
                    )
                )
                add(
                    SupportItem(
                        title = AppStrings.faqTitle2,
                        description = AppStrings.faqDescription2,
                    )
                )
                add(
                    SupportItem(
                        title = AppStrings.faqTitle3,
                        description = AppStrings.faqDescription3,
                    )
                )
                add(
                    SupportItem(
                        title = AppStrings.faqTitle4,
                        description = AppStrings.faqDescription4,
                    )
                )
                add(
                    SupportItem(
                        title = AppStrings.faqTitle5,
                        description = AppStrings.faqDescription5,
                    )
                )
                add(
                    SupportItem(
                        title = AppStrings.faqTitle6,
                        description = AppStrings.faqDescription6,
                    )
                )
        }
    }

    private fun openSupportLink() {
        // Takes only the config current at this moment. If there is no config, no country code or
        // no contact URL, the chain stops and no navigation is sent.
        launch(Dispatchers.IO) {
            geolocationFeature
                .configFlow()
                .first()
                ?.countryCode
                ?.let(WebsiteUrls::getContactUrl)
                ?.let(LinkBuilder::build)
                ?.let {
                    sendNavigation(NavigationCommand.OpenUrl(it))
                }
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        sendNavigation(
            NavigationCommand.OpenIntent(
                intent = intent
            )
        )
    }

    /**
     * Only a NetworkException gives an inline email error and keeps the data state. Every other
     * error goes to the error state that the screen shows as a snack.
     */
    private fun handleError(error: Throwable?) {
        when (error) {
            is UnknownHostException -> {
                setError(FeedbackException(AppStrings.noInternetConnection))
            }
            is NetworkException -> {
                setDataState { it.copy(error = AppStrings.invalidEmailError) }
            }
            else -> {
                setError(FeedbackException(AppStrings.genericError))
            }
        }
    }

    private fun submitFeedback() {
        // The checks run in order and stop at the first failure, so a bad email hides a too-long
        // message until the email is valid.
        if (!EmailValidator.isValid(currentState.email)) {
            setState { it.copy(error = AppStrings.invalidEmailError) }
            return
        }

        // The comparison is strictly greater: a 1,000-character message passes and a
        // 1,001-character one sets messageError without sending anything.
        if (currentState.message.length > MAX_MESSAGE_LENGTH) {
            setState { it.copy(messageError = AppStrings.messageTooLong) }
            return
        }

        // The request is built from the state before launch, so edits made while the call runs do
        // not change what is sent.
        val body = FeedbackRequest(
            topic = currentState.name,
            email = currentState.email,
            message = currentState.message,
        )
        launch(Dispatchers.IO) {
            val result = runCatching {
                faqInteractor.sendFeedback(body)
            }
            // Failures are classified by the exception itself
            result
                .exceptionOrNull()
                ?.let { handleError(it) }
            // Only a successful call reaches FeedbackSentReducer, and a failure only goes through
            // handleError.
            if (result.isSuccess) {
                setDataState(FeedbackSentReducer)
            }
        }
    }

    private companion object {
        /**
         * Counted with String.length, which is in UTF-16 code units.
         */
        const val MAX_MESSAGE_LENGTH = 1_000
    }
}
