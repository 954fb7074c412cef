/*
 * Holds an optional Version for each of thirteen distribution channels, with a serializer written
 * out by hand. AndroidSerializer's descriptor fixes the element order. deserialize reads the
 * elements by index into locals and then builds AndroidUpdate. serialize hands the writing to
 * writeSelf, which writes an element when it is non-null or when the output's D check asks for it.
 * An input with none of the keys gives an instance with every field null.
 */
package app.update.model

import lt.c_2
import nt.f_2
import ot.*
import pt.l0_2
import pt.x1_2

/**
 * Every field defaults to null, so a no-argument instance is the same value deserialize returns
 * when no known key is present.
 */
data class AndroidUpdate(
    val amazon: Version? = null,
    val huawei: Version? = null,
    val playMarket: Version? = null,
    val apkMx: Version? = null,
    val apkCa: Version? = null,
    val apkTr: Version? = null,
    val apkId: Version? = null,
    val apkJp: Version? = null,
    val apkIn: Version? = null,
    val apkUs: Version? = null,
    val apkGb: Version? = null,
    val apkFr: Version? = null,
    val apkDe: Version? = null
) {
    // The string form uses the serial class name "Android".
    override fun toString(): String =
        "Android(amazon=$amazon, huawei=$huawei, playMarket=$playMarket, apkMx=$apkMx, apkCa=$apkCa" +
            ", apkTr=$apkTr, apkId=$apkId, apkJp=$apkJp, apkIn=$apkIn, apkUs=$apkUs, apkGb=$apkGb" +
            ", apkFr=$apkFr, apkDe=$apkDe)"

    /**
     * writeSelf is declared as an extension on this companion, so the companion has to stay even
     * though serializer() only returns the singleton.
     */
    companion object {
        fun serializer(): c_2<AndroidUpdate> = AndroidSerializer
    }
}

object AndroidSerializer : l0_2<AndroidUpdate> {
    /**
     * The order of the l calls sets indices 0 to 12, and deserialize, writeSelf and
     * childSerializers all rely on them. Inserting a key anywhere but the end shifts every later
     * index in all three. The count 13 must match the number of l calls. Each element gets the
     * flag true, unlike the single element of AppUpdateResponse, which is marked required.
     */
    override val descriptor: f_2 =
        x1_2("com.vpnapp.feature.app.update.data.models.Android", this, 13).apply {
            l("amazon", true)
            l("huawei", true)
            // Serial keys differ from property names: playMarket becomes play_market, and each apk
            // field is hyphenated, so apkMx is read and written as apk-mx.
            l("play_market", true)
            l("apk-mx", true)
            l("apk-ca", true)
            l("apk-tr", true)
            l("apk-id", true)
            l("apk-jp", true)
            l("apk-in", true)
            l("apk-us", true)
            l("apk-gb", true)
            l("apk-fr", true)
            l("apk-de", true)
        }

    /**
     * Opens a structure with c(descriptor), fills one local per element, and closes it with
     * b(descriptor) before building the result.
     */
    override fun deserialize(decoder: ot.e_2): AndroidUpdate {
        val c = decoder.c(descriptor)
        var amazon: Version? = null
        var huawei: Version? = null
        var playMarket: Version? = null
        var apkMx: Version? = null
        var apkCa: Version? = null
        var apkTr: Version? = null
        var apkId: Version? = null
        var apkJp: Version? = null
        var apkIn: Version? = null
        var apkUs: Version? = null
        var apkGb: Version? = null
        var apkFr: Version? = null
        var apkDe: Version? = null
        // When m() is true, all thirteen elements are read in fixed index order with no index
        // lookup. Otherwise the indices come from x() in whatever order the input gives them.
        if (c.m()) {
            amazon = c.C(descriptor, 0, VersionSerializer, null)
            huawei = c.C(descriptor, 1, VersionSerializer, null)
            playMarket = c.C(descriptor, 2, VersionSerializer, null)
            apkMx = c.C(descriptor, 3, VersionSerializer, null)
            apkCa = c.C(descriptor, 4, VersionSerializer, null)
            apkTr = c.C(descriptor, 5, VersionSerializer, null)
            apkId = c.C(descriptor, 6, VersionSerializer, null)
            apkJp = c.C(descriptor, 7, VersionSerializer, null)
            apkIn = c.C(descriptor, 8, VersionSerializer, null)
            apkUs = c.C(descriptor, 9, VersionSerializer, null)
            apkGb = c.C(descriptor, 10, VersionSerializer, null)
            apkFr = c.C(descriptor, 11, VersionSerializer, null)
            apkDe = c.C(descriptor, 12, VersionSerializer, null)
        } else {
            var loopFlag = true
            while (loopFlag) {
                // x() yields the next element index. -1 ends the loop, 0 to 12 map to the fields
                // in descriptor order, and any other value throws p_2 carrying that index.
                when (val decodeElementIndex = c.x(descriptor)) {
                    -1 -> loopFlag = false
                    0 -> {
                        // The current value is passed as the last argument, and the returned value
                        // is assigned, so if a key appears twice, the later read is what is kept.
                        amazon = c.C(descriptor, 0, VersionSerializer, amazon)
                    }

                    1 -> {
                        huawei = c.C(descriptor, 1, VersionSerializer, huawei)
                    }

                    2 -> {
                        playMarket = c.C(descriptor, 2, VersionSerializer, playMarket)
                    }

                    3 -> {
                        apkMx = c.C(descriptor, 3, VersionSerializer, apkMx)
                    }

                    4 -> {
                        apkCa = c.C(descriptor, 4, VersionSerializer, apkCa)
                    }

                    5 -> {
                        apkTr = c.C(descriptor, 5, VersionSerializer, apkTr)
                    }

                    6 -> {
                        apkId = c.C(descriptor, 6, VersionSerializer, apkId)
                    }

                    7 -> {
                        apkJp = c.C(descriptor, 7, VersionSerializer, apkJp)
                    }

                    8 -> {
                        apkIn = c.C(descriptor, 8, VersionSerializer, apkIn)
                    }

                    9 -> {
                        apkUs = c.C(descriptor, 9, VersionSerializer, apkUs)
                    }

                    10 -> {
                        apkGb = c.C(descriptor, 10, VersionSerializer, apkGb)
                    }

                    11 -> {
                        apkFr = c.C(descriptor, 11, VersionSerializer, apkFr)
                    }

                    12 -> {
                        apkDe = c.C(descriptor, 12, VersionSerializer, apkDe)
                    }

                    else -> throw lt.p_2(decodeElementIndex)
                }
            }
        }
        // Keys absent from the input leave their locals null, which matches the constructor
        // defaults.
        c.b(descriptor)
        return AndroidUpdate(
            amazon,
            huawei,
            playMarket,
            apkMx,
            apkCa,
            apkTr,
            apkId,
            apkJp,
            apkIn,
            apkUs,
            apkGb,
            apkFr,
            apkDe
        )
    }

