/*
 * Shows one entry from the stored configuration's docs list, with a shared image and an HTML
 * title. When the button is tapped, it waits five seconds, may show an interstitial ad, and then
 * opens the next screen. init() has to run first in onCreate: it sets the layout, loads the
 * Instance from Session, picks the Page by the "id" extra, prepares both ad objects and builds the
 * intent that the click handler starts later. Successive screens step through the doc indices
 * until the last one, which leads to MainActivity.
 */
package Tips.spell.break_tips.app2;

import Tips.spell.break_tips.R;
import Tips.spell.break_tips.utils.Instance;
import Tips.spell.break_tips.utils.Session;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

public class Doc__1 extends AppCompatActivity {

    /**
     * instance, intent and page are all set by init() and then read by the click handler.
     */
    Instance instance;
    Intent intent;
    Instance.Page page;

    CircularProgressButton circularProgressButton;

    /**
     * Both interstitials are created in init(), but each one loads only when its Page check allows
     * it; the click handler shows one only if it reports itself loaded.
     */
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Remove notification bar
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // init() calls setContentView, so it must come after requestFeature, which has to precede
        // that call, and before any findViewById.
        Doc__1.this.init();

        TextView textView = findViewById(R.id.textView);

        // Every doc screen shows the same Instance-wide image; the icon drawable is shown while
        // loading and when loading fails.
        Picasso.get()
                .load(instance.image)
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into((ImageView) findViewById(R.id.pageImage));

        // The two-argument Html.fromHtml exists only from API 24 (N); older releases fall back to
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(page.title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(page.title));
        }

        circularProgressButton = findViewById(R.id.btndown);
        circularProgressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation covers the fixed 5000 ms delay before any ad or navigation.
                circularProgressButton.startAnimation();

                // Handler() binds to the current thread's looper, here the main thread, so the
                // Runnable later runs on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Admob takes priority: when both checks could be true, only the Admob
                        // branch runs. Its ad is shown only once loaded; else navigation goes on.
                        if(page.shouldShowAdmobAds() && admobInterstitial.isLoaded()) {
                            admobInterstitial.show();

                            // The listener is attached after show(). Both closing the ad and a
                            // failure callback start the prepared intent, so the user still moves
                            // on.
                            admobInterstitial.setAdListener(new AdListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    startActivity(intent);
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    super.onAdFailedToLoad(errorCode);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            // The Facebook ad is considered only when the Admob branch was not
                            // taken, and it also needs isAdLoaded; with neither ad ready,
                            // navigation happens at once.
                            if(page.shouldShowFacebookAds() && facebookInterstitial.isAdLoaded()) {
                                facebookInterstitial.show();

                                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                                    @Override
                                    public void onInterstitialDisplayed(Ad ad) {

                                    }

                                    @Override
                                    public void onInterstitialDismissed(Ad ad) {
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError(Ad ad, AdError adError) {
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {

                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {

                                    }
                                });

                            } else {
                                startActivity(intent);
                            }
                        }

                        // Runs in every branch, right after show() or startActivity has been
                        // called, switching the button to its finished state with the given colour
                        // and check icon.
                        circularProgressButton.doneLoadingAnimation(Color.parseColor("#333639"),
                            BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
                    }
                }, 5000); //milliseconds
            }
        });
    }

    /**
     * Order matters here: the layout and Instance come first, then the Page for this id, then the
     * ad objects, and finally the next-screen intent with its incremented id.
     */
    public void init() {
        setContentView(R.layout.activity_smart___1);

        Doc__1.this.instance = new Session(this).getInstance();
        // The Admob app id comes from the stored configuration, not from resources.
        MobileAds.initialize(Doc__1.this, instance.admobAppID);

        // A missing "id" defaults to 0. Instance adds at most six docs, so an id outside 0–5 makes
        // docs.get throw IndexOutOfBoundsException.
        int id = getIntent().getIntExtra("id", 0);
        page = instance.docs.get(id);

        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(page.admobInterstitialId);

        // Audience Network is initialised once per process; this check skips the call on later
        // screens.
        if (!AudienceNetworkAds.isInitialized(this)) {
            // init before create ad
            AdSettings.turnOnSDKDebugger(this);
            AudienceNetworkAds.buildInitSettings(this).initialize();
        }

        if(page.shouldShowAdmobAds()) {
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        }

        // Example: id 2 leads to another Doc__1 with id 3, while id 5 leads to MainActivity with
        // id 6, an extra that MainActivity's code does not read.
        if(id < 5) {
            intent = new Intent(this, Doc__1.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        // The pre-increment makes the extra carry the next index rather than the current one.
        intent.putExtra("id", ++id);

        // Created unconditionally so the click handler can call isAdLoaded without a null check;
        // it loads only when the Page allows Facebook ads.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, page.facebookInterstitialId);

        if(page.shouldShowFacebookAds()) {
            facebookInterstitial.loadAd();
        }
    }

    /**
     * Empty override: back presses do nothing, so the user leaves only through the button flow.
     */
    @Override
    public void onBackPressed() {
    }

}
