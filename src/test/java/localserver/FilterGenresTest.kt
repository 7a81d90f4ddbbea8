package localserver

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The local server's filter in include mode: a release must have every genre given. */
class FilterGenresTest {
    private val server = LocalServer.start(File("stubs/server/seed.json"), 0)

    @After
    fun stop() = server.stop()

    private fun filter(json: String): List<Long> {
        val request = Request.Builder().url(server.baseUrl() + "filter/0")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        val answer = OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
        return answer["content"].map { it["id"].asLong() }.sorted()
    }

    @Test
    fun includedGenresMustAllBeThere() {
        assertEquals(listOf(2L, 3L), filter("""{"genres": ["фэнтези"], "genres_exclude_mode_enabled": false}"""))
        assertEquals(listOf(3L), filter("""{"genres": ["фэнтези", "драма"], "genres_exclude_mode_enabled": false}"""))
    }
}
