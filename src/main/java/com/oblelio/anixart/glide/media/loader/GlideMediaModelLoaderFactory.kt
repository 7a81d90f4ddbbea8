/*
 * Plugs GlideMediaModelKey into Glide. The factory gives Glide a Loader bound to the supplied
 * OkHttp client. For each key, that Loader creates load data that uses the key itself as the cache
 * key and fetches the key's url as an InputStream through the same client.
 */
package com.oblelio.anixart.glide.media.loader

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import okhttp3.OkHttpClient
import java.io.InputStream

/** Loads media keys as a stream through the given OkHttp client. */
class GlideMediaModelLoaderFactory(private val client: OkHttpClient) : ModelLoaderFactory<GlideMediaModelKey, InputStream> {
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<GlideMediaModelKey, InputStream> = Loader(client)

    override fun teardown() {
    }

    private class Loader(private val client: OkHttpClient) : ModelLoader<GlideMediaModelKey, InputStream> {
        override fun buildLoadData(model: GlideMediaModelKey, width: Int, height: Int, options: Options): ModelLoader.LoadData<InputStream> =
            ModelLoader.LoadData(model, OkHttpStreamFetcher(client, GlideUrl(model.url)))

        /**
         * Accepts every key, whatever its url holds.
         */
        override fun handles(model: GlideMediaModelKey): Boolean = true
    }
}
