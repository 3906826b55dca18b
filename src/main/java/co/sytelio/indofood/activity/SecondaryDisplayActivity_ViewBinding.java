/*
 * Wires the secondary-display screen's views into SecondaryDisplayActivity fields and routes their
 * events to its handler methods, then undoes both in unbind(). The constructor looks up each
 * required view by id under a root view and stores it on the activity. For the six views that get
 * listeners, it also keeps its own reference so the listeners can be removed later. unbind() may
 * run once: it nulls the activity fields, detaches those listeners and drops its own references.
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

public class SecondaryDisplayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  private SecondaryDisplayActivity target;

  /**
   * These views are kept here, apart from the activity fields, because unbind() nulls the activity
   * fields first and still needs these references to remove the listeners installed on them.
   */
  private View othersRadioView;
  private View othersPromoRadioView;
  private View periodeMulaiView;
  private View periodeSelesaiView;
  private View ambilFotoView;
  private View submitConsumerPromoView;

  @UiThread
  public SecondaryDisplayActivity_ViewBinding(SecondaryDisplayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondaryDisplayActivity_ViewBinding(final SecondaryDisplayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.prominaRadio = Utils.findRequiredViewAsType(source, R.id.prominaRadio, "field 'prominaRadio'", AppCompatRadioButton.class);
    target.milnaRadio = Utils.findRequiredViewAsType(source, R.id.milnaRadio, "field 'milnaRadio'", AppCompatRadioButton.class);
    target.cerelacRadio = Utils.findRequiredViewAsType(source, R.id.cerelacRadio, "field 'cerelacRadio'", AppCompatRadioButton.class);
    target.sunRadio = Utils.findRequiredViewAsType(source, R.id.sunRadio, "field 'sunRadio'", AppCompatRadioButton.class);
    // othersRadio gets two listeners. The checked-change one fires on every change of checked
    // state, including being unchecked or changed from code, while the click one fires only on
    // taps. On a tap the button toggles before the click listener runs, so onMerkChange comes
    // before onOthersRadioChoose. Tapping an already checked radio button fires only
    // onOthersRadioChoose.
    view = Utils.findRequiredView(source, R.id.othersRadio, "field 'othersRadio', method 'onMerkChange', and method 'onOthersRadioChoose'");
    target.othersRadio = Utils.castView(view, R.id.othersRadio, "field 'othersRadio'", AppCompatRadioButton.class);
    othersRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // The isChecked argument is dropped, so onMerkChange must read the radio's state itself.
          target.onMerkChange();
        }
      });
    // This listener is debounced: after one handled tap, further taps on any debounced listener
    // are ignored until the main thread re-enables them on its next pass, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOthersRadioChoose();
      }
    });
    target.othersOptionText = Utils.findRequiredViewAsType(source, R.id.othersOptionText, "field 'othersOptionText'", AppCompatEditText.class);
    target.fdtgRadio = Utils.findRequiredViewAsType(source, R.id.fdtgRadio, "field 'fdtgRadio'", AppCompatRadioButton.class);
    target.blockShellingRadio = Utils.findRequiredViewAsType(source, R.id.blockShellingRadio, "field 'blockShellingRadio'", AppCompatRadioButton.class);
    target.standingRadio = Utils.findRequiredViewAsType(source, R.id.standingRadio, "field 'standingRadio'", AppCompatRadioButton.class);
    // Same two-listener pattern as othersRadio: onPromoChange runs on every checked-state change
    // and onOthersPromoChoose runs on a tap.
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
    // These fields are typed AppCompatButton, so a layout that uses another view class for these
    // ids fails at castView.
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
    // ambilFoto is a RelativeLayout, so its whole area, not just a button, is the tap target for
    // onTakePicture.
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
    // The remaining views have no listeners, so this object keeps nothing for them and unbind()
    // only nulls their activity fields.
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", AppCompatImageView.class);
    target.oldBranchRadioGroup = Utils.findRequiredViewAsType(source, R.id.oldBranchRadioGroup, "field 'oldBranchRadioGroup'", RadioGroup.class);
    target.jenisPromoRadioGroup = Utils.findRequiredViewAsType(source, R.id.jenisPromoRadioGroup, "field 'jenisPromoRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of the method can still null
    // the activity's views.
    SecondaryDisplayActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are removed; the removal below relies only on
    // this object's own view references.
    target.prominaRadio = null;
    target.milnaRadio = null;
    target.cerelacRadio = null;
    target.sunRadio = null;
    target.othersRadio = null;
    target.othersOptionText = null;
    target.fdtgRadio = null;
    target.blockShellingRadio = null;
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
    // Removing each listener drops the anonymous listener's hold on the activity, so the views no
    // longer keep it reachable or call its handlers after unbinding.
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
