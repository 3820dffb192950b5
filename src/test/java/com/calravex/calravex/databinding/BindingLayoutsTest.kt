/*
 * Walks every field of R.layout by reflection and treats a layout as a binding layout when its
 * root element's android:tag is "layout/<name>_0". Each such layout is inflated through
 * DataBindingUtil with the component its screens use, into a throwaway FrameLayout parent without
 * attaching. The binding class must then carry the name derived from the layout name. Every public
 * instance field that holds a view, a ViewStubProxy or a nested binding must be non-null. The
 * final count pins how many layouts went through this path.
 */
package com.calravex.calravex.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.calravex.calravex.common.binding.FragmentDataBindingComponent
import com.calravex.calravex.livestream.broadcast.ui.binding.component.LiveStreamDataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import com.calravex.calravex.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser
import java.lang.reflect.Modifier

/**
 * Every layout written for a binding inflates through DataBindingUtil (the mapper the app uses)
 * into its binding class, and each view, stub and include the binding names is found.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingLayoutsTest {

    /**
     * Advances past the document start and any other events to the first start tag, the root
     * element, and reads its android:tag; a root without one gives null.
     */
    private fun rootTag(parser: XmlPullParser): String? {
        while (parser.next() != XmlPullParser.START_TAG) Unit
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag")
    }

    /** The component the app inflates a layout with: the live stream's own, or the fragments' one. */
    private fun component(name: String, activity: AppCompatActivity): DataBindingComponent =
        if (name.startsWith("activity_live_stream")) LiveStreamDataBindingComponent()
        else FragmentDataBindingComponent(Fragment().also {
            // commitNow attaches the fragment to the activity immediately, before
            // FragmentDataBindingComponent is built around it; the layout name doubles as the
            // fragment tag.
            activity.supportFragmentManager.beginTransaction().add(it, name).commitNow()
        })

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithItsViews() {
        // The app theme is applied before setup, so views that resolve theme attributes can
        // inflate.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).apply {
            get().setTheme(R.style.AppTheme)
        }.setup().get()
        val parent = FrameLayout(activity)

        // Each R.layout field is a static int id, so getInt(null) reads it; layouts that are not
        // binding layouts map to null and drop out.
        val bound = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name
            // Any failure to read a field or parse its resource counts as no tag, which skips that
            // field.
            val tag = runCatching { rootTag(activity.resources.getLayout(field.getInt(null))) }.getOrNull()
            if (tag != "layout/${name}_0") return@mapNotNull null
            val binding: ViewDataBinding =
                DataBindingUtil.inflate(activity.layoutInflater, field.getInt(null), parent, false,
                    component(name, activity))
            // Example: "item_event" splits into "item" and "event", each capitalised and joined,
            // giving "ItemEventBinding".
            val expected = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            assertEquals(name, "com.calravex.calravex.databinding.$expected", binding.javaClass.name)
            // Only fields declared on the generated class itself are checked, limited to public
            // instance fields typed as a View, a ViewStubProxy or a ViewDataBinding.
            binding.javaClass.declaredFields
                .filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                .filter { View::class.java.isAssignableFrom(it.type) || it.type == ViewStubProxy::class.java ||
                        ViewDataBinding::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name: ${it.name}", it.get(binding)) }
            name
        }
        // Exactly 86 layouts matched the tag and passed the checks above.
        assertEquals(86, bound.size)
    }
}
