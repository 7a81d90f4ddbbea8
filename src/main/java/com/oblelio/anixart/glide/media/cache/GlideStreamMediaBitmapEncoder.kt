/*
 * Writes a media bitmap to a disk cache file. The stock encoder compresses the bitmap first, then
 * a six-byte trailer is appended: the marker followed by a 0 or 1 flag, which the media decoders
 * read back.
 */
package com.oblelio.anixart.glide.media.cache

import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class GlideStreamMediaBitmapEncoder(
    private val encoder: BitmapEncoder,
    private val bitmapPool: BitmapPool,
    private val arrayPool: LruArrayPool
) : ResourceEncoder<GlideMediaBitmapModel> {

    override fun encode(
        data: Resource<GlideMediaBitmapModel>,
        file: File,
        options: Options
    ): Boolean {
        val buffer = data.get()

        val bitmap = buffer.bitmap

        // The pool may return a larger array; only its first six bytes are written.
        val outBuffer = arrayPool.get(6, ByteArray::class.java)

        outBuffer[0] = 'M'.code.toByte()
        outBuffer[1] = 'E'.code.toByte()
        outBuffer[2] = 'D'.code.toByte()
        outBuffer[3] = 'I'.code.toByte()
        outBuffer[4] = 'A'.code.toByte()
        outBuffer[5] = (if (buffer.isExplicit) 1 else 0).toByte()

        val success: Boolean

        try {
            success = encoder.encode(
                BitmapResource(bitmap, bitmapPool),
                file,
                options
            )

            // Append mode places the trailer after the image, so this write has to run after the
            // bitmap is written for the trailer to end the file.
            FileOutputStream(file, true).use { os ->
                os.write(outBuffer, 0, 6)
            }
        } catch (e: IOException) {
            // An IOException from these writes is printed and reported as a failed encode.
            e.printStackTrace()
            return false
        }

        return success
    }

    /**
     * Glide stores the transformed bitmap through this encoder, not the source data.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }
}
