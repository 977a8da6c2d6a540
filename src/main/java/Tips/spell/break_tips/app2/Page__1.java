/*
 * Shows one entry from the configuration's pages list, chosen by the "id" extra, with the shared
 * image and its HTML title. It also preloads an interstitial from whichever provider the Page
 * allows. On a back press it may show that ad, finishing the activity when the ad closes or fails,
 * or finishing it at once when no ad applies.
 */
package Tips.spell.break_tips.app2;

import Tips.spell.break_tips.R;
import Tips.spell.break_tips.utils.Instance;
import Tips.spell.break_tips.utils.Session;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

public class Page__1 extends AppCompatActivity {
    Instance instance;
    Instance.Page page;
    ImageView imageView;
    TextView textView;
    private InterstitialAd admobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page__1);

        imageView = findViewById(R.id.pageImage);
        textView = findViewById(R.id.textView);

        // A new Instance is parsed from preferences here; the instance.admobAppID read on the next
        // line throws NullPointerException if parsing returned null.
        instance = new Session(this).getInstance();

        MobileAds.initialize(Page__1.this, instance.admobAppID);

        // The "id" comes from MainActivity's button mapping, 0–5, and defaults to 0 when absent.
        int id = getIntent().getIntExtra("id", 0);

        page = instance.pages.get(id);

        Picasso.get()
                .load(instance.image)
                .placeholder(R.drawable.icon)
                .error(R.drawable.icon)
                .into(imageView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(page.title, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(page.title));
        }

        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(page.admobInterstitialId);

        // Audience Network must be initialised before an ad object is created, and only once per
        // process.
        if (!AudienceNetworkAds.isInitialized(this)) {
            // init before create ad
            AdSettings.turnOnSDKDebugger(this);
            AudienceNetworkAds.buildInitSettings(this).initialize();
        }

        if(page.shouldShowAdmobAds()) {
            admobInterstitial.loadAd(new AdRequest.Builder().build());
        }

        // Always created, so onBackPressed can query isAdLoaded whether or not a load was started.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, page.facebookInterstitialId);

        if(page.shouldShowFacebookAds()) {
            facebookInterstitial.loadAd();
        }
    }

    /**
     * super.onBackPressed() runs first and the ad logic after it. The Admob branch is chosen by
     * shouldShowAdmobAds alone, while the Facebook branch also requires isAdLoaded.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if(page.shouldShowAdmobAds()) {
            admobInterstitial.show();

            // Set after show(); the activity finishes when the ad closes or reports a load
            // failure.
            admobInterstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Page__1.this.finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Page__1.this.finish();
                }
            });
        } else {
            if(page.shouldShowFacebookAds() && facebookInterstitial.isAdLoaded()) {
                facebookInterstitial.show();

                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Page__1.this.finish();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Page__1.this.finish();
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
                // No ad applies, so the activity finishes directly.
                this.finish();
            }
        }
    }
}
