package app.state

import androidx.annotation.StringRes

/**
 * An error whose text for the user is a string resource.
 */
class FeedbackException(@StringRes val messageRes: Int) : Exception()
