/*
 * Converts between JSON objects keyed show_signup, show_telegram and show_whatsapp and
 * ButtonSection values for Moshi. fromJson reads any subset of the three keys into nullable locals
 * and records in a bit mask which keys appeared. That mask decides whether to call the primary
 * constructor directly or to call Kotlin's default-argument constructor through reflection. The
 * reflective lookup is cached in a field shared across calls. toJson writes all three keys in a
 * fixed order.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonSectionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonSection>() {
    /**
     * selectName returns the position of a matched key in this list, so cases 0, 1 and 2 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "show_signup", "show_telegram", "show_whatsapp"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showSignup")

    @Volatile
    private var constructorRef: Constructor<ButtonSection>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ButtonSection").append(')')
    }

    override fun fromJson(reader: JsonReader): ButtonSection {
        var showSignup: Boolean? = null
        var showTelegram: Boolean? = null
        var showWhatsapp: Boolean? = null
        // Starts with every bit set; reading key i clears bit i, so a bit still set afterwards
        // means that property was absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    showSignup = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    showTelegram = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    showWhatsapp = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // This value is -1 with bits 0 to 2 cleared, which happens only when all three keys
        // appeared, even with JSON null values, so no defaults are needed.
        if (mask == 0xfffffff8.toInt()) {
            return ButtonSection(
                showSignup = showSignup,
                showTelegram = showTelegram,
                showWhatsapp = showWhatsapp
            )
        }
        // Otherwise the mask goes to the synthetic constructor taking three Booleans, an Int and
        // the marker type, where each set bit makes that parameter take its declared default.
        val localConstructor = constructorRef
            ?: ButtonSection::class.java.getDeclaredConstructor(
                java.lang.Boolean::class.javaObjectType,
                java.lang.Boolean::class.javaObjectType,
                java.lang.Boolean::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        return localConstructor.newInstance(
            showSignup,
            showTelegram,
            showWhatsapp,
            mask,
            null // DefaultConstructorMarker
        )
    }

    override fun toJson(writer: JsonWriter, value_: ButtonSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show_signup")
        nullableBooleanAdapter.toJson(writer, value_.showSignup)
        writer.name("show_telegram")
        nullableBooleanAdapter.toJson(writer, value_.showTelegram)
        writer.name("show_whatsapp")
        nullableBooleanAdapter.toJson(writer, value_.showWhatsapp)
        writer.endObject()
    }
}
