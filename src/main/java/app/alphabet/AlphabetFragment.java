/*
 * Shows one of three paged image sets (small_alphabet, alphabet, or numbers for any other value),
 * chosen by the "type" argument, and plays the sound paired with the page on screen. One position
 * index and one MediaPlayer are shared by swipes, the next and previous buttons, and a
 * Handler-driven auto-play loop; each path releases the old player before creating the next one.
 * The share menu item goes through the ad manager first, and its callback then writes the current
 * page's image to the external cache and sends it in a chooser intent. Pausing or destroying the
 * fragment resets the controls, cancels auto-play and stops playback.
 */
package app.alphabet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.abcd.ui.adapter.LetterPagerAdapter;
import app.abcd.ui.listener.HelperListener;

import com.google.android.material.textview.MaterialTextView;
import com.lordevex.abcd.R;
import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.util.AdManager;

import java.io.File;
import java.io.FileOutputStream;

public class AlphabetFragment extends Fragment {
    /**
     * The one player in use; every page change releases it and replaces it with a new one for the
     * new page.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Read from the fragment arguments in onCreateView; any value other than "small_alphabet" or
     * "alphabet" falls to the number branches everywhere.
     */
    private String type;
    private LetterPagerAdapter adapter;
    /**
     * Index of the current page. It indexes both the image and the sound array for the type, so it
     * must stay between 0 and that array's length minus one.
     */
    private int position = 0;
    private HelperListener listener;
    private AdManager helper;
    private ViewPager viewPager;


    private MaterialTextView playPauseText;
    private ImageView playPauseIcon;
    /**
     * True while no auto-play step is scheduled. It starts true, so the first tap on play/pause
     * starts auto-play.
     */
    private boolean paused = true;
    private Handler handler;
    /**
     * Holds only the most recently posted step, because each startAutoPlay call replaces it. That
     * pending step is what removeCallbacks cancels.
     */
    private Runnable autoPlayRunnable;

    /**
     * Ignores its arguments: any event the ad manager reports through the listener leads to
     * sharing the current image.
     */
    private void onHelperEvent(int requestCode, String eventName, String eventMsg) {
        shareImage();
    }

    private void onNextClicked(View view) {
        playNext();
    }

    private void onPreviousClicked(View view) {
        playPrevious();
    }

    /**
     * Starting schedules the first step after the type's delay and does not replay the current
     * sound. Stopping cancels the pending step, so the page shown stays where it is.
     */
    private void onPlayPauseClicked(View view) {
        if (paused) {
            startAutoPlay();
            paused = false;
            playPauseText.setText(getResources().getString(R.string.pause));
            playPauseIcon.setImageResource(R.drawable.ic_pause);
        } else {
            playPauseText.setText(getResources().getString(R.string.play));
            playPauseIcon.setImageResource(R.drawable.ic_play);
            handler.removeCallbacks(autoPlayRunnable);
            paused = true;
        }
    }

    /**
     * Has 26 entries. Its length is also used as the page count for the "alphabet" type, so
     * letterImages and both letter sound arrays must keep the same length and order.
     */
    private Integer[] smallLetterImages = {R.drawable.a,
            R.drawable.b,
            R.drawable.c,
            R.drawable.d,
            R.drawable.e,
            R.drawable.f,
            R.drawable.g,
            R.drawable.h,
            R.drawable.i,
            R.drawable.j,
            R.drawable.k,
            R.drawable.l,
            R.drawable.m,
            R.drawable.n,
            R.drawable.o,
            R.drawable.p,
            R.drawable.q,
            R.drawable.r,
            R.drawable.s,
            R.drawable.t,
            R.drawable.u,
            R.drawable.v,
            R.drawable.w,
            R.drawable.x,
            R.drawable.y,
            R.drawable.z
    };

    /**
     * Entry i is played when small-letter page i is shown.
     */
    private int[] smallLetterSounds = {R.raw.a, R.raw.b, R.raw.c,
            R.raw.d, R.raw.e, R.raw.f,
            R.raw.g, R.raw.h, R.raw.i,
            R.raw.j, R.raw.k, R.raw.l,
            R.raw.m, R.raw.n, R.raw.o,
            R.raw.p, R.raw.q, R.raw.r,
            R.raw.s, R.raw.t, R.raw.u,
            R.raw.v, R.raw.w, R.raw.x,
            R.raw.y, R.raw.z};

