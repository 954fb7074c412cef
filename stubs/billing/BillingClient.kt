// Stand-in for the store billing library: answers that nothing is paid. Only a test's own call to
// setPaidForTest makes it answer paid.
package billing

class BillingClient {
    private var paid = false

    fun isPaid(): Boolean = paid

    fun setPaidForTest() {
        paid = true
    }
}
