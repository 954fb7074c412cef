/*
 * Renders a feedback screen from a StateContainer<RateUiState> and turns every user interaction
 * into a FeedbackReasonEvent passed to actionHandler. Data moves one way: state.value decides
 * whether the success sheet is visible, whether the question form or a loading indicator is shown,
 * whether a comment field appears and whether sending is enabled. Clicks and edits emit Close,
 * Back, AnswerToggled, ReasonChanged or Submit. The screen changes only when the caller supplies
 * new state, and it keeps no local state beyond the scroll position and a remembered enable flag.
 */
package feature.rate.presentation

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import feature.rate.ui.CommentComponent
import feature.rate.ui.QuestionComponent
import uikit.informationComponents.MessageBoxAction
import uikit.informationComponents.MessageBoxSheet
import inputcontrols.CustomButton
import inputcontrols.LoadingIndicator
import modifiers.testId
import mvi.StateContainer
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.NavigationBarButton
import app.uikit.navigation.NavigationBarStyle
import resources.AppStrings
import resources.Colors
import resources.Drawables
import scroll.ActionButton
import app.ui.theme.Spacing
import theme.TextStyles

/**
 * Groups the screen's composable under one module-internal object; it holds no fields, so all
 * screen state comes from the caller.
 */
internal object RateScreenContent {