    /**
     * Pages for the "alphabet" type; shareImage also reads this array for that type.
     */
    private Integer[] letterImages = {R.drawable.letter_a,
            R.drawable.letter_b,
            R.drawable.letter_c,
            R.drawable.letter_d,
            R.drawable.letter_e,
            R.drawable.letter_f,
            R.drawable.letter_g,
            R.drawable.letter_h,
            R.drawable.letter_i,
            R.drawable.letter_j,
            R.drawable.letter_k,
            R.drawable.letter_l,
            R.drawable.letter_m,
            R.drawable.letter_n,
            R.drawable.letter_o,
            R.drawable.letter_p,
            R.drawable.letter_q,
            R.drawable.letter_r,
            R.drawable.letter_s,
            R.drawable.letter_t,
            R.drawable.letter_u,
            R.drawable.letter_v,
            R.drawable.letter_w,
            R.drawable.letter_x,
            R.drawable.letter_y,
            R.drawable.letter_z
    };

    /**
     * Entry i is played when page i of letterImages is shown.
     */
    private int[] letterSounds = {R.raw.a_is_for_apple,
            R.raw.b_is_for_bird,
            R.raw.c_is_for_cat,
            R.raw.d_is_for_dog,
            R.raw.e_is_for_elephant,
            R.raw.f_is_for_flower,
            R.raw.g_is_for_giraffe,
            R.raw.h_is_for_hat,
            R.raw.i_is_for_icecream,
            R.raw.j_is_for_jar,
            R.raw.k_is_for_kangaroo,
            R.raw.l_is_for_lion,
            R.raw.m_is_for_moon,
            R.raw.n_is_for_notebook,
            R.raw.o_is_for_orange,
            R.raw.p_is_for_pig,
            R.raw.q_is_for_queen,
            R.raw.r_is_for_rabbit,
            R.raw.s_is_for_shark,
            R.raw.t_is_for_turtle,
            R.raw.u_is_for_umbrella,
            R.raw.v_is_for_violin,
            R.raw.w_is_for_watermelon,
            R.raw.x_is_for_xylophone,
            R.raw.y_is_for_yacht,
            R.raw.z_is_for_zebra};

    /**
     * Has 10 entries and the index equals the digit shown, so navigation wraps from 9 back to 0.
     */
    private Integer[] numberImages = {R.drawable.zeroo,
            R.drawable.one,
            R.drawable.two,
            R.drawable.three,
            R.drawable.four,
            R.drawable.five,
            R.drawable.six,
            R.drawable.seven,
            R.drawable.eight,
            R.drawable.nine
    };
    /**
     * Entry i is the sound for numberImages page i.
     */
    private int[] numberSounds = {R.raw.zero,
            R.raw.one,
            R.raw.two,
            R.raw.three,
            R.raw.four,
            R.raw.five,
            R.raw.six,
            R.raw.seven,
            R.raw.eight,
            R.raw.nine
    };

    /**
     * Handles every page selection, whether from a swipe or from setCurrentItem, by playing the
     * selected page's sound.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int i) {
            // Null only before the first player exists; otherwise the old player is released so
            // only one plays at a time.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
            }

            switch (type) {
                case "small_alphabet":
                    mediaPlayer = MediaPlayer.create(getActivity(), smallLetterSounds[i]);
                    break;
                case "alphabet":
                    mediaPlayer = MediaPlayer.create(getActivity(), letterSounds[i]);
                    break;
                default:
                    mediaPlayer = MediaPlayer.create(getActivity(), numberSounds[i]);
                    break;
            }

            // Keeping position in step with swipes lets next, previous and auto-play continue from
            // the page the user swiped to.
            position = i;
            mediaPlayer.start();
        }

        @Override
        public void onPageScrolled(int page, float offset, int offsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int value) {

        }
    };

    /**
     * Advances one page and wraps. Example: in "alphabet" at page 25, position becomes 26, which
     * equals the length 26, so it resets to 0. For numbers, 9 becomes 10 and resets to 0.
     */
    public void playNext() {
        position++;
        if (type.equals("small_alphabet") || type.equals("alphabet")) {
            if (position == smallLetterImages.length) {
                position = 0;
            }
        } else {
            if (position == numberImages.length) {
                position = 0;
            }
        }


        // Moving the pager also triggers onPageSelected above, which keeps position in step.
        viewPager.setCurrentItem(position);

        // Whatever player exists at this point is released before the sound for the new position
        // is created and started.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }


        switch (type) {
            case "small_alphabet":
                mediaPlayer = MediaPlayer.create(getActivity(), smallLetterSounds[position]);
                break;
            case "alphabet":
                mediaPlayer = MediaPlayer.create(getActivity(), letterSounds[position]);
                break;
            default:
                mediaPlayer = MediaPlayer.create(getActivity(), numberSounds[position]);
                break;
        }
        mediaPlayer.start();

    }


