/*
 * Home screen that labels six buttons from the stored configuration and opens Page__1 with the
 * index of whichever button is tapped. A name and password form opens the configured link1 in an
 * external viewer when the check matches, and otherwise counts down the attempts shown. link2
 * opens the second configured link, and back presses are ignored.
 */
package Tips.spell.break_tips.app2;

import Tips.spell.break_tips.R;
import Tips.spell.break_tips.utils.Instance;
import Tips.spell.break_tips.utils.Session;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    private EditText Name;
    private EditText Password;
    private TextView Info;
    private Button Login;
    /**
     * Attempts remaining; it starts at 5 to match the text set in onCreate.
     */
    private int counter = 5;
    private Instance instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Session builds a new Instance on every call and returns null if the stored JSON cannot
        // be parsed; in that case the instance.buttons reads below throw NullPointerException.
        this.instance = new Session(this).getInstance();

        Button btn1 = findViewById(R.id.btn1);
        // Indices 0–5 correspond to keys button_1 to button_6. If parsing stopped early and the
        // list is shorter, get throws IndexOutOfBoundsException.
        btn1.setText(instance.buttons.get(0));

        Button btn2 = findViewById(R.id.btn2);
        btn2.setText(instance.buttons.get(1));

        Button btn3 = findViewById(R.id.btn3);
        btn3.setText(instance.buttons.get(2));

        Button btn4 = findViewById(R.id.btn4);
        btn4.setText(instance.buttons.get(3));

        Button btn5 = findViewById(R.id.btn5);
        btn5.setText(instance.buttons.get(4));

        Button btn6 = findViewById(R.id.btn6);
        btn6.setText(instance.buttons.get(5));


        Name = findViewById(R.id.etName);
        Password = findViewById(R.id.etPassword);
        Info = findViewById(R.id.tvInfo);
        Login = findViewById(R.id.genrate);

        //setting the no of attempts remaining
        Info.setText("No of attempts remaining: 5");

        instance = new Session(this).getInstance();

        Login.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validate(Name.getText().toString(),
                        Password.getText().toString());
            }
        });
    }

    /**
     * A match needs an empty name and that exact, case-sensitive password. Any other input lowers
     * counter by one and rewrites the text; for example, a third failure shows "No of attempts
     * remaining: 2".
     */
    private void validate(String name, String password) {
        //checking the validity of the two fields
        if (name.equals("") && password.equals("SJHA2SVAGY")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instance.link1)));
        } else {
            //decreasing the no of attempts remaining
            counter--;

            //displaying the info of attempts remaining
            Info.setText("No of attempts remaining: " + String.valueOf(counter));
        }
    }

    /**
     * Maps each of the six button ids to indices 0–5, matching the title index used for its label.
     * Any other id matches no case, so the intent is built but never started.
     */
    public void onClick(View v) {
        Intent intent = new Intent(MainActivity.this, Page__1.class);

        switch (v.getId()) {
            case R.id.btn1:
                intent.putExtra("id", 0);
                startActivity(intent);
                break;

            case R.id.btn2:
                intent.putExtra("id", 1);
                startActivity(intent);
                break;

            case R.id.btn3:
                intent.putExtra("id", 2);
                startActivity(intent);
                break;

            case R.id.btn4:
                intent.putExtra("id", 3);
                startActivity(intent);
                break;

            case R.id.btn5:
                intent.putExtra("id", 4);
                startActivity(intent);
                break;

            case R.id.btn6:
                intent.putExtra("id", 5);
                startActivity(intent);
                break;
        }
    }

    /**
     * Takes a View so it has the shape of a click handler; it opens link2 with ACTION_VIEW.
     */
    public void link2(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instance.link2)));
    }

    /**
     * Empty override: back presses are ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
