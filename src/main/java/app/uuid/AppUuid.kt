package app.uuid

import java.util.UUID

/**
 * The install's id, made once per process on first use.
 */
object AppUuid {
    private val uuid: String by lazy { UUID.randomUUID().toString() }

    fun get(): String = uuid
}
