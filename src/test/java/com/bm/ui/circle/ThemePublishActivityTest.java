/*
 * Drives the circle feature end to end under Robolectric. One account opens the publish form and
 * first gets the empty-form toast. It then attaches a camera photo and a gallery picture and
 * publishes once despite a double tap, and the topic reaches Store with two uploaded file names
 * and tops that account's own feed. A second account opens the topic from its feed and comments,
 * and the first account then finds that comment as the last row of the topic's detail list. Media,
 * registered under the MediaStore authority, lets the picker turn image uris into real files that
 * picture writes.
 */
package com.bm.ui.circle;

import static com.bm.ui.circle.CircleHost.circleTab;
import static com.bm.ui.circle.CircleHost.feed;
import static com.bm.ui.circle.CircleHost.feedList;
import static com.bm.ui.circle.CircleHost.follow;
import static com.app.Host.idle;
import static com.bm.ui.circle.CircleHost.next;
import static com.bm.ui.circle.CircleHost.seeded;
import static com.bm.ui.circle.CircleHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.R;
import com.app.ui.main.MainActivity_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import appserver.Store;

/**
 * A topic published with a photo and a gallery picture by one doctor, seen by a doctor who follows
 * them, who comments; the first doctor sees the comment.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemePublishActivityTest {

    /** The platform's media store as far as the picker goes: files scanned or inserted, their paths read back by id. */
    public static class Media extends ContentProvider {
        /**
         * A path's position in this list is its media id: the nth path added gets a uri ending in
         * n, and query maps id n back to index n-1.
         */
        final List<String> paths = new ArrayList<>();

        /**
         * Ids grow with the list and nothing removes paths, so ids are never reused; the first
         * path added gets id 1.
         */
        Uri add(String path) {
            paths.add(path);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size());
        }

        /**
         * The method name and extras are ignored; the second argument is taken as a file path,
         * registered, and its new uri returned under EXTRA_STREAM.
         */
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, add(path));
            return out;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the DATA column is read and the target uri is ignored, so every insert shares
            // one id sequence with call.
            return add(values.getAsString(MediaStore.Images.Media.DATA));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Projection, selection and order are ignored; the cursor always has one DATA column
            // and one row.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // An id of 0 or one past the list's end makes get throw IndexOutOfBoundsException
            // rather than return an empty cursor.
            c.addRow(new Object[] {paths.get((int) ContentUris.parseId(uri) - 1)});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png, matching the files picture writes.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is removed, and zero rows are reported.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is changed, and zero rows are reported.
            return 0;
        }
    }

    /**
     * Writes a 40x30 ARGB_8888 bitmap as PNG at quality 100, creating parent folders first and
     * overwriting any existing file. It returns the same path so the call can sit inside the code
     * that needs the path.
     */
    static String picture(String path) throws IOException {
        new File(path).getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return path;
    }

    /** Chooses camera or gallery in the publish form's popup and returns the request it starts. */
    static ShadowActivity.IntentForResult pick(Activity form, int choice) {
        // The photo area opens a popup; the choice is then clicked inside the latest popup window
        // the application shadow recorded.
        form.findViewById(R.id.photoimg).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        // The returned request is what the test later answers with receiveResult, so each pick
        // must precede its result.
        return shadowOf(form).getNextStartedActivityForResult();
    }

    @Test
    public void publishedTopicWithImagesReachesFollowerWhoCommentsBack() throws IOException {
        // Seeds Store and makes accounts 101 and 102 follow each other before any screen opens, so
        // the topic can reach the second account's feed.
        seeded();
        follow("101", "102");
        follow("102", "101");
        // Registered before the form starts, so the form's content resolver calls land in Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        MainActivity_ first = circleTab("13800000001");
        feed(first).findViewById(R.id.btn_post_new).performClick();
        Activity form = next(first);
        form.findViewById(R.id.header_right_btn).performClick();
        // Publishing an empty form only shows this prompt; the form stays open.
        assertEquals("请输入内容或者选择待发布的相片", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.phototitle)).setText("带图的话题");
        // the camera writes its photo where the picker's output uri points; the gallery answers with a media uri
        ShadowActivity.IntentForResult camera = pick(form, R.id.camera);
        // The camera's EXTRA_OUTPUT uri is resolved through Media to a file path. picture fills
        // that file before the result arrives, so the form finds a real image there.
        Cursor output = form.getContentResolver().query(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), null, null, null, null);
        output.moveToFirst();
        picture(output.getString(0));
        // Null result data: the form has to read the photo from the output uri it handed out.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult gallery = pick(form, R.id.album);
        ContentValues picked = new ContentValues();
        // The gallery picture is written under the app's external files folder, then inserted
        // through the resolver to obtain a media uri.
        picked.put(MediaStore.Images.Media.DATA, picture(form.getExternalFilesDir(null) + "/DCIM/picked.png"));
        Uri uri = form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picked);
        // The media uri goes back as the result's data, the way a gallery answers.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(uri));
        idle(500);
        // Two attached pictures give three children in the image container.
        assertEquals(3, ((ViewGroup) form.findViewById(R.id.imageContainer)).getChildCount());

        // a second tap at once publishes nothing more
        form.findViewById(R.id.header_right_btn).performClick();
        // Both taps happen with no idle between them, so only the form's own handling can stop a
        // second publish.
        form.findViewById(R.id.header_right_btn).performClick();
        idle(2000);
        // Exactly one topic with this content proves the second tap published nothing.
        assertEquals(1, Store.find("topics", t -> "带图的话题".equals(t.get("content"))).size());
        Map<String, Object> topic = Store.first("topics", t -> "带图的话题".equals(t.get("content")));
        // The filename field holds names separated by "|"; two names mean both pictures were sent.
        assertEquals(2, String.valueOf(topic.get("filename")).split("[|]").length);
        // Each upload's path with its first character dropped must appear inside filename; for
        // example a path "/a.png" is matched as "a.png". Two matching uploads show that both files
        // reached the server.
        assertEquals(2, Store.find("uploads", u -> String.valueOf(topic.get("filename")).contains(String.valueOf(u.get("path")).substring(1))).size());
        // A successful publish finishes the form.
        assertTrue(form.isFinishing());
        RecyclerView feed = feedList(first);
        assertEquals("带图的话题", text(feed.getChildAt(0), R.id.content));
        // The newest topic is row 0 of the first account's feed, and its grid holds one view per
        // picture.
        assertEquals(2, ((ViewGroup) feed.getChildAt(0).findViewById(R.id.image_grid)).getChildCount());

        // Signs in as the second account, the follower seeded above.
        MainActivity_ second = circleTab("13800000002");
        feedList(second).getChildAt(0).performClick();
        Activity seen = next(second);
        // The topic's content is the detail list's first row; comments follow it.
        assertEquals("带图的话题", text(((RecyclerView) seen.findViewById(R.id.mRecyclerView)).getChildAt(0), R.id.tv_content));
        ((EditText) seen.findViewById(R.id.et_fabu)).setText("恭喜");
        seen.findViewById(R.id.fabubtn).performClick();
        // Gives the comment request time to reach Store before the first account looks.
        idle(1500);

        MainActivity_ again = circleTab("13800000001");
        feedList(again).getChildAt(0).performClick();
        RecyclerView comments = (RecyclerView) next(again).findViewById(R.id.mRecyclerView);
        // Scrolling down lays out the end of the list, so the last child is the newest comment.
        comments.scrollBy(0, 1000);
        // The last row carries the commenter's name and the comment text.
        assertEquals("李医生", text(comments.getChildAt(comments.getChildCount() - 1), R.id.doctor_name_text_view));
        assertEquals("恭喜", text(comments.getChildAt(comments.getChildCount() - 1), R.id.position_text_view));
    }
}
