/*
 * Renders the support FAQ screen from a ScreenState<SupportState> and reports user actions to the
 * supplied handler as SupportEvent values. The only state it keeps itself is a per-item expanded
 * flag. Top to bottom it shows a message sheet driven by isBottomSheetVisible, a fixed navigation
 * bar, and a scrolling column. That column holds collapsible FAQ answers, an instructions button,
 * social link buttons and a contact form. Answer text is scanned for URLs and e-mail addresses,
 * which become tagged, underlined spans; a tap on a span is resolved through its tag to
 * OpenSupportUrl or SendEmail. The form fields show values taken from state.data and send each
 * edit upward as an event.
 */
package app.support

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.resources.AppStrings
import app.ui.resources.Colors
import app.ui.resources.Drawables
import app.ui.theme.Spacing
import app.ui.theme.Typography
import app.uikit.navigation.NavigationBar
import app.uikit.navigation.NavigationBarAction
import app.uikit.navigation.NavigationBarStyle as NavigationBarTitle
import base.ScreenState
import inputcontrols.ButtonStyle
import inputcontrols.CustomButton
import inputcontrols.CustomMenuButtonBasic
import inputcontrols.CustomTextField
import inputcontrols.IndicatorState
import uikit.informationComponents.MessageBoxAction
import uikit.informationComponents.MessageBoxSheet
import uikit.scrollbar.VerticalScrollbar
import uikit.scrollbar.rememberScrollbarState
import uikit.scrollbar.verticalScrollWithScrollbar
import uikit.testing.testId

/**
 * The lambda reads only state.data and routes every outward action through eventHandler. Both the
 * sheet's "got it" button and its close action send HideBottomSheet, so the sheet's visibility is
 * controlled only by isBottomSheetVisible in the incoming state.
 */
