/*
 * Wires each of the twelve menu entries to start its own timed game activity. At creation the loop
 * pairs ENTRY_IDS[i] with GAMES[i] and gives that entry a click listener that starts the matching
 * class with an explicit intent.
 */
package com.veldera.popoppro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Menu of the twelve timed games: the entry next_N opens game N, One to Twelve.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Parallel to GAMES: index i in both arrays must name the same game, so reordering one without
     * the other sends an entry to the wrong screen.
     */
    private static final int[] ENTRY_IDS = {R.id.next_one, R.id.next_two, R.id.next_three, R.id.next_four,
            R.id.next_five, R.id.next_six, R.id.next_seven, R.id.next_eight, R.id.next_nine, R.id.next_ten,
            R.id.next_eleven, R.id.next_twelve};

    private static final Class<?>[] GAMES = {One.class, Two.class, Three.class, Four.class, Five.class, Six.class,
            Seven.class, Eight.class, Nine.class, Ten.class, Eleven.class, Twelve.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        for (int i = 0; i < ENTRY_IDS.length; i++) {
            // A final local is taken so that each listener keeps the class of its own pass.
            final Class<?> game = GAMES[i];
            TextView entry = findViewById(ENTRY_IDS[i]);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, game));
                }
            });
        }
    }
}