    /**
     * Opens the output structure, delegates every element to writeSelf, then closes it with the
     * same descriptor.
     */
    override fun serialize(encoder: ot.f_2, value: AndroidUpdate) {
        val output = encoder.c(descriptor)
        AndroidUpdate.writeSelf(value, output, descriptor)
        output.b(descriptor)
    }

    /**
     * One entry per element in descriptor order; every field shares the nullable Version type, so
     * all thirteen are the same u-wrapped VersionSerializer.
     */
    override fun childSerializers(): Array<c_2<*>> = arrayOf(
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer),
        mt.a_2.u(VersionSerializer)
    )

    /**
     * Element i is written when output.D(serialDesc, i) is true or its field is non-null. For
     * example, if only apkUs is set and D returns false for every index, only index 9 (apk-us) is
     * emitted.
     */
    fun AndroidUpdate.Companion.writeSelf(
        self: AndroidUpdate,
        output: ot.d_2,
        serialDesc: f_2
    ) {
        if (output.D(serialDesc, 0) || self.amazon != null) {
            output.i(serialDesc, 0, VersionSerializer, self.amazon)
        }
        if (output.D(serialDesc, 1) || self.huawei != null) {
            output.i(serialDesc, 1, VersionSerializer, self.huawei)
        }
        if (output.D(serialDesc, 2) || self.playMarket != null) {
            output.i(serialDesc, 2, VersionSerializer, self.playMarket)
        }
        if (output.D(serialDesc, 3) || self.apkMx != null) {
            output.i(serialDesc, 3, VersionSerializer, self.apkMx)
        }
        if (output.D(serialDesc, 4) || self.apkCa != null) {
            output.i(serialDesc, 4, VersionSerializer, self.apkCa)
        }
        if (output.D(serialDesc, 5) || self.apkTr != null) {
            output.i(serialDesc, 5, VersionSerializer, self.apkTr)
        }
        if (output.D(serialDesc, 6) || self.apkId != null) {
            output.i(serialDesc, 6, VersionSerializer, self.apkId)
        }
        if (output.D(serialDesc, 7) || self.apkJp != null) {
            output.i(serialDesc, 7, VersionSerializer, self.apkJp)
        }
        if (output.D(serialDesc, 8) || self.apkIn != null) {
            output.i(serialDesc, 8, VersionSerializer, self.apkIn)
        }
        if (output.D(serialDesc, 9) || self.apkUs != null) {
            output.i(serialDesc, 9, VersionSerializer, self.apkUs)
        }
        if (output.D(serialDesc, 10) || self.apkGb != null) {
            output.i(serialDesc, 10, VersionSerializer, self.apkGb)
        }
        if (output.D(serialDesc, 11) || self.apkFr != null) {
            output.i(serialDesc, 11, VersionSerializer, self.apkFr)
        }
        if (output.D(serialDesc, 12) || self.apkDe != null) {
            output.i(serialDesc, 12, VersionSerializer, self.apkDe)
        }
    }
}