    /**
     * Builds a self-renewing step and posts it. The step calls startAutoPlay first, so the next
     * step is queued before this one advances, and the loop runs until removeCallbacks cancels the
     * pending step.
     */
    public void startAutoPlay() {
        autoPlayRunnable = new Runnable() {
            @Override
            public void run() {
                startAutoPlay();
                // Example: small_alphabet at page 25; after 2000 ms position becomes 26, is reset
                // to 0, and the pager jumps back to the first page.
                position++;

                switch (type) {
                    case "small_alphabet":
                    case "alphabet":
                        if (position == smallLetterImages.length) {
                            position = 0;
                            viewPager.setCurrentItem(position);
                        }
                        break;
                    default:
                        if (position == numberImages.length) {
                            position = 0;
                            viewPager.setCurrentItem(position);
                        }
                        break;
                }


                viewPager.setCurrentItem(position);

                if (mediaPlayer != null) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }

                switch (type) {
                    case "small_alphabet":
                        mediaPlayer = MediaPlayer.create(getActivity(), smallLetterSounds[position]);
                        break;
                    case "alphabet":
                        mediaPlayer = MediaPlayer.create(getActivity(), letterSounds[position]);
                        break;
                    default:
                        mediaPlayer = MediaPlayer.create(getActivity(), numberSounds[position]);
                        break;
                }
                mediaPlayer.start();
            }

        };