val faqScreenContent: @Composable (ScreenState<SupportState>, (SupportEvent) -> Unit) -> Unit = { state, eventHandler ->
    MessageBoxSheet(
        visible = state.data.isBottomSheetVisible,
        title = stringResource(AppStrings.faq_bottom_sheet_title),
        description = stringResource(AppStrings.faq_bottom_sheet_message),
        primaryAction = MessageBoxAction(
            tag = "id_faq_bottom_sheet_button_got_it",
            textRes = AppStrings.faq_bottom_sheet_got_it,
            onClick = {
                eventHandler.invoke(SupportEvent.HideBottomSheet)
            }
        ),
        onClose = {
            eventHandler.invoke(SupportEvent.HideBottomSheet)
        },
    )
    Column(modifier = Modifier
        .fillMaxSize()
        .background(color = colorResource(Colors.background))
        .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // The back arrow sends SupportEvent.Back. The bar sits in the outer column above the
        // scrolling Box, so it stays in place while the content scrolls.
        NavigationBar(
            null,
            NavigationBarTitle.Res("id_faq_toolbar_title", AppStrings.faq_title),
            NavigationBarAction("id_faq_toolbar_back", Drawables.ic_back, Colors.text_secondary) {
                eventHandler.invoke(SupportEvent.Back)
            },
            null, currentComposer, 0, 1
        )
        // The same state feeds the scrolling column's verticalScrollWithScrollbar and the
        // VerticalScrollbar drawn at the end of the Box, so the bar tracks the column's offset.
        val scrollState = rememberScrollbarState()
        // weight(1.0f) gives the Box all the height left under the navigation bar. imePadding
        // shrinks it while the keyboard is open, so the form fields can be scrolled above the
        // keyboard.
        Box(modifier = Modifier
            .fillMaxWidth()
            .weight(1.0f)
            .imePadding()
        ) {
            // animateContentSize lets the column's height change smoothly when an answer opens or
            // closes. The horizontal padding comes before the scroll modifier, so it frames the
            // scrolled content rather than scrolling with it.
            Column(modifier = Modifier
                .fillMaxSize()
                .animateContentSize()
                .padding(horizontal = Spacing.horizontalPadding())
                .verticalScrollWithScrollbar(scrollState)
                .testId("id_faq_scroll")
            ) {
                Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                // Every section below, including the social buttons and the contact form, is
                // composed only when items is non-empty. With an empty list, only the top spacer
                // is shown.
                if (state.data.items.isNotEmpty()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(Spacing.sectionSpacing()))
                            .background(color = colorResource(Colors.surface))
                    ) {
                        // Each pass of the loop creates its own remembered flag and animation, so
                        // items expand independently and all of them start collapsed.
                        state.data.items.forEach {
                            val isExpanded = remember {
                                mutableStateOf(false)
                            }
                            // The arrow turns to -90 degrees when the item is open and back to 0
                            // when it is closed, over 300 ms. That is longer than the 100 ms fade
                            // of the answer below it.
                            val rotation by animateFloatAsState(
                                targetValue = if (isExpanded.value) -90f else 0f,
                                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing),
                                label = ""
                            )
                            // Wrapping the title and answer in one column with animateContentSize
                            // makes the item's height grow or shrink as the answer appears or
                            // disappears.
                            Column(
                                modifier = Modifier
                                    .testId("id_faq_item_layout")
                                    .animateContentSize()
                            ) {
                                // Tapping the title only flips this item's local flag; no
                                // SupportEvent is sent for expanding or collapsing.
                                CustomMenuButtonBasic(
                                    modifier = Modifier.testId("id_faq_item_title"),
                                    text = stringResource(it.title),
                                    endIconContainer = {
                                        Icon(
                                            painter = painterResource(Drawables.ic_arrow),
                                            contentDescription = null,
                                            modifier = Modifier.rotate(rotation)
                                        )
                                    },
                                    onClick = {
                                        isExpanded.value = !isExpanded.value
                                    }
                                )
                                // The answer fades in and out over DURATION_TIME (100 ms). Its
                                // text and annotations are built only while the item is visible.
                                AnimatedVisibility(
                                    visible = isExpanded.value,
                                    enter = fadeIn(
                                        animationSpec = tween(durationMillis = DURATION_TIME)
                                    ),
                                    exit = fadeOut(
                                        animationSpec = tween(durationMillis = DURATION_TIME)
                                    )
                                ) {
                                    // it.description is a string resource id, so the answer is
                                    // resolved in the current locale before it is scanned for
                                    // links.
                                    val answer = stringResource(it.description)
                                    val urlRegex = Regex("https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)")
                                    val emailRegex = Regex("[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+")
                                    // Links and e-mail addresses are underlined and tagged so a tap can be resolved
                                    val annotatedString = buildAnnotatedString {
                                        val urls = urlRegex.findAll(answer).toList()
                                        val emails = emailRegex.findAll(answer).toList()
                                        // Merging both lists and sorting by start index puts the
                                        // matches in text order, so the plain text between them
                                        // can be appended in sequence.
                                        val matches = (urls + emails).sortedBy { match -> match.range.first }
                                        var lastIndex = 0
                                        matches.forEach { match ->
                                            // A match inside one already written (an e-mail address in a URL) is skipped.
                                            if (match.range.first < lastIndex) return@forEach
                                            val value = match.value
                                            // The plain text from the end of the previous match up
                                            // to this match is copied unchanged.
                                            append(answer.substring(lastIndex, match.range.first))
                                            // The URL test runs first, so a value that both
                                            // patterns fully match is tagged as a URL.
                                            if (urlRegex.matches(value)) {
                                                pushStringAnnotation(tag = "URL", annotation = value)
                                            } else if (emailRegex.matches(value)) {
                                                pushStringAnnotation(tag = "EMAIL", annotation = value)
                                            }
                                            withStyle(
                                                Typography.body.toSpanStyle().copy(
                                                    color = colorResource(Colors.link),
                                                    textDecoration = TextDecoration.Underline
                                                )
                                            ) {
                                                append(value)
                                            }
                                            // withStyle already closes its own span style. This
                                            // pop closes the string annotation pushed above, so
                                            // the tag covers exactly the matched value.
                                            pop()
                                            lastIndex = match.range.last + 1
                                        }
                                        // Text after the last match is appended here. With no
                                        // matches at all, lastIndex is still 0 and the whole
                                        // answer is appended in one piece.
                                        if (lastIndex < answer.length) {
                                            append(answer.substring(lastIndex))
                                        }
                                    }
                                    // The offset passed to onClick is the character index that was
                                    // tapped. An annotation range that contains that index returns
                                    // its item, which is the matched address itself. A tap on
                                    // plain text finds no annotation and sends nothing.
                                    ClickableText(
                                        text = annotatedString,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .testId("id_faq_item_answer")
                                            .padding(
                                                start = Spacing.horizontalPadding(),
                                                end = Spacing.horizontalPadding(),
                                                bottom = Spacing.horizontalPadding()
                                            ),
                                        style = Typography.body,
                                        onClick = { offset ->
                                            annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                                                .firstOrNull()?.let { annotation ->
                                                    eventHandler.invoke(SupportEvent.OpenSupportUrl(annotation.item))
                                                }
                                            annotatedString.getStringAnnotations(tag = "EMAIL", start = offset, end = offset)
                                                .firstOrNull()?.let { annotation ->
                                                    eventHandler.invoke(SupportEvent.SendEmail(annotation.item))
                                                }
                                        }
                                    )
                                }
                            }
                            // The divider uses the background colour, so it reads as a thin gap
                            // between items. One is drawn after every item, including the last.
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(Colors.background)
                            )
                        }
                    }
                    // The instructions block is centred under the FAQ card and padded above and
                    // below by the section spacing.
                    Column(
                        modifier = Modifier.padding(vertical = Spacing.sectionSpacing()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(AppStrings.faq_instructions_title),
                            color = colorResource(Colors.text_primary),
                            style = Typography.title
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        // This button sends LoadContactLink with no argument. Any link it leads to
                        // comes from the handler, not from this screen.
                        CustomButton(
                            testId = "id_faq_all_instructions_button",
                            text = stringResource(AppStrings.faq_all_instructions),
                            modifier = Modifier.fillMaxWidth(),
                            style = ButtonStyle.Secondary,
                            onClick = {
                                eventHandler.invoke(SupportEvent.LoadContactLink)
                            }
                        )
                        Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                        // Each social button present gets weight(1.0f), so they share the row
                        // equally. Three buttons take a third of the width each, and one alone
                        // fills the row.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing())
                        ) {
                            // Only the first YouTube entry is used. The buttons always appear in
                            // the order YouTube, Facebook, Telegram, whatever their order in
                            // socialLinks.
                            val youtube = state.data.socialLinks.firstOrNull { link -> link is SocialLink.YouTube }
                            if (youtube != null) {
                                // link is a string resource id, so the URL is resolved here and
                                // sent as a plain string in OpenWebLink.
                                val url = stringResource(youtube.link)
                                CustomButton(
                                    testId = "id_faq_youtube_button",
                                    text = stringResource(AppStrings.faq_youtube),
                                    modifier = Modifier.weight(1.0f),
                                    style = ButtonStyle.Outline,
                                    startIcon = Drawables.ic_youtube,
                                    onClick = {
                                        eventHandler.invoke(SupportEvent.OpenWebLink(url))
                                    }
                                )
                            }
                            // Facebook is handled the same way: only its first entry is used, and
                            // its resolved URL is sent in OpenWebLink.
                            val facebook = state.data.socialLinks.firstOrNull { link -> link is SocialLink.Facebook }
                            if (facebook != null) {
                                val url = stringResource(facebook.link)
                                CustomButton(
                                    testId = "id_faq_facebook_button",
                                    text = stringResource(AppStrings.faq_facebook),
                                    modifier = Modifier.weight(1.0f),
                                    style = ButtonStyle.Outline,
                                    startIcon = Drawables.ic_facebook,
                                    onClick = {
                                        eventHandler.invoke(SupportEvent.OpenWebLink(url))
                                    }
                                )
                            }
                            // Telegram follows the same pattern. If socialLinks has none of these
                            // three kinds, the row is empty but still takes its place in the
                            // layout.
                            val telegram = state.data.socialLinks.firstOrNull { link -> link is SocialLink.Telegram }
                            if (telegram != null) {
                                val url = stringResource(telegram.link)
                                CustomButton(
                                    testId = "id_faq_telegram_button",
                                    text = stringResource(AppStrings.faq_telegram),
                                    modifier = Modifier.weight(1.0f),
                                    style = ButtonStyle.Outline,
                                    startIcon = Drawables.ic_telegram,
                                    onClick = {
                                        eventHandler.invoke(SupportEvent.OpenWebLink(url))
                                    }
                                )
                            }
                        }
                    }
                    // The contact form sits on the same rounded surface card as the FAQ list, with
                    // its own horizontal padding inside the clip.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(Spacing.sectionSpacing()))
                            .background(color = colorResource(Colors.surface))
                            .padding(horizontal = Spacing.horizontalPadding()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                        Text(
                            text = stringResource(AppStrings.faq_contact_title),
                            color = colorResource(Colors.text_primary),
                            style = Typography.title
                        )
                        Spacer(modifier = Modifier.height(Spacing.textSpacing()))
                        Text(
                            text = stringResource(AppStrings.faq_contact_subtitle),
                            color = colorResource(Colors.text_secondary),
                            style = Typography.subtitle
                        )
                        Spacer(modifier = Modifier.height(Spacing.itemSpacing()))
                        // Each edit of the name field sends SelectTopic with the field's full new
                        // text. The field displays state.data.name.
                        CustomTextField(
                            modifier = Modifier.border(
                                width = Spacing.borderWidth,
                                color = colorResource(Colors.border),
                                shape = RoundedCornerShape(Spacing.fieldCornerRadius())
                            ),
                            value = state.data.name,
                            hint = stringResource(AppStrings.faq_name_hint),
                            singleLine = true,
                            onValueChange = { text ->
                                eventHandler.invoke(SupportEvent.SelectTopic(text))
                            }
                        )
                        Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                        // The e-mail field's error comes from state.data.error. A non-null value
                        // switches the field to the error indicator with that value, and null
                        // shows no indicator.
                        val emailError = state.data.error
                        // Each edit of the e-mail field sends SelectContact with the full text.
                        CustomTextField(
                            modifier = Modifier.border(
                                width = Spacing.borderWidth,
                                color = colorResource(Colors.border),
                                shape = RoundedCornerShape(Spacing.fieldCornerRadius())
                            ),
                            value = state.data.email,
                            indicatorState = if (emailError != null) IndicatorState.Error(emailError) else IndicatorState.None,
                            hint = stringResource(AppStrings.faq_email_hint),
                            singleLine = true,
                            onValueChange = { text ->
                                eventHandler.invoke(SupportEvent.SelectContact(text))
                            }
                        )
                        Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                        // The message field has its own error, messageError, which is read the
                        // same way as the e-mail error.
                        val messageError = state.data.messageError
                        // minLines = 3 shows three lines of the message even while it is shorter.
                        CustomTextField(
                            modifier = Modifier.border(
                                width = Spacing.borderWidth,
                                color = colorResource(Colors.border),
                                shape = RoundedCornerShape(Spacing.fieldCornerRadius())
                            ),
                            value = state.data.message,
                            indicatorState = if (messageError != null) IndicatorState.Error(messageError) else IndicatorState.None,
                            hint = stringResource(AppStrings.faq_message_hint),
                            minLines = 3,
                            onValueChange = { text ->
                                eventHandler.invoke(SupportEvent.SelectFaq(text))
                            }
                        )
                        Spacer(modifier = Modifier.height(Spacing.sectionSpacing()))
                        // The enabled flag is recomputed only when name, email or message changes.
                        // isNotBlank treats whitespace-only text as empty, so a name of "  " keeps
                        // Send disabled. The error values do not affect this flag.
                        val isSendEnabled = remember(state.data.name, state.data.email, state.data.message) {
                            state.data.name.isNotBlank() && state.data.email.isNotBlank() && state.data.message.isNotBlank()
                        }
                        // Submit carries no data, so whatever handles it works from the values it
                        // already holds in state.
                        CustomButton(
                            testId = "id_faq_send_button",
                            text = stringResource(AppStrings.faq_send),
                            modifier = Modifier.fillMaxWidth(),
                            enabled = isSendEnabled,
                            onClick = {
                                eventHandler.invoke(SupportEvent.Submit)
                            }
                        )
                        // The inner spacer pads the bottom of the form card, and the outer one
                        // below leaves room after the card at the end of the scroll.
                        Spacer(modifier = Modifier.height(Spacing.bottomSpacing()))
                    }
                    Spacer(modifier = Modifier.height(Spacing.bottomSpacing()))
                }
            }
            // The scrollbar is aligned to the Box's centre-right edge and is drawn after the
            // column, so it appears on top of the content.
            VerticalScrollbar(scrollState, Modifier.align(Alignment.CenterEnd))
        }
    }
}

/**
 * This is the fade-in and fade-out time in milliseconds for FAQ answers; the arrow rotation uses
 * its own 300 ms.
 */
private const val DURATION_TIME = 100
