/*
 * Loads every generated binding class found beside ActivityMainBinding's compiled file and calls
 * its static inflate under Robolectric. The test fails with a list of each binding whose inflate
 * threw, together with the underlying cause.
 */
package com.pelreno.lemuroid.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.pelreno.lemuroid.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /** Every binding in the build inflates its layout: each bound view is found with its class. */
    @Test
    fun everyBindingInflates() {
        // The wrapper makes theme attributes that the layouts refer to resolve against AppTheme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val dir = File(ActivityMainBinding::class.java.getResource("ActivityMainBinding.class")!!.toURI()).parentFile
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }
        val failed = names.mapNotNull { name ->
            val cls = Class.forName("com.pelreno.lemuroid.databinding.$name")
            // Reflection wraps the thrown error, so its cause is reported when there is one.
            runCatching {
                // A binding with a one-argument inflate needs only the inflater. A binding without
                // one needs a parent, so a throwaway FrameLayout is passed.
                val plain = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                if (plain != null) plain.invoke(null, inflater)
                else cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(context))
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        // Comparing against an empty string puts every failing binding into one failure message,
        // instead of stopping at the first.
        assertEquals("", failed.joinToString("\n"))
    }
}
