package co.sytelio.indofood.Api;

/*
    All Api Constant Variable goes here
 */
public class ApiConstant {

    /**
     * Retrofit requires a base URL ending in a slash for relative paths.
     */
    public static String EndPoint = "https://backend.example/";

}
