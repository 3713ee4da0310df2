/*
 * Builds a menu screen with links to three store pages and to twelve game screens. onCreateView
 * inflates the layout and binds the view fields. It also wires every listener: each of the three
 * image buttons opens a fixed URL through an ACTION_VIEW intent, and each of the twelve text
 * labels swaps a newly built fragment into the activity's container and records that swap on the
 * back stack. Three seconds after the view is created, a posted task starts one endlessly
 * repeating rotation on twelve image views. The public view fields stay null until onCreateView
 * has run, and all wiring is redone each time the view is recreated.
 */
package app.promo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.game.ui.CardGameFragment;
import app.game.ui.GameFragment;
import app.game.ui.GameFragment2;
import app.game.ui.GameFragment3;
import app.game.ui.GameFragment4;
import app.game.ui.GameFragment5;
import app.game.ui.GameFragment6;
import app.game.ui.GameFragment7;
import app.game.ui.GameFragment8;
import app.game.ui.ItemSevenFragment;
import app.game.ui.PopGameFragment;
import app.game.ui.PopGameFragment2;

import com.veldera.popoppro.R;

import java.util.Objects;

/**
 * Holds only view references; nothing is read from fragment arguments or from the saved-instance
 * bundle.
 */
public class PromoFragment extends Fragment {

    /**
     * Buttons for the three store pages, assigned in onCreateView and null before it runs.
     */
    public ImageButton appOne;
    public ImageButton appTwo;
    public ImageButton appThree;
    /**
     * Each label opens one screen when tapped, but its position does not match the fragment it
     * opens: nextOne opens PopGameFragment2, nextTwo opens GameFragment8 and nextTen opens
     * GameFragment.
     */
    public TextView nextOne;
    public TextView nextTwo;
    public TextView nextThree;
    public TextView nextFour;
    public TextView nextFive;
    public TextView nextSix;
    public TextView nextSeven;
    public TextView nextEight;
    public TextView nextNine;
    public TextView nextTen;
    public TextView nextEleven;
    public TextView nextTwelve;
    /**
     * The framework recreates fragments through a public no-argument constructor, so this one must
     * stay public and take no parameters.
     */
    public PromoFragment(){}

