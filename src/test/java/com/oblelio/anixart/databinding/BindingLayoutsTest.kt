package com.oblelio.anixart.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

// Inflation needs no app start, so the plain Application stands in for App.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /**
     * Inflates each layout through its binding, so a layout that lacks a looked-up view, or holds
     * one of another type, fails here. Bindings that the build leaves out yet are skipped.
     */
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_Material3_DayNight_NoActionBar
        )
        val inflater = LayoutInflater.from(context)
        val names = File("src/main/java/com/oblelio/anixart/databinding").list()!!
            .filter { it.endsWith("Binding.java") }
            .map { it.removeSuffix(".java") }
            .sorted()
        val failures = mutableListOf<String>()
        var inflated = 0
        for (name in names) {
            val cls = try {
                Class.forName("com.oblelio.anixart.databinding.$name")
            } catch (e: ClassNotFoundException) {
                continue
            }
            try {
                // A merge layout's binding inflates into a parent that it is given.
                val binding = (cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                    ?.invoke(null, inflater)
                    ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, FrameLayout(context))) as ViewBinding
                binding.root
                inflated++
            } catch (e: InvocationTargetException) {
                failures += "$name: ${e.targetException}"
            }
        }
        assertEquals(emptyList<String>(), failures)
        assertTrue(inflated > 0)
    }
}
