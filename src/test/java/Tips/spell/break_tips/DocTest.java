/*
 * Drives the doc screen through its ad branches: each case stores ad settings, opens a doc by id
 * and taps the down button. It then checks that after exactly 5000 ms the next screen starts with
 * the id one higher, the button has taken its done colour, and back leaves the screen open.
 */
package Tips.spell.break_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import Tips.spell.break_tips.app2.Doc__1;
import Tips.spell.break_tips.app2.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

public class DocTest extends AppTest {

    @Test
    public void tapRunsEachAdBranchThenOpensNextDocAndHomeAfterTheLast() throws Exception {
        // Doc ids start at 0, so id 0 shows doc_1 and leads to doc id 1. Id 5 shows doc_6 and its
        // tap leads to MainActivity instead.
        assertTapOpens("admob", 0, Doc__1.class);
        assertTapOpens("facebook", 4, Doc__1.class);
        assertTapOpens(null, 5, MainActivity.class);
    }

    @Test
    public void tapGoesOnWhenTheGoogleAdCouldNotLoad() throws Exception {
        // With no active network the Google interstitial never loads, so this checks that the tap
        // still goes on after the same delay.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertTapOpens("admob", 0, Doc__1.class);
    }

    private void assertTapOpens(String adsProvider, int id, Class<?> next) throws Exception {
        storeAds(adsProvider);
        Doc__1 doc = (Doc__1) start(new Intent(app, Doc__1.class).putExtra("id", id));
        assertEquals(shown("doc_" + (id + 1)), ((TextView) doc.findViewById(R.id.textView)).getText().toString());

        TextView button = doc.findViewById(R.id.btndown);
        button.performClick();
        // Idling 4999 ms and then 1 ms pins the delay to exactly 5000 ms, since nothing may start
        // before the last millisecond.
        ShadowLooper.idleMainLooper(4999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(doc).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);

        Intent started = shadowOf(doc).getNextStartedActivity();
        assertEquals(next.getName(), started.getComponent().getClassName());
        assertEquals(id + 1, started.getIntExtra("id", -1));
        assertEquals(0xFF333639, ((ColorDrawable) button.getBackground()).getColor());

        doc.onBackPressed();
        assertFalse(doc.isFinishing());
    }
}
