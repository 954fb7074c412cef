package app

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric from a plain main(): `mvn -B -q test-compile exec:exec@launch -Droute=<route>`.
 * The run (LaunchRun) starts the backend stand-in, points the app at it and launches MainActivity.
 */
fun main(args: Array<String>) {
    System.setProperty("launch.route", args.firstOrNull() ?: "splash")
    val result = JUnitCore.runClasses(LaunchRun::class.java)
    result.failures.forEach { println("launch FAILED: ${it.testHeader}: ${it.trace}") }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