    // Lets vector drawables be loaded from resources on older platforms.
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Adds nothing to the base behaviour; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, binds the views, attaches the click listeners and schedules the delayed
     * rotation, then returns the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing true would make it add a view that already has a parent.
        View root = getLayoutInflater().inflate(R.layout.main_fragment,container,false);
        // These URLs are effectively final locals, so the anonymous click listeners below can
        // capture them.
        String appOneLink ="https://play.google.com/store/apps/details?id=com.example.promoone";
        String appTwoLink ="https://play.google.com/store/apps/details?id=com.example.promotwo";
        String appThreeLink ="https://play.google.com/store/apps/details?id=com.example.promothree";
        // Every id looked up here must exist in main_fragment. A missing id yields null, and the
        // later setOnClickListener call on that view throws a NullPointerException.
        nextOne = root.findViewById(R.id.next_one);
        nextTwo = root.findViewById(R.id.next_two);
        nextThree = root.findViewById(R.id.next_three);
        nextFour = root.findViewById(R.id.next_four);
        nextFive = root.findViewById(R.id.next_five);
        nextSix = root.findViewById(R.id.next_six);
        nextSeven = root.findViewById(R.id.next_seven);
        nextEight = root.findViewById(R.id.next_eight);
        nextNine = root.findViewById(R.id.next_nine);
        nextTen = root.findViewById(R.id.next_ten);
        nextEleven = root.findViewById(R.id.next_eleven);
        nextTwelve = root.findViewById(R.id.next_twelve);
        ScrollView scrollOne = root.findViewById(R.id.scrl_one);
        ScrollView scrollTwo = root.findViewById(R.id.scrltwo);
        appOne =root.findViewById(R.id.appone);
        appTwo = root.findViewById(R.id.apptwo);
        appThree =root.findViewById(R.id.appthree);
        // Each press builds a new ACTION_VIEW intent, and the platform chooses an installed app
        // that can show the URL. Fragment.startActivity needs the fragment to be attached to an
        // activity at the moment of the press.
        appOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent promoOne = new Intent(Intent.ACTION_VIEW, Uri.parse(appOneLink));
                startActivity(promoOne);
            }
        });
        // Same as appOne, but with the second URL.
        appTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent promoTwo = new Intent(Intent.ACTION_VIEW, Uri.parse(appTwoLink));
                startActivity(promoTwo);

            }
        });
        // Same as appOne, but with the third URL.
        appThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent promoThree = new Intent(Intent.ACTION_VIEW, Uri.parse(appThreeLink));
                startActivity(promoThree);
            }
        });
        ImageView imgone = root.findViewById(R.id.imgone);
        ImageView imgtwo = root.findViewById(R.id.imgtwo);
        ImageView imgthree = root.findViewById(R.id.imgthree);
        ImageView imgfour = root.findViewById(R.id.imgfour);
        ImageView imgfive = root.findViewById(R.id.imgfive);
        ImageView imgsix = root.findViewById(R.id.imgsix);
        ImageView imgseven = root.findViewById(R.id.imgseven);
        ImageView imgeight = root.findViewById(R.id.imgeight);
        ImageView imgnine = root.findViewById(R.id.imgnine);
        ImageView imgten = root.findViewById(R.id.imgten);
        ImageView imgeleven = root.findViewById(R.id.imgeleven);
        ImageView imgtwelve = root.findViewById(R.id.imgtwelve);
        // The rotation starts 3000 ms after this point in onCreateView, not when the view first
        // appears on screen.
        int delayMillis =3000;
        // The no-argument Handler binds to the looper of the calling thread. onCreateView runs on
        // the main thread, so run() also executes there, where views may be changed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The pivot is absolute, 180 by 180 pixels from each view's top-left corner. Each
                // cycle turns the image from 80 degrees back to 0 over 1100 ms; halfway, at 550
                // ms, the linear interpolator gives 40 degrees. Under the default RESTART mode it
                // then jumps back to 80 and repeats.
                RotateAnimation rotateAnimation = new RotateAnimation(80,0, 180f, 180f);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                rotateAnimation.setRepeatCount(Animation.INFINITE);
                rotateAnimation.setDuration(1100);
                // The views are looked up again from the captured root, so they come from the same
                // tree this call inflated.
                ImageView imgone = root.findViewById(R.id.imgone);
                ImageView imgtwo = root.findViewById(R.id.imgtwo);
                ImageView imgthree = root.findViewById(R.id.imgthree);
                ImageView imgfour = root.findViewById(R.id.imgfour);
                ImageView imgfive = root.findViewById(R.id.imgfive);
                ImageView imgsix = root.findViewById(R.id.imgsix);
                ImageView imgseven = root.findViewById(R.id.imgseven);
                ImageView imgeight = root.findViewById(R.id.imgeight);
                ImageView imgnine = root.findViewById(R.id.imgnine);
                ImageView imgten = root.findViewById(R.id.imgten);
                ImageView imgeleven = root.findViewById(R.id.imgeleven);
                ImageView imgtwelve = root.findViewById(R.id.imgtwelve);
                // All twelve views start the same animation object, so they turn in step.
                imgone.startAnimation(rotateAnimation);
                imgtwo.startAnimation(rotateAnimation);
                imgthree.startAnimation(rotateAnimation);
                imgfour.startAnimation(rotateAnimation);
                imgfive.startAnimation(rotateAnimation);
                imgsix.startAnimation(rotateAnimation);
                imgseven.startAnimation(rotateAnimation);
                imgeight.startAnimation(rotateAnimation);
                imgnine.startAnimation(rotateAnimation);
                imgten.startAnimation(rotateAnimation);
                imgeleven.startAnimation(rotateAnimation);
                imgtwelve.startAnimation(rotateAnimation);
            }
        },delayMillis);
        // Every label follows the same sequence. It builds a new target fragment, replaces the
        // contents of the activity's container, adds the change to the back stack and commits.
        nextOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment popGameTwo = new PopGameFragment2();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the tap arrives, so the transaction is built only while a host
                // activity exists.
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                // This line makes a null fail here with a NullPointerException before the
                // transaction object is built from it.
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                // R.id.container is resolved in the activity's view hierarchy, not in this
                // fragment's layout. replace removes every fragment added to that container before
                // adding the new one.
                ft.replace(R.id.container,popGameTwo);
                // A null name keeps the entry anonymous. Pressing Back pops it, which reverses the
                // replace and restores the removed fragments.
                ft.addToBackStack(null);
                // commit schedules the transaction on the main thread instead of running it at
                // once. It throws IllegalStateException if the activity has already saved its
                // state.
                ft.commit();
            }
        });
        nextTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment gameEight = new GameFragment8();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameEight);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        // A fresh fragment instance is made on each tap. Opening the same label again after going
        // back therefore shows a new screen without the earlier instance's state.
        nextThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment gameThree = new GameFragment3();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameThree);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment gameTwo = new GameFragment2();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameTwo);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment gameSix = new GameFragment6();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameSix);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment gameFive = new GameFragment5();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameFive);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike most labels here, this one opens ItemSevenFragment rather than a numbered
                // game fragment, with the same replace and back-stack steps.
                Fragment itemSeven = new ItemSevenFragment();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,itemSeven);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment gameFour = new GameFragment4();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameFour);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same transaction sequence as nextOne, with GameFragment7 as the target.
                Fragment gameSeven = new GameFragment7();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameSeven);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextTen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment gameOne = new GameFragment();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,gameOne);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextEleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card game is reached only through this eleventh label.
                Fragment cardGameOne = new CardGameFragment();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,cardGameOne);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        nextTwelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PopGameFragment is reached from the last label, while its numbered sibling
                // PopGameFragment2 is reached from the first.
                Fragment popGameOne = new PopGameFragment();
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                Objects.requireNonNull(fm);
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.container,popGameOne);
                ft.addToBackStack(null);
                ft.commit();
            }
        });
        // The returned view becomes the fragment's view. The click listeners and the pending
        // rotation task all keep references to views inside it.
        return root;

    }
}
