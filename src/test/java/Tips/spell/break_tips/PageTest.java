/*
 * Checks the page screen: id N-1 shows the page_N title, and the page loads the image named in
 * settings or falls back to a smaller icon when that image is missing. It also checks that back
 * finishes the page whatever the ad provider.
 */
package Tips.spell.break_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Tips.spell.break_tips.app2.Page__1;
import Tips.spell.break_tips.utils.Session;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.time.Duration;

import org.junit.Test;

public class PageTest extends AppTest {

    private Page__1 open(int id) throws ClassNotFoundException {
        return (Page__1) start(new Intent(app, Page__1.class).putExtra("id", id));
    }

    /** Width of the picture Picasso puts in the page's image view once its load is done. */
    private int loadedImageWidth(Page__1 page) throws InterruptedException {
        ImageView image = page.findViewById(R.id.pageImage);
        Drawable placeholder = image.getDrawable();
        // Polls until the drawable changes: each round sleeps 10 ms of real time so Picasso's
        // worker threads can decode, then runs 50 ms of the main looper's clock so queued
        // deliveries reach the view. With 500 rounds the wait is bounded at about 5 s real and 25
        // s clock time.
        for (int i = 0; i < 500 && image.getDrawable() == placeholder; i++) {
            // Picasso hands results on in batches, 200 ms apart on the clock.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // Fails with a clear assertion here, rather than a cast error, if no image arrived in
        // time.
        assertNotSame(placeholder, image.getDrawable());
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsPageTitleAndSettingsImageElseIcon() throws Exception {
        // Picasso outlives each test's app, and a doc screen may have loaded the image already.
        Picasso.get().invalidate(settings().getString("image"));
        Page__1 page = open(2);
        assertEquals(shown("page_3"), ((TextView) page.findViewById(R.id.textView)).getText().toString());
        assertEquals(96, loadedImageWidth(page));

        new Session(app).setInstance(settings().put("image", "android.resource://Tips.spell.break_tips/drawable/missing"));
        // The missing resource cannot load, so the page shows its fallback, 48 pixels wide against
        // 96 for the settings image.
        assertEquals(48, loadedImageWidth(open(2)));
    }

    @Test
    public void backFinishesAfterEachAdBranch() throws Exception {
        for (String adsProvider : new String[] {"admob", "facebook", null}) {
            storeAds(adsProvider);
            Page__1 page = open(0);
            page.onBackPressed();
            // Runs callbacks posted to the main thread, such as an ad's close, before checking
            // that the page is finishing.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(page.isFinishing());
        }
    }
}
