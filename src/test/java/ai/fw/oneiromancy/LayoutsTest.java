/*
 * Inflates every XML file under src/main/res/layout through its generated binding class, found by
 * converting the file name to a class name, and checks that each gives a root view. Data-binding
 * layouts also run their pending bindings, so a broken expression fails here. The final count pins
 * the number of layouts at 62, so adding or removing a layout makes the test fail until the count
 * is updated.
 */
package ai.fw.oneiromancy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Objects;

/** Every layout of the app inflates through its binding class, each slot in place. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The path is relative, so the test has to run with the module directory as its working
        // directory.
        File[] layouts = Objects.requireNonNull(new File("src/main/res/layout").listFiles());
        for (File layout : layouts) {
            StringBuilder name = new StringBuilder("ai.fw.oneiromancy.databinding.");
            // Snake case becomes Pascal case, for example "activity_dream.xml" gives
            // "ActivityDream" and then ActivityDreamBinding.
            for (String word : layout.getName().replace(".xml", "").split("_")) {
                name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            ViewBinding binding = (ViewBinding) Class.forName(name + "Binding")
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            assertNotNull(layout.getName(), binding.getRoot());
            // Only data-binding classes have pending bindings to run; plain view bindings are done
            // once inflated.
            if (binding instanceof ViewDataBinding) {
                ((ViewDataBinding) binding).executePendingBindings();
            }
        }
        // Checked after the loop, so a missing binding class fails first on its own file.
        assertEquals(62, layouts.length);
    }
}
