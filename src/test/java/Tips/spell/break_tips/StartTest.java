/*
 * Starts the launcher activity named in the manifest and checks that its first screen shows the
 * shipped doc_1 title with HTML removed.
 */
package Tips.spell.break_tips;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsFirstDocFromShippedSettings() throws Exception {
        TextView title = start(launcher()).findViewById(R.id.textView);
        assertEquals(shown("doc_1"), title.getText().toString());
    }
}
