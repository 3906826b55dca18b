package co.sytelio.indofood.utils;

public class Constant {
    public static final String TAG = "FieldApp";
}
