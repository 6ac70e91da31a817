/*
 * Drives the drawing screen of MainActivity in Robolectric with native graphics, so strokes become
 * real pixels that can be read back. Each test opens the drawing page from the navigation menu
 * with red as the stored colour and draws horizontal strokes with synthetic touch events. It then
 * checks pixel colours, the brush-width and eraser tools, the colour chooser, and saving and
 * sharing the picture as files.
 */
package com.lordevex.abcd;

import static com.lordevex.abcd.Screens.dialogText;
import static com.lordevex.abcd.Screens.idle;
import static com.lordevex.abcd.Screens.nextStarted;
import static com.lordevex.abcd.Screens.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.navigation.NavigationView;
import com.karumi.dexter.DexterActivity;
import com.lordevex.abcd.activity.ColorChose;
import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.util.ColorDefaults;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import top.defaults.colorpicker.ColorPickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingTest {
    private MainActivity main;
    private View canvas;

    @Before
    public void openDrawing() {
        // Set before the screen starts, since new drawings take their starting colour from this
        // field; every pixel check expects red.
        ColorDefaults.defaultColor = Color.RED;
        // Any AsyncTask the screen starts runs its work on the calling thread instead of a pool,
        // so the test sees the outcome after idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        main = Screens.startMain();
        main.onNavigationItemSelected(main.<NavigationView>findViewById(R.id.nav_view).getMenu().findItem(R.id.drawing));
        idle();
        canvas = main.findViewById(R.id.canvas_drawing);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with no meta keys pressed.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * A horizontal line from x 20 to x 180 at the given height, passing through x 100 where the
     * checks sample it.
     */
    private void stroke(float y) {
        touch(canvas, MotionEvent.ACTION_DOWN, 20, y);
        touch(canvas, MotionEvent.ACTION_MOVE, 100, y);
        touch(canvas, MotionEvent.ACTION_UP, 180, y);
    }

    private int pixel(int x, int y) {
        // Renders the whole view into a fresh ARGB bitmap and reads one pixel, so the result
        // includes the view's background.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    @Test
    public void aStrokeDrawsInTheStoredColour() {
        stroke(100);
        assertEquals(Color.RED, pixel(100, 100));
        assertEquals(main.getResources().getColor(R.color.app_background), pixel(100, 130));
    }

    @Test
    public void theBrushBarSetsHalfItsValueAsWidth() {
        main.findViewById(R.id.imageView_paint_brush_drawing).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBarVolume_dialog_paint)).setProgress(41);
        stroke(100);
        assertEquals(Color.RED, pixel(100, 109));
        assertEquals(main.getResources().getColor(R.color.app_background), pixel(100, 111));
    }

    @Test
    public void theEraserPaintsTheBackgroundAndRestartClears() {
        int background = main.getResources().getColor(R.color.app_background);
        stroke(100);
        stroke(150);
        main.findViewById(R.id.imageView_eraser_drawing).performClick();
        // After the eraser, a stroke over the first line paints background, while the untouched
        // line at 150 stays red; restart then clears that line too.
        stroke(100);
        assertEquals(background, pixel(100, 100));
        assertEquals(Color.RED, pixel(100, 150));
        shadowOf(main).clickMenuItem(R.id.restart);
        assertEquals(background, pixel(100, 150));
    }

    @Test
    public void theChosenColourReachesTheOpenCanvas() {
        main.findViewById(R.id.imageView_paint_palette).performClick();
        // Starts the chooser from the intent that the palette click launched.
        ActivityController<ColorChose> chooser = Robolectric.buildActivity(ColorChose.class, nextStarted()).setup();
        ColorPickerView picker = chooser.get().findViewById(R.id.colorPicker_color_chose);
        assertEquals(Color.RED, picker.getColor());
        // Touching a third of the way across on the picker's bottom row picks a colour other than
        // red, which is stored in ColorDefaults and shown in the preview before any confirmation.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 3f, picker.getHeight() - 1);
        int chosen = picker.getColor();
        assertTrue(chosen != Color.RED);
        assertEquals(chosen, ColorDefaults.defaultColor);
        assertEquals(chosen, ((ColorDrawable) chooser.get().findViewById(R.id.pickedColor_color_chose).getBackground()).getColor());
        // Confirming finishes the chooser, and the chosen colour reaches the canvas already open
        // in MainActivity.
        chooser.get().findViewById(R.id.button_color_chose).performClick();
        assertTrue(chooser.get().isFinishing());
        stroke(100);
        assertEquals(chosen, pixel(100, 100));
    }

    @Test
    public void saveWritesAJpegWhenStorageIsGrantedAndWarnsWhenDenied() throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stroke(100);
        File folder = new File(Environment.getExternalStorageDirectory(), string(R.string.folder_name));
        // A plain file where the folder should be makes the save fail with the wrong message;
        // after it is deleted, saving creates the folder holding one non-empty jpg.
        assertTrue(folder.createNewFile());
        shadowOf(main).clickMenuItem(R.id.save);
        idle();
        assertEquals(string(R.string.wrong), dialogText());
        assertTrue(folder.delete());
        shadowOf(main).clickMenuItem(R.id.save);
        idle();
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
        assertEquals(string(R.string.work_save), dialogText());

        // With the permission denied, the save goes through a Dexter permission screen, and
        // answering it with denied shows the storage message.
        shadowOf(main.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(main).clickMenuItem(R.id.save);
        DexterActivity permission = Robolectric.buildActivity(DexterActivity.class, nextStarted()).setup().get();
        String[] asked = shadowOf(permission).getLastRequestedPermission().requestedPermissions;
        permission.onRequestPermissionsResult(shadowOf(permission).getLastRequestedPermission().requestCode, asked, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals(string(R.string.storage), dialogText());
    }

    @Test
    public void shareWritesToTheCacheAndStartsAChooser() throws Exception {
        shadowOf(main).clickMenuItem(R.id.share);
        idle();
        // The started intent is a chooser wrapping the send intent, whose stream is a content uri
        // for the single image written to the external cache.
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        File[] images = main.getExternalCacheDir().listFiles();
        assertEquals(1, images.length);
        assertEquals(images[0].length(), main.getContentResolver().openInputStream(stream).available());
        assertTrue(images[0].length() > 0);
        assertEquals(string(R.string.play_more_app), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
