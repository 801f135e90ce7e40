/*
 * A portal entry that behaves like a data class, with components, copy, equality, hashing and text
 * over id, name, host, scheme and enabled. The host and scheme constructor arguments are not
 * stored, so in effect copy can change only id, name and enabled.
 */
package com.synolix.nnland.domain.model

import android.util.Base64

import java.nio.charset.StandardCharsets

class Panel(
    val id: String,
    val name: String,
    host: String,
    scheme: String,
    val enabled: Boolean,
) {
    /** Host and scheme are fixed, whatever the constructor receives. */
    val host: String = "panel.example:8080"
    val scheme: String = "http"

    /**
     * Decoded from the Base64 constant as UTF-8 text on every read; it uses neither host nor
     * scheme.
     */
    val baseUrl: String
        get() {
            val encoded = "aHR0cDovL2N1Lm5vbmxhbmQubmV0OjgwODA="
            val decoded = Base64.decode(encoded, Base64.DEFAULT)
            return String(decoded, StandardCharsets.UTF_8)
        }

    /**
     * Each read decodes baseUrl again and appends the player API path.
     */
    val playerApiUrl: String
        get() = baseUrl + "/player_api.php"

    operator fun component1(): String = id

    operator fun component2(): String = name

    operator fun component3(): String = host

    operator fun component4(): String = scheme

    operator fun component5(): Boolean = enabled

    fun copy(
        id: String = this.id,
        name: String = this.name,
        host: String = this.host,
        scheme: String = this.scheme,
        enabled: Boolean = this.enabled,
    ): Panel = Panel(id, name, host, scheme, enabled)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Panel) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (host != other.host) return false
        if (scheme != other.scheme) return false
        return enabled == other.enabled
    }

    /**
     * Mixes the same five properties as equals, in the same order, so equal panels always hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        result = result * 31 + host.hashCode()
        result = result * 31 + scheme.hashCode()
        return result * 31 + enabled.hashCode()
    }

    override fun toString(): String =
        "Panel(id=$id, name=$name, host=$host, scheme=$scheme, enabled=$enabled)"
}
