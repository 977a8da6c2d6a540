package Tips.spell.break_tips;

import static org.robolectric.Shadows.shadowOf;

import Tips.spell.break_tips.app2.Doc__1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the app under Robolectric from the launcher in its
 * manifest, as Android does, prints what each screen shows, and taps on through the docs to Home.
 */
public class Launch extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = start(launcher());
        // Docs lead on to each other by taps, and the first screen that is not a doc ends the
        // walk.
        while (screen instanceof Doc__1) {
            print(screen.getWindow().getDecorView(), screen.getLocalClassName());
            screen.findViewById(R.id.btndown).performClick();
            // Five seconds covers the 5000 ms delay before the next screen starts.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            // Robolectric only records the started intent, so the next screen is built here.
            screen = start(shadowOf(screen).getNextStartedActivity());
        }
        print(screen.getWindow().getDecorView(), screen.getLocalClassName());
    }

    private static void print(View view, String screen) {
        // Only the top call passes a screen name; child views pass null.
        if (screen != null) {
            System.out.println("== " + screen);
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), null);
        }
    }
}
