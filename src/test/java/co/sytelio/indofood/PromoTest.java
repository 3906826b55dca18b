/*
 * Drives the three promo forms reached from the promo screen as the admin user, with a fake camera
 * and media store, and checks the record each form posts to the stub backend. promoForm opens a
 * form and hands back its controller. takePhoto grants the camera permission and delivers a
 * captured JPEG to the form across a recreation. fill sets brand, promo type, dates and notes, and
 * submitted posts once, then checks that the cleared form refuses a second entry. The three
 * sending tests differ only in the form class, the radio buttons and the tipe expected.
 */
package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import co.sytelio.indofood.activity.ActivationActivity;
import co.sytelio.indofood.activity.ConsumerPromoActivity;
import co.sytelio.indofood.activity.MainActivity;
import co.sytelio.indofood.activity.PromoActivity;
import co.sytelio.indofood.activity.SecondaryDisplayActivity;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stub.backend.Backend;

/** Consumer promo, secondary display and activation forms. */
public class PromoTest extends AppTest {

    /**
     * Logs in as admin 9001, whose records carry user_id "9". It returns the controller from
     * started so that takePhoto can recreate the form.
     */
    private static <T extends Activity> ActivityController<T> promoForm(int button, Class<T> form) {
        MainActivity main = logIn("9001", "admin123", "T01");
        click(main.findViewById(R.id.promoButton));
        PromoActivity promo = next(main, PromoActivity.class);
        click(promo.findViewById(button));
        return started(promo, form);
    }

    /**
     * The device's media store, which Android asks to scan a file:// capture target before the
     * camera starts; it names the scanned file by its own Uri.
     */
    public static class MediaStoreProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded. The query and change methods return
            // null or 0, so only call answers with data.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Plays the user, who allows the camera, and the camera app, which answers the capture Intent
     * with a JPEG written where it asks while the form turns with the device. Returns the form.
     */
    private static <T extends Activity> T takePhoto(ActivityController<T> controller) throws Exception {
        Activity form = controller.get();
        // Registered under the media store's own authority so that the form's scan request reaches
        // this provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Adding a resolver entry for ACTION_IMAGE_CAPTURE gives the capture Intent an activity to
        // resolve to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        click(form.findViewById(R.id.ambilFoto));
        // The first start that expects a result is the permission request, and its first
        // permission must be CAMERA.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(form).getNextStartedActivityForResult().intent.getAction());
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // An int array of zeros reports every permission as granted, because
        // PackageManager.PERMISSION_GRANTED is 0.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        ShadowActivity.IntentForResult capture = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture Intent names where the photo goes, and a 320 by 240 JPEG is written at that
        // path, as a camera app would do.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB), "jpg", new File(output.getPath()));
        // The form is recreated before the result arrives, and the result then reaches the new
        // activity with no data Intent. The photo can therefore reach the form only through the
        // path it passed in EXTRA_OUTPUT, which the form must keep across the recreation.
        controller.recreate();
        shadowOf(controller.get()).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle();
        // Returns the recreated activity; callers continue with it, not with the one taken at the
        // start.
        return controller.get();
    }

    private static void fill(Activity form, int brand, int promoType, String notes) {
        click(form.findViewById(brand));
        click(form.findViewById(promoType));
        click(form.findViewById(R.id.periodeMulai));
        // The month argument is one below the month shown, so 2026, 11, 1 reads "1/12/2026" and
        // 2026, 11, 31 reads "31/12/2026".
        pickDate(form, "Tanggal Mulai ", 2026, 11, 1);
        click(form.findViewById(R.id.periodeSelesai));
        pickDate(form, "Tanggal Selesai ", 2026, 11, 31);
        type(form.findViewById(R.id.keteranganEditText), notes);
    }

    private static void submit(Activity form) {
        click(form.findViewById(R.id.submitConsumerPromo));
        confirm("Apa Anda Yakin Input data ini");
    }

    /** Sends the filled form; the next entry then needs its own dates and photo. */
    private static JsonObject submitted(Activity form, Backend backend, int promoType) {
        // The first submission must store one record whose image name ends with
        // "_Consumer_Promo.jpg"; each of the three forms expects this same ending.
        submit(form);
        confirm("Berhasil memasukan data");
        assertEquals(1, backend.stored(Backend.PROMOS).size());
        assertTrue(backend.stored(Backend.PROMOS).get(0).get("image").getAsString().endsWith("_Consumer_Promo.jpg"));

        // A second entry without new dates is refused as incomplete, and one with dates but no new
        // photo is refused for the photo. So a successful send clears both the dates and the
        // photo, and the backend still holds one record.
        click(form.findViewById(R.id.prominaRadio));
        click(form.findViewById(promoType));
        type(form.findViewById(R.id.keteranganEditText), "Lagi");
        submit(form);
        confirm("Anda Harus mengisi Semua Data sebelum input data");
        fill(form, R.id.prominaRadio, promoType, "Lagi");
        submit(form);
        confirm("Anda harus mengambil foto sebelum input data");
        assertEquals(1, backend.stored(Backend.PROMOS).size());
        return backend.stored(Backend.PROMOS).get(0);
    }

