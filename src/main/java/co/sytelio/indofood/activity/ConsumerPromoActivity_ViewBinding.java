/*
 * Binds the views of a consumer promo screen to fields of a ConsumerPromoActivity and routes their
 * click and checked-change events to the activity's handler methods, following Butter Knife's
 * Unbinder pattern. The constructor looks up each view by id under a source view, casts it to the
 * expected widget type and assigns it to the matching activity field. Views that receive listeners
 * are also kept in this binding's own fields. unbind then clears the activity's fields and
 * detaches those listeners, and it works only once per binding.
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

public class ConsumerPromoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private ConsumerPromoActivity target;

  /**
   * Only views that get listeners are kept here, so unbind can detach them; views bound solely to
   * activity fields need no reference in this class.
   */
  private View ambilFotoView;

  private View periodeSelesaiView;

  private View othersPromoRadioView;

  private View submitConsumerPromoView;

  private View periodeMulaiView;

  private View othersRadioView;

  @UiThread
  public ConsumerPromoActivity_ViewBinding(ConsumerPromoActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumerPromoActivity_ViewBinding(final ConsumerPromoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so the layout must contain every
    // id bound in this constructor; the description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.ambilFoto, "field 'ambilFoto' and method 'onTakePicture'");
    // castView throws if the found view is not a RelativeLayout, so changing the widget in the
    // layout means changing the field type too.
    target.ambilFoto = Utils.castView(view, R.id.ambilFoto, "field 'ambilFoto'", RelativeLayout.class);
    ambilFotoView = view;
    // A debouncing listener ignores a click that arrives before the previous debounced click has
    // been processed, so a quick double tap does not start onTakePicture twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTakePicture();
      }
    });
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", AppCompatImageView.class);
    target.placeholder = Utils.findRequiredViewAsType(source, R.id.placeholder, "field 'placeholder'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.submitConsumerPromo, "field 'submitConsumerPromo' and method 'onSubmitConsumerPromo'");
    target.submitConsumerPromo = Utils.castView(view, R.id.submitConsumerPromo, "field 'submitConsumerPromo'", AppCompatButton.class);
    submitConsumerPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitConsumerPromo();
      }
    });
    target.prominaRadio = Utils.findRequiredViewAsType(source, R.id.prominaRadio, "field 'prominaRadio'", AppCompatRadioButton.class);
    target.milnaRadio = Utils.findRequiredViewAsType(source, R.id.milnaRadio, "field 'milnaRadio'", AppCompatRadioButton.class);
    target.cerelacRadio = Utils.findRequiredViewAsType(source, R.id.cerelacRadio, "field 'cerelacRadio'", AppCompatRadioButton.class);
    target.sunRadio = Utils.findRequiredViewAsType(source, R.id.sunRadio, "field 'sunRadio'", AppCompatRadioButton.class);
    // This radio gets two listeners: the checked-change one calls onMerkChange on every toggle,
    // both on and off, including changes caused by the group unchecking it; the click one calls
    // onOthersRadioChoose only when the view is clicked.
    view = Utils.findRequiredView(source, R.id.othersRadio, "field 'othersRadio', method 'onMerkChange', and method 'onOthersRadioChoose'");
    target.othersRadio = Utils.castView(view, R.id.othersRadio, "field 'othersRadio'", AppCompatRadioButton.class);
    othersRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isChecked is discarded, so onMerkChange must read the buttons' state itself.
        target.onMerkChange();
      }
    });
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOthersRadioChoose();
      }
    });
    // The field name and the layout id differ; only the id has to match the layout.
    target.otherOptionText = Utils.findRequiredViewAsType(source, R.id.othersOptionText, "field 'otherOptionText'", AppCompatEditText.class);
    target.discountRadio = Utils.findRequiredViewAsType(source, R.id.discountRadio, "field 'discountRadio'", AppCompatRadioButton.class);
    target.gimmickRadio = Utils.findRequiredViewAsType(source, R.id.gimmickRadio, "field 'gimmickRadio'", AppCompatRadioButton.class);
    target.freeRadio = Utils.findRequiredViewAsType(source, R.id.freeRadio, "field 'freeRadio'", AppCompatRadioButton.class);
    target.voucherRadio = Utils.findRequiredViewAsType(source, R.id.voucherRadio, "field 'voucherRadio'", AppCompatRadioButton.class);
    target.luckyDeepRadio = Utils.findRequiredViewAsType(source, R.id.luckyDeepRadio, "field 'luckyDeepRadio'", AppCompatRadioButton.class);
    // Same two-listener arrangement as othersRadio, with onPromoChange firing on every checked
    // change and onOthersPromoChoose only on click.
    view = Utils.findRequiredView(source, R.id.othersPromoRadio, "field 'othersPromoRadio', method 'onPromoChange', and method 'onOthersPromoChoose'");
    target.othersPromoRadio = Utils.castView(view, R.id.othersPromoRadio, "field 'othersPromoRadio'", AppCompatRadioButton.class);
    othersPromoRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
    // The id is othersOptionPromoText while the field is othersPromoText.
    target.othersPromoText = Utils.findRequiredViewAsType(source, R.id.othersOptionPromoText, "field 'othersPromoText'", AppCompatEditText.class);
    target.keteranganEditText = Utils.findRequiredViewAsType(source, R.id.keteranganEditText, "field 'keteranganEditText'", AppCompatEditText.class);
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
    // Both radio groups are bound without listeners, so the activity has to query them for the
    // current selection.
    target.oldBranchRadioGroup = Utils.findRequiredViewAsType(source, R.id.oldBranchRadioGroup, "field 'oldBranchRadioGroup'", RadioGroup.class);
    target.jenisPromoRadioGroup = Utils.findRequiredViewAsType(source, R.id.jenisPromoRadioGroup, "field 'jenisPromoRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumerPromoActivity target = this.target;
    // Calling unbind twice throws; target is nulled right after this check, before any field is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its references to the views of the layout
    // it no longer uses.
    target.ambilFoto = null;
    target.thumbnail = null;
    target.placeholder = null;
    target.submitConsumerPromo = null;
    target.prominaRadio = null;
    target.milnaRadio = null;
    target.cerelacRadio = null;
    target.sunRadio = null;
    target.othersRadio = null;
    target.otherOptionText = null;
    target.discountRadio = null;
    target.gimmickRadio = null;
    target.freeRadio = null;
    target.voucherRadio = null;
    target.luckyDeepRadio = null;
    target.othersPromoRadio = null;
    target.othersPromoText = null;
    target.keteranganEditText = null;
    target.periodeMulai = null;
    target.periodeSelesai = null;
    target.oldBranchRadioGroup = null;
    target.jenisPromoRadioGroup = null;

    // Each listener is an anonymous class holding target, so removing it stops the view from
    // keeping the activity reachable; for the two dual-listener radios both the checked-change and
    // the click listener are removed.
    ambilFotoView.setOnClickListener(null);
    ambilFotoView = null;
    submitConsumerPromoView.setOnClickListener(null);
    submitConsumerPromoView = null;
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
  }
}
