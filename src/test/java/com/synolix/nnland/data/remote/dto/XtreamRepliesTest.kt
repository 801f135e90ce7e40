/*
 * Builds Moshi with XtreamLenientAdapters and reads sample replies for sign-in, VOD lists, series
 * and VOD info, image, rating and credit lists, and a bootstrap document. The cases show where
 * mixed JSON types are coerced, such as numbers or booleans into string fields and numeric strings
 * into numbers. They also show where a value turns null instead, and where parsing throws
 * JsonDataException. The bootstrap object is also written back to JSON and read again, to check
 * that the round trip keeps its sections.
 */
package com.synolix.nnland.data.remote.dto

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Panel, backend and TMDB replies read by the tree's adapters, with the Moshi the DI code builds. */
class XtreamRepliesTest {
    private val moshi = Moshi.Builder().add(XtreamLenientAdapters).build()

    /**
     * Takes only T's class, not a full generic type, so it suits non-generic reply types. Lists go
     * through Types.newParameterizedType instead.
     */
    private inline fun <reified T> parse(json: String): T? = moshi.adapter(T::class.java).fromJson(json)

    @Test
    fun authReplyReadsLenientScalars() {
        val reply = parse<XtreamAuthResponse>(
            """{"user_info":{"username":"U","auth":true,"status":"Active","exp_date":1893456000,"is_trial":false,
               "active_cons":0,"max_connections":"2"},"server_info":{"url":"127.0.0.1","port":8080,"timestamp_now":1700000000,
               "time_now":"2023-11-14 22:13:20"},"unknown":[1,2]}"""
        )!!
        val user = reply.userInfo!!
        // JSON true reads as the integer 1.
        assertEquals(1, user.auth)
        // A number and a boolean in string fields read as their text, such as "false", and the
        // string "2" stays "2".
        assertEquals("1893456000", user.expDate)
        assertEquals("false", user.isTrial)
        assertEquals("2", user.maxConnections)
        // The string "1" also reads as 1.
        assertEquals(1, parse<XtreamAuthResponse>("""{"user_info":{"auth":"1"}}""")!!.userInfo!!.auth)
        // A whole number written with a fraction still reads; a fractional one reads as null and the rest still parses.
        val fractional = parse<XtreamAuthResponse>("""{"user_info":{"auth":1.0},"server_info":{"timestamp_now":1700000000.5,"port":8080}}""")!!
        assertEquals(1, fractional.userInfo!!.auth)
        assertNull(fractional.serverInfo!!.timestampNow)
    }

    @Test
    fun refusalsParseWithoutAccount() {
        // An auth of 0 still yields user info, so a refusal is told by the value, not by a missing
        // object.
        assertEquals(0, parse<XtreamAuthResponse>("""{"user_info":{"auth":0}}""")!!.userInfo!!.auth)
        // With no user_info at all, the error body still parses: userInfo is null and error holds
        // the code.
        val blocked = parse<XtreamAuthResponse>("""{"error":"USER_AGENT_BLOCKED","message":"no"}""")!!
        assertNull(blocked.userInfo)
        assertEquals("USER_AGENT_BLOCKED", blocked.error)
    }

    @Test
    fun vodStreamsAcceptNumericStringsAndRequireName() {
        val adapter = moshi.adapter<List<VodStreamDto>>(Types.newParameterizedType(List::class.java, VodStreamDto::class.java))
        val vod = adapter.fromJson("""[{"num":1,"name":"Movie A","stream_id":"201","rating":7.5,"rating_5based":"3.8",
            "category_id":10,"container_extension":"mp4"}]""")!!.single()
        // The string "201" reads as the integer 201, the number 7.5 reads as the text "7.5", and
        // the string "3.8" reads as a double.
        assertEquals(201, vod.streamId)
        assertEquals("7.5", vod.rating)
        assertEquals(3.8, vod.rating5based!!, 0.0)
        assertEquals("10", vod.categoryId)
        // name is required: both a missing name and an explicit null throw.
        assertThrowsData { adapter.fromJson("""[{"stream_id":202}]""") }
        assertThrowsData { adapter.fromJson("""[{"name":null,"stream_id":202}]""") }
    }

    @Test
    fun seriesInfoKeepsSeasonsAndVodInfoReadsNumericTmdbId() {
        val info = parse<SeriesInfoResponse>(
            """{"info":{"name":"Show A","backdrop_path":["b.jpg"],"tmdb_id":1399},
               "episodes":{"1":[{"id":"5001","episode_num":1,"added":"1700000000","info":null}]}}"""
        )!!
        // The numeric tmdb_id 1399 reads as the string "1399". Episodes stay keyed by their season
        // string, here "1".
        assertEquals("1399", info.info!!.tmdbId)
        // An episode whose info is null still parses.
        assertEquals("5001", info.episodes!!["1"]!!.single().id)
        assertEquals("550", parse<VodInfoResponse>("""{"info":{"name":"M","tmdb_id":550},"movie_data":{}}""")!!.info!!.tmdbId)
        // backdrop_path must be an array.
        assertThrowsData { parse<VodInfoResponse>("""{"info":{"backdrop_path":"x.jpg"}}""") }
    }

    @Test
    fun tmdbListsDefaultWhenAbsentAndRejectNull() {
        // A missing logos list defaults to empty, while an explicit null throws two lines below.
        assertTrue(parse<TmdbImagesResponse>("""{"id":550}""")!!.logos.isEmpty())
        // The key iso_3166_1 is read into country.
        assertEquals("US", parse<TmdbContentRatingsResponse>("""{"results":[{"iso_3166_1":"US","rating":"TV-MA"}]}""")!!.results[0].country)
        assertThrowsData { parse<TmdbImagesResponse>("""{"logos":null}""") }
        assertEquals(287, parse<TmdbCreditsResponse>("""{"cast":[{"id":287,"name":"A"}]}""")!!.cast[0].id)
    }

    @Test
    fun bootstrapCacheKeepsTheParsedSections() {
        val adapter = moshi.adapter(BootstrapDto::class.java)
        val dto = adapter.fromJson(
            """{"success":"1","status":"OK","app":{"name":"App","signup_enabled":true},"portals":[],
               "urls":{"support":"https://s.example"},"button":{"show_signup":true}}"""
        )!!
        // Writes the parsed object back with the same adapter and reads it again, so each section
        // must survive both directions.
        val again = adapter.fromJson(adapter.toJson(dto))!!
        assertEquals("https://s.example", again.getUrls().support)
        assertEquals(true, again.getButton().showSignup)
        assertEquals("App", again.getApp().name)
    }

    /**
     * Passes only when the block throws JsonDataException. Other exceptions propagate, and a
     * normal return fails with AssertionError.
     */
    private fun assertThrowsData(block: () -> Unit) {
        try {
            block()
        } catch (e: JsonDataException) {
            return
        }
        throw AssertionError("expected JsonDataException")
    }
}
