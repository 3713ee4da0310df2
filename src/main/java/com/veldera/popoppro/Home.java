/*
 * Runs the start screen, which offers two ways into play. One button opens MainActivity at once.
 * The other swaps the scroll view for a three-step instruction panel, where the skip button or the
 * last step opens MainActivityTwo. Eight seconds after creation, a looping rotation starts on two
 * shadow images. Back closes and resets the panel when it is open and otherwise calls
 * ExitHelper.exit().
 */
package com.veldera.popoppro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class Home extends AppCompatActivity {

    /**
     * The view fields are bound once in onCreate and read by the click listeners and
     * onBackPressed, so they are set before any handler can fire.
     */
    public TextView playOneButton;
    public TextView playTwoButton;
    public TextView nextButton;
    public TextView skipButton;
    public TextView instructionText;
    public ImageView instructionImage;
    public LinearLayout instructionLayout;
    public ScrollView instructionScrollView;
    /**
     * Holds the delayed animation task so that onDestroy can cancel it.
     */
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        playOneButton = findViewById(R.id.play_one);
        playTwoButton = findViewById(R.id.play_two);
        skipButton = findViewById(R.id.skip);
        nextButton = findViewById(R.id.next);
        instructionText = findViewById(R.id.txt_instr);
        instructionImage = findViewById(R.id.img_instruc);
        instructionLayout = findViewById(R.id.lnr);
        instructionScrollView = findViewById(R.id.scrl_one);


        playOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the game
                Intent intent = new Intent(Home.this, MainActivity.class);
                startActivity(intent);
            }
        });

        playTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swapping visibility replaces the scroll view with the instruction panel, and
                // onBackPressed reverses the swap.
                instructionScrollView.setVisibility(View.GONE);
                instructionLayout.setVisibility(View.VISIBLE);
            }
        });


        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start the game
                Intent intent = new Intent(Home.this, MainActivityTwo.class);
                startActivity(intent);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current step is read from the text on screen rather than from a counter. On
                // instruction_one the panel moves to step two, on instruction_two it moves to step
                // three and relabels the button, and on any other text it starts the game.
                if (instructionText.getText().equals(getResources().getText(R.string.instruction_one))) {
                    instructionImage.setBackground(ContextCompat.getDrawable(Home.this, R.drawable.instruction_two));
                    instructionText.setText(getResources().getText(R.string.instruction_two));

                }
                else if(instructionText.getText().equals(getResources().getText(R.string.instruction_two))){
                    instructionImage.setBackground(ContextCompat.getDrawable(Home.this, R.drawable.instruction_three));
                    instructionText.setText(getResources().getText(R.string.instruction_three));
                    // This label stays until onBackPressed sets it back to "NEXT".
                    nextButton.setText("PLAY NOW!");

                }else{
                    Intent intent = new Intent(Home.this, MainActivityTwo.class);
                    startActivity(intent);
                }


            }
        });

        // onDestroy removes this delayed task if the screen is left before it runs.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int rotationDurationMillis = 1100;

                // Rotation runs from 80 to 0 degrees around the absolute pixel point (180, 180) of
                // each view. After each 1100 ms pass it jumps back to 80.
                RotateAnimation rotate = new RotateAnimation(
                        80,
                        0,
                        180f,
                        180f);

                rotate.setInterpolator(new LinearInterpolator());
                rotate.setRepeatCount(Animation.INFINITE);
                rotate.setDuration(rotationDurationMillis);

                ImageView playButtonShadow = findViewById(R.id.imgone);
                ImageView playButtonShadowTwo = findViewById(R.id.imgtwo);

                // Both images share this one Animation object, so they turn in step.
                playButtonShadow.startAnimation(rotate);
                playButtonShadowTwo.startAnimation(rotate);
            }
        }, 8000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token clears every pending callback and message, including the eight-second task
        // if it has not run yet.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
        if (instructionLayout.getVisibility() == View.VISIBLE) {
            instructionLayout.setVisibility(View.GONE);

            instructionScrollView.setVisibility(View.VISIBLE);
            nextButton.setText("NEXT");
            // The reset returns the image, text and button label to step one, so the next opening
            // of the panel starts at the first instruction.
            instructionImage.setBackground(ContextCompat.getDrawable(Home.this, R.drawable.instruction_one));
            instructionText.setText(getResources().getText(R.string.instruction_one));


        } else {
            ExitHelper.exit();
        }

    }
}
