/*
 * Converts between JSON objects and AppSection values with Moshi, mapping the snake_case keys in
 * options to the seven properties by index. fromJson reads keys in any order and discards unknown
 * ones. It records in a bitmask which of the three Boolean fields were present, and that mask
 * chooses between the plain constructor and a cached reflective call to the Kotlin defaults
 * constructor. toJson writes all seven keys back in a fixed order through the same two shared
 * delegate adapters.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.SwitchingProviderFactory
import java.lang.reflect.Constructor

class AppSectionJsonAdapter(moshi: Moshi) : JsonAdapter<AppSection>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "version_latest", "force_update", "apk_url", "release_notes", "signup_enabled", "trial_enabled")

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    init {
        val emptySet = emptySet<Annotation>()
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "name")
        // javaObjectType asks for the boxed Boolean so that JSON null reads and writes as Kotlin
        // null; this one adapter serves all three flag fields.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet, "forceUpdate")
    }

    /**
     * Holds the defaults constructor, looked up by reflection the first time it is needed and then
     * reused; volatile makes the cached value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<AppSection>? = null
    override fun toString(): String {
        return SwitchingProviderFactory.buildString(32, "GeneratedJsonAdapter(AppSection)")
    }

    override fun fromJson(reader: JsonReader): AppSection {
        reader.beginObject()
        // Every bit starts set and a bit is cleared when its key is read; a bit still set at
        // construction tells the defaults constructor to use the declared default for that
        // parameter.
        var mask = -1
        var name: String? = null 
        var versionLatest: String? = null
        var forceUpdate: Boolean? = null 
        var apkUrl: String? = null
        var releaseNotes: String? = null
        var signupEnabled: Boolean? = null 
        var trialEnabled: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key both the name and its value must be consumed, or the
                    // reader would be left in the middle of a pair.
                    reader.skipName()
                    reader.skipValue()
                }
                 0 -> name = nullableStringAdapter.fromJson(reader)
                 1 -> versionLatest = nullableStringAdapter.fromJson(reader)
                 2 -> {
                    forceUpdate = nullableBooleanAdapter.fromJson(reader)
                    // Clears bit 2, the index of force_update, even when the value read is JSON
                    // null, so an explicit null stays null instead of becoming a default.
                    mask = mask and 0xfffffffb.toInt()
                }
                 3 -> apkUrl = nullableStringAdapter.fromJson(reader)
                 4 -> releaseNotes = nullableStringAdapter.fromJson(reader)
                 5 -> {
                    signupEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                 6 -> {
                    trialEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // This is -1 with bits 2, 5 and 6 cleared, so it holds only when all three flags were
        // read. If only force_update is sent, the mask is 0xfffffffb, the test fails, and the
        // reflective path runs with bits 5 and 6 still set.
        if (mask == 0xffffff9b.toInt()) {
            return AppSection(
                name = name,
                versionLatest = versionLatest,
                forceUpdate = forceUpdate,
                apkUrl = apkUrl,
                releaseNotes = releaseNotes,
                signupEnabled = signupEnabled,
                trialEnabled = trialEnabled,
            )
        } else {
            val localConstructor: Constructor<AppSection> = this.constructorRef ?:
            AppSection::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot of the synthetic
            // constructor's signature.
            return localConstructor.newInstance(
                name,
                versionLatest,
                forceUpdate,
                apkUrl,
                releaseNotes,
                signupEnabled,
                trialEnabled,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AppSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        // Null properties go through the nullable adapters, so they come out as JSON null or are
        // dropped, depending on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("version_latest")
        nullableStringAdapter.toJson(writer, value_.versionLatest)

        writer.name("force_update")
        nullableBooleanAdapter.toJson(writer, value_.forceUpdate)

        writer.name("apk_url")
        nullableStringAdapter.toJson(writer, value_.apkUrl)

        writer.name("release_notes")
        nullableStringAdapter.toJson(writer, value_.releaseNotes)

        writer.name("signup_enabled")
        nullableBooleanAdapter.toJson(writer, value_.signupEnabled)

        writer.name("trial_enabled")
        nullableBooleanAdapter.toJson(writer, value_.trialEnabled)

        writer.endObject()
    }
}
