/*
 * Checks the home screen: its six buttons show the button_N titles and open the page screen with a
 * 0-based id, and back leaves it open. A name-and-code form opens the stored link1, and a Link 2
 * control opens link2, both with ACTION_VIEW.
 */
package Tips.spell.break_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Tips.spell.break_tips.app2.MainActivity;
import Tips.spell.break_tips.app2.Page__1;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {
    /**
     * As a field initialiser it runs once per test instance, and JUnit makes a new instance for
     * each test method, so every test gets a fresh home screen.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void buttonsShowTitlesAndOpenTheirPage() throws Exception {
        int[] ids = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6};
        for (int i = 0; i < 6; i++) {
            Button button = home.findViewById(ids[i]);
            assertEquals(settings().getJSONObject("button_" + (i + 1)).getString("title"), button.getText().toString());
            button.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(Page__1.class.getName(), started.getComponent().getClassName());
            // Button i+1 opens page id i, so btn1 sends 0 and btn6 sends 5.
            assertEquals(i, started.getIntExtra("id", -1));
        }
        home.onBackPressed();
        assertFalse(home.isFinishing());
    }

    @Test
    public void codeFormOpensLink1OnlyForEmptyNameAndTheCode() throws Exception {
        // A non-empty name fails even with the right code, and each failure lowers the shown count
        // by one, first to 4 and then to 3.
        assertEquals("No of attempts remaining: 4", submit("someone", "SJHA2SVAGY"));
        assertEquals("No of attempts remaining: 3", submit("", "wrong"));
        // Failed submits start nothing, so the next started activity can only come from the
        // successful submit below.
        assertNull(shadowOf(home).getNextStartedActivity());
        submit("", "SJHA2SVAGY");
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(settings().getString("link1"), started.getDataString());
    }

    private String submit(String name, String password) {
        ((TextView) home.findViewById(R.id.etName)).setText(name);
        ((TextView) home.findViewById(R.id.etPassword)).setText(password);
        home.findViewById(R.id.genrate).performClick();
        return ((TextView) home.findViewById(R.id.tvInfo)).getText().toString();
    }

    @Test
    public void link2ControlOpensLink2() throws Exception {
        // Link 2 is found by its text among the submit button's siblings; every sibling must be a
        // TextView or the cast throws.
        ViewGroup form = (ViewGroup) home.findViewById(R.id.genrate).getParent();
        for (int i = 0; i < form.getChildCount(); i++) {
            if ("Link 2".contentEquals(((TextView) form.getChildAt(i)).getText())) {
                form.getChildAt(i).performClick();
            }
        }
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(settings().getString("link2"), started.getDataString());
    }
}
