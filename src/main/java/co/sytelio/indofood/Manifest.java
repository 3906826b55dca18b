package co.sytelio.indofood;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name is the application package plus a fixed suffix.
     */
    public static final String C2D_MESSAGE = "co.sytelio.indofood.permission.C2D_MESSAGE";
  }
}
