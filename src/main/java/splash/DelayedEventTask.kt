/*
 * Timer task that, when run, sends UpdateTimeout if an update is required and DelayElapsed
 * otherwise.
 */
package splash

import java.util.TimerTask

class DelayedEventTask(
    private val updateRequired : Boolean,
    private val eventHandler: (SplashEvent) -> Unit
) : TimerTask() {
    override fun run() {
        if (updateRequired) eventHandler(SplashEvent.UpdateTimeout)
        else eventHandler(SplashEvent.DelayElapsed)
    }

}
