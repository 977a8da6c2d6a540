// Stand-in for the loading-button library, which no registry serves: a plain button that shows
// "..." while it loads, then its done state, a fill colour and a picture.
package br.com.simplepass.loading_button_lib.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class CircularProgressButton extends AppCompatButton {

    public CircularProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        setText("...");
    }

    public void doneLoadingAnimation(int fillColor, Bitmap bitmap) {
        setText(null);
        setBackgroundColor(fillColor);
        setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), bitmap), null, null);
    }
}
