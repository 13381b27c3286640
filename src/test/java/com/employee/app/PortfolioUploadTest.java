/*
 * Job 70: an artist without a position (Meena, PF3, signed in with Google) picks pictures on the upload tab, is sent
 * to set her position in the profile edit (the new picture going to the stand-in's Cloudinary upload), then picks a
 * cover and tags and publishes; the post shows on her profile and first in the feed, its pictures uploaded.
 */
package com.employee.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.employee.app.Utility.BeuSalonsSharedPrefrence;
import com.employee.app.activities.portfolio.EditProfileActivity;
import com.employee.app.activities.portfolio.PublishActivity;
import com.employee.app.models.PortfolioApp.HomeScreen.Data;
import com.employee.app.models.PortfolioApp.postDetail.PostDetailPost;
import com.employee.app.retrofit.ApiInterface;
import com.employee.app.retrofit.ServiceGenerator;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PortfolioUploadTest {

    @BeforeClass
    public static void backend() {
        // Started once for the class, because the test signs in, uploads and publishes against it.
        AppTestSupport.startBackend();
    }

    @Test
    public void anArtistSetsHerPositionThenPublishesPicturesWithTags() throws Exception {
        // This token's user goes straight to home, without the phone step.
        PortfolioTest.googleSignIn("google-token-meena");
        HomeActivity home = AppTestSupport.launch(AppTestSupport.awaitStarted(HomeActivity.class), HomeActivity.class);
        String[] names = {"nails1.jpg", "nails2.jpg", "cat.jpg"};
        for (int i = 0; i < names.length; i++) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, names[i]);
            // names.length - i gives 3, 2 and 1, so nails1.jpg has the latest date taken.
            picture.put(MediaStore.Images.Media.DATE_TAKEN, names.length - i); // the gallery lists them in this order
            Uri saved = home.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            try (Cursor row = home.getContentResolver().query(saved, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                row.moveToFirst();
                // Reading the DATA column back gives the picture's file path. Each file holds its
                // own name as bytes, so an uploaded picture fetched later can be matched to its
                // source by content.
                File file = new File(row.getString(0)); // the picture's file on the phone, its bytes its name
                // The directories of that path may not exist yet, so they are created before
                // writing.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), names[i].getBytes());
            }
        }
        ((TabLayout) home.findViewById(R.id.tablayout_home)).getTabAt(1).select();
        AppTestSupport.settle();
        home.findViewById(R.id.txt_generic).performClick();
        // On the upload tab, tab 1, next with nothing picked is refused at once.
        assertEquals("Please select an image", ShadowToast.getTextOfLatestToast());
        RecyclerView grid = home.findViewById(R.id.recycler_view_gallery);
        for (int i = 0; i < 2; i++) {
            // Given the dates above, the first two grid rows are nails1.jpg and nails2.jpg.
            AppTestSupport.rows(grid).get(i).findViewById(R.id.img_gallery).performClick();
        }
        AppTestSupport.waitUntil("two pictures picked", () -> "Selected: 2 images".equals(PortfolioTest.text(home.getWindow().getDecorView(), R.id.txt_selected)));

        home.findViewById(R.id.txt_generic).performClick();
        // This user has no position, so next is refused and starts the profile edit screen.
        assertEquals("Please Update Your Position", ShadowToast.getTextOfLatestToast());
        EditProfileActivity edit = AppTestSupport.launch(AppTestSupport.awaitStarted(EditProfileActivity.class), EditProfileActivity.class);
        AppTestSupport.settle();
        ((Spinner) edit.findViewById(R.id.spntags)).setSelection(0);
        // The temporary file is empty for now and gets its bytes only after the failing rounds
        // below.
        File picture = File.createTempFile("meena", ".jpg");
        // A photo whose upload fails (a file, or a gallery row, that is gone) saves nothing and keeps the screen open.
        String oldPicture = BeuSalonsSharedPrefrence.getProfilePic();
        // The path with .gone added is never created, and the appended id names a gallery row that
        // does not exist, so each pick points at nothing.
        for (Uri gone : new Uri[]{Uri.fromFile(new File(picture.getPath() + ".gone")), ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 999)}) {
            // Each round clears toasts, picks the missing picture through the ACTION_PICK request,
            // saves and waits for the server-failure message.
            ShadowToast.reset();
            edit.findViewById(R.id.img_userprofile).performClick();
            shadowOf(edit).receiveResult(PortfolioTest.startedForResult(edit, Intent.ACTION_PICK), Activity.RESULT_OK, new Intent().setData(gone));
            edit.findViewById(R.id.txt_generic).performClick();
            AppTestSupport.waitUntil("the failed upload", () -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("Looks Like The Server"));
        }
        assertFalse(edit.isFinishing());
        // After both failures the screen is still open and the stored profile picture is
        // unchanged.
        assertEquals(oldPicture, BeuSalonsSharedPrefrence.getProfilePic());

        // Writing three bytes makes the file exist for the pick that succeeds.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        edit.findViewById(R.id.img_userprofile).performClick();
        shadowOf(edit).receiveResult(PortfolioTest.startedForResult(edit, Intent.ACTION_PICK), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        ((EditText) edit.findViewById(R.id.edt_userName)).setText("Meena J");
        ((Spinner) edit.findViewById(R.id.spinner_gender)).setSelection(0);
        AppTestSupport.settle();
        edit.findViewById(R.id.txt_generic).performClick();
        AppTestSupport.waitUntil("the profile saved", () -> "Profile Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("POS1", BeuSalonsSharedPrefrence.getPortfolioPositions());
        // Gender position 0 is stored as M.
        assertEquals("M", BeuSalonsSharedPrefrence.getGender());
        // The new profile picture is saved as an address under media/portfolio/upload on the base
        // URL.
        assertTrue(BeuSalonsSharedPrefrence.getProfilePic().startsWith(ServiceGenerator.BASE_URL + "media/portfolio/upload"));

        home.findViewById(R.id.txt_generic).performClick();
        AppTestSupport.settle();
        // Next now passes, and the cover picker shows as a DialogFragment tagged selectCover,
        // whose dialog holds its views.
        Dialog cover = ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("selectCover")).getDialog();
        ((TabLayout) cover.findViewById(R.id.tablayout_cover)).getTabAt(1).select();
        Thread.sleep(300); // the cover screen sets the cover flags on threads of its own
        cover.findViewById(R.id.txt_next).performClick();
        // Next on the cover screen opens the publish screen with the picked pictures.
        PublishActivity publish = AppTestSupport.launch(AppTestSupport.awaitStarted(PublishActivity.class), PublishActivity.class);
        AppTestSupport.settle();
        ViewGroup offered = publish.findViewById(R.id.chips_input_select);
        // Three tags are offered. The loop clicks indices 2 and then 1 and leaves index 0 alone.
        assertEquals(3, offered.getChildCount());
        for (int i = offered.getChildCount() - 1; i >= 1; i--) {
            offered.getChildAt(i).performClick();
        }
        publish.findViewById(R.id.txt_publish).performClick();
        Intent published = AppTestSupport.awaitStarted(HomeActivity.class);
        // Publishing returns to home with UPLOAD_SUCCESSFUL set to true.
        assertTrue(published.getBooleanExtra(PublishActivity.UPLOAD_SUCCESSFUL, false));

        HomeActivity after = AppTestSupport.launch(published, HomeActivity.class);
        AppTestSupport.settle();
        // The user's profile now counts one post.
        assertEquals("1", PortfolioTest.text(after.getWindow().getDecorView(), R.id.txt_post));
        RecyclerView feed = PortfolioTest.kabirsHome().findViewById(R.id.recycler_view_home_fragment);
        // A fresh sign-in of the user with PF2 reloads the feed, where the newest post is first.
        View newest = AppTestSupport.rows(feed).get(0);
        assertEquals("Meena J", PortfolioTest.text(newest, R.id.txt_artist_name));
        assertEquals(3, ((ViewGroup) newest.findViewById(R.id.linear_tag)).getChildCount());
        // The feed's cover (the second picture, picked on the cover screen) and the post's pictures, fetched back.
        ApiInterface api = ServiceGenerator.getPortfolioClient().create(ApiInterface.class);
        // Reads the feed straight from the API with Retrofit's blocking execute, asking for PF2
        // and page 0; entry 0 is the post just published.
        Data shown = api.getHomeData("PF2", 0).execute().body().getData().get(0);
        // The cover is the second picked picture, and its fetched bytes spell its file name.
        assertEquals("nails2.jpg", fetch(shown.getCoverImage()));
        PostDetailPost post = new PostDetailPost();
        post.setPostId(shown.get_id());
        String[] images = api.getPostDetail(post).execute().body().getData().getImages();
        // The post's pictures come back in picked order, each matched by its content.
        assertEquals(Arrays.asList("nails1.jpg", "nails2.jpg"), Arrays.asList(fetch(images[0]), fetch(images[1])));
    }

    /**
     * Reads the whole body at that address and decodes it with the platform's default charset,
     * which is enough here because each file holds only its ASCII name.
     */
    static String fetch(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            return new String(in.readAllBytes());
        }
    }
}
