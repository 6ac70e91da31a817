/*
 * Lets the user draw on a CanvasView, then save the drawing as a JPEG in a public folder or share
 * it with another app. onCreateView wires three icons: the eraser paints with the background
 * colour, the palette opens ColorChose (its pick comes back through onColorChosen), and the brush
 * opens a dialog whose seek bar sets the stroke width. The menu saves, clears or shares. Saving
 * and sharing both run SaveImageTask, which snapshots the layout on the main thread, writes the
 * file in the background, then shares or media-scans it. The sharing flag, set before the task
 * starts, tells the task which of the two to do.
 */
package app.alphabet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.lordevex.abcd.R;
import com.lordevex.abcd.activity.ColorChose;
import com.lordevex.abcd.activity.MainActivity;
import com.lordevex.abcd.util.AdManager;
import com.lordevex.abcd.util.CanvasView;
import com.lordevex.abcd.util.ColorDefaults;
import com.lordevex.abcd.util.IntWrapper;
import com.lordevex.abcd.util.SingletonHolder;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class DrawingFragment extends Fragment {
    private CanvasView canvas;
    private ProgressDialog progressDialog;
    private ConstraintLayout drawingLayout;
    /**
     * True only from a share menu tap until the end of the SaveImageTask it starts. While set, the
     * task writes to the app's external cache instead of the public folder, and sends the file
     * instead of scanning it.
     */
    private boolean sharing = false;
    private SeekBar sizeSeekBar;
    private AdManager helper;
    /**
     * Built once per view in onCreateView and only shown by showBrushDialog, so the seek bar keeps
     * its position between openings.
     */
    private Dialog paintDialog;

    private void openColorChooser(View v) {
        startActivity(new Intent(getActivity(), ColorChose.class));
    }

    private void showBrushDialog(View v) {
        // The listener is attached when the dialog opens, so the canvas width follows the bar only
        // once the user moves it; the starting progress of 20 is not pushed to the canvas on its
        // own.
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Integer division halves the bar value: progress 20 gives width 10, and 21 also
                // gives 10.
                canvas.setStrokeWidth(progress / 2);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        paintDialog.show();
    }

    // Painting with the background colour works as an eraser.
    private void setCanvasBackground(View v) {
        canvas.setPenColor(getResources().getColor(R.color.app_background));
    }

    /**
     * Receives the colour ColorChose posts through SingletonHolder; the strokes that follow use it.
     */
    @Subscribe
    public void onColorChosen(IntWrapper wrapper) {
        canvas.setBrushColor(wrapper.value);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so only drawing_menu's entries
        // remain.
        menu.clear();
        inflater.inflate(R.menu.drawing_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.drawing_fragment, container, false);
        Toolbar toolbar = MainActivity.toolbar;
        if (toolbar != null) {
            toolbar.setTitle(getResources().getString(R.string.drawing));
        }
        // Paired with the unregister call in onDestroyView; the two must stay balanced when the
        // view is re-created.
        SingletonHolder.getInstance().register(this);

        helper = new AdManager(getActivity());

        progressDialog = new ProgressDialog(getActivity());

        paintDialog = new Dialog(getActivity());
        paintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paintDialog.setContentView(R.layout.dialog_paint);
        final Window window = paintDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sizeSeekBar = paintDialog.findViewById(R.id.seekBarVolume_dialog_paint);
        sizeSeekBar.setProgress(20);

        canvas = root.findViewById(R.id.canvas_drawing);
        drawingLayout = root.findViewById(R.id.con_drawing);
        canvas.setBrushColor(ColorDefaults.defaultColor);
        // Must stay the same colour as the pen set in setCanvasBackground, or erased strokes would
        // show as visible marks.
        canvas.setBackgroundColor(getResources().getColor(R.color.app_background));
        final ImageView clear = root.findViewById(R.id.imageView_eraser_drawing);
        final ImageView color = root.findViewById(R.id.imageView_paint_palette);
        final ImageView brush = root.findViewById(R.id.imageView_paint_brush_drawing);
        clear.setOnClickListener(v -> setCanvasBackground(v));
        color.setOnClickListener(v -> openColorChooser(v));
        brush.setOnClickListener(v -> showBrushDialog(v));
        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        SingletonHolder.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.save:
                // Saving to the public folder needs WRITE_EXTERNAL_STORAGE, so the task starts
                // only from the granted callback. Sharing below skips this step because it writes
                // to the app's own external cache.
                Dexter.withContext(getActivity())
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                new SaveImageTask().execute();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                                permissionDeniedResponse.isPermanentlyDenied();
                                helper.showAlert(getResources().getString(R.string.storage));
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                // Continuing lets the system permission dialog appear instead of
                                // dropping the request.
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
                break;
            case R.id.restart:
                canvas.clear();
                break;
            case R.id.share:
                // Set before execute so that doInBackground, which reads it on a worker thread,
                // picks the share target.
                sharing = true;
                new SaveImageTask().execute();
                Toast.makeText(getActivity(), getResources().getString(R.string.share), Toast.LENGTH_SHORT).show();
                break;
        }
        // Returning true for every item, unknown ids included, marks the selection as handled.
        return true;
    }

    @SuppressLint("StaticFieldLeak")
    public class SaveImageTask extends AsyncTask<String, String, String> {

        /**
         * Taken in onPreExecute on the main thread and only read in doInBackground, so the views
         * themselves are never touched off the main thread.
         */
        Bitmap bitmap;

        @Override
        protected String doInBackground(String... strings) {
            FileOutputStream out = null;
            // For example, a share writes to the external cache as Image-427.jpg, while a save
            // writes to the folder_name folder at the root of external storage.
            final String sdCard = sharing ? getActivity().getExternalCacheDir().getAbsolutePath() : Environment.getExternalStorageDirectory() + "/" + getResources().getString(R.string.folder_name) + "/";
            File dir = new File(sdCard);
            // mkdirs also creates missing parent folders. Its result is not checked: a folder that
            // is still missing shows up as an exception from the stream below.
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // nextInt(10000) yields 0 to 9999, so names run from Image-0.jpg to Image-9999.jpg.
            final String fileName = "Image-" + new Random().nextInt(10000);
            File outFile = new File(dir, fileName + ".jpg");
            try {
                out = new FileOutputStream(outFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Throwable e) {
                e.printStackTrace();
                // No path: onPostExecute tells the user that it went wrong.
                return null;
            }
            return outFile.toString();
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before any branch, so the progress dialog closes on every outcome, failure
            // included.
            progressDialog.dismiss();
            if (result != null) {
                if (sharing) {
                    // Cleared before the intent is built, so a later save goes to the public
                    // folder even if sharing throws.
                    sharing = false;
                    try {
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("image/*");
                        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.play_more_app));
                        // FileProvider turns the cache path into a content URI under the authority
                        // package name plus .fileprovider. It throws if no configured provider
                        // path covers the file, and the catch below logs that.
                        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", new File(result)));
                        // Lets the receiving app read that URI without holding a storage
                        // permission of its own.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_to)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Scanning adds the new file to the media index so gallery apps can list
                        // it; the empty callback means nothing waits for the scan.
                        MediaScannerConnection.scanFile(getActivity().getApplicationContext(), new String[]{result}, null,
                                new MediaScannerConnection.OnScanCompletedListener() {
                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    helper.showAlert(getResources().getString(R.string.work_save));
                }
            } else {
                // Reset here too, so a failed share does not turn the next save into another
                // share.
                sharing = false;
                helper.showAlert(getResources().getString(R.string.wrong));
            }

            super.onPostExecute(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(getResources().getString(R.string.loading));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // With the drawing cache on, con_drawing renders into a bitmap that includes the
            // canvas and any sibling views in that layout. createBitmap builds the task's bitmap
            // from it before the cache is switched off again.
            drawingLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(drawingLayout.getDrawingCache());
            drawingLayout.setDrawingCacheEnabled(false);
        }
    }

}
