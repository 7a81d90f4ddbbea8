package app.dispatch.multi

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout

import androidx.preference.Preference

import com.airbnb.epoxy.EpoxyModel
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.util.BundleableUtil
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.primitives.Ints
import com.monetization.ads.exo.drm.g
import com.monetization.ads.exo.drm.m_2
import com.monetization.ads.exo.drm.n
import com.monetization.ads.exo.drm.v
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostUiController
import com.oblelio.anixart.utils.OnDonate
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.DivViewConfig
import com.yandex.div.core.downloader.DivDownloader
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div2.StrVariable
import com.yandex.div2.UrlVariable

import io.appmetrica.analytics.AppMetrica

import java.lang.reflect.Constructor
import java.util.UUID

import moxy.OnDestroyListener

import org.greenrobot.eventbus.EventBus

/**
 * One object serves many single-method interfaces. Methods that branch use kind to pick a
 * behaviour, and methods that ignore it behave the same for every instance.
 */
class MultiSourceCallback(
    val kind: Int
) : ValueValidator<String>,
    DrmSessionManager.DrmSessionReference,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier,
    OnFailureListener,
    Id3Decoder.FramePredicate,
    Function<Track, Track>,
    MediaCodecSelector,
    Bundleable.Creator<Bundleable>,
    TextInputLayout.LengthCounter,
    g.b,
    m_2.c_2,
    DivPreloader.Callback, DivViewConfig, DivDownloader,
    Preference.OnPreferenceClickListener,
    OnDestroyListener,
    EpoxyModel.SpanSizeOverrideCallback {

    /**
     * The same call is made for every UUID, and kind is not consulted.
     */
    override fun a(uuid: UUID): m_2 {
        return n.d(uuid)
    }

    /**
     * For kind 5 this returns null when the FLAC library is unavailable. Other kinds load the MIDI
     * extractor by reflection, and Class.forName throws if its class is absent.
     */
    override fun a(): Constructor<out Extractor>? {
        return when (kind) {
            // The FLAC extractor is offered only when the FLAC library reports itself available
            5 ->
                if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                        .getMethod("isAvailable")
                        .invoke(null))
                    // The FLAC extractor is built through its one-int constructor, and the MIDI
                    // one through its no-argument constructor.
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Int::class.javaPrimitiveType)
                else null
            else ->
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor()
        }
    }

    /**
     * Identity mapping that returns the same track, or null.
     */
    override fun apply(t: Track?): Track? {
        return t
    }

    // Accepts COMM and MLLT frames, or COM and MLL when the major version is 2
    override fun b(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        // With major version 2 the fifth value is never checked. For example, (3,67,79,77,77)
        // passes, (3,67,79,77,0) fails and (2,67,79,77,0) passes. Kinds other than 8 reject every
        // frame.
        return when (kind) {
            8 ->
                (second == 67 && third == 79 && fourth == 77 && (
                    fifth == 77 ||
                    first == 2)) ||
                (second == 77 && third == 76 && fourth == 76 && (
                    fifth == 84 ||
                    first == 2))
            else -> false
        }
    }

    override fun d(first: Int, second: Int, third: Int): Int {
        // The span size is delegated for every kind.
        return ArticleRepostUiController.spanSizeOverride(first, second, third)
    }

    override fun e(preference: Preference?) {
        // Reports a fixed analytics event, then posts OnDonate on the default event bus.
        AppMetrica.reportEvent("\u041f\u0435\u0440\u0435\u0445\u043e\u0434 \u0432 \u0440\u0430\u0437\u0434\u0435\u043b \u0421\u043f\u043e\u043d\u0441\u043e\u0440\u0441\u0442\u0432\u043e")

        EventBus.getDefault().e(OnDonate())
    }

    override fun finish(hasErrors: Boolean) {
        DivPreloader.a(hasErrors)
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // Kind selects the Bundleable type to rebuild. Any unlisted kind decodes a ColorInfo,
        // which gets -1 for missing ints and null for missing bytes.
        return when (kind) {
            12 -> {
                // A missing format list yields an empty group, and a missing id becomes the empty
                // string.
                val trackFormats =
                    bundle.getParcelableArrayList<Bundle>(TrackGroup.g)
                val formats =
                    if (trackFormats == null)
                        ImmutableList.of<Format>()
                    else
                        BundleableUtil.fromBundleList(Format.CREATOR, trackFormats)
                val id = bundle.getString(TrackGroup.h, "")

                TrackGroup(id, *formats.toTypedArray())
            }
            13 -> {
                val groups =
                    bundle.getParcelableArrayList<Bundle>(TrackGroupArray.f)
                // A missing group list gives an empty array instead of failing.
                if (groups == null)
                    TrackGroupArray()
                else
                    TrackGroupArray(
                        *BundleableUtil
                            .fromBundleList(TrackGroup.CREATOR, groups)
                            .toTypedArray())
            }
            14 -> {
                val adGroupBundles =
                    bundle.getParcelableArrayList<Bundle>(AdPlaybackState.j)
                // Ad groups are rebuilt in list order, and a missing list means no ad groups.
                val adGroups =
                    if (adGroupBundles == null)
                        arrayOf<AdGroup>()
                    else
                        Array(adGroupBundles.size) {
                            AdGroup.CREATOR.fromBundle(adGroupBundles[it] as Bundle)
                        }

                // The first argument is null, and missing keys fall back to the literal defaults
                // shown.
                AdPlaybackState(
                    null,
                    adGroups,
                    bundle.getLong(AdPlaybackState.k, 0),
                    bundle.getLong(AdPlaybackState.l, -9223372036854775807L),
                    bundle.getInt(AdPlaybackState.m, 0)
                )
            }
            15 -> {
                // Absent uris, states or durations become empty arrays.
                val uris = bundle
                    .getParcelableArrayList<Uri>(AdGroup.l)
                val states = bundle
                    .getIntArray(AdGroup.m) ?: intArrayOf()
                val durationsUs =
                    bundle.getLongArray(AdGroup.n)

                // Missing long and int keys read as 0, and the boolean falls back to false.
                AdGroup(
                    bundle.getLong(AdGroup.j),
                    bundle.getInt(AdGroup.k),
                    bundle.getInt(AdGroup.q),
                    states,
                    uris?.toTypedArray() ?: arrayOf(),
                    durationsUs ?: longArrayOf(),
                    bundle.getLong(AdGroup.o),
                    bundle.getBoolean(AdGroup.p, false)
                )
            }
            20 -> {
                // A field is copied only when its key is present; otherwise the builder's own
                // default stays.
                val builder = Cue.Builder()
                bundle.getCharSequence(Cue.t)
                    ?.let { builder.a = it }
                (bundle.getSerializable(Cue.u) as Layout.Alignment?)
                    ?.let { builder.c = it }
                (bundle.getSerializable(Cue.v) as Layout.Alignment?)
                    ?.let { builder.d = it }
                bundle.getParcelable<Bitmap>(Cue.w)
                    ?.let { builder.b = it }
                // These two values are applied as a pair only when both keys exist. One key alone
                // is ignored.
                if (bundle.containsKey(Cue.x) &&
                    bundle.containsKey(Cue.y)) {
                    val lineSize = bundle.getFloat(Cue.x)
                    val lineAnchor = bundle.getInt(Cue.y)
                    builder.e = lineSize
                    builder.f = lineAnchor
                }
                if (bundle.containsKey(Cue.z))
                    builder.g = bundle.getInt(Cue.z)
                if (bundle.containsKey(Cue.A))
                    builder.h = bundle.getFloat(Cue.A)
                if (bundle.containsKey(Cue.B))
                    builder.i = bundle.getInt(Cue.B)
                // The float under D and the int under C are likewise applied only together.
                if (bundle.containsKey(Cue.D) &&
                    bundle.containsKey(Cue.C)) {
                    val size = bundle.getFloat(Cue.D)
                    val position = bundle.getInt(Cue.C)
                    builder.j = position
                    builder.k = size
                }
                if (bundle.containsKey(Cue.E))
                    builder.l = bundle.getFloat(Cue.E)
                if (bundle.containsKey(Cue.F))
                    builder.m = bundle.getFloat(Cue.F)
                // Order matters because the H check below runs afterwards. If G is present but H
                // is missing or false, n ends up false.
                if (bundle.containsKey(Cue.G)) {
                    builder.o = bundle.getInt(Cue.G)
                    builder.n = true
                }
                // The colour counts as set only while the flag under H is true
                if (!bundle.getBoolean(Cue.H, false))
                    builder.n = false
                if (bundle.containsKey(Cue.I))
                    builder.p = bundle.getInt(Cue.I)
                if (bundle.containsKey(Cue.J))
                    builder.q = bundle.getFloat(Cue.J)
                builder.build()
            }
            21 -> {
                // Both the group bundle and the track indices are required, and a missing one
                // throws a NullPointerException.
                val trackBundle =
                    bundle.getBundle(TrackSelectionOverride.d)!!
                val group = TrackGroup.CREATOR.fromBundle(trackBundle)
                        as TrackGroup
                val tracks = bundle.getIntArray(TrackSelectionOverride.e)!!
                TrackSelectionOverride(
                    group,
                    Ints.asList(*tracks))
            }
            else ->
                ColorInfo(
                    bundle.getInt(ColorInfo.h, -1),
                    bundle.getInt(ColorInfo.i, -1),
                    bundle.getInt(ColorInfo.j, -1),
                    bundle.getByteArray(ColorInfo.k)
                )
        }
    }

    /**
     * Kinds 0 and 1 use the two string checks; 2 and any other value use the two URL checks.
     */
    override fun isValid(text: String): Boolean {
        return when (kind) {
            0 -> StrVariable.a(text)
            1 -> StrVariable.b(text)
            2 -> UrlVariable.b(text)
            else -> UrlVariable.a(text)
        }
    }

    override fun onDestroy() {
        moxy.a.a()
    }

    /**
     * Failures are only printed, never rethrown, for every kind.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            7 ->
                exception.printStackTrace()
            else ->
                exception.printStackTrace()
        }
    }

    override fun release() {
        // Kind 4 does nothing on release; every other kind calls v.a().
        when (kind) {
            4 -> {}
            else -> {
                v.a()
            }
        }
    }
}
