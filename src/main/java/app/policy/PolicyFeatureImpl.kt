package app.policy

import app.feature.PolicyFeature
import consent.ConsentForm

/** The user's ad consent, as the consent form records it. */
class PolicyFeatureImpl(
    private val consentForm: ConsentForm,
) : PolicyFeature {
    override suspend fun showConsent() {
        consentForm.show()
    }

    override fun hasConsent(): Boolean = consentForm.isConsentGiven
}
