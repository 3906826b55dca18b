/*
 * Drives the contact form through the AppTest helpers and the stub backend, and checks what the
 * form stores, when it refuses, and which inputs appear or become enabled after each choice. Small
 * helpers fill the person fields, answer the sampling dialog, press submit and read a field's
 * text, so each test reads as the steps a user takes. Tests that reach the form from the main menu
 * log in as the SPG first, so the stored contact carries that session's user and store ids; the
 * other tests launch the form directly.
 */
package co.sytelio.indofood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import co.sytelio.indofood.activity.ContactFormActivity;
import co.sytelio.indofood.activity.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stub.backend.Backend;

/** Contact form. */
public class ContactFormTest extends AppTest {

    /**
     * Fills the four person fields. pickDate takes a month one below the month displayed, so 2024,
     * 4, 9 reads back as "9/5/2024".
     */
    private static void fillPerson(ContactFormActivity form, String phone) {
        type(form.findViewById(R.id.namaIbuInput), "Ibu Rina");
        type(form.findViewById(R.id.namaAnakInput), "Bima");
        type(form.findViewById(R.id.nomorTeleponInput), phone);
        click(form.findViewById(R.id.birthdayInput));
        pickDate(form, "Tanggal Lahir Anak ", 2024, 4, 9);
    }

    /**
     * Clicking the yes radio opens the "Jumlah Sample" dialog, and the quantity is typed into its
     * input and accepted with the positive button. The text given here is what gets stored, so "3"
     * becomes samplingQty "3".
     */
    private static void sampling(ContactFormActivity form, String quantity) {
        click(form.findViewById(R.id.samplingYesRadio));
        MaterialDialog sample = dialog("Jumlah Sample");
        sample.getInputEditText().setText(quantity);
        click(sample.getActionButton(DialogAction.POSITIVE));
    }

    private static void submit(ContactFormActivity form) {
        click(form.findViewById(R.id.formContactButton));
    }

    /**
     * Casts any view to TextView, so the id must name a TextView or one of its subclasses, such as
     * the inputs and the birthday field.
     */
    private static String text(ContactFormActivity form, int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void contactIsCheckedThenStoredOnceAMonth() {
        // The SPG login puts user 1 and store 11 in the session, which is why user_id and store_id
        // below expect "1" and "11".
        MainActivity main = logInSpg();
        click(main.findViewById(R.id.contactButton));
        ContactFormActivity form = next(main, ContactFormActivity.class);

        fillPerson(form, "081234");
        assertEquals("9/5/2024", text(form, R.id.birthdayInput));
        // Switching together with the others brand needs the free-text brand name; that name is
        // stored as oldProduct, and tipe becomes "s".
        click(form.findViewById(R.id.switchingRadio));
        click(form.findViewById(R.id.othersRadio));
        type(form.findViewById(R.id.othersOptionText), "Merk Lain");
        click(form.findViewById(R.id.beliRadio));
        sampling(form, "3");
        click(form.findViewById(R.id.wetRadio));
        // The segment items run BC, BTI, Rusk, Pudding, Other, so index 2 is Rusk, which is stored
        // as kategori_id "3", one above the index.
        pick(dialog("Choose Segment"), 2);
        submit(form);
        // Both dialogs must be answered in this order: the question before sending, then the
        // success message once the contact is stored.
        confirm("Apa anda yakin untuk menginput data ini");
        confirm("Berhasil Input Data");

        JsonObject contact = backend.stored(Backend.CONTACTS).get(0);
        String[][] expected = {{"namaibu", "Ibu Rina"}, {"namaanak", "Bima"}, {"telp", "081234"}, {"ttl", "9/5/2024"},
                {"tipe", "s"}, {"beli", "Y"}, {"sampling", "Y"}, {"samplingQty", "3"}, {"segmen", "wet"},
                {"kategori_id", "3"}, {"oldProduct", "Merk Lain"}, {"user_id", "1"}, {"store_id", "11"}};
        // Each pair is a key and its expected value. The key doubles as the assertion message, so
        // a failure names the field.
        for (String[] field : expected) {
            assertEquals(field[0], field[1], contact.get(field[0]).getAsString());
        }
        // After a stored contact the form is cleared: the name input is empty and the birthday
        // field returns to its "Tanggal Lahir" text.
        assertEquals("", text(form, R.id.namaIbuInput));
        assertEquals("Tanggal Lahir", text(form, R.id.birthdayInput));

        // the same number again this month
        fillPerson(form, "081234");
        click(form.findViewById(R.id.loyalRadio));
        click(form.findViewById(R.id.tidakBeliRadio));
        click(form.findViewById(R.id.samplingNoRadio));
        submit(form);
        confirm("Apa anda yakin untuk menginput data ini");
        // The number is refused as already entered this month. The backend still holds one
        // contact, and the form keeps what was typed, unlike the cleared form after a success.
        confirm("Nomor Telepon Sudah pernah diinput");
        assertEquals(1, backend.stored(Backend.CONTACTS).size());
        assertEquals("Ibu Rina", text(form, R.id.namaIbuInput));
    }

    @Test
    public void screenClosedBeforeTheAnswerShowsNothing() throws Exception {
        MainActivity main = logInSpg();
        click(main.findViewById(R.id.contactButton));
        // started returns the controller rather than the activity, so the test can take the form
        // through pause, stop and destroy itself.
        ActivityController<ContactFormActivity> controller = started(main, ContactFormActivity.class);
        ContactFormActivity form = controller.get();
        fillPerson(form, "0877");
        click(form.findViewById(R.id.loyalRadio));
        click(form.findViewById(R.id.beliRadio));
        click(form.findViewById(R.id.samplingNoRadio));
        submit(form);
        // The backend answers under its own lock, so holding it keeps the answer back until the screen is gone.
        synchronized (backend) {
            // The confirmation is answered inside the lock, so the requests it starts cannot be
            // answered before the screen is destroyed.
            confirm("Apa anda yakin untuk menginput data ini");
            controller.pause().stop().destroy();
        }
        // Both requests, the number check and the post, have time to answer.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(10)) {
            idle();
        }
        // A destroyed screen must show no success dialog.
        assertNull(showingDialog("Berhasil Input Data"));
    }

