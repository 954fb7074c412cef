/*
 * Wraps one nullable AndroidUpdate under the key android, and the serializer treats that key as
 * required. deserialize records seen elements in a bit mask and calls w1_2.a when bit 0 is unset.
 * writeSelf writes the element unconditionally, even when it is null.
 */
package app.update.model

import lt.c_2
import nt.f_2
import ot.*
import pt.l0_2
import pt.w1_2
import pt.x1_2

data class AppUpdateResponse(
    val android: AndroidUpdate?
) {
    companion object {
        fun serializer(): c_2<AppUpdateResponse> = AppUpdateResponseSerializer
    }
}

object AppUpdateResponseSerializer : l0_2<AppUpdateResponse> {
    override val descriptor: f_2 =
        x1_2("com.vpnapp.feature.app.update.data.models.AppUpdateResponse", this, 1).apply {
            l("android", false)
        }

    override fun deserialize(decoder: ot.e_2): AppUpdateResponse {
        val c = decoder.c(descriptor)
        var android: AndroidUpdate? = null
        // i starts at 1 because the fixed-order path always reads element 0. The loop path resets
        // i to 0 and sets bit 0 only when index 0 actually arrives.
        var i = 1
        if (c.m()) {
            android = c.C(descriptor, 0, AndroidSerializer, null)
        } else {
            i = 0
            var loopFlag = true
            while (loopFlag) {
                when (val decodeElementIndex = c.x(descriptor)) {
                    -1 -> loopFlag = false
                    0 -> {
                        i = i or 1
                        android = c.C(descriptor, 0, AndroidSerializer, android)
                    }

                    else -> throw lt.p_2(decodeElementIndex)
                }
            }
        }
        c.b(descriptor)
        // "android" is a required field
        if (1 != (i and 1)) {
            // For example, an input with no android key leaves i at 0, so 1 != 0 and w1_2.a(0, 1,
            // descriptor) is reached before any instance is built.
            w1_2.a(i, 1, descriptor)
        }
        return AppUpdateResponse(android)
    }

    override fun serialize(encoder: ot.f_2, value: AppUpdateResponse) {
        val output = encoder.c(descriptor)
        AppUpdateResponse.writeSelf(value, output, descriptor)
        output.b(descriptor)
    }

    override fun childSerializers(): Array<c_2<*>> = arrayOf(
        mt.a_2.u(AndroidSerializer)
    )

    fun AppUpdateResponse.Companion.writeSelf(
        self: AppUpdateResponse,
        output: ot.d_2,
        serialDesc: f_2
    ) {
        output.i(serialDesc, 0, AndroidSerializer, self.android)
    }
}
