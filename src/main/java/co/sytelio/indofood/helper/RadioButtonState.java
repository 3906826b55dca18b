package co.sytelio.indofood.helper;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;

import java.util.List;

/**
 * Reads the choice of a group of radio buttons as the label of the checked one.
 */
public class RadioButtonState {

    /**
     * The label of the checked button, or "" when none is checked.
     */
    public static String getCheckedRadioButton(List<AppCompatRadioButton> radioButtons) {
        for (AppCompatRadioButton radioButton : radioButtons) {
            if (radioButton.isChecked()) {
                return radioButton.getText().toString();
            }
        }
        return "";
    }

    /**
     * The same, but the last button of the list is the "others" option: when it is the checked
     * one, the text typed into othersText stands for the choice.
     */
    public static String getCheckedRadioButton(List<AppCompatRadioButton> radioButtons, AppCompatEditText othersText) {
        if (radioButtons.get(radioButtons.size() - 1).isChecked()) {
            return othersText.getText().toString();
        }
        return getCheckedRadioButton(radioButtons);
    }
}
