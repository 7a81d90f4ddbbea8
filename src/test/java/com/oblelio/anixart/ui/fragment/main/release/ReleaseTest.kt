package com.oblelio.anixart.ui.fragment.main.release

import com.oblelio.anixart.LocalRun
import com.oblelio.anixart.databinding.FragmentReleaseBinding
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The release page and what it opens, against the local server's seeded releases. */
@RunWith(RobolectricTestRunner::class)
class ReleaseTest {
    @get:Rule
    val run = LocalRun()

    @Test
    fun aShortcutOpensTheReleasePage() {
        run.signIn("sora")
        val main = run.main("DEEP_LINK_TYPE_RELEASE", 1L)
        val page = main.fragNavController.currentFrag as ReleaseFragment
        val binding = page.binding as FragmentReleaseBinding
        run.waitFor { binding.title.text.isNotEmpty() }
        assertEquals("Стальной рассвет", binding.title.text.toString())
    }
}