        // The "alphabet" type waits 3000 ms between pages; the other types wait 2000 ms.
        switch (type) {
            case "small_alphabet":
                handler.postDelayed(autoPlayRunnable, 2000);
                break;
            case "alphabet":
                handler.postDelayed(autoPlayRunnable, 3000);
                break;
            default:
                handler.postDelayed(autoPlayRunnable, 2000);
                break;
        }
    }

    /**
     * Steps back one page and wraps. Example: at page 0, position becomes -1 and is set to 25 for
     * either alphabet type, or to 9 for numbers.
     */
    public void playPrevious() {
        position--;
        if (type.equals("small_alphabet") || type.equals("alphabet")) {
            if (position < 0) {
                position = smallLetterImages.length - 1;
            }
        } else {
            if (position < 0) {
                position = numberImages.length - 1;
            }
        }


        viewPager.setCurrentItem(position);

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }


        switch (type) {
            case "small_alphabet":
                mediaPlayer = MediaPlayer.create(getActivity(), smallLetterSounds[position]);
                break;
            case "alphabet":
                mediaPlayer = MediaPlayer.create(getActivity(), letterSounds[position]);
                break;
            default:
                mediaPlayer = MediaPlayer.create(getActivity(), numberSounds[position]);
                break;
        }
        mediaPlayer.start();

    }

    /**
     * Picks the drawable for the current page and type, decodes it, and writes it as share.png in
     * the app's external cache, overwriting any earlier file. It then shares a content URI for
     * that file. Any exception, including one rethrown from the write, ends in the outer catch,
     * which shows an alert instead of sending anything.
     */
    public void shareImage() {
        try {
            // The 0 is only an initial value; every branch of the switch assigns an id.
            int resourceId = 0;
            switch (type) {
                case "small_alphabet":
                    resourceId = smallLetterImages[position];
                    break;
                case "alphabet":
                    resourceId = letterImages[position];
                    break;
                default:
                    resourceId = numberImages[position];
                    break;
            }

            Bitmap myImageBitmap = BitmapFactory.decodeResource(getResources(), resourceId);

            // getExternalCacheDir can return null when shared storage is unavailable; the
            // resulting exception is caught by the outer catch.
            String storePath = getActivity().getExternalCacheDir().getAbsolutePath();
            File dir = new File(storePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String strMyImagePath = dir.toString() + "/share.png";

            FileOutputStream fos;
            // A failed write is logged and rethrown, so the catch below alerts and no intent is sent.
            try {
                fos = new FileOutputStream(strMyImagePath);
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                myImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            // The authority is the package name plus ".fileprovider" and must match a FileProvider
            // declared with that authority. Otherwise getUriForFile throws and the alert is shown.
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(strMyImagePath));
            String appName = getResources().getString(R.string.Let_me_recommend_you_this_application);
            // The message is a blank line, the recommendation string, a blank line, then a store
            // link built from the app's package name.
            String strShareMessage = "\n" + appName + "\n\n";
            strShareMessage = strShareMessage + "https://play.google.com/store/apps/details?id="
                    + getActivity().getApplication().getPackageName();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, strShareMessage);
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the app the user picks read the content URI without holding any storage
            // permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.choose_app)));
        } catch (Exception e) {
            helper.showAlert(getResources().getString(R.string.wrong));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items added by the host or other fragments, so only this
        // fragment's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.alphabet_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Precondition: arguments must be set and contain "type"; a null bundle makes
        // getArguments().getString throw. The ad manager and handler are created before any
        // control can use them.
        View view = inflater.inflate(R.layout.alphabet_fragment, container, false);

        listener = (requestCode, eventName, eventMsg) -> onHelperEvent(requestCode, eventName, eventMsg);

        helper = new AdManager(getActivity(), listener);
        helper.init();

        handler = new Handler();
        type = getArguments().getString("type");
        viewPager = view.findViewById(R.id.viewPager_alphaBet);
        ConstraintLayout previousLayout = view.findViewById(R.id.con_preview_alphaBet);
        ConstraintLayout playPauseLayout = view.findViewById(R.id.con_playPause_alphaBet);
        ConstraintLayout nextLayout = view.findViewById(R.id.con_next_alphaBet);
        playPauseText = view.findViewById(R.id.textView_playPause_alphaBet);
        playPauseIcon = view.findViewById(R.id.imageView_playPause_alphaBet);

        //Create ViewPager Adapter
        switch (type) {
            // MainActivity.toolbar is a static field and may be null, so the title is set only
            // when it exists.
            case "small_alphabet":
                if (MainActivity.toolbar != null)
                    MainActivity.toolbar.setTitle(getResources().getString(R.string.small_alphabet));
                adapter = new LetterPagerAdapter(getActivity(), smallLetterImages);
                break;
            case "alphabet":
                if (MainActivity.toolbar != null)
                    MainActivity.toolbar.setTitle(getResources().getString(R.string.alphabet));
                adapter = new LetterPagerAdapter(getActivity(), letterImages);
                break;
            default:
                if (MainActivity.toolbar != null)
                    MainActivity.toolbar.setTitle(getResources().getString(R.string.number));
                adapter = new LetterPagerAdapter(getActivity(), numberImages);
                break;
        }

        //Set Adapter on ViewPager
        viewPager.setAdapter(adapter);

        nextLayout.setOnClickListener(this::onNextClicked);

        previousLayout.setOnClickListener(this::onPreviousClicked);

        playPauseLayout.setOnClickListener(this::onPlayPauseClicked);

        // On a first build the player is null. If the view is built again for the same fragment,
        // the old player is released here.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        switch (type) {
            case "small_alphabet":
                mediaPlayer = MediaPlayer.create(getActivity(), smallLetterSounds[0]);
                break;
            case "alphabet":
                mediaPlayer = MediaPlayer.create(getActivity(), letterSounds[0]);
                break;
            default:
                mediaPlayer = MediaPlayer.create(getActivity(), numberSounds[0]);
                break;
        }
        // The first page's sound starts as soon as the view is built. The listener is attached
        // afterwards and only reacts to later page changes.
        mediaPlayer.start();
        //Attach ViewPager change listener
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Without this call the system would not invoke onCreateOptionsMenu for this fragment.
        this.setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroy() {
        // Both are set only once onCreateView has run, so this guard skips the work if the view
        // was never built. The controls are reset to the paused state and pending auto-play is
        // cancelled before the player is stopped and released.
        if (handler != null && mediaPlayer != null) {
            paused = true;
            playPauseText.setText(getResources().getString(R.string.play));
            playPauseIcon.setImageResource(R.drawable.ic_play);
            handler.removeCallbacks(autoPlayRunnable);
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Share does not share directly: it asks the ad manager for an interstitial with request
        // code 0, and sharing happens in onHelperEvent.
        switch (id) {
            case R.id.ic_share:
                helper.showInterstitial(0, "share", "");

                break;

            case R.id.ic_volum:
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                SeekBar volume = dialog.findViewById(R.id.seekBarVolume_dialog);
                final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
                // The seek bar runs from 0 to the music stream's maximum index, so each progress
                // value maps directly to a volume step.
                volume.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                volume.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Passing 0 as the flags changes the volume without showing the system
                        // volume UI.
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);

                    }
                });

                dialog.show();
                break;
        }
        // Returns true for every item, including ids not handled above, so the host never
        // processes this menu's selections.
        return true;
    }

    @Override
    public void onPause() {
        // Same guard and reset as onDestroy, but the player is only stopped, not released. A later
        // page change or onDestroy releases it.
        if (handler != null && mediaPlayer != null) {
            paused = true;
            playPauseText.setText(getResources().getString(R.string.play));
            playPauseIcon.setImageResource(R.drawable.ic_play);
            handler.removeCallbacks(autoPlayRunnable);
            mediaPlayer.pause();
            mediaPlayer.stop();
        }
        super.onPause();
    }
}
