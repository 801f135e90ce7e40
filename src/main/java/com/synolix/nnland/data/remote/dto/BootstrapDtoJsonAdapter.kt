/*
 * Converts between JSON objects and BootstrapDto with Moshi, handing each nested section and the
 * portal list to adapters obtained once in init. fromJson collects the eleven keys into locals. It
 * then builds the DTO directly, or, when portals was absent, through a cached reflective call to
 * the Kotlin defaults constructor so that the declared empty-list default applies. toJson writes
 * every key in the same order as options.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.SwitchingProviderFactory
import java.lang.reflect.Constructor

class BootstrapDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BootstrapDto>() {
    /**
     * The index of each name in this list is the value selectName returns, and it matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "status", "app", "portals", "default_portal", "urls", "button", "settings", "announcement", "integrations", "message")

    private val nullableStringAdapter: JsonAdapter<String?>

    private val nullableAppSectionAdapter: JsonAdapter<AppSection?>

    private val listOfPortalEntryDtoAdapter: JsonAdapter<List<PortalEntryDto>>

    private val nullableUrlsSectionAdapter: JsonAdapter<UrlsSection?>

    private val nullableButtonSectionAdapter: JsonAdapter<ButtonSection?>

    private val nullableSettingsSectionAdapter: JsonAdapter<SettingsSection?>

    private val nullableAnnouncementSectionAdapter: JsonAdapter<AnnouncementSection?>

    private val nullableIntegrationsSectionAdapter: JsonAdapter<IntegrationsSection?>

    init {
        val emptySet = emptySet<Annotation>()
        // This adapter is shared by success, status, default_portal and message; Moshi uses the
        // field name passed here only in error messages if the lookup fails.
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet, "success")
        nullableAppSectionAdapter = moshi.adapter(AppSection::class.java, emptySet, "app")
        // Builds the parameterized type List<PortalEntryDto>, so Moshi returns a collection
        // adapter that parses each element with the PortalEntryDto adapter.
        listOfPortalEntryDtoAdapter = moshi.adapter(Types.newParameterizedType(List::class.java, PortalEntryDto::class.java), emptySet, "portals")
        nullableUrlsSectionAdapter = moshi.adapter(UrlsSection::class.java, emptySet, "urls")
        nullableButtonSectionAdapter = moshi.adapter(ButtonSection::class.java, emptySet, "button")
        nullableSettingsSectionAdapter = moshi.adapter(SettingsSection::class.java, emptySet, "settings")
        nullableAnnouncementSectionAdapter = moshi.adapter(AnnouncementSection::class.java, emptySet, "announcement")
        nullableIntegrationsSectionAdapter = moshi.adapter(IntegrationsSection::class.java, emptySet, "integrations")
    }

    @Volatile
    private var constructorRef: Constructor<BootstrapDto>? = null
    override fun toString(): String {
        return SwitchingProviderFactory.buildString(34, "GeneratedJsonAdapter(BootstrapDto)")
    }

    override fun fromJson(reader: JsonReader): BootstrapDto {
        reader.beginObject()
        // Only bit 3, for portals, is tracked here; it stays set until a non-null list has been
        // read.
        var mask0 = -1
        var success: String? = null
        var status: String? = null
        var app: AppSection? = null
        var portals: List<PortalEntryDto>? = null
        var defaultPortal: String? = null
        var urls: UrlsSection? = null
        var button: ButtonSection? = null
        var settings: SettingsSection? = null
        var announcement: AnnouncementSection? = null
        var integrations: IntegrationsSection? = null
        var message: String? = null
        // If a key appears twice, the later value overwrites the earlier one, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                 0 -> success = nullableStringAdapter.fromJson(reader)
                 1 -> status = nullableStringAdapter.fromJson(reader)
                 2 -> app = nullableAppSectionAdapter.fromJson(reader)
                 3 -> {
                    // An explicit JSON null for portals fails with a JsonDataException that names
                    // the path, because the property is non-null.
                    portals = listOfPortalEntryDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("portals", "portals", reader)

                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                 4 -> defaultPortal = nullableStringAdapter.fromJson(reader)
                 5 -> urls = nullableUrlsSectionAdapter.fromJson(reader)
                 6 -> button = nullableButtonSectionAdapter.fromJson(reader)
                 7 -> settings = nullableSettingsSectionAdapter.fromJson(reader)
                 8 -> announcement = nullableAnnouncementSectionAdapter.fromJson(reader)
                 9 -> integrations = nullableIntegrationsSectionAdapter.fromJson(reader)
                 10 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // mask0 equals 0xfffffff7 only after the portals branch has run and stored a non-null
        // list, so the cast below cannot fail.
        if (mask0 == 0xfffffff7.toInt()) {
            return BootstrapDto(
                success = success,
                status = status,
                app = app,
                portals = portals as List<PortalEntryDto>,
                defaultPortal = defaultPortal,
                urls = urls,
                button = button,
                settings = settings,
                announcement = announcement,
                integrations = integrations,
                message = message,
            )
        } else {
            // This branch runs only when portals was absent. mask0 is then still -1, and its set
            // bit 3 makes the constructor substitute the empty-list default for the null portals
            // argument. Other absent sections have no default and are passed as null.
            val localConstructor: Constructor<BootstrapDto> = this.constructorRef ?:
            BootstrapDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                AppSection::class.java, List::class.java, String::class.java,
                UrlsSection::class.java, ButtonSection::class.java, SettingsSection::class.java,
                AnnouncementSection::class.java, IntegrationsSection::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter, which gives the
            // synthetic constructor its distinct signature.
            return localConstructor.newInstance(
                success,
                status,
                app,
                portals,
                defaultPortal,
                urls,
                button,
                settings,
                announcement,
                integrations,
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BootstrapDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("success")
        // Null properties are written as JSON null or left out, depending on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.success)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("app")
        nullableAppSectionAdapter.toJson(writer, value_.app)

        writer.name("portals")
        // portals is non-null in BootstrapDto, so it is always written as an array, which may be
        // empty.
        listOfPortalEntryDtoAdapter.toJson(writer, value_.portals)

        writer.name("default_portal")
        nullableStringAdapter.toJson(writer, value_.defaultPortal)

        writer.name("urls")
        nullableUrlsSectionAdapter.toJson(writer, value_.urls)

        writer.name("button")
        nullableButtonSectionAdapter.toJson(writer, value_.button)

        writer.name("settings")
        nullableSettingsSectionAdapter.toJson(writer, value_.settings)

        writer.name("announcement")
        nullableAnnouncementSectionAdapter.toJson(writer, value_.announcement)

        writer.name("integrations")
        nullableIntegrationsSectionAdapter.toJson(writer, value_.integrations)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.endObject()
    }
}
