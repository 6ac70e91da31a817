/*
 * Exercises the home screen's three tiles and the letter pagers they open, with Robolectric's
 * media player shadow replacing real playback. Each created player's shadow is collected in order,
 * so the latest one tells which raw sound was last started and in what state. The tests cover
 * opening and leaving each pager, paging by swipe and by the next and previous controls with
 * wrap-around, timed auto-play, the volume dialog, and sharing the shown page.
 */
package com.lordevex.abcd;

import static com.lordevex.abcd.Screens.idle;
import static com.lordevex.abcd.Screens.idleFor;
import static com.lordevex.abcd.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lordevex.abcd.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private MainActivity main;

    @Before
    public void startHome() {
        // Every source reports a 500 ms duration and no preparation delay, so playback can start
        // at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        main = Screens.startMain();
    }

    private Fragment open(int tile, int title) {
        main.findViewById(tile).performClick();
        idle();
        // Fragments are found by their title string used as tag, after idling lets the transaction
        // run.
        return main.getSupportFragmentManager().findFragmentByTag(string(title));
    }

    private ViewPager pager(Fragment fragment) {
        return fragment.getView().findViewById(R.id.viewPager_alphaBet);
    }

    private ShadowMediaPlayer sound() {
        return players.get(players.size() - 1);
    }

    private void assertPlaying(int rawId) {
        assertEquals(rawId, sound().getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound().getState());
    }

    @Test
    public void eachTileOpensItsPagerAndBackReturnsHome() {
        // Each row holds the tile to click, the title string that is also the fragment tag, the
        // page count, and the sound expected for the first page.
        int[][] tiles = {{R.id.imageView_abc_alphabet, R.string.number, 10, R.raw.zero},
                {R.id.imageView_alphabet, R.string.alphabet, 26, R.raw.a_is_for_apple},
                {R.id.imageView_small_alphabet, R.string.small_alphabet, 26, R.raw.a}};
        String[] types = {"number", "alphabet", "small_alphabet"};
        for (int i = 0; i < tiles.length; i++) {
            Fragment fragment = open(tiles[i][0], tiles[i][1]);
            assertEquals(types[i], fragment.getArguments().getString("type"));
            assertEquals(string(tiles[i][1]), MainActivity.toolbar.getTitle().toString());
            assertEquals(tiles[i][2], pager(fragment).getAdapter().getCount());
            assertPlaying(tiles[i][3]);

            // Back removes the fragment and restores the home title, so each pass of the loop
            // starts from home.
            main.onBackPressed();
            idle();
            assertNull(main.getSupportFragmentManager().findFragmentByTag(string(tiles[i][1])));
            assertEquals(string(R.string.home), MainActivity.toolbar.getTitle().toString());
        }
    }

    @Test
    public void swipingToAPagePlaysItsSound() {
        // Page 5 is the sixth letter, f.
        pager(open(R.id.imageView_alphabet, R.string.alphabet)).setCurrentItem(5);
        assertPlaying(R.raw.f_is_for_flower);
    }

    @Test
    public void nextAndPreviousStepAndWrap() {
        Fragment numbers = open(R.id.imageView_abc_alphabet, R.string.number);
        // Previous from page 0 wraps to the last page, 9 of ten numbers; next from 9 wraps back to
        // 0, and next again plays one.
        numbers.getView().findViewById(R.id.con_preview_alphaBet).performClick();
        assertEquals(9, pager(numbers).getCurrentItem());
        assertPlaying(R.raw.nine);
        numbers.getView().findViewById(R.id.con_next_alphaBet).performClick();
        assertEquals(0, pager(numbers).getCurrentItem());
        assertPlaying(R.raw.zero);
        numbers.getView().findViewById(R.id.con_next_alphaBet).performClick();
        assertPlaying(R.raw.one);

        main.onBackPressed();
        idle();
        Fragment letters = open(R.id.imageView_small_alphabet, R.string.small_alphabet);
        // The small alphabet wraps the same way over 26 pages, last index 25.
        letters.getView().findViewById(R.id.con_preview_alphaBet).performClick();
        assertEquals(25, pager(letters).getCurrentItem());
        assertPlaying(R.raw.z);
        letters.getView().findViewById(R.id.con_next_alphaBet).performClick();
        assertEquals(0, pager(letters).getCurrentItem());
    }

    @Test
    public void autoPlayAdvancesWrapsAndStops() {
        Fragment letters = open(R.id.imageView_alphabet, R.string.alphabet);
        TextView label = letters.getView().findViewById(R.id.textView_playPause_alphaBet);
        letters.getView().findViewById(R.id.con_playPause_alphaBet).performClick();
        assertEquals(string(R.string.pause), label.getText().toString());
        assertEquals(R.drawable.ic_pause, shadowOf(((ImageView) letters.getView().findViewById(R.id.imageView_playPause_alphaBet)).getDrawable()).getCreatedFromResId());
        // For capital letters the first auto step falls between 2.5 s and 3 s after play, and a
        // step from the last page, 25, wraps to 0.
        idleFor(2500);
        assertEquals(0, pager(letters).getCurrentItem());
        idleFor(500);
        assertEquals(1, pager(letters).getCurrentItem());
        assertPlaying(R.raw.b_is_for_bird);
        pager(letters).setCurrentItem(25);
        idleFor(3000);
        assertEquals(0, pager(letters).getCurrentItem());
        // Pausing swaps the label back and stops stepping: six seconds later the page has not
        // moved.
        letters.getView().findViewById(R.id.con_playPause_alphaBet).performClick();
        assertEquals(string(R.string.play), label.getText().toString());
        idleFor(6000);
        assertEquals(0, pager(letters).getCurrentItem());

        main.onBackPressed();
        idle();
        Fragment small = open(R.id.imageView_small_alphabet, R.string.small_alphabet);
        small.getView().findViewById(R.id.con_playPause_alphaBet).performClick();
        // Small letters step sooner, between 1.5 s and 2 s after play.
        idleFor(1500);
        assertEquals(0, pager(small).getCurrentItem());
        idleFor(500);
        assertEquals(1, pager(small).getCurrentItem());
        TextView smallLabel = small.getView().findViewById(R.id.textView_playPause_alphaBet);
        // Leaving the pager while playing resets the label, takes the last player to its end state
        // and stops the loop, so no new player is created in the next four seconds.
        main.onBackPressed();
        idle();
        assertEquals(string(R.string.play), smallLabel.getText().toString());
        assertEquals(ShadowMediaPlayer.State.END, sound().getState());
        int sounds = players.size();
        idleFor(4000);
        assertEquals(sounds, players.size());
    }

    @Test
    public void volumeDialogSetsTheMusicStream() {
        open(R.id.imageView_abc_alphabet, R.string.number);
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        // Volume 3 is set before the dialog opens, so a bar starting at 3 shows it reads the
        // current music stream volume; moving the bar writes the new value back.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        shadowOf(main).clickMenuItem(R.id.ic_volum);
        SeekBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.seekBarVolume_dialog);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(3, bar.getProgress());
        bar.setProgress(7);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void shareWritesTheShownPageAndStartsAChooser() throws Exception {
        pager(open(R.id.imageView_small_alphabet, R.string.small_alphabet)).setCurrentItem(2);
        shadowOf(main).clickMenuItem(R.id.ic_share);
        Intent chooser = Screens.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The shared uri serves the same bytes as share.png in the external cache.
        File image = new File(main.getExternalCacheDir(), "share.png");
        assertEquals(image.length(), main.getContentResolver().openInputStream(stream).available());
        assertTrue(image.length() > 0);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(string(R.string.Let_me_recommend_you_this_application)));

        // From here Robolectric throws when no activity can handle a started intent, so the second
        // share fails and shows the wrong message.
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.ic_share);
        assertEquals(string(R.string.wrong), Screens.dialogText());
    }
}