    /**
     * Reads state.value throughout, so a new RateUiState value recomposes the parts that depend on
     * it.
     */
    @Composable
    fun renderContent(
        state: StateContainer<RateUiState>,
        actionHandler: (FeedbackReasonEvent) -> Unit
    ) {
        // The success sheet is driven only by state; both its buttons report back through
        // actionHandler as events, like every other control on this screen.
        MessageBoxSheet(
            visible = state.value.isSuccess(),
            title = stringResource(AppStrings.RATE_TITLE),
            description = stringResource(AppStrings.RATE_SUBTITLE),
            primaryAction = MessageBoxAction(
                tag = "id_rate_feedback_button_got_it",
                textRes = AppStrings.RATE_BUTTON,
                onClick = { actionHandler(FeedbackReasonEvent.Close) }
            ),
            onClose = { actionHandler(FeedbackReasonEvent.Close) }
        )

        // Pads for the system navigation bar so the toolbar, form and floating button stay clear
        // of it.
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(Colors.SURFACE))
                .windowInsetsPadding(WindowInsets.navigationBars)
        ) {
            // The back button only emits Back; what happens next is left to the handler.
            NavigationBar(
                null,
                NavigationBarStyle.Res(
                    testTag = "id_rate_toolbar_title",
                    textRes = AppStrings.TOOLBAR_TITLE
                ),
                NavigationBarButton(
                    testTag = "id_rate_toolbar_back",
                    icon = Drawables.TOOLBAR_ICON,
                    tint = Colors.TOOLBAR_TEXT,
                    onClick = { actionHandler(FeedbackReasonEvent.Back) }
                ),
                null, currentComposer, 0, 1
            )

            // Created at this level rather than inside the scrolling Column so that ActionButton
            // below can share the same scroll state as the form.
            val scrollState = rememberScrollState()

            // weight(1f) gives this box the height left below the toolbar. imePadding shrinks it
            // while the keyboard is open, which keeps the comment field able to scroll above the
            // keyboard.
            Box(
                Modifier.fillMaxWidth().weight(1f).imePadding()
            ) {
                // animateContentSize comes before verticalScroll, so size changes are animated,
                // for example when the loading indicator is replaced by the questions or the
                // comment field appears.
                Column(
                    Modifier
                        .fillMaxSize()
                        .animateContentSize()
                        .padding(horizontal = Spacing.SCREEN_PADDING)
                        .verticalScroll(scrollState)
                        .testId("id_rate_scroll")
                ) {
                    Spacer(modifier = Modifier.height(Spacing.SECTION_GAP))
                    Text(
                        text = stringResource(AppStrings.RATE_HEADER),
                        modifier = Modifier.testId("id_rate_title"),
                        color = colorResource(Colors.PRIMARY_TEXT),
                        style = TextStyles.title(),
                    )
                    Spacer(modifier = Modifier.height(Spacing.ITEM_GAP))

                    Text(
                        text = stringResource(AppStrings.RATE_DESCRIPTION),
                        color = colorResource(Colors.TOOLBAR_TEXT),
                        style = TextStyles.body()
                    )
                    Spacer(modifier = Modifier.height(Spacing.SECTION_GAP))

                    // An empty question list is handled the same way as loading: the indicator
                    // replaces the whole card, including the comment field and the send button.
                    if (state.value.questions().isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(Spacing.SECTION_GAP))
                                .background(colorResource(Colors.CARD))
                        ) {
                            // Each question is followed by a divider in the surface colour,
                            // including the last one, which separates it from the comment field.
                            state.value.questions().forEach {
                                QuestionComponent(
                                    Modifier.testId("id_rate_question_component").padding(horizontal = Spacing.SCREEN_PADDING),
                                    it,
                                    { questionId, answerId -> actionHandler(FeedbackReasonEvent.AnswerToggled(questionId, answerId)) },
                                    currentComposer, 0, 0
                                )
                                Divider(
                                    modifier = Modifier.fillMaxWidth(),
                                    color = colorResource(Colors.SURFACE)
                                )
                            }

                            // The comment field exists only while draft is non-null. Each edit is
                            // sent as ReasonChanged, and the field shows draft.text from state, so
                            // typing appears only after the handler updates state.
                            // state.value.error is passed in for the field to display.
                            state.value.draft?.let { draft ->
                                CommentComponent(
                                    Modifier.testTag("id_rate_comment_component_item").padding(horizontal = Spacing.SCREEN_PADDING),
                                    stringResource(AppStrings.rate_comment_title),
                                    stringResource(AppStrings.rate_comment_hint),
                                    draft.text,
                                    { actionHandler(FeedbackReasonEvent.ReasonChanged(it)) },
                                    state.value.error,
                                    currentComposer, 0, 0
                                )
                            }

                            // Sending is allowed once any answer is selected or a non-blank comment is written
                            val isButtonEnabled = remember(
                                state.value.draft?.text,
                                state.value.questions(),
                            ) {
                                // The value is recalculated only when the draft text or the
                                // question list changes by equality. Example: two questions with
                                // no option selected and draft "  " give false. Selecting one
                                // option gives true whatever the comment says.
                                state.value.questions().flatMap { it.options }.any { it.selected } ||
                                        state.value.draft?.text?.isNotBlank() == true
                            }
                            // Stays disabled until isButtonEnabled is true. A click only emits
                            // Submit; sending and the later switch to the success sheet depend on
                            // how the handler updates state.
                            CustomButton(
                                testId = "id_rate_button_send",
                                text = stringResource(AppStrings.RATE_SEND),
                                modifier = Modifier.testId("id_rate_comment_button_send").padding(horizontal = Spacing.SCREEN_PADDING).fillMaxWidth(),
                                enabled = isButtonEnabled,
                                onClick = { actionHandler(FeedbackReasonEvent.Submit) }
                            )

                            // Adds the navigation-bar height again inside the card, so when the
                            // form is scrolled to the end the send button sits above that extra
                            // space.
                            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
                            Spacer(modifier = Modifier.height(Spacing.SECTION_GAP))
                        }
                    } else {
                        // Centres the loading indicator across the width while no questions are
                        // present.
                        Box(
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            LoadingIndicator()
                        }
                    }

                    // This trailing gap is added after both the form and the loading indicator.
                    Spacer(modifier = Modifier.height(Spacing.SECTION_GAP))
                }
                // Drawn on top of the scrolling column at the centre of the trailing edge, and
                // given the same scrollState so it can follow and control the form's position.
                ActionButton(scrollState, modifier = Modifier.align(Alignment.CenterEnd))
            }
        }
    }
}