    @Test
    public void choicesShowAndHideTheirFollowUps() {
        ContactFormActivity form = launch(ContactFormActivity.class);
        // The old-brand group is shown only while switching is chosen, and the others text is
        // enabled only while the others brand is chosen. Choosing loyal or new recruit hides the
        // group again.
        View oldBrand = form.findViewById(R.id.oldBranchRadioGroup);
        View others = form.findViewById(R.id.othersOptionText);
        assertFalse(oldBrand.isShown());
        click(form.findViewById(R.id.switchingRadio));
        assertTrue(oldBrand.isShown());
        assertFalse(others.isEnabled());
        click(form.findViewById(R.id.othersRadio));
        assertTrue(others.isEnabled());
        click(form.findViewById(R.id.sunRadio));
        assertFalse(others.isEnabled());
        click(form.findViewById(R.id.loyalRadio));
        assertFalse(oldBrand.isShown());
        click(form.findViewById(R.id.switchingRadio));
        click(form.findViewById(R.id.newRecruitRadio));
        assertFalse(oldBrand.isShown());

        // Wet and dry appear only after sampling is answered yes with a quantity, and they
        // disappear again when sampling is set to no.
        View wet = form.findViewById(R.id.wetRadio);
        assertFalse(wet.isShown());
        sampling(form, "2");
        assertTrue(wet.isShown() && form.findViewById(R.id.dryRadio).isShown());
        click(form.findViewById(R.id.dryRadio));
        MaterialDialog segments = dialog("Choose Segment");
        // The segment dialog lists exactly these five items in this order; the kategori_id in the
        // first test counts from this order.
        assertEquals("[BC, BTI, Rusk, Pudding, Other]", segments.getItems().toString());
        pick(segments, 0);
        click(form.findViewById(R.id.samplingNoRadio));
        assertFalse(wet.isShown());
    }

    @Test
    public void submitNeedsEveryField() {
        // Four submits follow, each missing one thing. Each must be refused with the same message
        // and without the confirmation question.
        ContactFormActivity form = launch(ContactFormActivity.class);
        type(form.findViewById(R.id.namaIbuInput), "Ibu Rina");
        submit(form);
        confirm("Silahkan isi Semua data");

        // Second submit: every person field and answer is set, and sampling is yes with 2, but no
        // segment is chosen.
        fillPerson(form, "0899");
        click(form.findViewById(R.id.newRecruitRadio));
        click(form.findViewById(R.id.beliRadio));
        sampling(form, "2");
        submit(form);
        confirm("Silahkan isi Semua data");

        click(form.findViewById(R.id.wetRadio));
        pick(dialog("Choose Segment"), 1);
        // Third submit: a segment is now chosen, but the sample quantity is entered as 0.
        sampling(form, "0");
        submit(form);
        confirm("Silahkan isi Semua data");

        // Fourth submit: sampling is no, but switching is chosen and no former brand is picked.
        click(form.findViewById(R.id.samplingNoRadio));
        click(form.findViewById(R.id.switchingRadio));
        submit(form);
        confirm("Silahkan isi Semua data");
        // No refusal led on to the confirmation question, and nothing reached the backend.
        assertTrue(showingDialog("Apa anda yakin untuk menginput data ini") == null);
        assertTrue(backend.stored(Backend.CONTACTS).isEmpty());
    }
}
