// Stand-in for the ad consent form SDK (user messaging platform): shows no form; the user's answer
// is what `answer` says (accept unless a test sets otherwise).
package consent

class ConsentForm {
    var answer = true
    var isConsentGiven = false
        private set
    var timesShown = 0
        private set

    fun show() {
        timesShown++
        isConsentGiven = answer
    }
}
