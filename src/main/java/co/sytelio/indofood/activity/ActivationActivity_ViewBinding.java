/*
 * Binds the activity's form views to its fields and wires six of them to its handler methods, then
 * undoes all of that in unbind. The constructor looks up each view by id under a source view,
 * casts it and stores it in a field of the target. For the interactive views it also attaches
 * listeners that call back into the target, and keeps the view in a private field here so unbind
 * can later detach those listeners. Construction must run on the UI thread after the activity's
 * layout is set, and unbind may be called only once.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

public class ActivationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ActivationActivity target;

  /**
   * These references are held only so unbind can remove the listeners set on these views; the
   * activity's own fields are cleared separately.
   */
  private View othersRadioView;
  private View othersPromoRadioView;
  private View periodeMulaiView;
  private View periodeSelesaiView;
  private View ambilFotoView;
  private View submitConsumerPromoView;

  @UiThread
  public ActivationActivity_ViewBinding(ActivationActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout is reachable; it must run after setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivationActivity_ViewBinding(final ActivationActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an IllegalStateException naming the quoted field
    // when the id is missing from the layout or the view has another type, so a layout change
    // fails here rather than as a later null pointer.
    target.prominaRadio = Utils.findRequiredViewAsType(source, R.id.prominaRadio, "field 'prominaRadio'", AppCompatRadioButton.class);
    target.milnaRadio = Utils.findRequiredViewAsType(source, R.id.milnaRadio, "field 'milnaRadio'", AppCompatRadioButton.class);
    target.cerelacRadio = Utils.findRequiredViewAsType(source, R.id.cerelacRadio, "field 'cerelacRadio'", AppCompatRadioButton.class);
    target.sunRadio = Utils.findRequiredViewAsType(source, R.id.sunRadio, "field 'sunRadio'", AppCompatRadioButton.class);
    // This view gets two listeners: checked-change fires whenever its state flips, including when
    // another button in its group takes the check, while click fires only on a tap. On a tap that
    // checks it, the radio toggles first, so onMerkChange runs before onOthersRadioChoose; tapping
    // it again while already checked runs only onOthersRadioChoose, because a radio button does
    // not uncheck itself.
    view = Utils.findRequiredView(source, R.id.othersRadio, "field 'othersRadio', method 'onMerkChange', and method 'onOthersRadioChoose'");
    target.othersRadio = Utils.castView(view, R.id.othersRadio, "field 'othersRadio'", AppCompatRadioButton.class);
    othersRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onMerkChange();
        }
      });
    // DebouncingOnClickListener drops further clicks until the current one's posted reset runs, so
    // a quick double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOthersRadioChoose();
      }
    });
    target.othersOptionText = Utils.findRequiredViewAsType(source, R.id.othersOptionText, "field 'othersOptionText'", AppCompatEditText.class);
    target.samplingRadio = Utils.findRequiredViewAsType(source, R.id.samplingRadio, "field 'samplingRadio'", AppCompatRadioButton.class);
    target.lombaRadio = Utils.findRequiredViewAsType(source, R.id.lombaRadio, "field 'lombaRadio'", AppCompatRadioButton.class);
    target.standingRadio = Utils.findRequiredViewAsType(source, R.id.standingRadio, "field 'standingRadio'", AppCompatRadioButton.class);
    // Same pairing as the other-brand radio: onPromoChange on every check change,
    // onOthersPromoChoose only on taps, in that order.
    view = Utils.findRequiredView(source, R.id.othersPromoRadio, "field 'othersPromoRadio', method 'onPromoChange', and method 'onOthersPromoChoose'");
    target.othersPromoRadio = Utils.castView(view, R.id.othersPromoRadio, "field 'othersPromoRadio'", AppCompatRadioButton.class);
    othersPromoRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          target.onPromoChange();
        }
      });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOthersPromoChoose();
      }
    });
    target.othersOptionPromoText = Utils.findRequiredViewAsType(source, R.id.othersOptionPromoText, "field 'othersOptionPromoText'", AppCompatEditText.class);
    target.keteranganEditText = Utils.findRequiredViewAsType(source, R.id.keteranganEditText, "field 'keteranganEditText'", AppCompatEditText.class);
    // The two date buttons, the photo area and the submit button each get only a debounced click
    // listener, with no checked-change handling.
    view = Utils.findRequiredView(source, R.id.periodeMulai, "field 'periodeMulai' and method 'onChooseStartDate'");
    target.periodeMulai = Utils.castView(view, R.id.periodeMulai, "field 'periodeMulai'", AppCompatButton.class);
    periodeMulaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.periodeSelesai, "field 'periodeSelesai' and method 'onChooseEndDate'");
    target.periodeSelesai = Utils.castView(view, R.id.periodeSelesai, "field 'periodeSelesai'", AppCompatButton.class);
    periodeSelesaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseEndDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.ambilFoto, "field 'ambilFoto' and method 'onTakePicture'");
    target.ambilFoto = Utils.castView(view, R.id.ambilFoto, "field 'ambilFoto'", RelativeLayout.class);
    ambilFotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTakePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.submitConsumerPromo, "field 'submitConsumerPromo' and method 'onSubmitPromo'");
    target.submitConsumerPromo = Utils.castView(view, R.id.submitConsumerPromo, "field 'submitConsumerPromo'", AppCompatButton.class);
    submitConsumerPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitPromo();
      }
    });
    // The remaining views, including both radio groups, are bound without listeners; any reaction
    // to them lives in the activity.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", AppCompatImageView.class);
    target.oldBranchRadioGroup = Utils.findRequiredViewAsType(source, R.id.oldBranchRadioGroup, "field 'oldBranchRadioGroup'", RadioGroup.class);
    target.jenisPromoRadioGroup = Utils.findRequiredViewAsType(source, R.id.jenisPromoRadioGroup, "field 'jenisPromoRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivationActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbinding; the activity
    // must not use them afterwards.
    target.prominaRadio = null;
    target.milnaRadio = null;
    target.cerelacRadio = null;
    target.sunRadio = null;
    target.othersRadio = null;
    target.othersOptionText = null;
    target.samplingRadio = null;
    target.lombaRadio = null;
    target.standingRadio = null;
    target.othersPromoRadio = null;
    target.othersOptionPromoText = null;
    target.keteranganEditText = null;
    target.periodeMulai = null;
    target.periodeSelesai = null;
    target.ambilFoto = null;
    target.submitConsumerPromo = null;
    target.thumbnail = null;
    target.placeholder = null;
    target.oldBranchRadioGroup = null;
    target.jenisPromoRadioGroup = null;

    ((CompoundButton) othersRadioView).setOnCheckedChangeListener(null);
    othersRadioView.setOnClickListener(null);
    othersRadioView = null;
    ((CompoundButton) othersPromoRadioView).setOnCheckedChangeListener(null);
    othersPromoRadioView.setOnClickListener(null);
    othersPromoRadioView = null;
    periodeMulaiView.setOnClickListener(null);
    periodeMulaiView = null;
    periodeSelesaiView.setOnClickListener(null);
    periodeSelesaiView = null;
    ambilFotoView.setOnClickListener(null);
    ambilFotoView = null;
    submitConsumerPromoView.setOnClickListener(null);
    submitConsumerPromoView = null;
  }
}
