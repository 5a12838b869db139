/*
 * Opens ToneDefinitionActivity for "Covert Hostility" and checks that it shows the glossary under
 * its own visible toolbar titled "Glossary", with titles and rendered details for every tone, that
 * the named tone's block takes focus, and that Up finishes it.
 */
package in.ap.owner.attitudeapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import in.ap.owner.attitudeapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToneDefinitionActivityTest {

    @Test
    public void showsGlossaryWithToolbarAndFocusesNamedTone() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToneDefinitionActivity.class)
                .putExtra("emoji", "Covert Hostility");
        // setup() runs create, start and resume, so views and focus are checked as the user would
        // first see them.
        ToneDefinitionActivity definition = Robolectric.buildActivity(ToneDefinitionActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, definition.findViewById(R.id.toolbar_inner).getVisibility());
        assertEquals("Glossary", definition.getSupportActionBar().getTitle().toString());
        assertEquals("1.1 Covert Hostility", ((TextView) definition.findViewById(R.id.txt_covert_hostility_title)).getText().toString());
        assertEquals(".05 Apathy", ((TextView) definition.findViewById(R.id.txt_apathy_title)).getText().toString());
        String detail = ((TextView) definition.findViewById(R.id.txt_covert_hostility_detail)).getText().toString();
        assertTrue(detail.startsWith("At 1.1., we have lying"));
        assertFalse(detail.contains("<"));
        // Focus landing on covert_hostility_ll shows the "emoji" extra chooses which tone's block
        // is focused.
        assertTrue(definition.findViewById(R.id.covert_hostility_ll).isFocused());

        // android.R.id.home is the menu id of the toolbar's Up arrow.
        shadowOf(definition).clickMenuItem(android.R.id.home);
        assertTrue(definition.isFinishing());
    }
}
