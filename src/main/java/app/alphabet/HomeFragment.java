/*
 * Shows the home screen: three full-width cards for numbers, capital letters and small letters,
 * each half as tall as it is wide. A tap hands a type key and a title to
 * AdManager.showInterstitial. AdManager is built with a listener that forwards delay, type and tag
 * to openFragment. openFragment adds an AlphabetFragment on top of the main frame, carrying the
 * type in its arguments, and puts it on the back stack.
 */
package app.alphabet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.abcd.ui.listener.HelperListener;

import com.lordevex.abcd.R;
import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.util.AdManager;

public class HomeFragment extends Fragment {
    private void openFragment(int delayMillis, String type, String tag) {
        // The type string sent through AdManager (number, alphabet or small_alphabet) reaches
        // AlphabetFragment under the key type.
        final Fragment f = new AlphabetFragment();
        final Bundle b = new Bundle();
        b.putString("type", type);
        f.setArguments(b);
        final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add keeps HomeFragment underneath the new fragment. Because of addToBackStack, Back pops
        // the new fragment and shows this one again.
        fragmentTransaction.add(R.id.frameLayout_main, f, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    private void openNumbers(AdManager helper, View v) {
        helper.showInterstitial(0, "number", getResources().getString(R.string.number));
    }

    private void openAlphabet(AdManager helper, View v) {
        helper.showInterstitial(0, "alphabet", getResources().getString(R.string.alphabet));
    }

    private void openSmallAlphabet(AdManager helper, View v) {
        helper.showInterstitial(0,"small_alphabet",getResources().getString(R.string.small_alphabet));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        Toolbar toolbar = MainActivity.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.home));
        }
        // Maps AdManager's callback onto openFragment; in this file it is the only route from a
        // tap to a new fragment.
        HelperListener helperListener = (delayMillis, type, fragmentTag) -> openFragment(delayMillis, type, fragmentTag);
        final AdManager helper = new AdManager(getActivity(), helperListener);


        final int screenWidth = helper.getScreenWidth();

        final ImageView numbers = rootView.findViewById(R.id.imageView_abc_alphabet);
        final ImageView alphabet = rootView.findViewById(R.id.imageView_alphabet);
        final ImageView smallAlphabet = rootView.findViewById(R.id.imageView_small_alphabet);

        // Width is the screen width and height is half of it: on a 1080 px wide screen each card
        // is 1080 by 540.
        numbers.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth / 2));
        alphabet.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth / 2));
        smallAlphabet.setLayoutParams(new FrameLayout.LayoutParams(screenWidth, screenWidth / 2));

        numbers.setOnClickListener(v -> openNumbers(helper, v));

        alphabet.setOnClickListener(v -> openAlphabet(helper,v));

        smallAlphabet.setOnClickListener(v -> openSmallAlphabet(helper, v));

        return rootView;
    }
}