    private static String text(Activity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void consumerPromoIsSentWithItsPhoto() throws Exception {
        ActivityController<ConsumerPromoActivity> controller = promoForm(R.id.consumerPromoButton, ConsumerPromoActivity.class);
        // Before a photo is taken the placeholder shows; after takePhoto the thumbnail replaces
        // it.
        assertTrue(controller.get().findViewById(R.id.placeholder).isShown());
        ConsumerPromoActivity form = takePhoto(controller);
        assertTrue(form.findViewById(R.id.thumbnail).isShown());
        assertFalse(form.findViewById(R.id.placeholder).isShown());
        fill(form, R.id.prominaRadio, R.id.othersPromoRadio, "Rak depan");
        // With the others promo type chosen, the typed text, here Bundling, is stored as
        // jenisPromo.
        type(form.findViewById(R.id.othersOptionPromoText), "Bundling");
        assertEquals("1/12/2026", text(form, R.id.periodeMulai));
        assertEquals("31/12/2026", text(form, R.id.periodeSelesai));

        // submitted picks the discount type for its refused second entry; the record it returns is
        // still the first one.
        JsonObject promo = submitted(form, backend, R.id.discountRadio);
        String[][] expected = {{"merk", "Promina"}, {"jenisPromo", "Bundling"}, {"keterangan", "Rak depan"},
                {"tanggalMulai", "1/12/2026"}, {"tanggalSelesai", "31/12/2026"}, {"tipe", "consumerPromo"},
                {"user_id", "9"}, {"store_id", "11"}};
        for (String[] field : expected) {
            assertEquals(field[0], field[1], promo.get(field[0]).getAsString());
        }
        // image_size must be positive, which shows that the JPEG written by takePhoto reached the
        // backend.
        assertTrue(promo.get("image_size").getAsInt() > 0);
        // After sending, the placeholder returns and the thumbnail is GONE.
        assertTrue(form.findViewById(R.id.placeholder).isShown());
        assertEquals(View.GONE, form.findViewById(R.id.thumbnail).getVisibility());
    }

    @Test
    public void secondaryDisplayIsSentAsSuch() throws Exception {
        SecondaryDisplayActivity form = takePhoto(promoForm(R.id.secondaryDisplayButton, SecondaryDisplayActivity.class));
        // The others brand takes its name from the text field, and blockShellingRadio is sent as
        // "Block Shelving".
        fill(form, R.id.othersRadio, R.id.blockShellingRadio, "Display kasir");
        type(form.findViewById(R.id.othersOptionText), "Merk Baru");
        JsonObject promo = submitted(form, backend, R.id.standingRadio);
        assertEquals("secondaryDisplay", promo.get("tipe").getAsString());
        assertEquals("Merk Baru", promo.get("merk").getAsString());
        assertEquals("Block Shelving", promo.get("jenisPromo").getAsString());
    }

    @Test
    public void activationIsSentAsSuch() throws Exception {
        ActivationActivity form = takePhoto(promoForm(R.id.activationButton, ActivationActivity.class));
        // Each radio maps to a label: sunRadio is sent as "Sun" and lombaRadio as "Lomba".
        fill(form, R.id.sunRadio, R.id.lombaRadio, "Lomba bayi sehat");
        JsonObject promo = submitted(form, backend, R.id.standingRadio);
        assertEquals("activation", promo.get("tipe").getAsString());
        assertEquals("Sun", promo.get("merk").getAsString());
        assertEquals("Lomba", promo.get("jenisPromo").getAsString());
        assertEquals("Lomba bayi sehat", promo.get("keterangan").getAsString());
    }

    @Test
    public void formNeedsEveryFieldThenAPhoto() {
        // No photo is taken here, so the form can get as far as the photo check but can never
        // store anything.
        ConsumerPromoActivity form = promoForm(R.id.consumerPromoButton, ConsumerPromoActivity.class).get();
        View others = form.findViewById(R.id.othersOptionText);
        // The others text field is enabled only while the others brand is chosen.
        assertFalse(others.isEnabled());
        click(form.findViewById(R.id.othersRadio));
        assertTrue(others.isEnabled());
        click(form.findViewById(R.id.milnaRadio));
        assertFalse(others.isEnabled());

        submit(form);
        confirm("Anda Harus mengisi Semua Data sebelum input data");
        // Filling every field but leaving the notes empty is still refused as incomplete; once
        // notes are typed, the refusal changes to the missing photo.
        fill(form, R.id.cerelacRadio, R.id.voucherRadio, "");
        submit(form);
        confirm("Anda Harus mengisi Semua Data sebelum input data");
        type(form.findViewById(R.id.keteranganEditText), "Voucher kasir");
        submit(form);
        confirm("Anda harus mengambil foto sebelum input data");
        assertTrue(backend.stored(Backend.PROMOS).isEmpty());
    }
}
