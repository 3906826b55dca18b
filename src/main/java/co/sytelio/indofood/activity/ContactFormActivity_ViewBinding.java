/*
 * Binds the contact form's views to fields of a ContactFormActivity, wires their click and
 * checked-change handlers, and undoes all of this on unbind. The constructor looks up each view by
 * resource id under a source view, casts it to the declared widget type and stores it on the
 * target. The five views that get handlers are also kept in this object's own fields. unbind nulls
 * every target field and detaches those handlers, so it can succeed only once.
 */
package co.sytelio.indofood.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.sytelio.indofood.R;

/**
 * Holds the bound activity until unbind; a null value marks the binding as already cleared.
 */
public class ContactFormActivity_ViewBinding implements Unbinder {
  private ContactFormActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the other
   * four view fields below.
   */
  private View formContactButtonView;

  private View othersRadioView;

  private View birthdayInputView;

  private View samplingYesRadioView;

  private View samplingNoRadioView;

  @UiThread
  public ContactFormActivity_ViewBinding(ContactFormActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content, which must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactFormActivity_ViewBinding(final ContactFormActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from source or the view is not of the given class, so a layout change that drops or retypes
    // a widget fails here at bind time rather than later as a null.
    target.newRecruitRadio = Utils.findRequiredViewAsType(source, R.id.newRecruitRadio, "field 'newRecruitRadio'", AppCompatRadioButton.class);
    target.switchingRadio = Utils.findRequiredViewAsType(source, R.id.switchingRadio, "field 'switchingRadio'", AppCompatRadioButton.class);
    target.loyalRadio = Utils.findRequiredViewAsType(source, R.id.loyalRadio, "field 'loyalRadio'", AppCompatRadioButton.class);
    // Views that also carry handlers are found untyped first, so the same View reference can be
    // cast for the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.formContactButton, "field 'formContactButton' and method 'onSubmitContactForm'");
    target.formContactButton = Utils.castView(view, R.id.formContactButton, "field 'formContactButton'", AppCompatButton.class);
    formContactButtonView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs on the main
    // thread, so a fast double tap calls onSubmitContactForm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitContactForm();
      }
    });
    target.cerelacEkonomisRadio = Utils.findRequiredViewAsType(source, R.id.cerelacEkonomisRadio, "field 'cerelacEkonomisRadio'", AppCompatRadioButton.class);
    target.milnaRadio = Utils.findRequiredViewAsType(source, R.id.milnaRadio, "field 'milnaRadio'", AppCompatRadioButton.class);
    target.cerelacRadio = Utils.findRequiredViewAsType(source, R.id.cerelacRadio, "field 'cerelacRadio'", AppCompatRadioButton.class);
    target.sunRadio = Utils.findRequiredViewAsType(source, R.id.sunRadio, "field 'sunRadio'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.othersRadio, "field 'othersRadio', method 'onOtherRadioNotCheck', and method 'onOthersRadioOption'");
    target.othersRadio = Utils.castView(view, R.id.othersRadio, "field 'othersRadio'", AppCompatRadioButton.class);
    othersRadioView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onOtherRadioNotCheck();
      }
    });
    // A tap on an unchecked othersRadio first runs the checked-change handler, then this click
    // handler; a tap on an already checked one changes no state and runs only onOthersRadioOption.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOthersRadioOption();
      }
    });
    target.othersOptionText = Utils.findRequiredViewAsType(source, R.id.othersOptionText, "field 'othersOptionText'", AppCompatEditText.class);
    // Field names and ids differ here: oldBrand is bound to oldBranchRadioGroup and oldBrandText
    // to usedBrandText, so search by id when changing the layout.
    target.oldBrand = Utils.findRequiredViewAsType(source, R.id.oldBranchRadioGroup, "field 'oldBrand'", RadioGroup.class);
    target.oldBrandText = Utils.findRequiredViewAsType(source, R.id.usedBrandText, "field 'oldBrandText'", AppCompatTextView.class);
    target.wetRadio = Utils.findRequiredViewAsType(source, R.id.wetRadio, "field 'wetRadio'", AppCompatRadioButton.class);
    target.dryRadio = Utils.findRequiredViewAsType(source, R.id.dryRadio, "field 'dryRadio'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.birthdayInput, "field 'birthdayInput' and method 'onChooseBirthdayDate'");
    target.birthdayInput = Utils.castView(view, R.id.birthdayInput, "field 'birthdayInput'", AppCompatButton.class);
    birthdayInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChooseBirthdayDate();
      }
    });
    target.namaIbuInput = Utils.findRequiredViewAsType(source, R.id.namaIbuInput, "field 'namaIbuInput'", AppCompatEditText.class);
    target.namaAnakInput = Utils.findRequiredViewAsType(source, R.id.namaAnakInput, "field 'namaAnakInput'", AppCompatEditText.class);
    target.nomorTeleponInput = Utils.findRequiredViewAsType(source, R.id.nomorTeleponInput, "field 'nomorTeleponInput'", AppCompatEditText.class);
    target.beliRadio = Utils.findRequiredViewAsType(source, R.id.beliRadio, "field 'beliRadio'", AppCompatRadioButton.class);
    target.tidakBeliRadio = Utils.findRequiredViewAsType(source, R.id.tidakBeliRadio, "field 'tidakBeliRadio'", AppCompatRadioButton.class);
    view = Utils.findRequiredView(source, R.id.samplingYesRadio, "field 'samplingYesRadio' and method 'onSamplingYesClick'");
    target.samplingYesRadio = Utils.castView(view, R.id.samplingYesRadio, "field 'samplingYesRadio'", AppCompatRadioButton.class);
    samplingYesRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSamplingYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.samplingNoRadio, "field 'samplingNoRadio' and method 'onSamplingNoClick'");
    target.samplingNoRadio = Utils.castView(view, R.id.samplingNoRadio, "field 'samplingNoRadio'", AppCompatRadioButton.class);
    samplingNoRadioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSamplingNoClick();
      }
    });
    // optionsText is bound to the optionText id, not an id of the same name.
    target.optionsText = Utils.findRequiredViewAsType(source, R.id.optionText, "field 'optionsText'", AppCompatTextView.class);
    target.tipeRadioGroup = Utils.findRequiredViewAsType(source, R.id.tipeRadioGroup, "field 'tipeRadioGroup'", RadioGroup.class);
    target.buyRadioGroup = Utils.findRequiredViewAsType(source, R.id.buyRadioGroup, "field 'buyRadioGroup'", RadioGroup.class);
    target.samplingRadioGroup = Utils.findRequiredViewAsType(source, R.id.samplingRadioGroup, "field 'samplingRadioGroup'", RadioGroup.class);
    target.optionRadioGroup = Utils.findRequiredViewAsType(source, R.id.optionRadioGroup, "field 'optionRadioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactFormActivity target = this.target;
    // A second unbind throws instead of running again, because the first call already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null, so callbacks arriving after
    // unbind must not touch them.
    target.newRecruitRadio = null;
    target.switchingRadio = null;
    target.loyalRadio = null;
    target.formContactButton = null;
    target.cerelacEkonomisRadio = null;
    target.milnaRadio = null;
    target.cerelacRadio = null;
    target.sunRadio = null;
    target.othersRadio = null;
    target.othersOptionText = null;
    target.oldBrand = null;
    target.oldBrandText = null;
    target.wetRadio = null;
    target.dryRadio = null;
    target.birthdayInput = null;
    target.namaIbuInput = null;
    target.namaAnakInput = null;
    target.nomorTeleponInput = null;
    target.beliRadio = null;
    target.tidakBeliRadio = null;
    target.samplingYesRadio = null;
    target.samplingNoRadio = null;
    target.optionsText = null;
    target.tipeRadioGroup = null;
    target.buyRadioGroup = null;
    target.samplingRadioGroup = null;
    target.optionRadioGroup = null;

    // The anonymous listeners capture the activity as target, so detaching them stops the views
    // from keeping it reachable; othersRadio has two listeners, and both are removed.
    formContactButtonView.setOnClickListener(null);
    formContactButtonView = null;
    ((CompoundButton) othersRadioView).setOnCheckedChangeListener(null);
    othersRadioView.setOnClickListener(null);
    othersRadioView = null;
    birthdayInputView.setOnClickListener(null);
    birthdayInputView = null;
    samplingYesRadioView.setOnClickListener(null);
    samplingYesRadioView = null;
    samplingNoRadioView.setOnClickListener(null);
    samplingNoRadioView = null;
  }
}
